/*
 * Gives typed access to the views of the activity_add_group_info layout, so callers need no
 * lookups of their own. Both inflate overloads build the view tree and pass it to bind, which can
 * also be called directly on a tree that already exists. bind finds each required child by id in a
 * fixed order and hands them all to the private constructor. A binding is returned only when all
 * nineteen child lookups succeed, so every public field is non-null; otherwise the first missing
 * id is reported by name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.chat.widget.ExpandGridView;
import com.ef.view.StatusPlaceholderView;
import com.groupimageview.NineGridImageView;

public final class ActivityAddGroupInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that addGroupInfo refers
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child lookup: bind fills this from the root view itself, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout addGroupInfo;

  @NonNull
  public final Button btnExitGrp;

  @NonNull
  public final ExpandGridView gridviewGroupuser;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgView;

  @NonNull
  public final NineGridImageView ivGroupAvatar;

  @NonNull
  public final ImageView ivGroupAvatarNormal;

  @NonNull
  public final LinearLayout llGroupUserlayout;

  @NonNull
  public final LinearLayout llQunjieshao;

  @NonNull
  public final RelativeLayout reChangeGroupname;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final StatusPlaceholderView statusBarView;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvGroupid;

  @NonNull
  public final TextView tvGroupname;

  @NonNull
  public final TextView tvMTotal;

  @NonNull
  public final TextView tvQunjieshao;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsercount;

  @NonNull
  public final View viewTemp;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private ActivityAddGroupInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addGroupInfo, @NonNull Button btnExitGrp,
      @NonNull ExpandGridView gridviewGroupuser, @NonNull ImageView ivBack,
      @NonNull ImageView ivBgView, @NonNull NineGridImageView ivGroupAvatar,
      @NonNull ImageView ivGroupAvatarNormal, @NonNull LinearLayout llGroupUserlayout,
      @NonNull LinearLayout llQunjieshao, @NonNull RelativeLayout reChangeGroupname,
      @NonNull RelativeLayout rlTop, @NonNull StatusPlaceholderView statusBarView,
      @NonNull RelativeLayout title, @NonNull TextView tvGroupid, @NonNull TextView tvGroupname,
      @NonNull TextView tvMTotal, @NonNull TextView tvQunjieshao, @NonNull TextView tvTitle,
      @NonNull TextView tvUsercount, @NonNull View viewTemp) {
    this.rootView = rootView;
    this.addGroupInfo = addGroupInfo;
    this.btnExitGrp = btnExitGrp;
    this.gridviewGroupuser = gridviewGroupuser;
    this.ivBack = ivBack;
    this.ivBgView = ivBgView;
    this.ivGroupAvatar = ivGroupAvatar;
    this.ivGroupAvatarNormal = ivGroupAvatarNormal;
    this.llGroupUserlayout = llGroupUserlayout;
    this.llQunjieshao = llQunjieshao;
    this.reChangeGroupname = reChangeGroupname;
    this.rlTop = rlTop;
    this.statusBarView = statusBarView;
    this.title = title;
    this.tvGroupid = tvGroupid;
    this.tvGroupname = tvGroupname;
    this.tvMTotal = tvMTotal;
    this.tvQunjieshao = tvQunjieshao;
    this.tvTitle = tvTitle;
    this.tvUsercount = tvUsercount;
    this.viewTemp = viewTemp;
  }

  /**
   * Always returns the same root, typed as LinearLayout rather than the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no container to build layout params
    // from, which suits a caller that attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are generated for that
    // container. Attaching is done separately, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_add_group_info, parent, false);
    if (attachToParent) {
      // Added by hand because inflating with attach set to true would return the parent rather
      // than the layout root, and bind needs the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGroupInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed;
    // the block ends in a return, so the code after it runs only on failure.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view exception.
      LinearLayout addGroupInfo = (LinearLayout) rootView;

      id = R.id.btn_exit_grp;
      // findChildViewById returns null instead of throwing when no view under rootView has the id,
      // and that null is what triggers the break.
      Button btnExitGrp = ViewBindings.findChildViewById(rootView, id);
      if (btnExitGrp == null) {
        break missingId;
      }

      id = R.id.gridview_groupuser;
      ExpandGridView gridviewGroupuser = ViewBindings.findChildViewById(rootView, id);
      if (gridviewGroupuser == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bgView;
      ImageView ivBgView = ViewBindings.findChildViewById(rootView, id);
      if (ivBgView == null) {
        break missingId;
      }

      id = R.id.iv_group_avatar;
      // The result is cast to the declared type, so a view that has this id but is not a
      // NineGridImageView fails here with ClassCastException.
      NineGridImageView ivGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.iv_group_avatar_normal;
      ImageView ivGroupAvatarNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupAvatarNormal == null) {
        break missingId;
      }

      id = R.id.ll_groupUserlayout;
      LinearLayout llGroupUserlayout = ViewBindings.findChildViewById(rootView, id);
      if (llGroupUserlayout == null) {
        break missingId;
      }

      id = R.id.ll_qunjieshao;
      LinearLayout llQunjieshao = ViewBindings.findChildViewById(rootView, id);
      if (llQunjieshao == null) {
        break missingId;
      }

      id = R.id.re_change_groupname;
      RelativeLayout reChangeGroupname = ViewBindings.findChildViewById(rootView, id);
      if (reChangeGroupname == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      StatusPlaceholderView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_groupid;
      TextView tvGroupid = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupid == null) {
        break missingId;
      }

      id = R.id.tv_groupname;
      TextView tvGroupname = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupname == null) {
        break missingId;
      }

      id = R.id.tv_m_total;
      TextView tvMTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMTotal == null) {
        break missingId;
      }

      id = R.id.tv_qunjieshao;
      TextView tvQunjieshao = ViewBindings.findChildViewById(rootView, id);
      if (tvQunjieshao == null) {
        break missingId;
      }

      // Lookups run in this order, so if both tv_title and tv_usercount were absent, the message
      // would name tv_title only.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_usercount;
      TextView tvUsercount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsercount == null) {
        break missingId;
      }

      id = R.id.view_temp;
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // Reached only after all lookups returned non-null; the root is cast again to match the
      // constructor's first parameter.
      return new ActivityAddGroupInfoBinding((LinearLayout) rootView, addGroupInfo, btnExitGrp,
          gridviewGroupuser, ivBack, ivBgView, ivGroupAvatar, ivGroupAvatarNormal,
          llGroupUserlayout, llQunjieshao, reChangeGroupname, rlTop, statusBarView, title,
          tvGroupid, tvGroupname, tvMTotal, tvQunjieshao, tvTitle, tvUsercount, viewTemp);
    }
    // getResourceName yields the full name in package:type/entry form. For example, a missing
    // R.id.btn_exit_grp gives a message ending in ":id/btn_exit_grp".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a caller can never get a binding with some fields left
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
