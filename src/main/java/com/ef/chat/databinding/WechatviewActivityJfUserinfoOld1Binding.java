/*
 * Binds the jf_userinfo_old1 layout, whose root is a CoordinatorLayout, and exposes eighteen
 * descendant views. These include an AppBarLayout, a Toolbar, a refresh layout, three buttons,
 * four images and three text views. inflate produces the detached root and hands it to bind, which
 * tries the ids in a fixed order and stops at the first one missing. Only when all eighteen are
 * found does bind build the binding, so every public field is non-null once construction
 * completes. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.widget.RoundAngleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WechatviewActivityJfUserinfoOld1Binding implements ViewBinding {
  /**
   * getRoot returns this CoordinatorLayout, the same view passed to bind; every public field is
   * one of its descendants.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button butAdd;

  @NonNull
  public final Button butSend;

  @NonNull
  public final Button butSendmessage;

  /**
   * RoundAngleImageView here, so iv_avatar in the layout must be that class or a subclass. Any
   * other class makes bind throw ClassCastException on assignment.
   */
  @NonNull
  public final RoundAngleImageView ivAvatar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Declared as RelativeLayout, unlike the LinearLayout fields llDoubleLayout and llRightButton.
   * The layout element with id ll_bottom must be a RelativeLayout for bind to succeed.
   */
  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llDoubleLayout;

  @NonNull
  public final LinearLayout llRightButton;

  @NonNull
  public final LinearLayout middleRemark;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlContent1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFunction1;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSign;

  /**
   * Private, with bind as its one caller after all eighteen views are checked, so the constructor
   * itself does no null checks.
   */
  private WechatviewActivityJfUserinfoOld1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button butAdd, @NonNull Button butSend,
      @NonNull Button butSendmessage, @NonNull RoundAngleImageView ivAvatar,
      @NonNull ImageView ivLeft, @NonNull ImageView ivSex, @NonNull ImageView ivTopBg,
      @NonNull RelativeLayout llBottom, @NonNull LinearLayout llDoubleLayout,
      @NonNull LinearLayout llRightButton, @NonNull LinearLayout middleRemark,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlContent1,
      @NonNull Toolbar toolbar, @NonNull TextView tvFunction1, @NonNull TextView tvNickname,
      @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.butAdd = butAdd;
    this.butSend = butSend;
    this.butSendmessage = butSendmessage;
    this.ivAvatar = ivAvatar;
    this.ivLeft = ivLeft;
    this.ivSex = ivSex;
    this.ivTopBg = ivTopBg;
    this.llBottom = llBottom;
    this.llDoubleLayout = llDoubleLayout;
    this.llRightButton = llRightButton;
    this.middleRemark = middleRemark;
    this.refreshLayout = refreshLayout;
    this.rlContent1 = rlContent1;
    this.toolbar = toolbar;
    this.tvFunction1 = tvFunction1;
    this.tvNickname = tvNickname;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatviewActivityJfUserinfoOld1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatviewActivityJfUserinfoOld1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot makes inflate return the CoordinatorLayout itself instead of
    // the parent, which is what bind casts.
    View root = inflater.inflate(R.layout.wechatview_activity_jf_userinfo_old1, parent, false);
    // The root is added only after inflation, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatviewActivityJfUserinfoOld1Binding bind(@NonNull View rootView) {
    // After a break, id still holds the id whose lookup returned null, and the code after the
    // block turns it into the message.
    int id;
    missingId: {
      id = R.id.appbar;
      // Lookups search only below rootView. A null result means no descendant has this id, and
      // control leaves the block at once, skipping the remaining seventeen checks.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.but_add;
      Button butAdd = ViewBindings.findChildViewById(rootView, id);
      if (butAdd == null) {
        break missingId;
      }

      id = R.id.but_send;
      Button butSend = ViewBindings.findChildViewById(rootView, id);
      if (butSend == null) {
        break missingId;
      }

      id = R.id.but_sendmessage;
      Button butSendmessage = ViewBindings.findChildViewById(rootView, id);
      if (butSendmessage == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundAngleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_double_layout;
      LinearLayout llDoubleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleLayout == null) {
        break missingId;
      }

      id = R.id.ll_right_button;
      LinearLayout llRightButton = ViewBindings.findChildViewById(rootView, id);
      if (llRightButton == null) {
        break missingId;
      }

      id = R.id.middle_remark;
      LinearLayout middleRemark = ViewBindings.findChildViewById(rootView, id);
      if (middleRemark == null) {
        break missingId;
      }

      // If this lookup fails, the twelve earlier ones have succeeded and the exception names
      // refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_content1;
      RelativeLayout rlContent1 = ViewBindings.findChildViewById(rootView, id);
      if (rlContent1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_function1;
      TextView tvFunction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction1 == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout and throws
      // ClassCastException otherwise.
      return new WechatviewActivityJfUserinfoOld1Binding((CoordinatorLayout) rootView, appbar,
          butAdd, butSend, butSendmessage, ivAvatar, ivLeft, ivSex, ivTopBg, llBottom,
          llDoubleLayout, llRightButton, middleRemark, refreshLayout, rlContent1, toolbar,
          tvFunction1, tvNickname, tvSign);
    }
    // getResourceName converts the numeric id into its full resource name, so the exception text
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
