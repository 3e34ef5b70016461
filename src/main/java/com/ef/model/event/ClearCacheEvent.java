/*
 * Holds no data; posting an instance is itself the cache-clearing notice.
 */
package com.ef.model.event;

/**
 * <p>
 * 清除缓存事件
 *
 */
public class ClearCacheEvent {

    public ClearCacheEvent() {
    }
}
