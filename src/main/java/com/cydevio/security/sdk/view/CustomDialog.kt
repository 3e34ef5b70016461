/*
 * Shows a centred confirm dialog built from fragment arguments: a message, a confirm label and an
 * optional cancel label. onStart fills the texts and hides the cancel Group when no cancel label
 * is given. It then routes both clicks to callbacks that receive the hosting Dialog, and sizes and
 * styles the window.
 */
package com.cydevio.security.sdk.view

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.cydevio.security.sdk.R
import com.cydevio.security.sdk.ext.click

class CustomDialog : DialogFragment() {
    private lateinit var dialogView: View

    /**
     * Neither default dismisses, so clicking a button with no callback set leaves the dialog open.
     */
    private var sureListener: (Dialog) -> Unit = {}
    private var cancelListener: (Dialog) -> Unit = {}

    fun setSureListener(listener: (Dialog) -> Unit) { sureListener = listener }
    fun setCancelListener(listener: (Dialog) -> Unit) { cancelListener = listener }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogView = inflater.inflate(R.layout.sdk_dialog_custom, container, false)

        return dialogView
    }

    override fun onStart() {
        super.onStart()
        val msg = arguments?.getString(MSG_KEY)
        val sure = arguments?.getString(SURE_KEY)
        val cancel = arguments?.getString(CANCEL_KEY)

        /**
         * 初始化
         */
        requireView().findViewById<TextView>(R.id.msgTv).text = msg
        // Hiding the constraint Group hides every view it references, leaving only the confirm
        // action.
        requireView().findViewById<Group>(R.id.group).visibility =
            if (cancel.isNullOrEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.cancelTv).text = cancel
        requireView().findViewById<TextView>(R.id.sureTv).text = sure

        /**
         * 事件监听
         */
        requireView().findViewById<TextView>(R.id.sureTv).click {
            sureListener(dialog!!)
        }
        requireView().findViewById<TextView>(R.id.cancelTv).click {
            cancelListener(dialog!!)
        }

        dialog?.window?.let { window ->
            window.attributes?.let { params ->
                params.gravity = Gravity.CENTER

                // The window takes three quarters of the screen width: on a 1080 px wide screen
                // that is 810 px.
                params.width = (resources.displayMetrics.widthPixels * 0.75).toInt()

                window.attributes = params
            }
            // The drawable replaces the window's default background. context!! requires the
            // fragment to be attached at this point.
            window.setBackgroundDrawable(ContextCompat.getDrawable(context!!, R.drawable.sdk_dialog_bg))
        }
    }

    companion object {
        const val MSG_KEY = "msg_key"
        const val SURE_KEY = "sure_key"
        const val CANCEL_KEY = "cancel_key"
    }
}
