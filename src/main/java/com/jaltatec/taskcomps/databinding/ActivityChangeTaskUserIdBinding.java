/*
 * Binds the views of the activity_change_task_user_id layout to typed fields: a title bar, an
 * input field for a new user id and five text views. inflate creates the view tree and passes it
 * to bind, which looks up each child by id and either returns a binding holding all of them or
 * throws. Fields are final and set once in the private constructor, so a binding exists only when
 * every required view was found.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.view.CommonTitleBar;
import com.jaltatec.taskcomps.R;

public final class ActivityChangeTaskUserIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final EditText etNewUserId;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLoginId;

  @NonNull
  public final TextView tvResetting;

  @NonNull
  public final TextView tvTaskId;

  private ActivityChangeTaskUserIdBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBar commonTitleBar, @NonNull EditText etNewUserId,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvLoginId,
      @NonNull TextView tvResetting, @NonNull TextView tvTaskId) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.etNewUserId = etNewUserId;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLoginId = tvLoginId;
    this.tvResetting = tvResetting;
    this.tvTaskId = tvTaskId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied and nothing is attached.
   */
  @NonNull
  public static ActivityChangeTaskUserIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeTaskUserIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so inflation never adds the view itself; attachToParent
    // is honoured by the explicit addView below instead.
    View root = inflater.inflate(R.layout.activity_change_task_user_id, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all seven child views in a fixed order; the first one not found stops the search, and
   * its id is reported.
   */
  @NonNull
  public static ActivityChangeTaskUserIdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing id, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.commonTitleBar;
      CommonTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.et_newUserId;
      EditText etNewUserId = ViewBindings.findChildViewById(rootView, id);
      if (etNewUserId == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_loginId;
      TextView tvLoginId = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginId == null) {
        break missingId;
      }

      id = R.id.tv_resetting;
      TextView tvResetting = ViewBindings.findChildViewById(rootView, id);
      if (tvResetting == null) {
        break missingId;
      }

      id = R.id.tv_taskId;
      TextView tvTaskId = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskId == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ActivityChangeTaskUserIdBinding((LinearLayout) rootView, commonTitleBar,
          etNewUserId, tvCancel, tvConfirm, tvLoginId, tvResetting, tvTaskId);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
