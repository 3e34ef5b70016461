/*
 * Handles a failure only by printing its stack trace.
 */
package com.ef.imsdklib.message.api.impl

internal class InsertOrUpdateGroupErrorHandler : suspend (Throwable) -> Unit {

    override suspend fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
