/*
 * Settings screen that toggles gesture and fingerprint protection against a stored protection type
 * read through the SDK. The code treats that type as a code: 1 or 3 means gesture on, 2 or 3 means
 * fingerprint on, and 3 means both. Each checkbox tap opens a confirm dialog that cannot be
 * cancelled by back or outside taps. Confirming an enable hands off to the SDK's setup screen,
 * confirming a disable rewrites "protect_type" here, and cancelling reverts the box. onResume
 * re-reads the type each time the screen returns, so the boxes match the stored state.
 */
package com.cydevio.security.sdk.act

import android.os.Bundle
import android.view.View

import com.cydevio.security.sdk.R
import com.cydevio.security.sdk.ShareUtils
import com.cydevio.security.sdk.CydevioSDK
import com.cydevio.security.sdk.act.base.BaseActivity
import com.cydevio.security.sdk.exception.FingerType
import com.cydevio.security.sdk.exception.GestureType
import com.cydevio.security.sdk.ext.click
import com.cydevio.security.sdk.ext.showCustomDialog
import com.cydevio.security.sdk.finger.FingerprintUiHelper

import kotlinx.android.synthetic.main.sdk_act_app_safe.*

class AppSafeAct : BaseActivity() {
    companion object {
        const val FINISH_APP_SAFE_ACT = "finish_app_safe"
    }

    // Created on first use and shared by initView and checkFingerStatus.
    private val fingerprintUiHelper: FingerprintUiHelper by lazy {
        FingerprintUiHelper.getInstance(this)
    }

    override fun getLayoutId() = R.layout.sdk_act_app_safe

    override fun initView(savedInstanceState: Bundle?) {
        initTitleView(titleRes = R.string.app_safe_str)
        // A click listener on a checkbox runs after the box has toggled, so isChecked is the state
        // the user is asking for.
        gestureCb.setOnClickListener { gestureCbChecked(gestureCb.isChecked) }
        modifyGestureLl.click {
            CydevioSDK.getInstance().openGestureAct(this@AppSafeAct, GestureType.MODIFY_GESTURE)
        }
        // A result of 1 hides the whole fingerprint group. checkFingerStatus only acts while the
        // group is visible.
        fingerGp.visibility = if (FingerprintUiHelper.ERROR_DEVICES_FINGER_SUPPORT == fingerprintUiHelper.isSupportFingerPrint()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        fingerCb.setOnClickListener { fingerCbChecked(fingerCb.isChecked) }
    }

    private fun fingerCbChecked(isChecked: Boolean) {
        // Read before the dialog opens, so the confirm handler works from the type as it was at
        // tap time.
        val protectTypeSetting = CydevioSDK.getInstance().protectTypeSetting()
        if (isChecked) {
            showCustomDialog(getString(R.string.finger_open)).apply {
                setCancelable(false)
                setCancelListener { dlg ->
                    dlg.dismiss()
                    // Restores the state before the tap. Setting isChecked in code does not fire
                    // the click listener, so no second dialog opens.
                    fingerCb.isChecked = !isChecked
                }
                setSureListener {
                    it.dismiss()
                    // Nothing is saved on this path and the box stays checked. onResume re-syncs
                    // it with the stored type when the user comes back.
                    CydevioSDK.getInstance().openFingerAct(this@AppSafeAct, FingerType.SET_FINGER)
                }
            }
        } else if (!isChecked) {
            showCustomDialog(getString(R.string.finger_close)).apply {
                setCancelable(false)
                setCancelListener { dlg ->
                    dlg.dismiss()
                    fingerCb.isChecked = !isChecked
                }
                setSureListener { dlg ->
                    CydevioSDK.getInstance()
                        .handlerAction(8103, this@AppSafeAct)
                    // gesture and finger (3) keeps gesture only (1)
                    ShareUtils.saveValue(
                        "protect_type",
                        (if ((3 == protectTypeSetting)) {
                            1
                        } else {
                            // Any other starting type, such as 2 (fingerprint only), drops to 0.
                            0
                        }).toString()
                    )
                    dlg.dismiss()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val protectTypeSetting = CydevioSDK.getInstance().protectTypeSetting()
        // For example, type 2 leaves this box unchecked, which also hides the modify-gesture row
        // below.
        gestureCb.isChecked = (protectTypeSetting == 1
                || protectTypeSetting == 3)
        modifyGestureRp.visibility = if (gestureCb.isChecked) View.VISIBLE else View.GONE
        checkFingerStatus()
    }

    private fun checkFingerStatus() {
        // Skipped when initView hid the group because the device reports no fingerprint support.
        if (fingerGp.visibility == View.VISIBLE) {
            // With no enrolled fingerprint, the hint shows and the checkbox hides, so the user
            // cannot toggle fingerprint until one is enrolled.
            enrolledfingerTv.visibility =
                if (fingerprintUiHelper.isSupportFingerPrint() == FingerprintUiHelper.ERROR_ENROLL_FINGER) View.VISIBLE else View.GONE
            fingerCb.visibility = if (enrolledfingerTv.visibility != View.VISIBLE) View.VISIBLE else View.GONE
            if (fingerCb.visibility == View.VISIBLE) {
                val protectTypeSetting = CydevioSDK.getInstance().protectTypeSetting()
                fingerCb.isChecked =
                    (protectTypeSetting == 2
                            || protectTypeSetting == 3)
            }
        }
    }

    private fun gestureCbChecked(isChecked: Boolean) {
        val protectTypeSetting = CydevioSDK.getInstance().protectTypeSetting()
        if (isChecked) {
            showCustomDialog(getString(R.string.gesture_open)).apply {
                setCancelable(false)
                setCancelListener { dlg ->
                    dlg.dismiss()
                    gestureCb.isChecked = !isChecked
                    setModifyGestureStatus()
                }
                setSureListener {
                    it.dismiss()
                    // The gesture setup screen decides what is stored; this handler saves nothing.
                    CydevioSDK.getInstance().openGestureAct(this@AppSafeAct, GestureType.SET_GESTURE)
                }
            }
        } else if (!isChecked) {
            showCustomDialog(getString(R.string.gesture_close)).apply {
                setCancelable(false)
                setCancelListener { dlg ->
                    dlg.dismiss()
                    gestureCb.isChecked = !isChecked
                    setModifyGestureStatus()
                }
                setSureListener { dlg ->
                    // gesture and finger (3) keeps finger only (2)
                    ShareUtils.saveValue(
                        "protect_type",
                        (if ((3 == protectTypeSetting)
                        ) 2 else 0).toString()
                    )
                    // Unlike the fingerprint path, the type is saved before this SDK call.
                    CydevioSDK.getInstance()
                        .handlerAction(8102, this@AppSafeAct)
                    // Drops the stored gesture value as well as the type.
                    ShareUtils.removeValue("gesture")
                    dlg.dismiss()
                    // Needed here because closing a dialog does not trigger onResume, so the row
                    // would otherwise stay visible.
                    setModifyGestureStatus()
                }
            }
        }
    }

    // Keeps the modify-gesture row in step with the gesture checkbox after a dialog closes.
    private fun setModifyGestureStatus() {
        modifyGestureRp.visibility = if (gestureCb.isChecked) View.VISIBLE else View.GONE
    }

}
