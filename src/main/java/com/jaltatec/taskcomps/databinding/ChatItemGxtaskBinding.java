/*
 * Binds the chat_item_gxtask layout to typed fields: three image views, an included line section,
 * three LinearLayout containers, a bottom RelativeLayout and three text views. inflate builds the
 * tree and passes it to bind, which looks up eleven children in a fixed order and builds the
 * binding only if all are found. The included section is wrapped in an
 * IncludeWechatLineViewBinding as soon as it is found, so a failure inside that nested bind
 * surfaces before the remaining lookups run.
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

import com.ef.chat.databinding.IncludeWechatLineViewBinding;
import com.jaltatec.taskcomps.R;

public final class ChatItemGxtaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ivGxtaskFlag and ivGxtaskFlagFalse are two separate image views; the binding only holds them
   * and sets no visibility between them.
   */
  @NonNull
  public final ImageView ivGxtaskFlag;

  @NonNull
  public final ImageView ivGxtaskFlagFalse;

  @NonNull
  public final ImageView ivState;

  /**
   * Nested binding for the included layout; its views are reached through this object's fields.
   */
  @NonNull
  public final IncludeWechatLineViewBinding layoutDetailLine;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llTaskContent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvGxtaskState;

  @NonNull
  public final TextView tvTaskSubTitle;

  @NonNull
  public final TextView tvTaskTitle;

  private ChatItemGxtaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGxtaskFlag,
      @NonNull ImageView ivGxtaskFlagFalse, @NonNull ImageView ivState,
      @NonNull IncludeWechatLineViewBinding layoutDetailLine, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llTaskContent, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvGxtaskState,
      @NonNull TextView tvTaskSubTitle, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.ivGxtaskFlag = ivGxtaskFlag;
    this.ivGxtaskFlagFalse = ivGxtaskFlagFalse;
    this.ivState = ivState;
    this.layoutDetailLine = layoutDetailLine;
    this.llMessage = llMessage;
    this.llTaskContent = llTaskContent;
    this.llTitle = llTitle;
    this.rlBottom = rlBottom;
    this.tvGxtaskState = tvGxtaskState;
    this.tvTaskSubTitle = tvTaskSubTitle;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemGxtaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item view is built detached and without a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemGxtaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachToParent is applied through the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_gxtask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required child is present; otherwise throws a
   * NullPointerException with the resource name of the first missing id.
   */
  @NonNull
  public static ChatItemGxtaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup so that, on break, it names the view that was not found.
    missingId: {
      id = R.id.iv_gxtask_flag;
      ImageView ivGxtaskFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivGxtaskFlag == null) {
        break missingId;
      }

      id = R.id.iv_gxtask_flag_false;
      ImageView ivGxtaskFlagFalse = ViewBindings.findChildViewById(rootView, id);
      if (ivGxtaskFlagFalse == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.layout_detailLine;
      View layoutDetailLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailLine == null) {
        break missingId;
      }
      // Binding the included view here, before ll_message and the rest are checked, means an
      // exception from this nested bind comes before any missing-id report for later views.
      IncludeWechatLineViewBinding binding_layoutDetailLine = IncludeWechatLineViewBinding.bind(layoutDetailLine);

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_task_content;
      LinearLayout llTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (llTaskContent == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_gxtask_state;
      TextView tvGxtaskState = ViewBindings.findChildViewById(rootView, id);
      if (tvGxtaskState == null) {
        break missingId;
      }

      id = R.id.tv_task_subTitle;
      TextView tvTaskSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new ChatItemGxtaskBinding((RelativeLayout) rootView, ivGxtaskFlag, ivGxtaskFlagFalse,
          ivState, binding_layoutDetailLine, llMessage, llTaskContent, llTitle, rlBottom,
          tvGxtaskState, tvTaskSubTitle, tvTaskTitle);
    }
    // Reached only through a break; getResourceName converts the failing id into its full name,
    // and throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
