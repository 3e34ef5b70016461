/*
 * Holds typed references to the nine views of the fragment_left_drawer_top_section layout. It can
 * be created on its own through inflate, or from an existing tree through bind, which
 * FragmentLeftDrawerBinding calls on its top_section child. Either way, bind checks every required
 * id in order and throws on the first one missing, so an instance always holds all nine views.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;
import com.ef.widget.RoundImageView;

public final class FragmentLeftDrawerTopSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drawerSignature;

  /**
   * Typed as RoundImageView. A view with id iv_avatar but a different class makes the assignment
   * of the generic lookup result fail with ClassCastException.
   */
  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llqrlayout;

  @NonNull
  public final LinearLayout reMyinfo;

  @NonNull
  public final TextView tvFxid;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView userQrCode;

  private FragmentLeftDrawerTopSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView drawerSignature, @NonNull RoundImageView ivAvatar,
      @NonNull ImageView ivRole, @NonNull ImageView ivSex, @NonNull LinearLayout llqrlayout,
      @NonNull LinearLayout reMyinfo, @NonNull TextView tvFxid, @NonNull TextView tvName,
      @NonNull ImageView userQrCode) {
    this.rootView = rootView;
    this.drawerSignature = drawerSignature;
    this.ivAvatar = ivAvatar;
    this.ivRole = ivRole;
    this.ivSex = ivSex;
    this.llqrlayout = llqrlayout;
    this.reMyinfo = reMyinfo;
    this.tvFxid = tvFxid;
    this.tvName = tvName;
    this.userQrCode = userQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeftDrawerTopSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeftDrawerTopSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached, so bind still receives
    // this layout's own root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_left_drawer_top_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When FragmentLeftDrawerBinding calls this, rootView is the top_section view, so these lookups
   * search only inside that section and not the whole drawer.
   */
  @NonNull
  public static FragmentLeftDrawerTopSectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.drawer_signature;
      TextView drawerSignature = ViewBindings.findChildViewById(rootView, id);
      if (drawerSignature == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_role;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.llqrlayout;
      LinearLayout llqrlayout = ViewBindings.findChildViewById(rootView, id);
      if (llqrlayout == null) {
        break missingId;
      }

      id = R.id.re_myinfo;
      LinearLayout reMyinfo = ViewBindings.findChildViewById(rootView, id);
      if (reMyinfo == null) {
        break missingId;
      }

      id = R.id.tv_fxid;
      TextView tvFxid = ViewBindings.findChildViewById(rootView, id);
      if (tvFxid == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.user_qr_code;
      ImageView userQrCode = ViewBindings.findChildViewById(rootView, id);
      if (userQrCode == null) {
        break missingId;
      }

      // The cast runs last: if the root is not a LinearLayout, the failure is a
      // ClassCastException, not the missing-view exception.
      return new FragmentLeftDrawerTopSectionBinding((LinearLayout) rootView, drawerSignature,
          ivAvatar, ivRole, ivSex, llqrlayout, reMyinfo, tvFxid, tvName, userQrCode);
    }
    // When reached through the drawer binding's bind, this exception propagates out of that call
    // unchanged, so its message names an id inside the top section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
