/*
 * Shows a bottom sheet dialog with a message, a cancel row and up to three optional action rows,
 * each labelled from a fragment argument under the companion keys. Callers set the arguments and
 * callbacks before showing it. onCreateView only inflates the layout. onStart reads the arguments,
 * fills and hides rows, wires the clicks, then pins the window to the bottom at full width. Each
 * action row passes the hosting Dialog to its callback, which decides whether to dismiss.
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
import androidx.fragment.app.DialogFragment
import com.cydevio.security.sdk.R
import com.cydevio.security.sdk.ext.click

class BottomDialog : DialogFragment() {
    private lateinit var dialogView: View

    /**
     * Callbacks default to no-ops and live only in this instance, so a fragment recreated by the
     * system runs with the defaults until they are set again.
     */
    private var bottom1Listener: (Dialog) -> Unit = {}
    private var bottom2Listener: (Dialog) -> Unit = {}

    fun setBottom1Listener(listener: (Dialog) -> Unit) { bottom1Listener = listener }
    fun setBottom2Listener(listener: (Dialog) -> Unit) { bottom2Listener = listener }
    var bottom3Listener: (Dialog) -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title is dropped here, before the inflated view becomes the dialog's content.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogView = inflater.inflate(R.layout.sdk_dialog_bottom, container, false)
        return dialogView
    }

    override fun onStart() {
        super.onStart()
        // Without a cancel key, the cancel label falls back to the string resource. With no
        // arguments at all, cancel is null and the label is blank.
        val cancel = arguments?.getString(CANCEL_KEY, getString(R.string.cancel))
        val bottom1 = arguments?.getString(BOTTOM1_KEY)
        val bottom2 = arguments?.getString(BOTTOM2_KEY)
        val bottom3 = arguments?.getString(BOTTOM3_KEY)

        /**
         * 初始化
         */
        requireView().findViewById<TextView>(R.id.cancelTv).text = cancel
        requireView().findViewById<TextView>(R.id.msgTv).text = arguments?.getString(MESSAGE_KEY)
        requireView().findViewById<TextView>(R.id.bottom1Tv).visibility =
            if (bottom1.isNullOrEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.bottom2Tv).visibility =
            if (bottom2.isNullOrEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.bottom3Tv).visibility =
            if (bottom3.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Each divider follows the row below it: with bottom1 "A", bottom2 null and bottom3 "C",
        // bottom2Tv and line1 are gone while bottom3Tv and line2 show.
        requireView().findViewById<View>(R.id.line1).visibility =
            if (bottom2.isNullOrEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.line2).visibility =
            if (bottom3.isNullOrEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.bottom1Tv).text = bottom1
        requireView().findViewById<TextView>(R.id.bottom2Tv).text = bottom2
        requireView().findViewById<TextView>(R.id.bottom3Tv).text = bottom3

        /**
         * 事件监听
         */
        requireView().findViewById<TextView>(R.id.cancelTv).click {
            dialog?.dismiss()
        }
        requireView().findViewById<TextView>(R.id.bottom1Tv).click {
            bottom1Listener(dialog!!)
        }
        requireView().findViewById<TextView>(R.id.bottom2Tv).click {
            bottom2Listener(dialog!!)
        }
        requireView().findViewById<TextView>(R.id.bottom3Tv).click {
            bottom3Listener(dialog!!)
        }

        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setWindowAnimations(R.style.bottomDialog)

            window.attributes?.let { params ->
                params.gravity = Gravity.BOTTOM

                // Full screen width in pixels plus bottom gravity makes the sheet span the screen
                // from edge to edge.
                params.width = resources.displayMetrics.widthPixels

                window.attributes = params
            }
        }
    }

    companion object {
        const val CANCEL_KEY = "cancel_key"
        const val MESSAGE_KEY = "message_key"
        const val BOTTOM1_KEY = "bottom1_key"
        const val BOTTOM2_KEY = "bottom2_key"
        const val BOTTOM3_KEY = "bottom3_key"
    }

}
