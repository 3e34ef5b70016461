/*
 * Fingerprint verification screen: a matching fingerprint reports action 8104 and closes, while a
 * mismatch shows an error and leaves the screen open. The link under the sensor opens one of two
 * dialogs, chosen by the protect type read at start, offering action 8006 or a switch to
 * GestureVerifyAct. The back key goes to the SDK as action 8005 instead of closing the screen, and
 * a bus message equal to FINISH_FINGER_VERIFY closes it from outside.
 */
package com.cydevio.security.sdk.act

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.cydevio.security.sdk.R
import com.cydevio.security.sdk.CydevioSDK
import com.cydevio.security.sdk.act.base.BaseFingerAct
import com.cydevio.security.sdk.ext.click
import com.cydevio.security.sdk.ext.showBottomDialog
import com.cydevio.security.sdk.ext.showCustomDialog
import kotlinx.android.synthetic.main.sdk_act_finger.*

class FingerVerifyAct : BaseFingerAct() {

    override fun initView(savedInstanceState: Bundle?) {
        initTitleView(false, R.string.finger_str)

        super.initView(savedInstanceState)

        fingerMoreTv.visibility = View.VISIBLE

        // Read only once, here. The click handler below captures this value, so a later change to
        // the setting does not change which dialog opens while this instance lives.
        val protectType = CydevioSDK.getInstance().protectTypeSetting()

        if (protectType == 2) {
            fingerMoreTv.text = getString(R.string.finger_not_verify)
        }

        fingerMoreTv.click {
            if (protectType == 2) {
                showDialog()
            } else {
                showActivaDialog()
            }
        }

        initObserver()
    }

    private fun showDialog() {
        showCustomDialog(
            getString(R.string.finger_by_reactiva)
        ).apply {
            setSureListener {
                CydevioSDK.getInstance().handlerAction(8006, this@FingerVerifyAct)
            }
            setCancelListener { it.dismiss() }
        }
    }

    private fun showActivaDialog() {
        showBottomDialog(message = getString(R.string.finger_not_verify),
            bottom1 = getString(R.string.finger_by_reactiva), bottom2 = getString(R.string.gesture_login)).apply {
            setBottom1Listener {
                it.dismiss()
                CydevioSDK.getInstance().handlerAction(8006, this@FingerVerifyAct)
            }

            // Finishes this screen after starting GestureVerifyAct, so only the gesture screen
            // stays on the stack.
            setBottom2Listener {
                it.dismiss()
                startActivity(Intent(this@FingerVerifyAct, GestureVerifyAct::class.java))
                finish()
            }
        }

    }

    override fun onFingerAuthenticated() {
        // On a mismatch, both views are marked selected and the activity stays open; nothing is
        // reported to the SDK.
        if (!compareFpId()) {
            fingerBg.isSelected = true
            tipTv.isSelected = true
            tipTv.text = getString(R.string.finger_error)

            Toast.makeText(
                this,
                getString(R.string.finger_error_for_activa),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            fingerBg.isSelected = false
            tipTv.isSelected = false
            tipTv.text = getString(R.string.login_success)

            CydevioSDK.getInstance().handlerAction(8104, this)

            finish()
        }
    }

    override fun getTipTv(): TextView = tipTv

    override fun getFingerBg(): ImageView = fingerBg

    override fun getLayoutId(): Int = R.layout.sdk_act_finger

    private fun initObserver() {
        // Every String sent on the bus reaches this subscriber, but only FINISH_FINGER_VERIFY has
        // an effect; other values such as finish_app_safe are ignored.
        Bus.observe<String>()
                .subscribe {
                    if (FINISH_FINGER_VERIFY == it) {
                        finish()
                    }
                }.registerInBus(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the back press, so the default finish does not run and only the
        // SDK action decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            CydevioSDK.getInstance().handlerAction(8005, this)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val FINISH_FINGER_VERIFY = "finish_fingerverify_act"
    }
}
