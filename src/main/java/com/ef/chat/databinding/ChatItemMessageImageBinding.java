/*
 * Holds typed references to the views of the chat_item_message_image layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and hands the root to bind. bind
 * looks up seven child views by id and builds the binding through the private constructor, or
 * throws naming the first id it could not find. Callers then reach the child views through the
 * public fields and the root through getRoot.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.chat.view.SendImgProgressView;

public final class ChatItemMessageImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSendPicture;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SendImgProgressView progressView;

  @NonNull
  public final RelativeLayout rowRecvPic;

  @NonNull
  public final TextView tvWifi;

  private ChatItemMessageImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSendPicture, @NonNull LinearLayout llLoading,
      @NonNull TextView percentage, @NonNull ProgressBar progressBar,
      @NonNull SendImgProgressView progressView, @NonNull RelativeLayout rowRecvPic,
      @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.ivSendPicture = ivSendPicture;
    this.llLoading = llLoading;
    this.percentage = percentage;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.rowRecvPic = rowRecvPic;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, because inflate then returns the layout root
    // rather than the parent, and bind needs the root. If attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.chat_item_message_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemMessageImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves the block with id still set to the id just searched, so only the
    // first missing view is reported. For example, if ll_loading and tv_wifi are both absent, the
    // message names ll_loading.
    missingId: {
      id = R.id.iv_sendPicture;
      ImageView ivSendPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivSendPicture == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressView;
      // SendImgProgressView is this app's own view class, and its type comes from
      // findChildViewById's inferred type parameter. A view with this id of another class
      // therefore fails with ClassCastException at this assignment.
      SendImgProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.row_recv_pic;
      RelativeLayout rowRecvPic = ViewBindings.findChildViewById(rootView, id);
      if (rowRecvPic == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException.
      return new ChatItemMessageImageBinding((LinearLayout) rootView, ivSendPicture, llLoading,
          percentage, progressBar, progressView, rowRecvPic, tvWifi);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_wifi gives a message
    // ending in id/tv_wifi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
