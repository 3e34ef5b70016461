/*
 * Binds a LinearLayout whose single required child is an ExpandGridView with id gridview. inflate
 * builds the layout and passes it to bind. bind finds the grid by id and throws a
 * NullPointerException carrying the id's resource name if the grid is absent.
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

public final class ExpressionGridviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandGridView gridview;

  private ExpressionGridviewBinding(@NonNull LinearLayout rootView,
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
  public static ExpressionGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressionGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, the root is added to
    // parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.expression_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressionGridviewBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.gridview;
      ExpandGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a LinearLayout fails with
      // ClassCastException even when the grid was found.
      return new ExpressionGridviewBinding((LinearLayout) rootView, gridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
