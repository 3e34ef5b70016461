/*
 * Declares typed, final handles to the views of the cstudy_activity_rules_details layout, plus the
 * static factories that create or attach such a binding. The inflate overloads all funnel into
 * inflateInternal with this layout id. The two-argument forms pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take an explicit component.
 * The bind pair works the same way for a view hierarchy that already exists. A concrete subclass
 * fills the fields through the protected constructor.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ef.view.CommonTitleBar;
import com.ef.view.EmptyImageView;
import com.landalin.mobilestudy.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class CstudyActivityRulesDetailsBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so callers read views directly
     * instead of searching the tree.
     */
    @NonNull
    public final CommonTitleBar commonTitleBar;
    @NonNull
    public final EmptyImageView emptyView;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final QMUIRadiusImageView ivAvatar;
    @NonNull
    public final LinearLayout llAttachment;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final QMUIRoundLinearLayout llSubscribe;
    @NonNull
    public final LinearLayout llWebView;
    @NonNull
    public final TextView tvDingyueCount;
    @NonNull
    public final TextView tvPublisher;
    @NonNull
    public final TextView tvSendTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewLine;
    @NonNull
    public final WebView webView;
    /**
     * The view arguments arrive in alphabetical field order. The subclass must pass them in this
     * exact order, or a view lands in the wrong field or the assignment fails with a cast error.
     */
    protected CstudyActivityRulesDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar commonTitleBar,
            EmptyImageView emptyView, FrameLayout flContainer, QMUIRadiusImageView ivAvatar,
            LinearLayout llAttachment, LinearLayout llContent, QMUIRoundLinearLayout llSubscribe,
            LinearLayout llWebView, TextView tvDingyueCount, TextView tvPublisher,
            TextView tvSendTime, TextView tvTitle, View viewLine, WebView webView) {
        // _localFieldCount tells the base class how many observable fields to track; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.commonTitleBar = commonTitleBar;
        this.emptyView = emptyView;
        this.flContainer = flContainer;
        this.ivAvatar = ivAvatar;
        this.llAttachment = llAttachment;
        this.llContent = llContent;
        this.llSubscribe = llSubscribe;
        this.llWebView = llWebView;
        this.tvDingyueCount = tvDingyueCount;
        this.tvPublisher = tvPublisher;
        this.tvSendTime = tvSendTime;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
        this.webView = webView;
    }
    @NonNull
    public static CstudyActivityRulesDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CstudyActivityRulesDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the new tree is not added to root, but root can still supply
        // layout params for it.
        return ViewDataBinding.<CstudyActivityRulesDetailsBinding>inflateInternal(inflater, R.layout.cstudy_activity_rules_details, root, attachToRoot, component);
    }
    @NonNull
    public static CstudyActivityRulesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CstudyActivityRulesDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the new root gets no parent-derived layout params until
        // the caller adds it somewhere.
        return ViewDataBinding.<CstudyActivityRulesDetailsBinding>inflateInternal(inflater, R.layout.cstudy_activity_rules_details, null, false, component);
    }
    public static CstudyActivityRulesDetailsBinding bind(@NonNull View view) {
        // This is the non-deprecated entry point for a view that was already inflated, for example
        // by setContentView.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CstudyActivityRulesDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for view by this layout id and casts it. The
        // precondition is that view is the root of a tree inflated from
        // cstudy_activity_rules_details.
        return (CstudyActivityRulesDetailsBinding)bind(component, view, R.layout.cstudy_activity_rules_details);
    }
}
