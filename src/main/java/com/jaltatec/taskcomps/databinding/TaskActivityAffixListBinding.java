/*
 * Binds the task_activity_affix_list layout: a LinearLayout root with a RecyclerView, rvAffix, and
 * an included title layout wrapped in a LayoutWechatTitleBinding. bind checks rvAffix before the
 * title and builds the nested title binding from the included view. The returned object therefore
 * reaches the title's own views through the title field.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.databinding.LayoutWechatTitleBinding;
import com.jaltatec.taskcomps.R;

public final class TaskActivityAffixListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAffix;

  @NonNull
  public final LayoutWechatTitleBinding title;

  private TaskActivityAffixListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAffix, @NonNull LayoutWechatTitleBinding title) {
    this.rootView = rootView;
    this.rvAffix = rvAffix;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityAffixListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityAffixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the view returned is this layout's root, never parent.
    View root = inflater.inflate(R.layout.task_activity_affix_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityAffixListBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.rv_affix;
      // Looked up first, so when both children are absent the message names rv_affix.
      RecyclerView rvAffix = ViewBindings.findChildViewById(rootView, id);
      if (rvAffix == null) {
        break missingId;
      }

      id = R.id.title;
      // The include's id sits on the included root, which is why this is fetched as a plain View
      // and only then passed to LayoutWechatTitleBinding.bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutWechatTitleBinding binding_title = LayoutWechatTitleBinding.bind(title);

      // Throws ClassCastException unless the root is a LinearLayout.
      return new TaskActivityAffixListBinding((LinearLayout) rootView, rvAffix, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
