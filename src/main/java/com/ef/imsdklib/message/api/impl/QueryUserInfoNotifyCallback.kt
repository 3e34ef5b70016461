/*
 * Forwards a successfully queried user to the registered user listener, tagged with the event type
 * given when this callback was built.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.model.User

/**
 * 查询到用户信息后的回调，触发事件通知
 */
class QueryUserInfoNotifyCallback(private val eventType: Int) : IMValueCallback<User?> {
    override fun onSuccess(data: User?) {
        // A null user or a missing listener fires no event; errors are ignored.
        data?.run {
            IMBaseManager.getInstance().imUserListener?.onRequestUserInfoSuccess(this, eventType)
        }
    }

    override fun onError(code: Int, msg: String?) {
    }
}
