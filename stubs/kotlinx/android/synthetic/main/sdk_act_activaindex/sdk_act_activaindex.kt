// Stand-in for the Kotlin Android Extensions synthetic properties of layout sdk_act_activaindex (the
// compiler plugin that generated them does not run here): each looks its view up by id.
package kotlinx.android.synthetic.main.sdk_act_activaindex

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import com.cydevio.security.sdk.R

val Activity.scanRl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.scanRl)

val Activity.bindUserTv: TextView
    get() = findViewById<TextView>(R.id.bindUserTv)
