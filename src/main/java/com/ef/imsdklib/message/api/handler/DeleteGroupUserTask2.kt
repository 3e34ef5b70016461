package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.model.User

/**
 * Delegates to checkDbGroupUser; callers must handle a null user.
 */
internal fun deleteGroupUserTask2(groupId: Int, fromId: Int): User? {
    return AboutGroupMessageHandler.checkDbGroupUser(groupId, fromId)
}
