/*
 * Wraps the include_wechat_top layout so callers reach its six child views through typed final
 * fields instead of repeated lookups. Creation goes from inflate to bind. The inflate overloads
 * build the view tree from the layout resource, optionally attach it to a parent, then hand the
 * root to bind, which finds each child by id and fails on the first one absent. The root must be a
 * RelativeLayout, because bind casts it to that type and getRoot returns it as one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class IncludeWechatTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final View solideLinWhite;

  @NonNull
  public final TextView tvAuthor;

  /**
   * Private, so instances come only from bind once every child is found, which is what lets each
   * field be marked NonNull.
   */
  private IncludeWechatTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout ivBack, @NonNull ImageView ivShare, @NonNull LinearLayout llUser,
      @NonNull View solideLinWhite, @NonNull TextView tvAuthor) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llUser = llUser;
    this.solideLinWhite = solideLinWhite;
    this.tvAuthor = tvAuthor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWechatTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWechatTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take the root's layout params from it, while false makes
    // inflate return the new root instead of the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.include_wechat_top, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWechatTopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one, id holds its resource id.
    int id;
    // A break is the only path to the throw below. If iv_avatar and iv_back are found but iv_share
    // is absent, id still holds iv_share's id when the block is left.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.solide_lin_white;
      View solideLinWhite = ViewBindings.findChildViewById(rootView, id);
      if (solideLinWhite == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      return new IncludeWechatTopBinding((RelativeLayout) rootView, ivAvatar, ivBack, ivShare,
          llUser, solideLinWhite, tvAuthor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
