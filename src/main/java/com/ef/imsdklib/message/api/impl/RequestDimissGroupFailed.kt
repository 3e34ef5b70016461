/*
 * Turns an exception from a dissolve-group request into a callback failure with code -1 and a
 * localized abnormal-request message.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext

suspend fun requestDimissGroupFailed(e: Throwable, imValueCallback: IMValueCallback<String>?) {
    IMCallback(imValueCallback).fail(
        -1,
        IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail_abnormal)
    )
}
