/*
 * Handles an exception from the member request by printing its stack trace and reporting code -1
 * with the "abnormal" failure text, which differs from the text used for a non-success reply.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.model.User

internal fun IMGroupManagerImpl.requestGroupUsersError(e: Throwable, imValueCallback: IMValueCallback<List<User>>?) {
    e.printStackTrace()
    IMCallback(imValueCallback).fail(
        -1,
        IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail_abnormal)
    )
}
