/*
 * Turns an exception from a group-member deletion request into a callback failure with a fixed
 * localized message.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext

suspend fun requestDeleteGroupUserFailed(e: Throwable, imValueCallback: IMValueCallback<String>?) {
    // The code is always -1, and the text comes from the app's string resources.
    IMCallback(imValueCallback).fail(
        -1,
        IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail_abnormal)
    )
}
