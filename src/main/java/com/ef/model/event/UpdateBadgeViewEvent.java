/*
 * Holds no data; an instance is itself the badge-update notice.
 */
package com.ef.model.event;

/**
 * <p>
 * 更新侧滑栏BadgeView事件
 *
 */
public class UpdateBadgeViewEvent {

    public UpdateBadgeViewEvent() {
    }
}
