/*
 * Gives typed access to the views of the activity_addfriends layout, whose root is a ScrollView.
 * The inflate overloads create the tree and pass it to bind. bind looks up thirteen children by
 * id, one after another, and builds the binding only when every lookup finds a view. If any lookup
 * fails, it throws with the name of the first id it could not find, so a returned binding never
 * holds a null field.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.view.CommonTitleBar;
import com.ef.widget.RoundAngleImageView;

public final class ActivityAddfriendsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the view handed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final RoundAngleImageView ivGgh;

  @NonNull
  public final RoundAngleImageView ivJianqun;

  @NonNull
  public final RoundAngleImageView ivLeida;

  @NonNull
  public final RoundAngleImageView ivLianxiren;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final RoundAngleImageView ivSaoyisao;

  @NonNull
  public final RoundAngleImageView ivSouqun;

  @NonNull
  public final RelativeLayout reRadaraddfriend;

  @NonNull
  public final RelativeLayout reSaoyisao;

  @NonNull
  public final RelativeLayout reSearchGroup;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final RelativeLayout yingyonghao;

  /**
   * Only bind calls this, after checking each view for null, so the constructor stores the
   * references without checks.
   */
  private ActivityAddfriendsBinding(@NonNull ScrollView rootView,
      @NonNull CommonTitleBar commonTitleBar, @NonNull RoundAngleImageView ivGgh,
      @NonNull RoundAngleImageView ivJianqun, @NonNull RoundAngleImageView ivLeida,
      @NonNull RoundAngleImageView ivLianxiren, @NonNull ImageView ivQrcode,
      @NonNull RoundAngleImageView ivSaoyisao, @NonNull RoundAngleImageView ivSouqun,
      @NonNull RelativeLayout reRadaraddfriend, @NonNull RelativeLayout reSaoyisao,
      @NonNull RelativeLayout reSearchGroup, @NonNull TextView tvSearch,
      @NonNull RelativeLayout yingyonghao) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.ivGgh = ivGgh;
    this.ivJianqun = ivJianqun;
    this.ivLeida = ivLeida;
    this.ivLianxiren = ivLianxiren;
    this.ivQrcode = ivQrcode;
    this.ivSaoyisao = ivSaoyisao;
    this.ivSouqun = ivSouqun;
    this.reRadaraddfriend = reRadaraddfriend;
    this.reSaoyisao = reSaoyisao;
    this.reSearchGroup = reSearchGroup;
    this.tvSearch = tvSearch;
    this.yingyonghao = yingyonghao;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddfriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddfriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching is wanted, so the inflater returns the
    // layout root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.activity_addfriends, parent, false);
    if (attachToParent) {
      // Done after inflation by hand; a null parent with attachToParent true would fail at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddfriendsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out here with id set to the failing lookup, and only that path
    // reaches the exception below.
    missingId: {
      id = R.id.commonTitleBar;
      // Returns null instead of throwing when no view under rootView carries the id, which is what
      // the null checks rely on.
      CommonTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_ggh;
      RoundAngleImageView ivGgh = ViewBindings.findChildViewById(rootView, id);
      if (ivGgh == null) {
        break missingId;
      }

      id = R.id.iv_jianqun;
      RoundAngleImageView ivJianqun = ViewBindings.findChildViewById(rootView, id);
      if (ivJianqun == null) {
        break missingId;
      }

      id = R.id.iv_leida;
      RoundAngleImageView ivLeida = ViewBindings.findChildViewById(rootView, id);
      if (ivLeida == null) {
        break missingId;
      }

      id = R.id.iv_lianxiren;
      RoundAngleImageView ivLianxiren = ViewBindings.findChildViewById(rootView, id);
      if (ivLianxiren == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      // Declared as a plain ImageView, unlike the RoundAngleImageView lookups around it, so any
      // ImageView subclass with this id is accepted.
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_saoyisao;
      RoundAngleImageView ivSaoyisao = ViewBindings.findChildViewById(rootView, id);
      if (ivSaoyisao == null) {
        break missingId;
      }

      id = R.id.iv_souqun;
      RoundAngleImageView ivSouqun = ViewBindings.findChildViewById(rootView, id);
      if (ivSouqun == null) {
        break missingId;
      }

      id = R.id.re_radaraddfriend;
      RelativeLayout reRadaraddfriend = ViewBindings.findChildViewById(rootView, id);
      if (reRadaraddfriend == null) {
        break missingId;
      }

      id = R.id.re_saoyisao;
      RelativeLayout reSaoyisao = ViewBindings.findChildViewById(rootView, id);
      if (reSaoyisao == null) {
        break missingId;
      }

      id = R.id.re_search_group;
      RelativeLayout reSearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (reSearchGroup == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.yingyonghao;
      RelativeLayout yingyonghao = ViewBindings.findChildViewById(rootView, id);
      if (yingyonghao == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type passes every lookup and then fails
      // with ClassCastException.
      return new ActivityAddfriendsBinding((ScrollView) rootView, commonTitleBar, ivGgh, ivJianqun,
          ivLeida, ivLianxiren, ivQrcode, ivSaoyisao, ivSouqun, reRadaraddfriend, reSaoyisao,
          reSearchGroup, tvSearch, yingyonghao);
    }
    // Turns the numeric id into its package:type/entry name. For example, a layout without
    // iv_qrcode, but with every view looked up before it, reports ":id/iv_qrcode" at the end of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
