/*
 * Binds the select-group-user layout to final typed fields: a LinearLayout root holding a
 * sticky-header list, a SideBar, a back image, a RelativeLayout title and three text views. Either
 * inflate overload goes through bind, which checks all seven ids in a fixed order. It throws,
 * naming the first id it cannot find, rather than returning a partial holder.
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
import com.ef.common.contacts.SideBar;
import com.ef.thirdpartycomps.stickylistheaders.StickyListHeadersListView;

public final class ActivitySelectGroupUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StickyListHeadersListView countryLvcountry;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SideBar sidrbar;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvMTotal;

  @NonNull
  public final TextView tvTitle;

  private ActivitySelectGroupUserBinding(@NonNull LinearLayout rootView,
      @NonNull StickyListHeadersListView countryLvcountry, @NonNull TextView dialog,
      @NonNull ImageView ivBack, @NonNull SideBar sidrbar, @NonNull RelativeLayout title,
      @NonNull TextView tvMTotal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.countryLvcountry = countryLvcountry;
    this.dialog = dialog;
    this.ivBack = ivBack;
    this.sidrbar = sidrbar;
    this.title = title;
    this.tvMTotal = tvMTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGroupUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML have nothing to resolve against, so
    // they are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be generated; attach stays false so the
    // returned view is the layout root, which bind requires.
    View root = inflater.inflate(R.layout.activity_select_group_user, parent, false);
    // Needs a non-null parent; null combined with true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupUserBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.country_lvcountry;
      // findChildViewById is generic, so the declared type here sets the expected class. A view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      StickyListHeadersListView countryLvcountry = ViewBindings.findChildViewById(rootView, id);
      if (countryLvcountry == null) {
        break missingId;
      }

      id = R.id.dialog;
      TextView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sidrbar;
      SideBar sidrbar = ViewBindings.findChildViewById(rootView, id);
      if (sidrbar == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_m_total;
      TextView tvMTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMTotal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySelectGroupUserBinding((LinearLayout) rootView, countryLvcountry, dialog,
          ivBack, sidrbar, title, tvMTotal, tvTitle);
    }
    // Example: if every view but tv_m_total is found, id still holds R.id.tv_m_total here, and
    // getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
