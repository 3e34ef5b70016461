/*
 * Wraps a LinearLayout-rooted screen in typed references to eleven child views: two ImageViews, a
 * CommonTitleBar, a LinearLayout and seven TextViews. inflate creates the tree and passes it to
 * bind, which looks the views up one by one. The binding is built only when all of them exist;
 * otherwise bind throws a NullPointerException naming the first missing id.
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
import com.ef.view.CommonTitleBar;

public final class ActivityAboutNewBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutErweima;

  @NonNull
  public final CommonTitleBar commTitleBar;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout llIcp;

  @NonNull
  public final TextView tvAboutNewGuide;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvResVersion;

  @NonNull
  public final TextView tvSaveImgToFile;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Reachable only from bind, so every field it sets has already been checked as non-null.
   */
  private ActivityAboutNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutErweima,
      @NonNull CommonTitleBar commTitleBar, @NonNull ImageView ivAppIcon,
      @NonNull LinearLayout llIcp, @NonNull TextView tvAboutNewGuide,
      @NonNull TextView tvAppName, @NonNull TextView tvPrivacy, @NonNull TextView tvResVersion,
      @NonNull TextView tvSaveImgToFile, @NonNull TextView tvTerms,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.aboutErweima = aboutErweima;
    this.commTitleBar = commTitleBar;
    this.ivAppIcon = ivAppIcon;
    this.llIcp = llIcp;
    this.tvAboutNewGuide = tvAboutNewGuide;
    this.tvAppName = tvAppName;
    this.tvPrivacy = tvPrivacy;
    this.tvResVersion = tvResVersion;
    this.tvSaveImgToFile = tvSaveImgToFile;
    this.tvTerms = tvTerms;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached from any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so when several views are absent the error names the first
    // of them, starting with about_erweima.
    missingId: {
      id = R.id.about_erweima;
      ImageView aboutErweima = ViewBindings.findChildViewById(rootView, id);
      if (aboutErweima == null) {
        break missingId;
      }

      id = R.id.comm_title_bar;
      // findChildViewById takes its return type from the variable, so a view of another class
      // under this id throws ClassCastException here.
      CommonTitleBar commTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ll_icp;
      LinearLayout llIcp = ViewBindings.findChildViewById(rootView, id);
      if (llIcp == null) {
        break missingId;
      }

      id = R.id.tv_about_new_guide;
      TextView tvAboutNewGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutNewGuide == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_res_version;
      TextView tvResVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvResVersion == null) {
        break missingId;
      }

      id = R.id.tv_save_img_to_file;
      TextView tvSaveImgToFile = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImgToFile == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new ActivityAboutNewBinding((LinearLayout) rootView, aboutErweima, commTitleBar,
          ivAppIcon, llIcp, tvAboutNewGuide, tvAppName, tvPrivacy, tvResVersion, tvSaveImgToFile,
          tvTerms, tvVersionName);
    }
    // Reached only by a break, when id holds the missing view's id; the numeric id is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
