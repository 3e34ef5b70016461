/*
 * View binding for the station details layout, whose root is a ConstraintLayout, holding typed
 * references to the root and its required child views. The inflate overloads inflate the layout
 * without attaching it, add it to the parent when asked, and then call bind. bind looks up each id
 * in a fixed order inside a labelled block. The first id it cannot find breaks out of the block,
 * and that id's resource name goes into a NullPointerException, so only the first missing view is
 * ever reported.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ef.chat.R;
import com.ef.im.station.view.StationTagView;
import com.ef.view.CommonTitleBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ImStationActivityStationDetailsBinding implements ViewBinding {
  /**
   * Private because callers reach the root through getRoot, which satisfies the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConnection;

  @NonNull
  public final CardView cvStationInfo;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivServerImage;

  @NonNull
  public final LottieAnimationView lavConn;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final StationTagView tagView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGroupCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TextView tvServerIp;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final QMUIRoundButton tvTag;

  /**
   * Private: bind is the only caller and passes non-null views for every field, so every public
   * field is non-null once construction succeeds.
   */
  private ImStationActivityStationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConnection, @NonNull CardView cvStationInfo, @NonNull ImageView ivCollect,
      @NonNull ImageView ivLike, @NonNull ImageView ivLocation, @NonNull ImageView ivServerImage,
      @NonNull LottieAnimationView lavConn, @NonNull LinearLayout llCollection,
      @NonNull LinearLayout llLike, @NonNull StationTagView tagView, @NonNull CommonTitleBar titleBar,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDesc, @NonNull TextView tvGroupCount,
      @NonNull TextView tvLikeCount, @NonNull TextView tvMessageCount,
      @NonNull TextView tvOnlineCount, @NonNull TextView tvServerIp, @NonNull TextView tvStationName,
      @NonNull QMUIRoundButton tvTag) {
    this.rootView = rootView;
    this.btnConnection = btnConnection;
    this.cvStationInfo = cvStationInfo;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.ivLocation = ivLocation;
    this.ivServerImage = ivServerImage;
    this.lavConn = lavConn;
    this.llCollection = llCollection;
    this.llLike = llLike;
    this.tagView = tagView;
    this.titleBar = titleBar;
    this.tvCreateTime = tvCreateTime;
    this.tvDesc = tvDesc;
    this.tvGroupCount = tvGroupCount;
    this.tvLikeCount = tvLikeCount;
    this.tvMessageCount = tvMessageCount;
    this.tvOnlineCount = tvOnlineCount;
    this.tvServerIp = tvServerIp;
    this.tvStationName = tvStationName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImStationActivityStationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImStationActivityStationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional attach is done by addView just below.
    View root = inflater.inflate(R.layout.im_station_activity_station_details, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImStationActivityStationDetailsBinding bind(@NonNull View rootView) {
    // id always holds the identifier of the lookup in progress, so after a break it names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.btn_connection;
      // findChildViewById searches the root's descendants and does not match the root view itself.
      Button btnConnection = ViewBindings.findChildViewById(rootView, id);
      if (btnConnection == null) {
        // Leaving the block skips every later lookup and the return, going straight to the
        // exception.
        break missingId;
      }

      id = R.id.cv_station_info;
      CardView cvStationInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvStationInfo == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_server_image;
      ImageView ivServerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivServerImage == null) {
        break missingId;
      }

      id = R.id.lav_conn;
      LottieAnimationView lavConn = ViewBindings.findChildViewById(rootView, id);
      if (lavConn == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      // The lookups run in the order written, and reordering them changes which id is reported.
      // For example, if both tv_desc and tv_tag are missing, only tv_desc appears in the message,
      // because it is checked first.
      id = R.id.tagView;
      StationTagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_group_count;
      TextView tvGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_server_ip;
      TextView tvServerIp = ViewBindings.findChildViewById(rootView, id);
      if (tvServerIp == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      QMUIRoundButton tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all children are found; the cast throws
      // ClassCastException if the layout's root is another type.
      return new ImStationActivityStationDetailsBinding((ConstraintLayout) rootView, btnConnection,
          cvStationInfo, ivCollect, ivLike, ivLocation, ivServerImage, lavConn, llCollection, llLike,
          tagView, titleBar, tvCreateTime, tvDesc, tvGroupCount, tvLikeCount, tvMessageCount,
          tvOnlineCount, tvServerIp, tvStationName, tvTag);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
