package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.model.User

/**
 * Returns the rejecting user through the same checkDbUser lookup as the applicant.
 */
fun rejectUserApplyToGroupTask3(rejectUserId: Int): User? {
    return AboutGroupMessageHandler.checkDbUser(rejectUserId)
}
