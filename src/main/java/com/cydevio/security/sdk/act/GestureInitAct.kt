/*
 * First-time gesture setup. The base class drives the pattern view, and this screen mirrors
 * patternHelper's message and colour in tipTv. When the pattern is done, it stores the merged
 * protect type, drops the saved error count, broadcasts finish_app_safe, reports action 8100 and
 * closes.
 */
package com.cydevio.security.sdk.act

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.eightbitlab.rxbus.Bus
import com.cydevio.security.sdk.R
import com.cydevio.security.sdk.ShareUtils
import com.cydevio.security.sdk.CydevioSDK
import com.cydevio.security.sdk.act.base.BaseGestureAct
import kotlinx.android.synthetic.main.sdk_act_gesture.*

/**
 *description 手势开启
 */
class GestureInitAct : BaseGestureAct() {

    companion object {
        @JvmStatic
        val IS_RELOGIN_KEY = "is_reLogin"
    }

    override fun initView(savedInstanceState: Bundle?) {

        initTitleView(titleRes = R.string.gesture_setting)

        checkPatterView(patternLockerView)

        tipTv.text = getString(R.string.gesture_pattern_init)
    }

    override fun updateMsg() {
        tipTv.text = patternHelper.msg
        tipTv.setTextColor(
            ContextCompat.getColor(
                this,
                if (patternHelper.isOk) R.color.c_666666 else R.color.c_f76260
            )
        )
    }

    override fun onClear() {
        // Same merge as in FingerOpenAct: 2 or 3 gives 3 and anything else gives 1, so a stored 2
        // becomes 3.
        val protectType = when (CydevioSDK.getInstance().protectTypeSetting()) {
            2, 3 -> 3
            else -> 1
        }
        ShareUtils.saveValue("protect_type", protectType.toString())
        // Removes any stored error count so none is left over from an earlier pattern.
        ShareUtils.removeValue("app_gesture_error_count")
        Bus.send("finish_app_safe")
        CydevioSDK.getInstance().handlerAction(8100, this)
        finish()
    }

    override fun getLayoutId(): Int = R.layout.sdk_act_gesture

    override fun getGestureType(): Int = 1

}
