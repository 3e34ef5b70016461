/*
 * Binds the layout R.layout.fragment_app_account_left_drawer_menu_item. inflate builds it, and
 * bind exposes the root LinearLayout under two fields, plus a caption TextView and an icon
 * ImageView found below the root. Only the two child views are looked up by id; the root is taken
 * as it is.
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

public final class FragmentAppAccountLeftDrawerMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself to this field, so both refer to one
   * view.
   */
  @NonNull
  public final LinearLayout appAccountSettingAbout;

  @NonNull
  public final TextView menuCaption;

  @NonNull
  public final ImageView menuIcon;

  private FragmentAppAccountLeftDrawerMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appAccountSettingAbout, @NonNull TextView menuCaption,
      @NonNull ImageView menuIcon) {
    this.rootView = rootView;
    this.appAccountSettingAbout = appAccountSettingAbout;
    this.menuCaption = menuCaption;
    this.menuIcon = menuIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppAccountLeftDrawerMenuItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppAccountLeftDrawerMenuItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching, when asked for, is done by addView below
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_app_account_left_drawer_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppAccountLeftDrawerMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // This view is not searched for, because findChildViewById looks only below rootView and the
      // root is itself the view this field stands for; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout appAccountSettingAbout = (LinearLayout) rootView;

      // If menu_caption is missing, the block is left with id still set to it, and menu_icon is
      // never looked up.
      id = R.id.menu_caption;
      TextView menuCaption = ViewBindings.findChildViewById(rootView, id);
      if (menuCaption == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      return new FragmentAppAccountLeftDrawerMenuItemBinding((LinearLayout) rootView,
          appAccountSettingAbout, menuCaption, menuIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
