/*
 * Handles an exception from the online-devices request by printing its stack trace and failing the
 * callback with code -1 and a localized error text.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.model.SessionDevice

fun requestOnlineDevicesFailure(e: Throwable, valueCallback: IMValueCallback<List<SessionDevice>?>?) {
    e.printStackTrace()
    IMCallback(valueCallback).fail(-1,
        IMContext.getInstance().applicationContext.getString(
            R.string.common_text_http_request_fail_abnormal
        )
    )
}
