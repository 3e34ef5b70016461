/*
 * Same latch pattern for a group-user lookup: each outcome counts down once, so the waiting caller
 * wakes on success or failure.
 */
package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.model.User
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * 描述：为了查询是否有groupUser关系，而写的 回调
 */
class CheckDbGroupUserCallback(private val countDownLatch: CountDownLatch, private val checkUser: Ref.ObjectRef<User>) : IMValueCallback<User> {
    override fun onError(code: Int, errorMessage: String?) {
        countDownLatch.countDown()
    }

    override fun onSuccess(value: User?) {
        // Set before countDown, so the waiter sees it after await. A successful null result clears
        // it.
        checkUser.element = value
        countDownLatch.countDown()
    }
}
