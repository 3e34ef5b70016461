// Stand-in for the Kotlin Android Extensions synthetic properties of layout sdk_act_finger (the
// compiler plugin that generated them does not run here): each looks its view up by id.
package kotlinx.android.synthetic.main.sdk_act_finger

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.cydevio.security.sdk.R

val Activity.tipTv: TextView
    get() = findViewById<TextView>(R.id.tipTv)

val Activity.fingerBg: ImageView
    get() = findViewById<ImageView>(R.id.fingerBg)

val Activity.fingerMoreTv: TextView
    get() = findViewById<TextView>(R.id.fingerMoreTv)
