// Stand-in for the Kotlin Android Extensions synthetic properties of layout sdk_act_finger (the
// compiler plugin that generated them does not run here): each looks its view up by id.
package kotlinx.android.synthetic.main.sdk_act_finger

import android.app.Activity
import com.cydevio.security.sdk.R

val Activity.tipTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tipTv)

val Activity.fingerBg: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.fingerBg)

val Activity.fingerMoreTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.fingerMoreTv)
