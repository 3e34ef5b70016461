/*
 * Prints the stack trace of any exception thrown while changing the user locale. It then reports
 * failure with code -1 and the abnormal-request message.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext

/**
 * 修改用户locale错误处理
 */
class ChangeUserLocaleErrorHandler(private val valueCallback: IMValueCallback<String?>?) :
    suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        e.printStackTrace()
        IMCallback(valueCallback).fail(
            -1,
            IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail_abnormal)
        )
    }
}
