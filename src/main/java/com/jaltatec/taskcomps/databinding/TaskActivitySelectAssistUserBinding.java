/*
 * Binds the views of the assist-user selection screen to typed fields by id, without data binding.
 * inflate builds the layout and passes its root to bind. bind looks up each required child in a
 * fixed order and stops at the first missing one, throwing with that view's resource name. The
 * root LinearLayout is exposed twice, through getRoot() and through the rootView field. The
 * included title layout is wrapped in its own binding.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.databinding.LayoutWechatTitleBinding;
import com.jaltatec.taskcomps.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TaskActivitySelectAssistUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final QMUIEmptyView emptyView;

  @NonNull
  public final EditText etYj;

  @NonNull
  public final LinearLayout rlPending;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNode;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SmartRefreshLayout smartrefreshLayout;

  @NonNull
  public final LayoutWechatTitleBinding title;

  @NonNull
  public final TextView tvConfirm;

  private TaskActivitySelectAssistUserBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView cancelButton, @NonNull QMUIEmptyView emptyView, @NonNull EditText etYj,
      @NonNull LinearLayout rlPending, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNode, @NonNull SearchView searchView,
      @NonNull SmartRefreshLayout smartrefreshLayout, @NonNull LayoutWechatTitleBinding title,
      @NonNull TextView tvConfirm) {
    this.rootView_ = rootView_;
    this.cancelButton = cancelButton;
    this.emptyView = emptyView;
    this.etYj = etYj;
    this.rlPending = rlPending;
    this.rootView = rootView;
    this.rvNode = rvNode;
    this.searchView = searchView;
    this.smartrefreshLayout = smartrefreshLayout;
    this.title = title;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static TaskActivitySelectAssistUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivitySelectAssistUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while still
    // returning the layout's own root, which is then added by hand. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.task_activity_select_assist_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivitySelectAssistUserBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in id for the error below.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // findChildViewById searches below the root and not the root itself, which is why the root
      // is never looked up by id.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      QMUIEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_yj;
      EditText etYj = ViewBindings.findChildViewById(rootView, id);
      if (etYj == null) {
        break missingId;
      }

      id = R.id.rl_pending;
      LinearLayout rlPending = ViewBindings.findChildViewById(rootView, id);
      if (rlPending == null) {
        break missingId;
      }

      // The root itself serves as rootView, so it needs no lookup. This cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rv_node;
      RecyclerView rvNode = ViewBindings.findChildViewById(rootView, id);
      if (rvNode == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.smartrefreshLayout;
      SmartRefreshLayout smartrefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because the id marks an included layout; the bind call below maps
      // that layout's own children.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutWechatTitleBinding binding_title = LayoutWechatTitleBinding.bind(title);

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // rootLayout fills both the private root and the public rootView field.
      return new TaskActivitySelectAssistUserBinding(rootLayout, cancelButton,
          emptyView, etYj, rlPending, rootLayout, rvNode, searchView, smartrefreshLayout,
          binding_title, tvConfirm);
    }
    // For example, if only et_yj is absent, id still holds R.id.et_yj here. The message then ends
    // with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
