/*
 * Wraps the view tree of the notification message layout in typed references: a button, three edit
 * fields, a top image, an image tip, a LinearLayout, a RoundFrameLayout and an included title bar.
 * Either inflate overload builds the tree and hands it to bind; bind can also be called on a tree
 * that already exists. bind resolves each child id in a fixed order and fills the private
 * constructor. Every field is final and set once, so a binding stays tied to the one tree it was
 * built from.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.mobilecomps.databinding.LayoutWechatTitleBinding;
import com.ef.view.RoundFrameLayout;

public final class WechatviewActivityNotificationMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butEnter;

  @NonNull
  public final EditText etWebUrl;

  /**
   * Holds a binding for the included title layout rather than a plain View, so callers reach that
   * layout's own children through this object.
   */
  @NonNull
  public final LayoutWechatTitleBinding include1;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final LinearLayout linearlayout4;

  @NonNull
  public final RoundFrameLayout roundFragmeLayout;

  @NonNull
  public final EditText tvBottomTitle;

  @NonNull
  public final TextView tvImageSelectTip;

  @NonNull
  public final EditText tvTopTitle;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup returned non-null.
   */
  private WechatviewActivityNotificationMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button butEnter, @NonNull EditText etWebUrl,
      @NonNull LayoutWechatTitleBinding include1, @NonNull ImageView ivTopIcon,
      @NonNull LinearLayout linearlayout4, @NonNull RoundFrameLayout roundFragmeLayout,
      @NonNull EditText tvBottomTitle, @NonNull TextView tvImageSelectTip,
      @NonNull EditText tvTopTitle) {
    this.rootView = rootView;
    this.butEnter = butEnter;
    this.etWebUrl = etWebUrl;
    this.include1 = include1;
    this.ivTopIcon = ivTopIcon;
    this.linearlayout4 = linearlayout4;
    this.roundFragmeLayout = roundFragmeLayout;
    this.tvBottomTitle = tvBottomTitle;
    this.tvImageSelectTip = tvImageSelectTip;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is not
   * added anywhere.
   */
  @NonNull
  public static WechatviewActivityNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatviewActivityNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params; attachment here is always false and
    // is done by addView below, so a true attachToParent with a null parent throws
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.wechatview_activity_notification_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatviewActivityNotificationMessageBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id just tried, and the
    // code after the block reports it. Lookups run in the order written, so when several views are
    // missing only the first is named.
    missingId: {
      id = R.id.but_enter;
      Button butEnter = ViewBindings.findChildViewById(rootView, id);
      if (butEnter == null) {
        break missingId;
      }

      id = R.id.et_web_url;
      EditText etWebUrl = ViewBindings.findChildViewById(rootView, id);
      if (etWebUrl == null) {
        break missingId;
      }

      id = R.id.include1;
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      // Bound straight away, before iv_top_icon is looked up, so whatever checks the title binding
      // makes run at this point in the sequence.
      LayoutWechatTitleBinding binding_include1 = LayoutWechatTitleBinding.bind(include1);

      id = R.id.iv_top_icon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.linearlayout4;
      LinearLayout linearlayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout4 == null) {
        break missingId;
      }

      id = R.id.round_fragme_layout;
      RoundFrameLayout roundFragmeLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundFragmeLayout == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      EditText tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_image_select_tip;
      TextView tvImageSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSelectTip == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      EditText tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a tree with another root type throws
      // ClassCastException here instead of the missing-id exception.
      return new WechatviewActivityNotificationMessageBinding((ConstraintLayout) rootView, butEnter,
          etWebUrl, binding_include1, ivTopIcon, linearlayout4, roundFragmeLayout, tvBottomTitle,
          tvImageSelectTip, tvTopTitle);
    }
    // Turns the failing id into its full resource name for the message; for example, a missing
    // tv_top_title gives text ending in "id/tv_top_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
