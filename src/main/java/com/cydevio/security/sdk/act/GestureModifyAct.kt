/*
 * First step of changing the gesture, opening with the gesture_input_old prompt under gesture type
 * 3, with isNeedProtect returning true. tipTv follows patternHelper's message and colour.
 * Completion broadcasts finish_app_safe, shows a success toast, reports action 8107 and closes.
 * Unlike GestureInitAct, it leaves protect_type and the error count untouched.
 */
package com.cydevio.security.sdk.act

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.eightbitlab.rxbus.Bus
import com.cydevio.security.sdk.R
import com.cydevio.security.sdk.CydevioSDK
import com.cydevio.security.sdk.act.base.BaseGestureAct
import com.cydevio.security.sdk.ext.showCustomToast
import kotlinx.android.synthetic.main.sdk_act_gesture.*

/**
 *description 手势修改 、 修改手势密码 步骤1
 */
class GestureModifyAct : BaseGestureAct() {

    override fun updateMsg() {
        tipTv.text = patternHelper.msg
        // Uses c_666666 while patternHelper.isOk is true and c_f76260 otherwise.
        tipTv.setTextColor(
            ContextCompat.getColor(
                this,
                if (patternHelper.isOk) R.color.c_666666 else R.color.c_f76260
            )
        )
    }

    override fun getLayoutId(): Int = R.layout.sdk_act_gesture

    override fun initView(savedInstanceState: Bundle?) {
        initTitleView(true, R.string.modify_gesture)

        checkPatterView(patternLockerView)

        tipTv.text = getString(R.string.gesture_input_old)
    }

    override fun onClear() {
        Bus.send("finish_app_safe")

        showCustomToast(getString(R.string.gesture_modify_success))

        CydevioSDK.getInstance().handlerAction(8107, this)
        finish()
    }

    override fun getGestureType(): Int {
        return 3
    }

    override fun isNeedProtect(): Boolean = true
}
