/*
 * Gives direct access to the ten id-bearing views of the comps_webcore_fragment_webview layout
 * under its FrameLayout root: two StatusPlaceholderView instances, four ImageViews, three
 * LinearLayouts and a title TextView. inflate builds the tree unattached, optionally adds it to
 * the parent, and passes it to bind. bind looks the views up in a fixed order and stops at the
 * first one that is absent, so a layout missing several of them reports only the earliest in that
 * order.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;
import com.ef.view.StatusPlaceholderView;

@SuppressWarnings("unused")
public final class CompsWebcoreFragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.app_status_holder_view. It is a separate instance from statusPlaceholderView,
   * and the two are told apart only by id.
   */
  @NonNull
  public final StatusPlaceholderView appStatusHolderView;

  @NonNull
  public final ImageView ivAppClose;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llApplayout;

  @NonNull
  public final LinearLayout llTitlebar;

  @NonNull
  public final LinearLayout llWebviewContainer;

  @NonNull
  public final StatusPlaceholderView statusPlaceholderView;

  @NonNull
  public final TextView tvTitle;

  private CompsWebcoreFragmentWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull StatusPlaceholderView appStatusHolderView, @NonNull ImageView ivAppClose,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivShare,
      @NonNull LinearLayout llApplayout, @NonNull LinearLayout llTitlebar,
      @NonNull LinearLayout llWebviewContainer, @NonNull StatusPlaceholderView statusPlaceholderView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appStatusHolderView = appStatusHolderView;
    this.ivAppClose = ivAppClose;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.llApplayout = llApplayout;
    this.llTitlebar = llTitlebar;
    this.llWebviewContainer = llWebviewContainer;
    this.statusPlaceholderView = statusPlaceholderView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompsWebcoreFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompsWebcoreFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only lends layout params; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.comps_webcore_fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompsWebcoreFragmentWebviewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The lookup order decides which id is reported. If both iv_back and tv_title were missing,
    // the block would be left at iv_back, and id would still hold R.id.iv_back.
    missingId: {
      id = R.id.app_status_holder_view;
      StatusPlaceholderView appStatusHolderView = ViewBindings.findChildViewById(rootView, id);
      if (appStatusHolderView == null) {
        break missingId;
      }

      id = R.id.iv_app_close;
      ImageView ivAppClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAppClose == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_applayout;
      LinearLayout llApplayout = ViewBindings.findChildViewById(rootView, id);
      if (llApplayout == null) {
        break missingId;
      }

      id = R.id.ll_titlebar;
      LinearLayout llTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (llTitlebar == null) {
        break missingId;
      }

      id = R.id.ll_webview_container;
      LinearLayout llWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWebviewContainer == null) {
        break missingId;
      }

      // This id mixes underscores and camel case, and it must be written exactly this way to match
      // the layout's resource name.
      id = R.id.status_placeholderView;
      StatusPlaceholderView statusPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (statusPlaceholderView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which here matches the lookup
      // order. Several arguments share a type, such as ivBack, ivClose and ivShare, so swapping
      // two of them would still compile but would store the wrong view in a field.
      return new CompsWebcoreFragmentWebviewBinding((FrameLayout) rootView, appStatusHolderView,
          ivAppClose, ivBack, ivClose, ivShare, llApplayout, llTitlebar, llWebviewContainer,
          statusPlaceholderView, tvTitle);
    }
    // Reached only through a break. getResourceName gives the package-qualified name, so the
    // message shows which id is missing by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
