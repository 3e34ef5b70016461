/*
 * Binds the viewpager_bottomgrid_item layout: a RelativeLayout root whose descendants include two
 * ImageViews, a LinearLayout, two TextViews and another RelativeLayout. bind looks up those six
 * children in field order and takes itemRel from the root itself. It either returns a complete
 * binding or throws naming the first missing id, so every field is non-null once an instance
 * exists.
 */
package com.ef.mobilecomps.databinding;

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

import com.ef.mobilecomps.R;

public final class ViewpagerBottomgridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final LinearLayout iconcontainer;

  /**
   * This is the same object as the root: bind assigns the cast root to it, so itemRel and getRoot
   * return one view.
   */
  @NonNull
  public final RelativeLayout itemRel;

  @NonNull
  public final ImageView skinPopupAppIcon;

  @NonNull
  public final TextView skinPopupAppName;

  @NonNull
  public final TextView unreadText;

  @NonNull
  public final RelativeLayout viewDelete;

  /**
   * Private. bind passes itemRel and rootView as the same instance.
   */
  private ViewpagerBottomgridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView crossIcon, @NonNull LinearLayout iconcontainer,
      @NonNull RelativeLayout itemRel, @NonNull ImageView skinPopupAppIcon,
      @NonNull TextView skinPopupAppName, @NonNull TextView unreadText,
      @NonNull RelativeLayout viewDelete) {
    this.rootView = rootView;
    this.crossIcon = crossIcon;
    this.iconcontainer = iconcontainer;
    this.itemRel = itemRel;
    this.skinPopupAppIcon = skinPopupAppIcon;
    this.skinPopupAppName = skinPopupAppName;
    this.unreadText = unreadText;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerBottomgridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerBottomgridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The view joins parent only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.viewpager_bottomgrid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerBottomgridItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // The first missing child in order ends the search. With unread_text and view_delete both
    // absent, id holds unread_text when the block is left.
    missingId: {
      id = R.id.cross_icon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.iconcontainer;
      LinearLayout iconcontainer = ViewBindings.findChildViewById(rootView, id);
      if (iconcontainer == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A non-RelativeLayout root throws
      // ClassCastException only if cross_icon and iconcontainer were found first; otherwise the
      // missing-view error is thrown instead.
      RelativeLayout itemRel = (RelativeLayout) rootView;

      id = R.id.skin_popup_app_icon;
      ImageView skinPopupAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (skinPopupAppIcon == null) {
        break missingId;
      }

      id = R.id.skin_popup_app_name;
      TextView skinPopupAppName = ViewBindings.findChildViewById(rootView, id);
      if (skinPopupAppName == null) {
        break missingId;
      }

      id = R.id.unread_text;
      TextView unreadText = ViewBindings.findChildViewById(rootView, id);
      if (unreadText == null) {
        break missingId;
      }

      id = R.id.view_delete;
      RelativeLayout viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already held in itemRel.
      return new ViewpagerBottomgridItemBinding((RelativeLayout) rootView, crossIcon, iconcontainer,
          itemRel, skinPopupAppIcon, skinPopupAppName, unreadText, viewDelete);
    }
    // Turns the failing id into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
