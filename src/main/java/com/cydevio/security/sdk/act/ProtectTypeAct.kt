/*
 * Lets the user turn gesture and fingerprint protection on or off through two checkboxes. The
 * current mode comes from CydevioSDK.protectTypeSetting(), an Int whose values 0 to 3 select the
 * branches below. Each checkbox change opens a non-cancelable confirm dialog whose cancel button
 * flips the box back. Confirming a switch-on starts the SDK's set-up screen and finishes this one.
 * Confirming a switch-off rewrites "protect_type" through ShareUtils and, where the branch
 * requires it, removes the stored "gesture" value. onResume checks fingerprint enrollment again
 * each time the screen returns.
 */
package com.cydevio.security.sdk.act

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydevio.security.sdk.R
import com.cydevio.security.sdk.ShareUtils
import com.cydevio.security.sdk.CydevioSDK
import com.cydevio.security.sdk.act.base.BaseActivity
import com.cydevio.security.sdk.exception.FingerType
import com.cydevio.security.sdk.exception.GestureType
import com.cydevio.security.sdk.ext.showCustomDialog
import com.cydevio.security.sdk.finger.FingerprintUiHelper

/**
 * 描述：设置登录方式页面
 */
class ProtectTypeAct : BaseActivity() {
    /**
     * Created on first access through FingerprintUiHelper.getInstance(this). Both initView and
     * checkFingerStatus query it.
     */
    private val fingerprintUiHelper: FingerprintUiHelper by lazy {
        FingerprintUiHelper.getInstance(this)
    }

    override fun getLayoutId(): Int = R.layout.sdk_act_protect_type

    override fun initView(savedInstanceState: Bundle?) {
        initTitleView(titleRes = R.string.setting_login_type)
        // A result of 1 from isSupportFingerPrint() hides the whole fingerprint group, and
        // checkFingerStatus then skips its checks.
        findViewById<ConstraintLayout>(R.id.fingerGp).visibility = if (fingerprintUiHelper.isSupportFingerPrint() == FingerprintUiHelper.ERROR_DEVICES_FINGER_SUPPORT) View.GONE else View.VISIBLE
        // When a cancel listener flips a box back, this listener fires again. By then the flipped
        // value matches the stored setting, so no branch matches and no second dialog opens.
        findViewById<CheckBox>(R.id.gestureCb).setOnCheckedChangeListener { _, isChecked ->
            gestureCbChecked(isChecked)
        }
        findViewById<CheckBox>(R.id.fingerCb).setOnCheckedChangeListener { _, isChecked ->
            fingerCbChecked(isChecked)
        }
    }

    private fun fingerCbChecked(isChecked: Boolean) {
        val protectTypeSetting = CydevioSDK.getInstance().protectTypeSetting()
        // Checking the box only acts from setting 0 or 1, and unchecking it only from 2 or 3. For
        // example, checking it while the setting is 2 does nothing.
        if (isChecked && (protectTypeSetting == 0 || protectTypeSetting == 1)) {//未设置，手势
            showCustomDialog(getString(R.string.finger_open)).apply {
                setCancelable(false)
                setCancelListener {
                    it.dismiss()
                    // Setting !isChecked undoes the user's tap so the box matches the unchanged
                    // setting again.
                    this@ProtectTypeAct.findViewById<CheckBox>(R.id.fingerCb).isChecked = !isChecked
                }
                setSureListener {
                    it.dismiss()
                    // Starts fingerprint set-up with FingerType.SET_FINGER and finishes this
                    // screen, so the new state is shown only when the screen is opened again.
                    CydevioSDK.getInstance().openFingerAct(this@ProtectTypeAct, FingerType.SET_FINGER)
                    finish()
                }
            }
        } else if (!isChecked && (protectTypeSetting == 2 || protectTypeSetting == 3)) {//指纹，手势+指纹
            showCustomDialog(getString(R.string.finger_close)).apply {
                setCancelable(false)
                setCancelListener {
                    it.dismiss()
                    this@ProtectTypeAct.findViewById<CheckBox>(R.id.fingerCb).isChecked = !isChecked
                }
                setSureListener {
                    // Worked values: from 3 the setting becomes "1", and from 2 it becomes "0".
                    // The dialog then closes without finishing the screen, and the box stays
                    // unchecked.
                    ShareUtils.saveValue("protect_type", if (3 == protectTypeSetting) "1" else "0")
                    //清除手势
                    if (3 != protectTypeSetting) ShareUtils.removeValue("gesture")
                    it.dismiss()
                }
            }
        }
    }

    private fun gestureCbChecked(isChecked: Boolean) {
        val protectTypeSetting = CydevioSDK.getInstance().protectTypeSetting()
        // Mirrors fingerCbChecked: gesture protection can be turned on only from 0 or 2, and
        // turned off only from 1 or 3.
        if (isChecked && (protectTypeSetting == 0 || protectTypeSetting == 2)) {//未设置，指纹
            showCustomDialog(getString(R.string.gesture_open)).apply {
                setCancelable(false)
                setCancelListener {
                    it.dismiss()
                    this@ProtectTypeAct.findViewById<CheckBox>(R.id.gestureCb).isChecked = !isChecked
                }
                setSureListener {
                    it.dismiss()
                    // Starts gesture set-up with GestureType.SET_GESTURE and finishes this screen.
                    CydevioSDK.getInstance().openGestureAct(this@ProtectTypeAct, GestureType.SET_GESTURE)
                    finish()
                }
            }
        } else if (!isChecked && (protectTypeSetting == 1 || protectTypeSetting == 3)) {//手势，手势+指纹
            showCustomDialog(getString(R.string.gesture_close)).apply {
                setCancelable(false)
                setCancelListener {
                    it.dismiss()
                    this@ProtectTypeAct.findViewById<CheckBox>(R.id.gestureCb).isChecked = !isChecked
                }
                setSureListener {
                    // From 3 the setting becomes "2", and from 1 it becomes "0". Unlike the
                    // fingerprint branch, "gesture" is removed in both cases.
                    ShareUtils.saveValue("protect_type", if (3 == protectTypeSetting) "2" else "0")
                    //清除手势
                    ShareUtils.removeValue("gesture")
                    it.dismiss()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, so a fingerprint enrolled elsewhere is picked up when the user
        // comes back.
        checkFingerStatus()
    }

    private fun checkFingerStatus() {
        if (findViewById<ConstraintLayout>(R.id.fingerGp).visibility == View.VISIBLE) {
            // isSupportFingerPrint() is queried fresh on each call. ERROR_ENROLL_FINGER shows the
            // notice, and any other result hides it.
            findViewById<TextView>(R.id.enrolledfingerTv).visibility = if (fingerprintUiHelper.isSupportFingerPrint() == FingerprintUiHelper.ERROR_ENROLL_FINGER) View.VISIBLE else View.GONE
            // The checkbox's visibility is derived from the notice's just-set visibility, so
            // exactly one of the two is shown.
            findViewById<CheckBox>(R.id.fingerCb).visibility = if (findViewById<TextView>(R.id.enrolledfingerTv).visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

}
