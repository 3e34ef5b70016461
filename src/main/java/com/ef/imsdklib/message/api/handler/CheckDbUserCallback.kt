/*
 * Latch-paired callback for a user lookup; unlike the other callbacks, a failure still leaves a
 * User in the reference.
 */
package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.model.User
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * 描述：为了查询是否有user，而写的 回调
 */
class CheckDbUserCallback(private val checkUser: Ref.ObjectRef<User>, private val userId: Int, private val countDownLatch: CountDownLatch) : IMValueCallback<User> {
    override fun onError(code: Int, errorMessage: String?) {
        // An error yields User.emptyUser for the requested id, so the waiter reads that instead of
        // the earlier value.
        checkUser.element = User.emptyUser(userId)
        countDownLatch.countDown()
    }

    override fun onSuccess(value: User?) {
        checkUser.element = value
        countDownLatch.countDown()
    }
}
