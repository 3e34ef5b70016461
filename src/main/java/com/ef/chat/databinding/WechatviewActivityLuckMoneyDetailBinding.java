/*
 * Holds typed references to the root LinearLayout and the twelve identified child views of the
 * wechatview_activity_luck_money_detail layout. Callers either inflate the layout through one of
 * the inflate methods, both of which end in bind, or pass an already inflated view straight to
 * bind. bind looks up each child by id in a fixed order and constructs the object only when every
 * lookup succeeds, so every public field is set once and is non-null for the binding's lifetime. A
 * missing view ends in a NullPointerException instead.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class WechatviewActivityLuckMoneyDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the layout's top view through
   * the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView statistics;

  @NonNull
  public final TextView tvLeaveMessage;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvYilingqu;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * views is null.
   */
  private WechatviewActivityLuckMoneyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivTopBg, @NonNull LinearLayout ll,
      @NonNull RelativeLayout llBottom, @NonNull LinearLayout llLayout1,
      @NonNull RecyclerView recycleview, @NonNull TextView statistics,
      @NonNull TextView tvLeaveMessage, @NonNull TextView tvMoney, @NonNull TextView tvUnit,
      @NonNull TextView tvUsername, @NonNull TextView tvYilingqu) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivTopBg = ivTopBg;
    this.ll = ll;
    this.llBottom = llBottom;
    this.llLayout1 = llLayout1;
    this.recycleview = recycleview;
    this.statistics = statistics;
    this.tvLeaveMessage = tvLeaveMessage;
    this.tvMoney = tvMoney;
    this.tvUnit = tvUnit;
    this.tvUsername = tvUsername;
    this.tvYilingqu = tvYilingqu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatviewActivityLuckMoneyDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the
    // returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatviewActivityLuckMoneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it create layout params
    // for the root that suit the parent's type. Attaching is done by hand below, so the same root
    // view is then passed to bind.
    View root = inflater.inflate(R.layout.wechatview_activity_luck_money_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatviewActivityLuckMoneyDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed; for
    // example, if iv_avatar and iv_top_bg are found but ll is not, the error reports R.id.ll.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_layout1;
      LinearLayout llLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout1 == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.statistics;
      TextView statistics = ViewBindings.findChildViewById(rootView, id);
      if (statistics == null) {
        break missingId;
      }

      id = R.id.tv_leave_message;
      TextView tvLeaveMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveMessage == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_yilingqu;
      TextView tvYilingqu = ViewBindings.findChildViewById(rootView, id);
      if (tvYilingqu == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type fails
      // here with a ClassCastException even though every child was found.
      return new WechatviewActivityLuckMoneyDetailBinding((LinearLayout) rootView, ivAvatar,
          ivTopBg, ll, llBottom, llLayout1, recycleview, statistics, tvLeaveMessage, tvMoney, tvUnit,
          tvUsername, tvYilingqu);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
