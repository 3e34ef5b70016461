/*
 * Binds the activity_form_create_bill layout: a content container and an included title section
 * whose own views are held in a nested LayoutWechatTitleBinding. bind finds ll_form_content, then
 * title, then wraps the title view in that nested binding; a missing view raises a
 * NullPointerException naming its id.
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

public final class ActivityFormCreateBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFormContent;

  /**
   * Exposes the included title through its own binding rather than as a View, so callers reach its
   * children through the fields of title.
   */
  @NonNull
  public final LayoutWechatTitleBinding title;

  private ActivityFormCreateBillBinding(@NonNull LinearLayout rootView,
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
  public static ActivityFormCreateBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormCreateBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_form_create_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormCreateBillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ll_form_content;
      LinearLayout llFormContent = ViewBindings.findChildViewById(rootView, id);
      if (llFormContent == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View because its children are bound by the nested binding, which runs its
      // own lookups and may throw if they fail.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after both lookups above have succeeded.
      LayoutWechatTitleBinding binding_title = LayoutWechatTitleBinding.bind(title);

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ActivityFormCreateBillBinding((LinearLayout) rootView, llFormContent,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
