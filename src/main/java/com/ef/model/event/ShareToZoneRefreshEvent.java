/*
 * Holds no data; an instance is itself the request to refresh the share-to-zone list.
 */
package com.ef.model.event;

/**
 * <p>
 * 刷新分享到圈子列表
 *
 */
public class ShareToZoneRefreshEvent {

    public ShareToZoneRefreshEvent() {
    }
}
