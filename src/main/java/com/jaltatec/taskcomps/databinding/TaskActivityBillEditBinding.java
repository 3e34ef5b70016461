/*
 * Binds the task_activity_bill_edit layout with plain view binding, not data binding. inflate
 * creates the view tree and hands its root to bind, which looks up the two required children by
 * id, wraps the included title in its own binding, and returns an object holding the typed
 * references. If either child is missing, bind throws instead of returning a partial object.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.databinding.LayoutWechatTitleBinding;
import com.jaltatec.taskcomps.R;

public final class TaskActivityBillEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFormContent;

  /**
   * A binding for the included title layout rather than a bare view; the views of that layout are
   * reached through it.
   */
  @NonNull
  public final LayoutWechatTitleBinding title;

  private TaskActivityBillEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFormContent, @NonNull LayoutWechatTitleBinding title) {
    this.rootView = rootView;
    this.llFormContent = llFormContent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityBillEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityBillEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and added by hand below, so parent
    // must be non-null when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.task_activity_bill_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityBillEditBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so if a lookup fails and the block is left, it still holds the
    // id that was not found.
    int id;
    missingId: {
      id = R.id.ll_form_content;
      LinearLayout llFormContent = ViewBindings.findChildViewById(rootView, id);
      if (llFormContent == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Builds the title binding from the included layout's root view.
      LayoutWechatTitleBinding binding_title = LayoutWechatTitleBinding.bind(title);

      // The cast requires the layout's root to be a LinearLayout.
      return new TaskActivityBillEditBinding((LinearLayout) rootView, llFormContent, binding_title
      );
    }
    // getResourceName returns the full package:type/entry name of the missing id, which goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
