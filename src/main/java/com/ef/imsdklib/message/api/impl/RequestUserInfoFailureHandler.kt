/*
 * Turns a thrown error into a failure on the optional user callback, through IMCallback, with code
 * 1 and the exception's message.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.model.User

class RequestUserInfoFailureHandler(private val valueCallback: IMValueCallback<User?>?) {
    suspend operator fun invoke(e: Throwable) {
        IMCallback(valueCallback).fail(1, e.message)
    }
}
