/*
 * Prints the exception's stack trace and reports failure code -1 with the abnormal-request
 * message, not the plain failure text used when the server answers unsuccessfully.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext

fun IMUserManagerImpl.onRequestDeleteUserError(e: Throwable, valueCallback: IMValueCallback<String?>?) {
    e.printStackTrace()
    IMCallback(valueCallback).fail(-1, IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail_abnormal))
}
