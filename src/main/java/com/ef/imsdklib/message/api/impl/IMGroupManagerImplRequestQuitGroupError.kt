/*
 * Reports a quit-group exception as code -1 with the "abnormal" failure text; it takes no
 * throwable, so nothing is printed.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext

internal fun IMGroupManagerImpl.requestQuitGroupError(imValueCallback: IMValueCallback<String>?) {
    IMCallback(imValueCallback).fail(
        -1,
        IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail_abnormal)
    )
}
