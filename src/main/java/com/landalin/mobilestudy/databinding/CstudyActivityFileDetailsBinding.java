/*
 * Holds typed references to the file details layout: a title bar, a content column with title,
 * avatar, publisher, send time and a count text, a web view and an empty-state image. Every
 * inflate and bind factory resolves to cstudy_activity_file_details. The default-component
 * overloads forward to the deprecated ones that take a component. The concrete subclass found by
 * the library fills the nine final fields through the protected constructor.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ef.view.CommonTitleBar;
import com.ef.view.EmptyImageView;
import com.landalin.mobilestudy.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Callers write text and content into these views directly, since the layout has no bound
 * variables.
 */
public abstract class CstudyActivityFileDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final EmptyImageView emptyView;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDingyueCount;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Nine views arrive in field order. The subclass must pass them in exactly this sequence.
   */
  protected CstudyActivityFileDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitleBar, EmptyImageView emptyView,
      QMUIRadiusImageView ivAvatar, LinearLayout llContent, TextView tvDingyueCount,
      TextView tvPublisher, TextView tvSendTime, TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.emptyView = emptyView;
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.tvDingyueCount = tvDingyueCount;
    this.tvPublisher = tvPublisher;
    this.tvSendTime = tvSendTime;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  /**
   * Default-component inflation. When attachToRoot is true and root is non-null, the layout is
   * added to root.
   */
  @NonNull
  public static CstudyActivityFileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityFileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id and the possibly null component through unchanged.
    return ViewDataBinding.<CstudyActivityFileDetailsBinding>inflateInternal(inflater, R.layout.cstudy_activity_file_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the root.
   */
  @NonNull
  public static CstudyActivityFileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityFileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the view stays unattached.
    return ViewDataBinding.<CstudyActivityFileDetailsBinding>inflateInternal(inflater, R.layout.cstudy_activity_file_details, null, false, component);
  }

  /**
   * For a tree already inflated from the file details layout.
   */
  public static CstudyActivityFileDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyActivityFileDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general binding. A view from another layout does not belong here.
    return (CstudyActivityFileDetailsBinding)bind(component, view, R.layout.cstudy_activity_file_details);
  }
}
