package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.model.Group

/**
 * Delegates to checkDbGroup; callers must handle a null group.
 */
internal fun deleteGroupUserTask1(groupId: Int): Group? {
    return AboutGroupMessageHandler.checkDbGroup(groupId)
}
