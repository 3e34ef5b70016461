/*
 * Binds jf_layout_shake_anim_grid_item: a LinearLayout root containing the ivshakeview image and
 * the textview text view. Both inflate overloads pass the inflated root to bind. bind checks
 * ivshakeview first, then textview, and throws a NullPointerException naming the first one not
 * found.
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

public final class JfLayoutShakeAnimGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivshakeview;

  @NonNull
  public final TextView textview;

  private JfLayoutShakeAnimGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivshakeview, @NonNull TextView textview) {
    this.rootView = rootView;
    this.ivshakeview = ivshakeview;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JfLayoutShakeAnimGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JfLayoutShakeAnimGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root. attachToParent true with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.jf_layout_shake_anim_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JfLayoutShakeAnimGridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break carries the id of the failed lookup: if only textview is missing, id is
    // R.id.textview when the block exits.
    missingId: {
      id = R.id.ivshakeview;
      ImageView ivshakeview = ViewBindings.findChildViewById(rootView, id);
      if (ivshakeview == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new JfLayoutShakeAnimGridItemBinding((LinearLayout) rootView, ivshakeview, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
