// Stand-in for the Kotlin Android Extensions synthetic properties of layout sdk_act_gesture (the
// compiler plugin that generated them does not run here): each looks its view up by id.
package kotlinx.android.synthetic.main.sdk_act_gesture

import android.app.Activity
import android.widget.TextView
import com.cydevio.security.sdk.R
import com.cydevio.security.sdk.patternlocker.PatternLockerView

val Activity.tipTv: TextView
    get() = findViewById<TextView>(R.id.tipTv)

val Activity.patternLockerView: PatternLockerView
    get() = findViewById<PatternLockerView>(R.id.patternLockerView)
