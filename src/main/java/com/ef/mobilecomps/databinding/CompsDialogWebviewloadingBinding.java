/*
 * Binds the comps_dialog_webviewloading layout, a LinearLayout root with a cancel image, an image
 * view, a QMUI loading indicator and a text view. inflate builds the tree and bind resolves the
 * four children by ID in a fixed order. bind returns the binding only when all four exist, and
 * otherwise throws with the name of the first missing ID.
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
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class CompsDialogWebviewloadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView found under btn_cancelLoading; the binding sets no listener on it, so any click
   * handling belongs to the caller.
   */
  @NonNull
  public final ImageView btnCancelLoading;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final QMUILoadingView loadingView;

  @NonNull
  public final TextView textview;

  private CompsDialogWebviewloadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCancelLoading, @NonNull ImageView imageview,
      @NonNull QMUILoadingView loadingView, @NonNull TextView textview) {
    this.rootView = rootView;
    this.btnCancelLoading = btnCancelLoading;
    this.imageview = imageview;
    this.loadingView = loadingView;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompsDialogWebviewloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompsDialogWebviewloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params at inflation. Attaching happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.comps_dialog_webviewloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompsDialogWebviewloadingBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any null lookup jump to the error path while id still holds the ID that
    // failed. Lookups run in field order, so loading_view is checked only after both image views
    // are found.
    missingId: {
      id = R.id.btn_cancelLoading;
      ImageView btnCancelLoading = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelLoading == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.loading_view;
      QMUILoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new CompsDialogWebviewloadingBinding((LinearLayout) rootView, btnCancelLoading,
          imageview, loadingView, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
