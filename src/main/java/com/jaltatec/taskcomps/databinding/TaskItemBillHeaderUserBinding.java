/*
 * Binds the task_item_bill_header_user layout: a LinearLayoutCompat root with a RoundImageView, a
 * RelativeLayout and three TextViews. The root appears twice, as the private rootView_ returned by
 * getRoot() and as the public field rootView, and bind passes the same cast object for both. The
 * trailing underscore on the private field keeps it apart from the public rootView field, which
 * takes the plain name.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.widget.RoundImageView;
import com.jaltatec.taskcomps.R;

public final class TaskItemBillHeaderUserBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the same instance as the public rootView field.
   */
  @NonNull
  private final LinearLayoutCompat rootView_;

  @NonNull
  public final RoundImageView ivAvatar;

  /**
   * Refers to the root layout itself, not a child, so reading it or calling getRoot() gives the
   * same object.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout rvTopInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvYwbm;

  @NonNull
  public final TextView tvZzjg;

  private TaskItemBillHeaderUserBinding(@NonNull LinearLayoutCompat rootView_,
      @NonNull RoundImageView ivAvatar, @NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout rvTopInfo, @NonNull TextView tvName, @NonNull TextView tvYwbm,
      @NonNull TextView tvZzjg) {
    this.rootView_ = rootView_;
    this.ivAvatar = ivAvatar;
    this.rootView = rootView;
    this.rvTopInfo = rvTopInfo;
    this.tvName = tvName;
    this.tvYwbm = tvYwbm;
    this.tvZzjg = tvZzjg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView_;
  }

  @NonNull
  public static TaskItemBillHeaderUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemBillHeaderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root for bind. addView attaches it
    // afterwards when requested, and a null parent then throws.
    View root = inflater.inflate(R.layout.task_item_bill_header_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemBillHeaderUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The bind parameter named rootView is cast into rootLayout, which fills the public rootView
      // field. A root that is not a LinearLayoutCompat throws ClassCastException.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.rv_top_info;
      RelativeLayout rvTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvTopInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ywbm;
      TextView tvYwbm = ViewBindings.findChildViewById(rootView, id);
      if (tvYwbm == null) {
        break missingId;
      }

      id = R.id.tv_zzjg;
      TextView tvZzjg = ViewBindings.findChildViewById(rootView, id);
      if (tvZzjg == null) {
        break missingId;
      }

      return new TaskItemBillHeaderUserBinding((LinearLayoutCompat) rootView, ivAvatar, rootLayout,
          rvTopInfo, tvName, tvYwbm, tvZzjg);
    }
    // Example: with tv_ywbm absent, tv_name passes, id becomes R.id.tv_ywbm, the block is left and
    // tv_zzjg is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
