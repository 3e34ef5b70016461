package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.model.User

/**
 * Returns the applying user, via AboutGroupMessageHandler.checkDbUser.
 */
fun rejectUserApplyToGroupTask2(applyUserId: Int): User? {
    return AboutGroupMessageHandler.checkDbUser(applyUserId)
}
