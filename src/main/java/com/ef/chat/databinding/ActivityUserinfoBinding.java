/*
 * Maps the activity_userinfo layout onto fifteen typed fields: one button, six image views, a
 * nested LinearLayout and seven text views. The LinearLayout root is kept private and is returned
 * by getRoot. Both inflate overloads lead into bind, which looks up each child by ID, stops at the
 * first missing one and throws a NullPointerException that names it. An instance is built only
 * when all fifteen lookups succeed, so none of its fields is ever null.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class ActivityUserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendmsg;

  /**
   * The three album image views are separate fields, bound to img_photo_album_1, _2 and _3 in that
   * order; there is no indexed form, so code that fills them by position must map the index
   * itself.
   */
  @NonNull
  public final ImageView imgPhotoAlbum1;

  @NonNull
  public final ImageView imgPhotoAlbum2;

  @NonNull
  public final ImageView imgPhotoAlbum3;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivWodeKj;

  @NonNull
  public final LinearLayout middleRemark;

  /**
   * nickName and tvNickname are separate fields bound to nick_name and tv_nickname, two different
   * views, so writing to one leaves the other unchanged.
   */
  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhotoAlbum;

  @NonNull
  public final TextView tvZhanghao;

  /**
   * The parameter order here must match the argument order in bind; many parameters share a type
   * (ImageView, TextView), so a swap would still compile but wire fields to the wrong views.
   */
  private ActivityUserinfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendmsg,
      @NonNull ImageView imgPhotoAlbum1, @NonNull ImageView imgPhotoAlbum2,
      @NonNull ImageView imgPhotoAlbum3, @NonNull ImageView ivAvatar, @NonNull ImageView ivSex,
      @NonNull ImageView ivWodeKj, @NonNull LinearLayout middleRemark, @NonNull TextView nickName,
      @NonNull TextView tvAccount, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull TextView tvNickname, @NonNull TextView tvPhotoAlbum, @NonNull TextView tvZhanghao) {
    this.rootView = rootView;
    this.btnSendmsg = btnSendmsg;
    this.imgPhotoAlbum1 = imgPhotoAlbum1;
    this.imgPhotoAlbum2 = imgPhotoAlbum2;
    this.imgPhotoAlbum3 = imgPhotoAlbum3;
    this.ivAvatar = ivAvatar;
    this.ivSex = ivSex;
    this.ivWodeKj = ivWodeKj;
    this.middleRemark = middleRemark;
    this.nickName = nickName;
    this.tvAccount = tvAccount;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvPhotoAlbum = tvPhotoAlbum;
    this.tvZhanghao = tvZhanghao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoBinding bind(@NonNull View rootView) {
    int id;
    // The block labelled missingId runs fifteen lookups, and each null result breaks out with id
    // still set to the failing ID. If img_photo_album_2 is absent, for example, btn_sendmsg and
    // img_photo_album_1 are found, the third lookup breaks, and the message names
    // img_photo_album_2.
    missingId: {
      id = R.id.btn_sendmsg;
      Button btnSendmsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSendmsg == null) {
        break missingId;
      }

      id = R.id.img_photo_album_1;
      ImageView imgPhotoAlbum1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoAlbum1 == null) {
        break missingId;
      }

      id = R.id.img_photo_album_2;
      ImageView imgPhotoAlbum2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoAlbum2 == null) {
        break missingId;
      }

      id = R.id.img_photo_album_3;
      ImageView imgPhotoAlbum3 = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoAlbum3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_wode_kj;
      ImageView ivWodeKj = ViewBindings.findChildViewById(rootView, id);
      if (ivWodeKj == null) {
        break missingId;
      }

      id = R.id.middle_remark;
      LinearLayout middleRemark = ViewBindings.findChildViewById(rootView, id);
      if (middleRemark == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_photo_album;
      TextView tvPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.tv_zhanghao;
      TextView tvZhanghao = ViewBindings.findChildViewById(rootView, id);
      if (tvZhanghao == null) {
        break missingId;
      }

      // Construction happens only after all fifteen checks pass; the root cast requires the layout
      // root to be a LinearLayout.
      return new ActivityUserinfoBinding((LinearLayout) rootView, btnSendmsg, imgPhotoAlbum1,
          imgPhotoAlbum2, imgPhotoAlbum3, ivAvatar, ivSex, ivWodeKj, middleRemark, nickName,
          tvAccount, tvMore, tvName, tvNickname, tvPhotoAlbum, tvZhanghao);
    }
    // Resources.getResourceName throws Resources.NotFoundException for an ID it does not know, and
    // that exception would surface in place of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
