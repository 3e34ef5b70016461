/*
 * Binds the activity_publicnuminfo layout by holding final references to its LinearLayout root and
 * to sixteen child views: a button, a CommonTitleBar, image views, linear and relative layouts,
 * two SwitchCompat toggles and two text views. A binding is created either by inflating the layout
 * through one of the inflate overloads or by passing an existing view to bind. bind looks up each
 * child by ID in a fixed sequence and calls the private constructor only after all of them are
 * found, so no public field can be null. If any child is absent, bind throws a
 * NullPointerException whose message carries that child's resource name.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.view.CommonTitleBar;

public final class ActivityPublicnuminfoBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, which returns it as a LinearLayout instead of
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendmsg;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivErweima;

  @NonNull
  public final ImageView ivSwitchCloseIslocationable;

  @NonNull
  public final ImageView ivSwitchOpenIslocationable;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout middleRemark;

  @NonNull
  public final RelativeLayout rlHistoryMessage;

  @NonNull
  public final RelativeLayout rlSwitchNotification;

  @NonNull
  public final RelativeLayout rlSwitchSound;

  @NonNull
  public final RelativeLayout rlSwitchVibrate;

  /**
   * switchNotification and switchTop are SwitchCompat widgets, so their checked state is read and
   * set through the standard CompoundButton methods.
   */
  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final SwitchCompat switchTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserid;

  /**
   * Only bind calls this constructor, after every argument has passed its null check; it does
   * nothing beyond storing the references.
   */
  private ActivityPublicnuminfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendmsg,
      @NonNull CommonTitleBar commonTitleBar, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivErweima, @NonNull ImageView ivSwitchCloseIslocationable,
      @NonNull ImageView ivSwitchOpenIslocationable, @NonNull LinearLayout llName,
      @NonNull LinearLayout middleRemark, @NonNull RelativeLayout rlHistoryMessage,
      @NonNull RelativeLayout rlSwitchNotification, @NonNull RelativeLayout rlSwitchSound,
      @NonNull RelativeLayout rlSwitchVibrate, @NonNull SwitchCompat switchNotification,
      @NonNull SwitchCompat switchTop, @NonNull TextView tvName, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.btnSendmsg = btnSendmsg;
    this.commonTitleBar = commonTitleBar;
    this.ivAvatar = ivAvatar;
    this.ivErweima = ivErweima;
    this.ivSwitchCloseIslocationable = ivSwitchCloseIslocationable;
    this.ivSwitchOpenIslocationable = ivSwitchOpenIslocationable;
    this.llName = llName;
    this.middleRemark = middleRemark;
    this.rlHistoryMessage = rlHistoryMessage;
    this.rlSwitchNotification = rlSwitchNotification;
    this.rlSwitchSound = rlSwitchSound;
    this.rlSwitchVibrate = rlSwitchVibrate;
    this.switchNotification = switchNotification;
    this.switchTop = switchTop;
    this.tvName = tvName;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment, which leaves the root without container
   * layout params until it is added somewhere.
   */
  @NonNull
  public static ActivityPublicnuminfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicnuminfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that a non-null parent only provides layout params;
    // attaching is a separate addView call. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_publicnuminfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicnuminfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each lookup, id is set to the ID being searched for, so a break leaves it pointing at
    // the first view that was not found. For example, if btn_sendmsg and commonTitleBar resolve
    // but iv_avatar does not, the block exits with id equal to R.id.iv_avatar and the message
    // names iv_avatar. Views later in the list are not checked in that case.
    missingId: {
      id = R.id.btn_sendmsg;
      Button btnSendmsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSendmsg == null) {
        break missingId;
      }

      id = R.id.commonTitleBar;
      CommonTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_erweima;
      ImageView ivErweima = ViewBindings.findChildViewById(rootView, id);
      if (ivErweima == null) {
        break missingId;
      }

      id = R.id.iv_switch_close_islocationable;
      ImageView ivSwitchCloseIslocationable = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCloseIslocationable == null) {
        break missingId;
      }

      id = R.id.iv_switch_open_islocationable;
      ImageView ivSwitchOpenIslocationable = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchOpenIslocationable == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.middle_remark;
      LinearLayout middleRemark = ViewBindings.findChildViewById(rootView, id);
      if (middleRemark == null) {
        break missingId;
      }

      id = R.id.rl_history_message;
      RelativeLayout rlHistoryMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlHistoryMessage == null) {
        break missingId;
      }

      id = R.id.rl_switch_notification;
      RelativeLayout rlSwitchNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchNotification == null) {
        break missingId;
      }

      id = R.id.rl_switch_sound;
      RelativeLayout rlSwitchSound = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchSound == null) {
        break missingId;
      }

      id = R.id.rl_switch_vibrate;
      RelativeLayout rlSwitchVibrate = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchVibrate == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.switch_top;
      SwitchCompat switchTop = ViewBindings.findChildViewById(rootView, id);
      if (switchTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      // All sixteen lookups succeeded at this point. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException if it is not.
      return new ActivityPublicnuminfoBinding((LinearLayout) rootView, btnSendmsg, commonTitleBar,
          ivAvatar, ivErweima, ivSwitchCloseIslocationable, ivSwitchOpenIslocationable, llName,
          middleRemark, rlHistoryMessage, rlSwitchNotification, rlSwitchSound, rlSwitchVibrate,
          switchNotification, switchTop, tvName, tvUserid);
    }
    // getResourceName turns the failing ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
