/*
 * Saves the given MyGroupTable rows through the group DAO's insertOrReplaceMyGroup, spreading the
 * whole array into one call with no per-item processing.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.core.db.entity.MyGroupTable

internal class InsertOrUpdateMyGroupBlock(
    private val myGroupTable: Array<MyGroupTable>
) : suspend () -> Unit {

    override suspend fun invoke() {
        val groupDao = IMDatabaseManager.getInstance().imDatabase.groupDao
        groupDao.insertOrReplaceMyGroup(*myGroupTable)
    }
}
