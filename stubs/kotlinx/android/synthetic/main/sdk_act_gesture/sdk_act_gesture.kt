// Stand-in for the Kotlin Android Extensions synthetic properties of layout sdk_act_gesture (the
// compiler plugin that generated them does not run here): each looks its view up by id.
package kotlinx.android.synthetic.main.sdk_act_gesture

import android.app.Activity
import com.cydevio.security.sdk.R

val Activity.tipTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tipTv)

val Activity.patternLockerView: com.cydevio.security.sdk.patternlocker.PatternLockerView
    get() = findViewById<com.cydevio.security.sdk.patternlocker.PatternLockerView>(R.id.patternLockerView)
