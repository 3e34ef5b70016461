/*
 * Binds the task_activity_affix_preview layout, a LinearLayout root containing an included title
 * layout and a WebView. bind resolves the title first, wrapping it in a LayoutWechatTitleBinding,
 * then the WebView. It returns the binding only when both exist; otherwise it throws with the
 * missing id's resource name.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.databinding.LayoutWechatTitleBinding;
import com.jaltatec.taskcomps.R;

public final class TaskActivityAffixPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutWechatTitleBinding title;

  @NonNull
  public final WebView webview;

  private TaskActivityAffixPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutWechatTitleBinding title, @NonNull WebView webview) {
    this.rootView = rootView;
    this.title = title;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityAffixPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityAffixPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the layout root rather than parent, which bind needs for its
    // cast.
    View root = inflater.inflate(R.layout.task_activity_affix_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityAffixPreviewBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built before the webview lookup, so if that bind throws, the webview
      // is never checked.
      LayoutWechatTitleBinding binding_title = LayoutWechatTitleBinding.bind(title);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only with both views found; the cast throws if the root is not a LinearLayout.
      return new TaskActivityAffixPreviewBinding((LinearLayout) rootView, binding_title, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
