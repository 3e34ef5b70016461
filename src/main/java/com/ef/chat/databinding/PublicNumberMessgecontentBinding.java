/*
 * Binds the views of the public_number_messgecontent layout to typed final fields, so callers can
 * reach them without repeated lookups. Callers get an instance from inflate, which builds the
 * layout and hands the root to bind, or they call bind on a root that is already inflated. bind
 * checks six child ids in a fixed order. It either fills every field or throws. The constructor is
 * private, so these static methods are the only way to create a binding, and getRoot returns the
 * LinearLayout at the top of the tree.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class PublicNumberMessgecontentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed LinearLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final WebView publicNumberMessagecontentWebview;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final View viewTemp;

  /**
   * bind checks every argument for null before this is called, so the constructor only stores the
   * views.
   */
  private PublicNumberMessgecontentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDetail, @NonNull ProgressBar progressBar1,
      @NonNull WebView publicNumberMessagecontentWebview, @NonNull RelativeLayout title,
      @NonNull View viewTemp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDetail = ivDetail;
    this.progressBar1 = progressBar1;
    this.publicNumberMessagecontentWebview = publicNumberMessagecontentWebview;
    this.title = title;
    this.viewTemp = viewTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static PublicNumberMessgecontentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand afterwards. A non-null parent still supplies
   * layout params during inflation. When attachToParent is true, parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static PublicNumberMessgecontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_number_messgecontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when all six ids are found under rootView. The first failed lookup jumps past the
   * return to the error path.
   */
  @NonNull
  public static PublicNumberMessgecontentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.public_number_messagecontent_webview;
      WebView publicNumberMessagecontentWebview = ViewBindings.findChildViewById(rootView, id);
      if (publicNumberMessagecontentWebview == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_temp;
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // fails here with ClassCastException instead of the missing-view error.
      return new PublicNumberMessgecontentBinding((LinearLayout) rootView, ivBack, ivDetail,
          progressBar1, publicNumberMessagecontentWebview, title, viewTemp);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null. For
    // example, if iv_back is found but iv_detail is absent, the message names iv_detail and the
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
