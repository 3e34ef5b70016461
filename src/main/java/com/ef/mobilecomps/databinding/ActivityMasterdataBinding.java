/*
 * Binds a LinearLayout root containing an included title layout and a ListView. bind finds the
 * included view by id and wraps it with FragTitleBinding.bind so its own children are typed too,
 * then finds the list. A missing view ends in a NullPointerException naming its id.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

public final class ActivityMasterdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included layout rather than a plain view, so its children are reached
   * through it.
   */
  @NonNull
  public final FragTitleBinding include;

  @NonNull
  public final ListView masterListview;

  private ActivityMasterdataBinding(@NonNull LinearLayout rootView,
      @NonNull FragTitleBinding include, @NonNull ListView masterListview) {
    this.rootView = rootView;
    this.include = include;
    this.masterListview = masterListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_masterdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterdataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      // Looked up as a plain View because only its binding, not the view itself, is kept.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built before the list lookup, so any error raised inside FragTitleBinding.bind comes
      // before the master_listview check.
      FragTitleBinding binding_include = FragTitleBinding.bind(include);

      id = R.id.master_listview;
      ListView masterListview = ViewBindings.findChildViewById(rootView, id);
      if (masterListview == null) {
        break missingId;
      }

      return new ActivityMasterdataBinding((LinearLayout) rootView, binding_include,
          masterListview);
    }
    // Reached only via a break; id then names the missing include or master_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
