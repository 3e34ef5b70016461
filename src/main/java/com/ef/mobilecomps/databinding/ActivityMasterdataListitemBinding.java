/*
 * Binds a LinearLayout root with a Button and two TextViews. inflate builds the tree and passes it
 * to bind, which finds the three children by id in order. bind returns the binding or throws,
 * naming the first absent view.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

public final class ActivityMasterdataListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView masterName;

  @NonNull
  public final TextView masterTitle;

  /**
   * Private, so callers obtain instances only through inflate or bind.
   */
  private ActivityMasterdataListitemBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextView masterName, @NonNull TextView masterTitle) {
    this.rootView = rootView;
    this.button = button;
    this.masterName = masterName;
    this.masterTitle = masterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterdataListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root: no parent is passed and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterdataListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_masterdata_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterdataListitemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id left at the missing view, so the exception below names
    // it.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.master_name;
      TextView masterName = ViewBindings.findChildViewById(rootView, id);
      if (masterName == null) {
        break missingId;
      }

      id = R.id.master_title;
      TextView masterTitle = ViewBindings.findChildViewById(rootView, id);
      if (masterTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new ActivityMasterdataListitemBinding((LinearLayout) rootView, button, masterName,
          masterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
