/*
 * Binds a layout holding one ExpandGridView to a typed field. inflate builds the view tree and
 * bind resolves the grid by id, throwing an exception with the id's resource name if it is absent.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.chat.widget.ExpandGridView;

public final class BottomMenuGridviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandGridView gridview;

  private BottomMenuGridviewBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandGridView gridview) {
    this.rootView = rootView;
    this.gridview = gridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. With attachToParent true, the addView below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.bottom_menu_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuGridviewBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if replaces the labeled block the multi-view holders
    // use, and the exception message is the same.
    int id = R.id.gridview;
    ExpandGridView gridview = ViewBindings.findChildViewById(rootView, id);
    if (gridview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new BottomMenuGridviewBinding((LinearLayout) rootView, gridview);
  }
}
