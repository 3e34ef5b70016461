/*
 * Binds the fragment_creat_bill_list layout, a LinearLayout root with a CommonTitleBar and a
 * RecyclerView below it. Either inflate overload builds the view tree and passes its root to bind.
 * bind resolves both children by id and throws when either is missing, naming the first absent
 * one.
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

import com.ef.view.CommonTitleBar;
import com.jaltatec.taskcomps.R;

public final class FragmentCreatBillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentCreatBillListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBar commonTitleBar, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatBillListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against a container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root; attaching is done
    // separately when asked.
    View root = inflater.inflate(R.layout.fragment_creat_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatBillListBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    // The commonTitleBar check runs first, so when both children are missing the message names
    // commonTitleBar.
    missingId: {
      id = R.id.commonTitleBar;
      CommonTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new FragmentCreatBillListBinding((LinearLayout) rootView, commonTitleBar, recyclerview);
    }
    // A lookup that breaks out lands here with id set to the missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
