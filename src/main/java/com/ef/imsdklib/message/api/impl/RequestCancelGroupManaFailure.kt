/*
 * Reports a thrown cancel-manager error as failure code -1 with the abnormal-failure string,
 * separate from the plain failure string for a non-success reply.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext

fun requestCancelGroupManaFailure(
    e: Throwable,
    imValueCallback: IMValueCallback<String>?
) {
    IMCallback(imValueCallback).fail(
        -1, IMContext.getInstance().applicationContext.getString(
            R.string.common_text_http_request_fail_abnormal
        )
    )
}
