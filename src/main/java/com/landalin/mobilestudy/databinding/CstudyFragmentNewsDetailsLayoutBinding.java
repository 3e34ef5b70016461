/*
 * Gives typed handles to the views of the news details layout, together with static factories that
 * inflate cstudy_fragment_news_details_layout or wrap a view already inflated from it. The
 * concrete subclass found by the library locates each view and passes all 33 of them through the
 * constructor, which stores them in final fields once. The factories route through the library's
 * inflateInternal or bind with the layout id, and the overloads without a component use
 * DataBindingUtil's default component. Callers reach views only through these fields; the class
 * holds no other state.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ef.view.StatusPlaceholderView;
import com.landalin.cscecstudynews.view.BrowseProgressView;
import com.landalin.cscecstudynews.view.ScrollLinearLayout;
import com.landalin.cscecstudynews.view.ScrollWebView;
import com.landalin.mobilestudy.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class CstudyFragmentNewsDetailsLayoutBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned only in the constructor, so each one refers to the same
   * view for as long as the binding lives.
   */
  @NonNull
  public final QMUIRoundButton btnAgree;

  @NonNull
  public final QMUIRoundButton btnReject;

  @NonNull
  public final FrameLayout flPlaying;

  /**
   * Several fields share a type, such as the ImageView and TextView groups, so the compiler cannot
   * catch a swap between them in the constructor.
   */
  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBrower;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLiushengji;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llBottomMeta;

  @NonNull
  public final QMUIRoundLinearLayout llBrower;

  @NonNull
  public final LinearLayout llExamine;

  @NonNull
  public final QMUIRoundLinearLayout llLink;

  @NonNull
  public final QMUIRoundLinearLayout llSubscribe;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llViewTop;

  /**
   * Declared as the custom ScrollLinearLayout type, so the subclass's cast fails at run time if
   * the layout's element at that id has a different class.
   */
  @NonNull
  public final ScrollLinearLayout llWebView;

  @NonNull
  public final BrowseProgressView progressView;

  /**
   * Typed as ConstraintLayout; a layout change to another container type needs this field, the
   * constructor and the subclass cast changed together.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final StatusPlaceholderView statusBarView;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvBrowerNum;

  @NonNull
  public final TextView tvDingyueCount;

  @NonNull
  public final TextView tvLearnStatus;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The web content is held as the custom ScrollWebView type rather than a plain WebView, so
   * callers can use that class's members directly.
   */
  @NonNull
  public final ScrollWebView webContainer;

  @NonNull
  public final LinearLayout webWrapper;

  /**
   * The parameters must come in exactly this order from the subclass's super call; because many
   * neighbours share a type, such as the run of ImageViews or TextViews, passing two of them in
   * swapped order still compiles but binds each field to the wrong view.
   */
  protected CstudyFragmentNewsDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnAgree, QMUIRoundButton btnReject,
      FrameLayout flPlaying, ImageView ivAudio, QMUIRadiusImageView ivAvatar, ImageView ivBack,
      ImageView ivBrower, ImageView ivLike, ImageView ivLiushengji, ImageView ivMore,
      LinearLayout llBottomMeta, QMUIRoundLinearLayout llBrower, LinearLayout llExamine,
      QMUIRoundLinearLayout llLink, QMUIRoundLinearLayout llSubscribe, LinearLayout llTitle,
      LinearLayout llViewTop, ScrollLinearLayout llWebView, BrowseProgressView progressView,
      ConstraintLayout rlRoot, LinearLayout scrollView, StatusPlaceholderView statusBarView,
      RelativeLayout title, TextView tvBrowerNum, TextView tvDingyueCount, TextView tvLearnStatus,
      TextView tvLikeNum, TextView tvPublisher, TextView tvSendTime, TextView tvSubTitle,
      TextView tvTitle, ScrollWebView webContainer, LinearLayout webWrapper) {
    // The base constructor takes the component, the root and the count of observed fields before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnReject = btnReject;
    this.flPlaying = flPlaying;
    this.ivAudio = ivAudio;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBrower = ivBrower;
    this.ivLike = ivLike;
    this.ivLiushengji = ivLiushengji;
    this.ivMore = ivMore;
    this.llBottomMeta = llBottomMeta;
    this.llBrower = llBrower;
    this.llExamine = llExamine;
    this.llLink = llLink;
    this.llSubscribe = llSubscribe;
    this.llTitle = llTitle;
    this.llViewTop = llViewTop;
    this.llWebView = llWebView;
    this.progressView = progressView;
    this.rlRoot = rlRoot;
    this.scrollView = scrollView;
    this.statusBarView = statusBarView;
    this.title = title;
    this.tvBrowerNum = tvBrowerNum;
    this.tvDingyueCount = tvDingyueCount;
    this.tvLearnStatus = tvLearnStatus;
    this.tvLikeNum = tvLikeNum;
    this.tvPublisher = tvPublisher;
    this.tvSendTime = tvSendTime;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.webContainer = webContainer;
    this.webWrapper = webWrapper;
  }

  @NonNull
  public static CstudyFragmentNewsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters and the inflated tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyFragmentNewsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated because the component is untyped; the non-deprecated overloads delegate here with
    // the default component.
    return ViewDataBinding.<CstudyFragmentNewsDetailsLayoutBinding>inflateInternal(inflater, R.layout.cstudy_fragment_news_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyFragmentNewsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyFragmentNewsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root without parent-derived layout parameters.
    return ViewDataBinding.<CstudyFragmentNewsDetailsLayoutBinding>inflateInternal(inflater, R.layout.cstudy_fragment_news_details_layout, null, false, component);
  }

  public static CstudyFragmentNewsDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyFragmentNewsDetailsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The three-argument call goes to the library's bind, which resolves the binding by this
    // layout id; the cast assumes the view was inflated from cstudy_fragment_news_details_layout.
    return (CstudyFragmentNewsDetailsLayoutBinding)bind(component, view, R.layout.cstudy_fragment_news_details_layout);
  }
}
