/*
 * Binds an image-preview page layout with a FrameLayout root to a PhotoView for the picture and a
 * QMUILoadingView shown alongside it. Both inflate overloads lead to bind, which requires both
 * views and throws with the missing id's name if either is absent. The two views are looked up
 * under the same root and stored as final fields.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class ItemCommImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView ivPagerItemPic;

  @NonNull
  public final QMUILoadingView qmuiLoadingview;

  private ItemCommImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView ivPagerItemPic, @NonNull QMUILoadingView qmuiLoadingview) {
    this.rootView = rootView;
    this.ivPagerItemPic = ivPagerItemPic;
    this.qmuiLoadingview = qmuiLoadingview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the view is added to it below only when
    // attachToParent is true, which then also requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_comm_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommImagePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Control leaves this block early on the first null lookup and goes to the throw; reaching the
    // return means both views were found.
    missingId: {
      id = R.id.iv_pager_item_pic;
      PhotoView ivPagerItemPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPagerItemPic == null) {
        break missingId;
      }

      // This lookup runs only after the PhotoView was found, so the error always names the earlier
      // view when both are missing.
      id = R.id.qmui_loadingview;
      QMUILoadingView qmuiLoadingview = ViewBindings.findChildViewById(rootView, id);
      if (qmuiLoadingview == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemCommImagePreviewBinding((FrameLayout) rootView, ivPagerItemPic,
          qmuiLoadingview);
    }
    // Turns the numeric id of the missing view into its resource name, such as qmui_loadingview
    // when only the loading view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
