/*
 * Exposes the views of a row layout with a LinearLayout root as typed fields: three plain images,
 * a RoundImageView, a RelativeLayout, an inner LinearLayout and five text views. The inflate
 * overloads inflate the layout and delegate to bind. bind is the only path to the private
 * constructor, checking that each of the eleven child IDs resolves under the root before building
 * the object. The first ID that fails to resolve stops the process with a NullPointerException
 * carrying its resource name. getRoot returns the root afterwards.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.widget.RoundImageView;
import com.jaltatec.taskcomps.R;

public final class TaskItemSplcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  /**
   * Typed as the RoundImageView class rather than ImageView, so the view under iv_avatar must be
   * exactly that class or a subclass of it.
   */
  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlIcon;

  /**
   * A LinearLayout despite the rl prefix; the declared type, not the name, is what the view in the
   * layout must match.
   */
  @NonNull
  public final LinearLayout rlLcxx;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTagName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnitName;

  private TaskItemSplcBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull RoundImageView ivAvatar,
      @NonNull RelativeLayout rlIcon, @NonNull LinearLayout rlLcxx, @NonNull TextView tvName,
      @NonNull TextView tvResult, @NonNull TextView tvTagName, @NonNull TextView tvTime,
      @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivAvatar = ivAvatar;
    this.rlIcon = rlIcon;
    this.rlLcxx = rlLcxx;
    this.tvName = tvName;
    this.tvResult = tvResult;
    this.tvTagName = tvTagName;
    this.tvTime = tvTime;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemSplcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root keeps no parent-derived layout parameters and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemSplcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets parent supply layout parameters while
    // still returning the layout root. Returning the root matters because bind casts it to
    // LinearLayout and would fail on an arbitrary parent type.
    View root = inflater.inflate(R.layout.task_item_splc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemSplcBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one shared exit. Since id is updated before
    // each lookup, after a break it holds exactly the ID that failed. Lookups go in alphabetical
    // order of ID name, from iv_1 to tv_unit_name.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The unchecked generic result is cast to RoundImageView here, so a plain ImageView under
      // iv_avatar throws ClassCastException rather than taking the missing-ID path.
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.rl_lcxx;
      // Assigned as LinearLayout, so the view under rl_lcxx has to be one, whatever its prefix
      // suggests.
      LinearLayout rlLcxx = ViewBindings.findChildViewById(rootView, id);
      if (rlLcxx == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // The order of arguments must match the constructor's parameters. The three ImageViews and
      // five TextViews would still compile if swapped, but fields would then point at the wrong
      // views.
      return new TaskItemSplcBinding((LinearLayout) rootView, iv1, iv2, iv3, ivAvatar, rlIcon,
          rlLcxx, tvName, tvResult, tvTagName, tvTime, tvUnitName);
    }
    // For example, if every lookup succeeds up to tv_time but tv_time is absent, id equals
    // R.id.tv_time and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
