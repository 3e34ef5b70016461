/*
 * Binds the item_in_destroy layout, a RelativeLayout with two TextViews under the ids anim_tv and
 * sc_tv. bind finds both below the root and returns the binding, or throws a NullPointerException
 * naming the first id not found. Each inflate overload ends in bind.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class ItemInDestroyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView animTv;

  @NonNull
  public final TextView scTv;

  /**
   * Private, so a binding exists only after bind has found both TextViews.
   */
  private ItemInDestroyBinding(@NonNull RelativeLayout rootView, @NonNull TextView animTv,
      @NonNull TextView scTv) {
    this.rootView = rootView;
    this.animTv = animTv;
    this.scTv = scTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInDestroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's own root rather than the parent, so bind searches the
    // right tree.
    View root = inflater.inflate(R.layout.item_in_destroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInDestroyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one, id holds its resource id.
    int id;
    // Checked in order anim_tv then sc_tv. If only sc_tv is absent, the error names sc_tv; if both
    // are absent, only anim_tv is reported.
    missingId: {
      id = R.id.anim_tv;
      TextView animTv = ViewBindings.findChildViewById(rootView, id);
      if (animTv == null) {
        break missingId;
      }

      id = R.id.sc_tv;
      TextView scTv = ViewBindings.findChildViewById(rootView, id);
      if (scTv == null) {
        break missingId;
      }

      return new ItemInDestroyBinding((RelativeLayout) rootView, animTv, scTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
