/*
 * Binds the activity_multi_login_list layout to a CommonTitleBar, a RecyclerView and a
 * SmartRefreshLayout found by id under a LinearLayout root. The inflate overloads build the tree
 * and hand it to bind, which returns a binding only when all three views exist and otherwise
 * throws naming the first id not found.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.view.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMultiLoginListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitlebar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private so every instance comes through bind with all three references non-null.
   */
  private ActivityMultiLoginListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBar commonTitlebar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.commonTitlebar = commonTitlebar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiLoginListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiLoginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the layout root is returned. addView attaches it
    // when requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_multi_login_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiLoginListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The three lookups run in order and stop at the first failure. If refreshLayout alone is
    // missing, id ends as R.id.refreshLayout and the title bar and list already found are
    // discarded.
    missingId: {
      id = R.id.common_titlebar;
      CommonTitleBar commonTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitlebar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMultiLoginListBinding((LinearLayout) rootView, commonTitlebar,
          recyclerView, refreshLayout);
    }
    // Turns the failed int id into its resource name so the exception shows a readable entry such
    // as one ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
