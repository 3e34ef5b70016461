// Stand-in for the Kotlin Android Extensions synthetic properties of layout sdk_act_app_safe (the
// compiler plugin that generated them does not run here): each looks its view up by id.
package kotlinx.android.synthetic.main.sdk_act_app_safe

import android.app.Activity
import com.cydevio.security.sdk.R

val Activity.gestureCb: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.gestureCb)

val Activity.modifyGestureLl: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.modifyGestureLl)

val Activity.fingerGp: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.fingerGp)

val Activity.fingerCb: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.fingerCb)

val Activity.modifyGestureRp: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.modifyGestureRp)

val Activity.enrolledfingerTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.enrolledfingerTv)
