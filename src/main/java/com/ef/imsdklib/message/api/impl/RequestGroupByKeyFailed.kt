/*
 * Handles an exception from the group-by-key request. It prints the stack trace, then fails the
 * callback with -1 and a localized abnormal-request message.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.model.Group

suspend fun requestGroupByKeyFailed(e: Throwable, imValueCallback: IMValueCallback<Group>?) {
    e.printStackTrace()
    IMCallback(imValueCallback).fail(
        -1,
        IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail_abnormal)
    )
}
