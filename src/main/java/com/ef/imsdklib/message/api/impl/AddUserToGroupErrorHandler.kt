/*
 * Turns any Throwable into a failure with code -1 and the abnormal-request string; the exception
 * itself is neither logged nor forwarded.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext

internal class AddUserToGroupErrorHandler(
    private val imValueCallback: IMValueCallback<String>?
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(it: Throwable) {
        IMCallback(imValueCallback).fail(-1, IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail_abnormal))
    }
}
