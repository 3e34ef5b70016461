/*
 * Callback paired with a CountDownLatch: a caller waiting on the latch resumes when either outcome
 * arrives and reads the group from the shared reference.
 */
package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.model.Group
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * 描述：为了查询是否有group，而写的 回调
 */
class CheckDbGroupCallback(private val countDownLatch: CountDownLatch, private val checkGroup: Ref.ObjectRef<Group>) : IMValueCallback<Group> {
    override fun onError(code: Int, errorMessage: String?) {
        // On error, the reference keeps whatever value the caller set.
        countDownLatch.countDown()
    }

    override fun onSuccess(group: Group) {
        checkGroup.element = group
        countDownLatch.countDown()
    }
}
