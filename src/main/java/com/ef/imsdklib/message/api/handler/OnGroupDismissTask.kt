package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.model.User

/**
 * Resolves the dismissing user through checkDbUser, so the dismiss listener receives a User.
 */
fun onGroupDismissTask(opUserId: Int): User? {
    return AboutGroupMessageHandler.checkDbUser(opUserId)
}
