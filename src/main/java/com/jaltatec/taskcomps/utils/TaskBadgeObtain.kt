/*
 * Supplies badge counts through IBadgeObtain: one node id gets BadgeManager's cached count, and
 * every other id gets zero.
 */
package com.jaltatec.taskcomps.utils

import com.ef.common.badge.BadgeManager
import com.ef.common.badge.IBadgeObtain

public class TaskBadgeObtain : IBadgeObtain {

    override suspend fun getBadgeCount(nodeId: String): Int {

        // Only "work_main" reads the cached count; every other node reports 0.
        return when (nodeId) {
            "work_main" -> {
                BadgeManager.getCachedBadgeCount(nodeId)
            }

            else -> {
                0
            }
        }
    }

    /**
     * Does nothing for any node id.
     */
    override fun clearBadgeCount(nodeId: String) {

    }
}
