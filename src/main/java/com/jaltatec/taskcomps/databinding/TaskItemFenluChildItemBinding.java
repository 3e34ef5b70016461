/*
 * Binds the task_item_fenlu_child_item layout, whose top view is a RelativeLayout. bind looks up
 * four children in this order: ll_1, tv_icon, tv_key, tv_value. It throws naming the first id
 * missing. rlRowLayout is not looked up but taken from the root, so it and getRoot return the same
 * view. The inflate overloads only inflate the layout and delegate to bind.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.widget.RoundAngleImageView;
import com.jaltatec.taskcomps.R;

public final class TaskItemFenluChildItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout rlRowLayout;

  /**
   * Typed RoundAngleImageView, not TextView. The lookup in bind must find a view of that type, or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final RoundAngleImageView tvIcon;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  private TaskItemFenluChildItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ll1, @NonNull RelativeLayout rlRowLayout,
      @NonNull RoundAngleImageView tvIcon, @NonNull TextView tvKey, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.rlRowLayout = rlRowLayout;
    this.tvIcon = tvIcon;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemFenluChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the RelativeLayout root gets no container-generated layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemFenluChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root, not parent, is what bind receives. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.task_item_fenlu_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemFenluChildItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      // Cast straight from the root, so this field cannot be missing. A root of another type
      // throws ClassCastException here.
      RelativeLayout rlRowLayout = (RelativeLayout) rootView;

      id = R.id.tv_icon;
      RoundAngleImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only after all four lookups found views; rootView and rlRowLayout are the same
      // object.
      return new TaskItemFenluChildItemBinding((RelativeLayout) rootView, ll1, rlRowLayout, tvIcon,
          tvKey, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
