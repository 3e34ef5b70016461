/*
 * Reports a failed friend-list request to the callback with code 1 and the exception's own
 * message.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.model.User

fun requestFriendListFailure(e: Throwable, valueCallback: IMValueCallback<List<User>?>?) {
    IMCallback(valueCallback).fail(1, e.message)
}
