/*
 * Reports a group update request that ended in an exception by failing the optional callback with
 * code -1 and the abnormal-request message; nothing is written locally.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext

internal suspend fun requestUpdateGroupFailure(
    imValueCallback: IMValueCallback<String>?,
    throwable: Throwable
) {
    IMCallback(imValueCallback).fail(
        -1,
        IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail_abnormal)
    )
}
