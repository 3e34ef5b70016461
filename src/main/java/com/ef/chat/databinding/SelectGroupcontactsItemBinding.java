/*
 * Wraps the select_groupcontacts_item layout: a RelativeLayout root holding an ImageView, a
 * CheckBox and a TextView found by id. Both inflate overloads create the tree and call bind, which
 * resolves the three children and throws a NullPointerException naming the first missing one.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class SelectGroupcontactsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CheckBox checked;

  @NonNull
  public final TextView title;

  private SelectGroupcontactsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatar, @NonNull CheckBox checked, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.checked = checked;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectGroupcontactsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGroupcontactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the call only inflates; attaching depends solely on attachToParent and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.select_groupcontacts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGroupcontactsItemBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the code after the labeled block can report it.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.checked;
      CheckBox checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      // title is checked last, so it is reported only when avatar and checked were both found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new SelectGroupcontactsItemBinding((RelativeLayout) rootView, avatar, checked, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
