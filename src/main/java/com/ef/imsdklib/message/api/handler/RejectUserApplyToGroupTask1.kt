package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.model.Group

/**
 * Returns the group being applied to, via AboutGroupMessageHandler.checkDbGroup.
 */
fun rejectUserApplyToGroupTask1(groupId: Int): Group? {
    return AboutGroupMessageHandler.checkDbGroup(groupId)
}
