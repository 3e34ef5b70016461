// Stand-in for the Kotlin Android Extensions synthetic properties of layout sdk_act_binduser (the
// compiler plugin that generated them does not run here): each looks its view up by id.
package kotlinx.android.synthetic.main.sdk_act_binduser

import android.app.Activity
import com.cydevio.security.sdk.R

val Activity.userNoEt: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.userNoEt)

val Activity.userPwdEt: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.userPwdEt)

val Activity.verifyTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.verifyTv)

val Activity.verifyCodeTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.verifyCodeTv)

val Activity.reBindVerifyCodeTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.reBindVerifyCodeTv)

val Activity.eyeCb: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.eyeCb)

val Activity.reBindVerifyCodeEt: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.reBindVerifyCodeEt)

val Activity.rebindGroup: androidx.constraintlayout.widget.Group
    get() = findViewById<androidx.constraintlayout.widget.Group>(R.id.rebindGroup)

val Activity.rebindTipTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.rebindTipTv)
