/*
 * Binds the wechatview_activity_mobile_share_main layout, a LinearLayout root with seventeen
 * identified children. These are layouts, a GridView, image views and text views, several of them
 * in numbered pairs such as ivAvatar and ivAvatar2. Inflation always goes through bind, which
 * searches for each child id in sequence and builds the binding only after all seventeen are
 * found. Fields are final and set only in the private constructor, so a binding's references never
 * change. A layout that lacks any of the ids cannot be bound at all and raises a
 * NullPointerException naming the first absent one.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class WechatviewActivityMobileShareMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public final fields are the whole interface to the children; each is typed to the class
   * that the matching lookup in bind expects for its id.
   */
  @NonNull
  public final ConstraintLayout clWebLayout;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llMenu2;

  @NonNull
  public final RelativeLayout rlIamgelayout;

  @NonNull
  public final RelativeLayout rlWeblayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleText;

  @NonNull
  public final TextView tvUrl;

  /**
   * Argument order must match the call at the end of bind; swapping two views of the same type,
   * such as tvName and tvName2, would still compile but bind the wrong views.
   */
  private WechatviewActivityMobileShareMainBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clWebLayout, @NonNull GridView gridView,
      @NonNull ImageView imageview, @NonNull ImageView ivArrow, @NonNull ImageView ivArrow2,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatar2, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llMenu2, @NonNull RelativeLayout rlIamgelayout,
      @NonNull RelativeLayout rlWeblayout, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvName2, @NonNull TextView tvTitle, @NonNull TextView tvTitleText,
      @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.clWebLayout = clWebLayout;
    this.gridView = gridView;
    this.imageview = imageview;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.ivAvatar = ivAvatar;
    this.ivAvatar2 = ivAvatar2;
    this.llMenu = llMenu;
    this.llMenu2 = llMenu2;
    this.rlIamgelayout = rlIamgelayout;
    this.rlWeblayout = rlWeblayout;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvTitle = tvTitle;
    this.tvTitleText = tvTitleText;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatviewActivityMobileShareMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned binding's getRoot() has no parent yet and must be added to a hierarchy by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatviewActivityMobileShareMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wechatview_activity_mobile_share_main, parent, false);
    // Adding the root here, instead of letting the inflater attach it, keeps the inflated value
    // equal to the layout root, which is what bind expects to receive.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatviewActivityMobileShareMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Each R.id constant here must exist in the layout under exactly the same id, including the
      // camel-case ones such as cl_webLayout, gridView and tvMessage; otherwise the lookup returns
      // null and bind throws.
      id = R.id.cl_webLayout;
      ConstraintLayout clWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (clWebLayout == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Numbered pairs are separate ids, so finding iv_arrow does not satisfy the iv_arrow2
      // lookup.
      id = R.id.iv_arrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_menu2;
      LinearLayout llMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (llMenu2 == null) {
        break missingId;
      }

      id = R.id.rl_iamgelayout;
      RelativeLayout rlIamgelayout = ViewBindings.findChildViewById(rootView, id);
      if (rlIamgelayout == null) {
        break missingId;
      }

      id = R.id.rl_weblayout;
      RelativeLayout rlWeblayout = ViewBindings.findChildViewById(rootView, id);
      if (rlWeblayout == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // Passes the seventeen views in the order the constructor declares them; reaching this line
      // means none of the lookups returned null.
      return new WechatviewActivityMobileShareMainBinding((LinearLayout) rootView, clWebLayout,
          gridView, imageview, ivArrow, ivArrow2, ivAvatar, ivAvatar2, llMenu, llMenu2,
          rlIamgelayout, rlWeblayout, tvMessage, tvName, tvName2, tvTitle, tvTitleText, tvUrl);
    }
    // Converts the failed numeric id into its full resource name; for example, the name ends in
    // id/tv_url when tv_url was the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
