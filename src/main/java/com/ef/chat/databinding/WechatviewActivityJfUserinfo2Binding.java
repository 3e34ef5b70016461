/*
 * Binds the jf_userinfo2 layout, rooted at a LinearLayoutCompat, and exposes fourteen descendant
 * views: three buttons, a ConstraintLayout, two images, four LinearLayoutCompat containers, a
 * refresh layout, a title bar and two text views. inflate inflates the layout detached and passes
 * its root to bind. bind fetches the views one by one in a fixed order. It either builds the
 * binding with all of them or throws NullPointerException naming the first absent id, so a
 * successful binding never holds a null field.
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

import com.ef.chat.R;
import com.ef.view.CommonTitleBar;
import com.ef.widget.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WechatviewActivityJfUserinfo2Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object bind received, cast to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnAddFriends;

  @NonNull
  public final Button butSend;

  @NonNull
  public final Button butSendmessage;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Typed as RoundImageView, so the view with id iv_avatar must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llCircle;

  @NonNull
  public final LinearLayoutCompat llCircleImg;

  @NonNull
  public final LinearLayoutCompat llDoubleLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBar topBar;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  private WechatviewActivityJfUserinfo2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnAddFriends, @NonNull Button butSend, @NonNull Button butSendmessage,
      @NonNull ConstraintLayout clHeader, @NonNull RoundImageView ivAvatar,
      @NonNull ImageView ivSex, @NonNull LinearLayoutCompat llBottom,
      @NonNull LinearLayoutCompat llCircle, @NonNull LinearLayoutCompat llCircleImg,
      @NonNull LinearLayoutCompat llDoubleLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CommonTitleBar topBar, @NonNull TextView tvUserId, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnAddFriends = btnAddFriends;
    this.butSend = butSend;
    this.butSendmessage = butSendmessage;
    this.clHeader = clHeader;
    this.ivAvatar = ivAvatar;
    this.ivSex = ivSex;
    this.llBottom = llBottom;
    this.llCircle = llCircle;
    this.llCircleImg = llCircleImg;
    this.llDoubleLayout = llDoubleLayout;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatviewActivityJfUserinfo2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout parameters,
    // and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatviewActivityJfUserinfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs;
    // passing true would return the parent instead. The parent, when given, is still used to build
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.wechatview_activity_jf_userinfo2, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatviewActivityJfUserinfo2Binding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the failing lookup. For example, if
    // ll_circle is absent, the seven earlier lookups succeed and the message carries the resource
    // name of ll_circle.
    int id;
    missingId: {
      id = R.id.btn_add_friends;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      // Its generic result is cast on assignment, so a view of the wrong class throws
      // ClassCastException instead.
      Button btnAddFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriends == null) {
        break missingId;
      }

      id = R.id.but_send;
      Button butSend = ViewBindings.findChildViewById(rootView, id);
      if (butSend == null) {
        break missingId;
      }

      id = R.id.but_sendmessage;
      Button butSendmessage = ViewBindings.findChildViewById(rootView, id);
      if (butSendmessage == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayoutCompat llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_circle_img;
      LinearLayoutCompat llCircleImg = ViewBindings.findChildViewById(rootView, id);
      if (llCircleImg == null) {
        break missingId;
      }

      id = R.id.ll_double_layout;
      LinearLayoutCompat llDoubleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast throws
      // ClassCastException if the root element is not a LinearLayoutCompat.
      return new WechatviewActivityJfUserinfo2Binding((LinearLayoutCompat) rootView, btnAddFriends,
          butSend, butSendmessage, clHeader, ivAvatar, ivSex, llBottom, llCircle, llCircleImg,
          llDoubleLayout, refreshLayout, topBar, tvUserId, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable identifier rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
