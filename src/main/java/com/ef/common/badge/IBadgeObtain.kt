/*
 * Declares suspending badge-count lookup and synchronous clearing, both keyed by node id.
 */
package com.ef.common.badge

/**
 * 获取Badge的相关结点信息
 */
interface IBadgeObtain {
    suspend fun getBadgeCount(nodeId: String): Int
    fun clearBadgeCount(nodeId: String)
}
