// Stand-in for the Kotlin Android Extensions synthetic properties of layout sdk_act_app_safe (the
// compiler plugin that generated them does not run here): each looks its view up by id.
package kotlinx.android.synthetic.main.sdk_act_app_safe

import android.app.Activity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydevio.security.sdk.R

val Activity.gestureCb: CheckBox
    get() = findViewById<CheckBox>(R.id.gestureCb)

val Activity.modifyGestureLl: LinearLayout
    get() = findViewById<LinearLayout>(R.id.modifyGestureLl)

val Activity.fingerGp: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.fingerGp)

val Activity.fingerCb: CheckBox
    get() = findViewById<CheckBox>(R.id.fingerCb)

val Activity.modifyGestureRp: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.modifyGestureRp)

val Activity.enrolledfingerTv: TextView
    get() = findViewById<TextView>(R.id.enrolledfingerTv)
