/*
 * Adds pattern-lock handling to BaseActivity. checkPatterView wires up a PatternLockerView so that
 * each finished pattern is checked by patternHelper according to getGestureType, and the result is
 * shown and passed to the subclass. When the pattern is cleared after the helper reports finished,
 * the subclass gets onClear on success or verifyTimesOver otherwise.
 */
package com.cydevio.security.sdk.act.base

import com.cydevio.security.sdk.CydevioSDK
import com.cydevio.security.sdk.patternlocker.OnPatternChangeListener
import com.cydevio.security.sdk.patternlocker.PatternHelper
import com.cydevio.security.sdk.patternlocker.PatternLockerView

abstract class BaseGestureAct : BaseActivity() {
    companion object {
        const val GESTURE_INIT = 1
        const val GESTURE_VERIFY = 2
        const val GESTURE_MODIFY = 3
    }

    val patternHelper by lazy { PatternHelper() }

    fun checkPatterView(patternLockerView: PatternLockerView) {
        patternLockerView.setOnPatternChangedListener(object : OnPatternChangeListener {
            override fun onStart(view: PatternLockerView) {
            }

            override fun onChange(view: PatternLockerView, hitIndexList: MutableList<Int>) {
            }

            override fun onComplete(
                view: PatternLockerView, hitIndexList: MutableList<Int>
            ) {
                // updateStatus gets true when the check fails, which marks the error state;
                // updateMsg runs after the check, so it sees the new helper state.
                view.updateStatus(!isOk(hitIndexList))
                updateMsg()
            }

            override fun onClear(view: PatternLockerView) {
                if (patternHelper.isFinish()) {
                    if (patternHelper.isOk()) {
                        this@BaseGestureAct.onClear()
                    } else {
                        verifyTimesOver()
                    }
                }
            }
        })
    }

    private fun isOk(hitIndexList: MutableList<Int>): Boolean {
        when (getGestureType()) {
            GESTURE_INIT -> patternHelper.validateForSetting(hitIndexList)
            GESTURE_VERIFY -> patternHelper.validateForChecking(hitIndexList)
            else -> patternHelper.validateForModify(hitIndexList)
        }
        return patternHelper.isOk()
    }

    abstract fun onClear()
    abstract fun getGestureType(): Int
    open fun verifyTimesOver() {}
    fun isShowActivaDialog(): Boolean {
        // True from the fifth counted error onward.
        return patternHelper.errorCount >= 5
    }

    override fun isNeedProtect(): Boolean {
        val protect = CydevioSDK.getInstance().protectTypeSetting()
        return (protect == 2 || protect == 3)
    }

    abstract fun updateMsg()
}
