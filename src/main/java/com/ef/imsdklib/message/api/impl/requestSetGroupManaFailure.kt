/*
 * Reports a set-manager request that ended in an exception by failing the optional callback with
 * code -1 and the abnormal-request message.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext

/**
 * 设置群管理员
 */
internal suspend fun requestSetGroupManaFailure(
    imValueCallback: IMValueCallback<String>?,
    throwable: Throwable
) {
    // This uses the same code -1 as the non-success branch, so only the message text tells the two
    // cases apart.
    IMCallback(imValueCallback).fail(
        -1,
        IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail_abnormal)
    )
}
