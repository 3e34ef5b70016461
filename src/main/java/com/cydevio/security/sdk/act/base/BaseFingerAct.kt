/*
 * Adds fingerprint unlock to BaseActivity. A shared FingerprintUiHelper listens between onResume
 * and onPause and reports back through the Callback methods here. Success goes to the subclass's
 * onFingerAuthenticated, while failures and errors update the finger image and tip text supplied
 * by the subclass, through onFingerState. compareFpId separately checks the stored fingerprint id
 * against the current one.
 */
package com.cydevio.security.sdk.act.base

import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.cydevio.security.sdk.R
import com.cydevio.security.sdk.ShareUtils
import com.cydevio.security.sdk.CydevioSDK
import com.cydevio.security.sdk.ext.getFingerprintAuthenticatorId
import com.cydevio.security.sdk.finger.FingerprintUiHelper
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

abstract class BaseFingerAct : BaseActivity(), FingerprintUiHelper.Callback {
    private val fingerprintUiHelper: FingerprintUiHelper by lazy {
        FingerprintUiHelper.getInstance(this)
    }

    override fun isNeedProtect(): Boolean {
        val protect = CydevioSDK.getInstance().protectTypeSetting()
        // Protection settings 1 and 3 enable the fingerprint screen, and the gesture screen
        // accepts 2 and 3, so a setting of 3 turns on both.
        return (protect == 1 || protect == 3)
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (fingerprintUiHelper.isSupportFingerPrint() == FingerprintUiHelper.ERROR_ENROLL_FINGER) {
            Toast.makeText(
                this, this.getString(R.string.finger_changed), Toast.LENGTH_SHORT
            ).show()
        }
        fingerprintUiHelper.setCallback(this)
    }

    override fun onResume() {
        super.onResume()
        fingerprintUiHelper.startListening()
    }

    override fun onAuthenticated() {
        onFingerAuthenticated()
    }

    override fun onAuthenticationFailed() {
        onFingerState(true)
    }

    override fun onError(errMsgId: Int, errorMsg: CharSequence?) {
        // A canceled scan is ignored. Codes below CANCELED count as retryable and reset after one
        // second; higher codes such as FINGERPRINT_ERROR_LOCKOUT leave the system message on
        // screen.
        if (errMsgId != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
            onFingerState(errMsgId < FingerprintManager.FINGERPRINT_ERROR_CANCELED, errorMsg.toString())
        }
    }

    abstract fun onFingerAuthenticated()

    abstract fun getFingerBg(): ImageView
    abstract fun getTipTv(): TextView
    private fun onFingerState(canRetry: Boolean, errorMsg: String = "") {
        getFingerBg().isSelected = true
        getTipTv().isSelected = true
        if (canRetry) {
            getTipTv().text = getString(R.string.finger_error)
            // Observable.timer emits on a background scheduler, so the reset is posted to the UI
            // thread. Adding it to compositeDisposable drops it if the activity is destroyed
            // first.
            compositeDisposable.add(Observable.timer(1, TimeUnit.SECONDS).subscribe {
                runOnUiThread {
                    getFingerBg().isSelected = false
                    getTipTv().isSelected = false
                    getTipTv().text = getString(R.string.finger_checking)
                }
            })
        } else {
            getTipTv().text = errorMsg
        }
    }

    override fun onPause() {
        fingerprintUiHelper.stopListening()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        fingerprintUiHelper.unRegisteCallback()
    }

    fun compareFpId(): Boolean {
        var fpid = ShareUtils.getValue("fingerprint_id")
        val newId = getFingerprintAuthenticatorId()
        // When nothing is stored, the current id is saved and accepted, but the result is false if
        // no current id can be read either. After that only an exact match returns true: stored
        // "a" with current "b" returns false.
        if (fpid.isNullOrEmpty()) {
            if (!newId.isNullOrEmpty()) {
                fpid = newId
                ShareUtils.saveValue("fingerprint_id", fpid)
                return true
            }
        } else if (fpid == newId) {
            return true
        }
        return false
    }
}
