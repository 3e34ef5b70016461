// Stand-in for the Kotlin Android Extensions synthetic properties of layout sdk_act_binduser (the
// compiler plugin that generated them does not run here): each looks its view up by id.
package kotlinx.android.synthetic.main.sdk_act_binduser

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.cydevio.security.sdk.R

val Activity.userNoEt: EditText
    get() = findViewById<EditText>(R.id.userNoEt)

val Activity.userPwdEt: EditText
    get() = findViewById<EditText>(R.id.userPwdEt)

val Activity.verifyTv: TextView
    get() = findViewById<TextView>(R.id.verifyTv)

val Activity.verifyCodeTv: TextView
    get() = findViewById<TextView>(R.id.verifyCodeTv)

val Activity.reBindVerifyCodeTv: TextView
    get() = findViewById<TextView>(R.id.reBindVerifyCodeTv)

val Activity.eyeCb: CheckBox
    get() = findViewById<CheckBox>(R.id.eyeCb)

val Activity.reBindVerifyCodeEt: EditText
    get() = findViewById<EditText>(R.id.reBindVerifyCodeEt)

val Activity.rebindGroup: Group
    get() = findViewById<Group>(R.id.rebindGroup)

val Activity.rebindTipTv: TextView
    get() = findViewById<TextView>(R.id.rebindTipTv)
