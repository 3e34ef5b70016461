/*
 * Turns an error thrown while updating a group description into a callback failure, with code -1
 * and the abnormal-request message read from application string resources.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext

internal class UpdateGroupDescAbnormalCallback(private val imValueCallback: IMValueCallback<String>?) {
    suspend operator fun invoke(it: Throwable) {
        IMCallback(imValueCallback).fail(
            -1, IMContext.getInstance().applicationContext.getString(
                R.string.common_text_http_request_fail_abnormal))
    }
}
