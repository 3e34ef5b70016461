/*
 * Fails the group-by-id callback with code 1 and the thrown exception's message as the error text.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.model.Group

suspend fun requestGroupByIdFailed(e: Throwable, imValueCallback: IMValueCallback<Group>?) {
    IMCallback(imValueCallback).fail(1, e.message)
}
