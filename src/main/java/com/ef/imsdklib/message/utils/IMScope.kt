/*
 * Runs suspend blocks on a new CoroutineScope built from the given context, so no returned Job has
 * a parent or shares its lifecycle with another call. Both helpers catch any Throwable, print its
 * stack trace and then pass it to the error callback.
 */
package com.ef.imsdklib.message.utils

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal object IMScope {

    fun launch(
        block: suspend () -> Unit,
        error: suspend (Throwable) -> Unit = {},
        context: CoroutineContext = EmptyCoroutineContext
    ): Job {
        // An empty context carries no dispatcher, so the coroutine runs on Dispatchers.Default.
        return CoroutineScope(context).launch {
            try {
                block()
            } catch (t: Throwable) {
                t.printStackTrace()
                error(t)
            }
        }
    }

    fun launchWithAsync(
        asyncMethod1: suspend () -> Unit,
        asyncMethod2: suspend () -> Unit,
        needAwait: Boolean,
        error: suspend (Throwable) -> Unit = {},
        context: CoroutineContext = EmptyCoroutineContext
    ): Job {
        return CoroutineScope(context).launch {
            try {
                // coroutineScope returns only after both children finish, whatever needAwait is; a
                // failure in either cancels the other and is rethrown to the catch below.
                coroutineScope {
                    // Both tasks start concurrently; they are only awaited when needAwait is set
                    val res1 = async { asyncMethod1() }
                    val res2 = async { asyncMethod2() }
                    if (needAwait) {
                        res1.await()
                        res2.await()
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                error(t)
            }
        }
    }
}
