/*
 * Shows a bottom sheet that asks the user to accept a privacy policy, with a second screen that
 * confirms before quitting. onCreateDialog inflates the binding, configures the sheet, renders the
 * current screen and wires the buttons, in that order, because each later step reads mBinding. The
 * isConfirmQuit flag picks the screen, and updateView redraws the title, content and both button
 * labels from it. Agreeing and final disagreeing are passed to the optional listener. Links in the
 * HTML policy text are restyled and open a web view route when tapped.
 */
package com.ef.common.privacy

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.text.HtmlCompat

import com.ef.common.component.webview.WebViewParamBean
import com.ef.mobilecomps.R
import com.ef.mobilecomps.databinding.CompsDialogPrivacyPolicyBinding
import com.ef.router.RouterFactory
import com.ef.utils.ShapeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pf.utilcode.util.ConvertUtils
import com.pf.utilcode.util.ScreenUtils
import com.therouter.TheRouter

/**
 * @Overview : 隐私政策弹窗
 */
open class PmPrivacyPolicyDialog(private val mOnPrivacyPolicyListener: OnPrivacyPolicyListener? = null) :
    BottomSheetDialogFragment(), IPmPrivacyPolicy {

    /**
     * False shows the policy text and true shows the quit confirmation; every new instance starts
     * on the policy screen.
     */
    private var isConfirmQuit = false

    companion object {
        const val PRIVACY_POLICY_VERSION = "PRIVACY_POLICY_VERSION"
    }

    /**
     * Assigned in onCreateDialog; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected open lateinit var mBinding: CompsDialogPrivacyPolicyBinding


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        mBinding = CompsDialogPrivacyPolicyBinding.inflate(LayoutInflater.from(context))
        bottomSheetDialog.setContentView(mBinding.root)
        initDialogConfig(bottomSheetDialog)
        updateView()
        initClickListener()
        return bottomSheetDialog
    }

    private fun initDialogConfig(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet: FrameLayout? =
            bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        // The post defers this setup to the view's message queue, after the content has been
        // placed in the sheet.
        bottomSheet?.post {
            bottomSheet.setBackgroundResource(R.color.transparent)
            val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isHideable = false
            behavior.skipCollapsed = true
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Any drag snaps the sheet back to expanded, so with isHideable false and
                        // skipCollapsed true the user cannot drag it closed.
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        }
        // With no cancel by outside touch and the back key consumed below, the two buttons are the
        // only way to leave.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        // Returning true for KEYCODE_BACK swallows both its down and up events, and other keys
        // pass through.
        bottomSheetDialog.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        // 设置圆角背景（XML方式移到代码中可以动态改变弹窗颜色）
        mBinding.rootLayout.background = ShapeUtils.getRoundDrawable(
            mBinding.rootLayout,
            com.ef.thirdpartycomps.R.color.common_bg_color,
            com.ef.thirdpartycomps.R.color.common_bg_color,
            0f,
            0,
            ConvertUtils.dp2px(12f),
            ConvertUtils.dp2px(12f),
            0,
            0,
            false
        )


        // Caps the content at 60% of screen height, so a 2000 px screen gives 1200 px.
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        mBinding!!.tvContent.maxHeight = (ScreenUtils.getAppScreenHeight() * 0.6).toInt()
        mBinding!!.tvContent.movementMethod = LinkMovementMethod.getInstance()


    }

    private fun updateView() {
        // Both branches set margins, text, gravity, title visibility and labels, so switching
        // screens in either direction fully restores the other layout.
        if (isConfirmQuit) {
            (mBinding.tvContent.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.setMargins(
                    ConvertUtils.dp2px(16f),
                    ConvertUtils.dp2px(60f),
                    ConvertUtils.dp2px(16f),
                    ConvertUtils.dp2px(60f)
                )
            }.also {
                // Assigning the params again triggers a relayout so that the new margins take
                // effect.
                mBinding.tvContent.layoutParams = it
            }
            mBinding.tvContent.text = getConfirmQuitString()
            mBinding.tvContent.gravity = Gravity.CENTER
            mBinding.tvTitle.visibility = View.GONE
            mBinding.tvCancel.setText(R.string.comps_privacy_confirm_disagree)
            mBinding.tvAccept.setText(R.string.comps_privacy_confirm_agree)
        } else {
            (mBinding.tvContent.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.setMargins(
                    0,
                    0,
                    0,
                    ConvertUtils.dp2px(16f),
                )
            }.also {
                mBinding.tvContent.layoutParams = it
            }
            mBinding.tvContent.text = getPrivacyPolicyString()
            mBinding.tvContent.gravity = Gravity.CENTER_VERTICAL
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.tvCancel.setText(R.string.comps_privacy_disagree)
            mBinding.tvAccept.setText(R.string.comps_privacy_agree)
        }
    }


    protected open fun initClickListener() {
        //不同意
        mBinding.tvCancel.setOnClickListener {
            // On the policy screen, Cancel only switches to the confirmation screen. On the
            // confirmation screen, the listener decides, and with no listener nothing happens.
            if (isConfirmQuit) {
                mOnPrivacyPolicyListener?.apply {
                    // The dialog is dismissed and the host activity finished only when onDisagree
                    // returns true.
                    if (onDisagree(dialog as BottomSheetDialog, it)) {
                        dismiss()
                        activity?.finish()
                    }
                }
            } else {
                isConfirmQuit = true
                updateView()
            }
        }
        //同意
        mBinding.tvAccept.setOnClickListener {
            // On the confirmation screen, Accept returns to the policy. Only on the policy screen
            // does it call onAgree, and this code does not dismiss the dialog there.
            if (isConfirmQuit) {
                isConfirmQuit = false
                updateView()
            } else {
                mOnPrivacyPolicyListener?.apply {
                    onAgree(dialog as BottomSheetDialog, it)
                }
            }
        }
    }

    override fun getPrivacyPolicyString(): CharSequence {
        // The app name fills two placeholders in the format string, and flag 0 is
        // HtmlCompat.FROM_HTML_MODE_LEGACY.
        val html = HtmlCompat.fromHtml(
            getString(
                R.string.comps_privacy_content,
                getString(R.string.app_name),
                getString(R.string.app_name)
            ),
            0
        )
        // Only a Spannable result gets its links replaced; any other result is returned unchanged.
        return if (html is Spannable) {
            stringUrlFormat(html)
        } else {
            html
        }
    }

    override fun getConfirmQuitString(): CharSequence {
        return getString(
            R.string.comps_privacy_confirm_content,
            getString(R.string.app_name)
        )
    }

    protected open fun stringUrlFormat(str: Spannable): CharSequence {
        // URL spans are collected from the original text, and ssb is a copy that holds the same
        // spans at the same ranges.
        val spans = str.getSpans(0, str.length, URLSpan::class.java)
        val ssb = SpannableStringBuilder(str)
        for (span in spans) {
            //取消系统的下划线
            ssb.removeSpan(span)
            // The start and end come from str, because the span has just been removed from ssb,
            // where its position would now be -1.
            ssb.setSpan(
                UrlClickSpan(context, span.url),
                str.getSpanStart(span),
                str.getSpanEnd(span),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return ssb
    }


    /**
     * note: Builder模式的好处就是可以在创建对象的时候初始化所有的参数；
     */
    class Builder {
        private var onPrivacyPolicyListener: OnPrivacyPolicyListener? = null

        fun setOnPrivacyPolicyListener(onPrivacyPolicyListener: OnPrivacyPolicyListener): Builder {
            this.onPrivacyPolicyListener = onPrivacyPolicyListener
            return this
        }

        fun build(): PmPrivacyPolicyDialog {
            // Without a listener set, the dialog still switches screens, but agreeing and final
            // disagreeing do nothing.
            return onPrivacyPolicyListener?.run {
                PmPrivacyPolicyDialog(this)
            } ?: run {
                PmPrivacyPolicyDialog()
            }
        }
    }

    protected open class UrlClickSpan(private val context: Context?, private val url: String) :
        ClickableSpan() {
        /**
         * The link color is applied only when a context exists, but the underline is always
         * removed.
         */
        override fun updateDrawState(ds: TextPaint) {
            context?.run {
                ds.color = resources.getColor(com.ef.thirdpartycomps.R.color.common_link_color)
            }
            //隐藏下划线
            ds.isUnderlineText = false
        }

        /**
         * Opens the common web view route with the link URL and a visible title bar; nothing
         * happens if the captured context is null.
         */
        override fun onClick(widget: View) {
            context?.run {
                val params = WebViewParamBean()
                params.isShowTitleBar = true
                params.url = url
                TheRouter.build(RouterFactory.getRouterPath("KEY_COMMON_WEBVIEW"))
                    .withSerializable(WebViewParamBean.PARAM_DATA, params)
                    .navigation()
            }

        }


    }


}
