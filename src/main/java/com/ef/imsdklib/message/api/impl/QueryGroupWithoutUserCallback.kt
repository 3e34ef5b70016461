/*
 * Refreshes the conversation for a group when a lookup returns it; a null result and any error are
 * ignored without notice.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.message.api.handler.IMConversationHelper
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.model.Group

class QueryGroupWithoutUserCallback : IMValueCallback<Group> {

    override fun onSuccess(data: Group?) {
        data?.let {
            IMConversationHelper.updateConversationByUpdateGroup(data)
        }
    }

    override fun onError(code: Int, message: String?) {
    }
}
