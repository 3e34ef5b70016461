/*
 * Shows a pattern-lock screen for checking a drawn gesture, filling in BaseGestureAct's hooks
 * updateMsg, onClear, verifyTimesOver and getGestureType, and reading patternHelper for the tip
 * text. initView sets up the tip, the pattern view and a "more" text. Tapping that text either
 * hands action 8007 to CydevioSDK, or, when protectTypeSetting is not 1, first opens a bottom
 * sheet offering that action or a switch to FingerVerifyAct. A bus subscriber closes the screen
 * when FINISH_GESTURE_ACT is posted. onResume reopens a blocking error dialog whenever
 * isShowActivaDialog() holds.
 */
package com.cydevio.security.sdk.act

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.cydevio.security.sdk.R
import com.cydevio.security.sdk.CydevioSDK
import com.cydevio.security.sdk.act.base.BaseGestureAct
import com.cydevio.security.sdk.ext.click
import com.cydevio.security.sdk.ext.showBottomDialog
import com.cydevio.security.sdk.ext.showCustomDialog
import com.cydevio.security.sdk.patternlocker.PatternLockerView
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 描述：手势验证页面
 */
class GestureVerifyAct : BaseGestureAct() {

    override fun getLayoutId(): Int {
        return R.layout.sdk_act_gesture
    }

    override fun updateMsg() {
        findViewById<TextView>(R.id.tipTv).text = patternHelper.msg
        // Color follows patternHelper.isOk: c_666666 when true and c_f76260 otherwise, so the same
        // TextView carries both normal and error messages.
        findViewById<TextView>(R.id.tipTv).setTextColor(ContextCompat.getColor(this, if (patternHelper.isOk) R.color.c_666666 else R.color.c_f76260))
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleView(false, R.string.gesture_verify_title)
        findViewById<TextView>(R.id.tipTv).text = getString(R.string.gesture_verify)
        checkPatterView(findViewById<PatternLockerView>(R.id.patternLockerView))
        initObserver()
        findViewById<TextView>(R.id.gestureMoreTv).apply {
            visibility = View.VISIBLE
        }
        // The setting is read once here and captured by the click lambda, so a change made while
        // this screen stays open does not alter which branch a tap takes.
        val protectTypeSetting = CydevioSDK.getInstance().protectTypeSetting()
        if (protectTypeSetting == 1) {
            findViewById<TextView>(R.id.gestureMoreTv).text = getString(R.string.gesture_forget)
        }
        // Only a setting of exactly 1 goes straight to action 8007. Any other value, e.g. 3, opens
        // the bottom sheet first.
        findViewById<TextView>(R.id.gestureMoreTv).click {
            if (protectTypeSetting == 1) {
                CydevioSDK.getInstance().handlerAction(8007, this@GestureVerifyAct)
            } else {
                showActivaDialog()
            }
        }
    }

    private fun showActivaDialog() {
        showBottomDialog(bottom1 = getString(R.string.gesture_forget), bottom2 = getString(R.string.finger_login)).apply {
            setBottom1Listener {
                it.dismiss()
                // The label is swapped to the forget text before handing off, matching what the
                // setting-1 path shows from the start.
                this@GestureVerifyAct.findViewById<TextView>(R.id.gestureMoreTv).text = getString(R.string.gesture_forget)
                CydevioSDK.getInstance().handlerAction(8007, this@GestureVerifyAct)
            }
            setBottom2Listener {
                it.dismiss()
                // Starts FingerVerifyAct with no extras and finishes this screen, so leaving the
                // fingerprint screen does not come back here.
                AnkoInternals.internalStartActivity(this@GestureVerifyAct, FingerVerifyAct::class.java, arrayOf())
                finish()
            }
        }
    }

    private fun initObserver() {
        // Every String posted on the Bus reaches this subscriber, but only the exact
        // FINISH_GESTURE_ACT value closes the screen. registerInBus ties the subscription to this
        // activity.
        Bus.observe<String>().subscribe {
            if (FINISH_GESTURE_ACT == it) {
                finish()
            }
        }.registerInBus(this)
    }

    override fun onResume() {
        super.onResume()
        // This is checked on every resume, not only on creation, so coming back after the limit
        // was reached shows the error text and dialog again.
        if (isShowActivaDialog()) {
            findViewById<TextView>(R.id.tipTv).text = getString(R.string.gesture_error_upper_limit)
            findViewById<TextView>(R.id.tipTv).setTextColor(ContextCompat.getColor(this, R.color.c_f76260))
            showErrorGestureDialog()
        }
    }

    private fun showErrorGestureDialog() {
        showCustomDialog(getString(R.string.gesture_error_times_by_activa), "").apply {
            setSureListener {
                it.dismiss()
                CydevioSDK.getInstance().handlerAction(8008, this@GestureVerifyAct)
            }
            // The dialog is not cancelable, so it can only be left through its sure button, which
            // sends action 8008.
            setCancelable(false)
        }
    }

    override fun onClear() {
        findViewById<TextView>(R.id.tipTv).text = patternHelper.msg
        // The finish message for the fingerprint screen is only sent on API 23 (M) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//指纹验证
            Bus.send("finish_fingerverify_act")
        }
        CydevioSDK.getInstance().handlerAction(8105, this@GestureVerifyAct)
        // Action 8105 is handed over before finish(), while this activity is still running.
        finish()
    }

    override fun verifyTimesOver() {
        showErrorGestureDialog()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_DOWN of the back key is consumed. It sends action 8005 and returns true, so
        // the default back handling does not close this screen. Other keys and actions go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            //返回键处理
            CydevioSDK.getInstance().handlerAction(8005, this@GestureVerifyAct)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Reports 2 as this screen's gesture type to the base class.
     */
    override fun getGestureType(): Int = 2

    companion object {
        const val FINISH_GESTURE_ACT = "finish_gesture_act"
    }
}
