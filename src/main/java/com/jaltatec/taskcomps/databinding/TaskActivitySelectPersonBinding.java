/*
 * Binds the views of the person selection screen to typed fields by id, without data binding.
 * inflate builds the layout and passes its root to bind. bind checks the required children one by
 * one and throws on the first missing one. The root LinearLayout is both getRoot() and the public
 * rootView field, and the title is an included layout with its own binding.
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

public final class TaskActivitySelectPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView cancelButton;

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
  public final LayoutWechatTitleBinding title;

  @NonNull
  public final TextView tvConfirm;

  private TaskActivitySelectPersonBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView cancelButton, @NonNull EditText etYj, @NonNull LinearLayout rlPending,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvNode,
      @NonNull SearchView searchView, @NonNull LayoutWechatTitleBinding title,
      @NonNull TextView tvConfirm) {
    this.rootView_ = rootView_;
    this.cancelButton = cancelButton;
    this.etYj = etYj;
    this.rlPending = rlPending;
    this.rootView = rootView;
    this.rvNode = rvNode;
    this.searchView = searchView;
    this.title = title;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static TaskActivitySelectPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivitySelectPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root and still takes layout
    // params from parent. The root is attached afterwards only if asked, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.task_activity_select_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivitySelectPersonBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in id for the error below.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // The lookup searches only below the root, so the root is never matched here.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      // No lookup is needed for the root; the cast fails with ClassCastException if the layout's
      // root is not a LinearLayout.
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

      id = R.id.title;
      // Kept as a plain View, then wrapped by the included layout's binding.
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

      // rootLayout is passed twice, once for getRoot() and once for the public rootView field.
      return new TaskActivitySelectPersonBinding(rootLayout, cancelButton, etYj,
          rlPending, rootLayout, rvNode, searchView, binding_title, tvConfirm);
    }
    // For example, if rv_node is absent while cancel_button, et_yj and rl_pending exist, id holds
    // R.id.rv_node and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
