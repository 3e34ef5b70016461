package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.model.User

/**
 * Not actually suspending: the call blocks the caller's thread until the lookup returns.
 */
internal suspend fun applyJoinGroupTask2(userId: Int): User? {
    return AboutGroupMessageHandler.checkDbUser(userId)
}
