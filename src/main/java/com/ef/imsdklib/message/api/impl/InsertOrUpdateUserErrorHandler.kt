/*
 * Prints any exception from inserting or updating a user, and does nothing else with it.
 */
package com.ef.imsdklib.message.api.impl

/**
 * 插入或更新用户错误处理
 */
class InsertOrUpdateUserErrorHandler: suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
