/*
 * Wraps the gridview_menu_item layout: a LinearLayout root holding an ImageView with id btn and a
 * TextView with id text. inflate and bind both end with a binding whose two child fields are
 * non-null, or bind throws a NullPointerException naming the first absent id.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class GridviewMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView despite the id btn; bind assigns the lookup to this type, so the layout must use
   * an ImageView here.
   */
  @NonNull
  public final ImageView btn;

  @NonNull
  public final TextView text;

  private GridviewMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btn,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.btn = btn;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller places getRoot() into a container itself. The
    // root's layout_ attributes from the file are not applied, since there is no parent to build
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gridview_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btn is searched first; if it is missing, id still holds R.id.btn when the block is left and
    // text is never looked up.
    missingId: {
      id = R.id.btn;
      ImageView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new GridviewMenuItemBinding((LinearLayout) rootView, btn, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
