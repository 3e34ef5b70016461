/*
 * Enables fingerprint protection. When the base class reports a successful fingerprint, the screen
 * shows success and stores the authenticator id and a merged protect type. It then broadcasts
 * finish_app_safe over the bus, passes action 8101 to the SDK and closes.
 */
package com.cydevio.security.sdk.act

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.eightbitlab.rxbus.Bus
import com.cydevio.security.sdk.R
import com.cydevio.security.sdk.ShareUtils
import com.cydevio.security.sdk.CydevioSDK
import com.cydevio.security.sdk.act.base.BaseFingerAct
import com.cydevio.security.sdk.ext.getFingerprintAuthenticatorId
import kotlinx.android.synthetic.main.sdk_act_finger.*

/**
 *description 开启指纹

 */
class FingerOpenAct : BaseFingerAct() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        initTitleView(titleRes = R.string.finger_str)
    }

    override fun onFingerAuthenticated() {
        tipTv.isSelected = false
        tipTv.text = getString(R.string.finger_verify_success)

        fingerBg.isSelected = false

        ShareUtils.saveValue("fingerprint_id", getFingerprintAuthenticatorId())
        // Merges with the current setting: 1 or 3 gives 3, and anything else (for example 0 or 2)
        // gives 2, so a stored 1 becomes 3 instead of being replaced.
        val protectType = when (CydevioSDK.getInstance().protectTypeSetting()) {
            1, 3 -> 3
            else -> 2
        }
        ShareUtils.saveValue("protect_type", protectType.toString())

        Bus.send("finish_app_safe")

        CydevioSDK.getInstance().handlerAction(8101, this)

        finish()
    }

    override fun getTipTv(): TextView = tipTv

    override fun getFingerBg(): ImageView = fingerBg

    override fun getLayoutId(): Int = R.layout.sdk_act_finger

}
