/*
 * Binds the station list item layout, whose root is a CommonSwipeMenuLayout, to typed references
 * for nineteen child views. These are connect and top buttons, a tag view and a tag button,
 * collect, star and location images, a Lottie animation view, the station image, a
 * ConstraintLayout container, a LinearLayoutCompat group and eight text views. inflate builds the
 * row and calls bind, which looks up each child by id in a fixed order. bind either constructs the
 * binding with all nineteen views or throws, naming the first id that was not found.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ef.chat.R;
import com.ef.im.station.view.StationTagView;
import com.ef.view.CommonSwipeMenuLayout;
import com.ef.widget.RoundAngleImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ImStationItemStationBinding implements ViewBinding {
  /**
   * The swipe-menu container itself; every other field is a view found somewhere beneath it.
   */
  @NonNull
  private final CommonSwipeMenuLayout rootView;

  @NonNull
  public final Button btConnect;

  @NonNull
  public final Button btTop;

  @NonNull
  public final StationTagView flTag;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final LottieAnimationView ivConnect;

  @NonNull
  public final RoundAngleImageView ivImage;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ConstraintLayout layoutStation;

  @NonNull
  public final LinearLayoutCompat llImserverData;

  @NonNull
  public final TextView tvGroupCount;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TextView tvServerInfo;

  @NonNull
  public final TextView tvServerIp;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView tvStarCount;

  /**
   * Typed as QMUIRoundButton despite the tv prefix; bind's lookup for tv_tag is assigned to that
   * type.
   */
  @NonNull
  public final QMUIRoundButton tvTag;

  /**
   * Private, so instances come only through inflate or bind, which pass a non-null view for every
   * argument.
   */
  private ImStationItemStationBinding(@NonNull CommonSwipeMenuLayout rootView,
      @NonNull Button btConnect, @NonNull Button btTop, @NonNull StationTagView flTag,
      @NonNull ImageView ivCollect, @NonNull LottieAnimationView ivConnect,
      @NonNull RoundAngleImageView ivImage, @NonNull ImageView ivLocation,
      @NonNull ImageView ivStar, @NonNull ConstraintLayout layoutStation,
      @NonNull LinearLayoutCompat llImserverData, @NonNull TextView tvGroupCount,
      @NonNull TextView tvLocationName, @NonNull TextView tvMsgCount,
      @NonNull TextView tvOnlineCount, @NonNull TextView tvServerInfo, @NonNull TextView tvServerIp,
      @NonNull TextView tvServerName, @NonNull TextView tvStarCount,
      @NonNull QMUIRoundButton tvTag) {
    this.rootView = rootView;
    this.btConnect = btConnect;
    this.btTop = btTop;
    this.flTag = flTag;
    this.ivCollect = ivCollect;
    this.ivConnect = ivConnect;
    this.ivImage = ivImage;
    this.ivLocation = ivLocation;
    this.ivStar = ivStar;
    this.layoutStation = layoutStation;
    this.llImserverData = llImserverData;
    this.tvGroupCount = tvGroupCount;
    this.tvLocationName = tvLocationName;
    this.tvMsgCount = tvMsgCount;
    this.tvOnlineCount = tvOnlineCount;
    this.tvServerInfo = tvServerInfo;
    this.tvServerIp = tvServerIp;
    this.tvServerName = tvServerName;
    this.tvStarCount = tvStarCount;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public CommonSwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImStationItemStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row receives no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImStationItemStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row itself rather than the parent; passing
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.im_station_item_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImStationItemStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_connect;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id; the typed assignment casts the result, so a found view of another class throws
      // ClassCastException.
      Button btConnect = ViewBindings.findChildViewById(rootView, id);
      if (btConnect == null) {
        break missingId;
      }

      id = R.id.bt_top;
      Button btTop = ViewBindings.findChildViewById(rootView, id);
      if (btTop == null) {
        break missingId;
      }

      id = R.id.fl_tag;
      StationTagView flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_connect;
      LottieAnimationView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundAngleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.layout_station;
      // Each lookup overwrites id before it runs, so on a break id names the view just searched.
      // If layout_station and tv_tag are both absent, only layout_station is reported because the
      // search stops there.
      ConstraintLayout layoutStation = ViewBindings.findChildViewById(rootView, id);
      if (layoutStation == null) {
        break missingId;
      }

      id = R.id.ll_imserver_data;
      LinearLayoutCompat llImserverData = ViewBindings.findChildViewById(rootView, id);
      if (llImserverData == null) {
        break missingId;
      }

      id = R.id.tv_group_count;
      TextView tvGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCount == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_server_info;
      TextView tvServerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvServerInfo == null) {
        break missingId;
      }

      id = R.id.tv_server_ip;
      TextView tvServerIp = ViewBindings.findChildViewById(rootView, id);
      if (tvServerIp == null) {
        break missingId;
      }

      id = R.id.tv_server_name;
      TextView tvServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      id = R.id.tv_star_count;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      QMUIRoundButton tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // All nineteen lookups succeeded; the cast throws ClassCastException if the view given to
      // bind is not a CommonSwipeMenuLayout.
      return new ImStationItemStationBinding((CommonSwipeMenuLayout) rootView, btConnect, btTop,
          flTag, ivCollect, ivConnect, ivImage, ivLocation, ivStar, layoutStation, llImserverData,
          tvGroupCount, tvLocationName, tvMsgCount, tvOnlineCount, tvServerInfo, tvServerIp,
          tvServerName, tvStarCount, tvTag);
    }
    // getResourceName turns the failed id into a package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
