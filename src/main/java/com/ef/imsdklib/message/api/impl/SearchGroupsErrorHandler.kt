/*
 * Maps any Throwable from the group search to a failure with code -1 and the abnormal-request
 * message, distinct from the plain failure text used for a non-success server result.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.model.Group

internal class SearchGroupsErrorHandler(
    private val imValueCallback: IMValueCallback<List<Group>>?
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(it: Throwable) {
        IMCallback(imValueCallback).fail(-1, IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail_abnormal))
    }
}
