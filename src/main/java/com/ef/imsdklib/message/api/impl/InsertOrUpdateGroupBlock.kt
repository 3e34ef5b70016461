/*
 * Spreads the given group array into a single insertOrReplaceGroup call on the group DAO; an empty
 * array makes a call with no arguments.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.model.Group

internal class InsertOrUpdateGroupBlock(private val group: Array<Group>) : suspend () -> Unit {

    override suspend fun invoke() {
        val groupDao = IMDatabaseManager.getInstance().imDatabase.groupDao
        groupDao.insertOrReplaceGroup(*group)
    }
}
