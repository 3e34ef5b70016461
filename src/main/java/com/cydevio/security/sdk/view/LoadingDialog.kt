/*
 * Shows a frameless loading dialog with a spinning image and an optional message. newInstance
 * stores the message in the arguments, and onViewCreated applies it and starts the rotation.
 * setText can replace the message while the fragment is added, and onDestroy cancels the
 * animation.
 */
package com.cydevio.security.sdk.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cydevio.security.sdk.R

class LoadingDialog : DialogFragment() {

    private val animation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.rotate_animation)
    }

    companion object {
        private const val MSG_KEY = "dialog_msg"

        // 定义静态newInstance()方法
        fun newInstance(msg: String?): LoadingDialog {
            val dialog = LoadingDialog()
            // A null message leaves arguments unset, so showDialog skips the text and the layout's
            // own loading text stays.
            msg?.let {
                val args = Bundle()
                args.putString(MSG_KEY, it)
                dialog.arguments = args
            }
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is built, so the frameless theme takes effect.
        setStyle(STYLE_NO_FRAME, R.style.dialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.sdk_dialog_progress, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showDialog()
    }

    private fun showDialog() {
        arguments?.run {
            requireView().findViewById<TextView>(R.id.loadingTv).text = getString(MSG_KEY)
        }
        requireView().findViewById<ImageView>(R.id.loadingImg).startAnimation(animation)
    }

    fun setText(msg: String) {
        // Empty strings are ignored, which keeps the current text.
        if (isAdded && msg.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.loadingTv).text = msg
        }
    }

    override fun onDestroy() {
        // If showDialog never ran, this access loads the animation first just to cancel it.
        animation.cancel()
        super.onDestroy()
    }
}
