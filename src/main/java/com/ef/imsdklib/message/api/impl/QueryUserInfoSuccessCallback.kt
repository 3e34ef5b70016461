/*
 * Refreshes conversations with a freshly queried user without notifying any listener.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.message.api.handler.IMConversationHelper
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.model.User

/**
 * 查询到用户信息后更新会话，不触发事件通知
 */
class QueryUserInfoSuccessCallback: IMValueCallback<User?> {
    override fun onSuccess(data: User?) {
        // A null user is skipped, and query errors are ignored silently.
        data?.run {
            IMConversationHelper.updateConversationByUpdateUser(this)
        }
    }

    override fun onError(code: Int, msg: String?) {
    }

}
