/*
 * Reports a reject-join request that ended in an exception by failing the optional callback with
 * code -1.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext

internal suspend fun requestRejectUserAddGroupFailure(
    imValueCallback: IMValueCallback<String>?,
    throwable: Throwable
) {
    // The abnormal-request message differs from the plain request-fail message sent for a
    // non-success result, though both use code -1.
    IMCallback(imValueCallback).fail(
        -1,
        IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail_abnormal)
    )
}
