package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.model.Group

/**
 * Not actually suspending: the call blocks the caller's thread until the lookup returns.
 */
internal suspend fun applyJoinGroupTask1(groupId: Int): Group? {
    return AboutGroupMessageHandler.checkDbGroup(groupId)
}
