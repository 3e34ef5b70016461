/*
 * Error path for a failed call: prints the stack trace, then fails the wrapped value callback with
 * code -1 and the localized abnormal-request message.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext

internal suspend fun requestUpdateFriendSetupFailure(
    e: Throwable,
    valueCallback: IMValueCallback<String?>?
) {
    e.printStackTrace()
    IMCallback(valueCallback).fail(
        -1,
        IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail_abnormal)
    )
}
