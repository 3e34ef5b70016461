/*
 * Binds a small layout whose LinearLayout root is exposed both through getRoot and as
 * activityChatGroupAddress, together with two text views found by id. The inflate overloads
 * inflate the layout unattached, optionally add it to a parent, and pass the root to bind. bind
 * checks both text views and throws, naming the first one missing.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

/**
 * A view binding for the {@code wechat_activity_gmap_location_view.xml} file.
 *
 * <p>To use this class:</p>
 * <ul>
 * <li>Call {@link #inflate(LayoutInflater)} to inflate a {@link WechatActivityGmapLocationViewBinding} instance
 * <li>Call {@link #getRoot()} to access the inflated LinearLayout
 * </ul>
 */
public final class WechatActivityGmapLocationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout activityChatGroupAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  private WechatActivityGmapLocationViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityChatGroupAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.activityChatGroupAddress = activityChatGroupAddress;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatActivityGmapLocationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatActivityGmapLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; it is added below only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.wechat_activity_gmap_location_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatActivityGmapLocationViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      // The root itself is used for this field, so no lookup is made. A root that is not a
      // LinearLayout throws ClassCastException here, before either text view is looked up.
      LinearLayout activityChatGroupAddress = (LinearLayout) rootView;

      // tv_address is checked before tv_name, so when both are missing, only tv_address is named.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new WechatActivityGmapLocationViewBinding((LinearLayout) rootView,
          activityChatGroupAddress, tvAddress, tvName);
    }
    // id holds the last id tried, which is the missing one, and getResourceName gives its
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
