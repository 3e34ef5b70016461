/*
 * Binds the activity_chat layout to typed references for its views, taking the root and sixteen
 * children found by id. The inflate overloads build the tree and hand the root to bind, which
 * either returns a fully populated binding or throws naming the first id it could not find. Two
 * fields, rootView and rootLayout, end up holding the same root object.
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
import com.ef.chat.view.ChatListView;

/**
 * Every public field is final and set once in the private constructor, so a binding never changes
 * which views it points to after bind returns.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final LinearLayout fragmentContainerChatSender;

  @NonNull
  public final TextView groupCount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChatAdd;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSettingGroup;

  /**
   * ChatListView is a project view class; bind requires it just like the platform widgets, and the
   * lookup's generic return is assigned straight to this type.
   */
  @NonNull
  public final ChatListView list;

  @NonNull
  public final LinearLayout llChatMenu;

  @NonNull
  public final LinearLayout llChatSetting;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RelativeLayout recordingContainer;

  @NonNull
  public final TextView recordingHint;

  /**
   * Not looked up: bind fills it by casting the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Takes the root plus seventeen views, with the root passed twice, as rootView and as
   * rootLayout.
   */
  private ActivityChatBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout centerLayout,
      @NonNull LinearLayout fragmentContainerChatSender,
      @NonNull TextView groupCount, @NonNull ImageView ivBack,
      @NonNull ImageView ivChatAdd, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSettingGroup, @NonNull ChatListView list,
      @NonNull LinearLayout llChatMenu, @NonNull LinearLayout llChatSetting,
      @NonNull ImageView micImage, @NonNull TextView name, @NonNull ProgressBar pbLoadMore,
      @NonNull RelativeLayout recordingContainer, @NonNull TextView recordingHint,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.fragmentContainerChatSender = fragmentContainerChatSender;
    this.groupCount = groupCount;
    this.ivBack = ivBack;
    this.ivChatAdd = ivChatAdd;
    this.ivSetting = ivSetting;
    this.ivSettingGroup = ivSettingGroup;
    this.list = list;
    this.llChatMenu = llChatMenu;
    this.llChatSetting = llChatSetting;
    this.micImage = micImage;
    this.name = name;
    this.pbLoadMore = pbLoadMore;
    this.recordingContainer = recordingContainer;
    this.recordingHint = recordingHint;
    this.rootLayout = rootLayout;
    this.topBar = topBar;
  }

  /**
   * Returns the root typed as RelativeLayout, which matches the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // parent until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than
    // parent. Attaching, when asked, is done afterwards with addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binding needs the root of activity_chat, or a view with the same children, because each id
   * below must be found beneath rootView.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this block to the error path with id still naming the view
    // that failed. For example, a missing mic_image leaves id at R.id.mic_image, and the eleven
    // views found before it are discarded.
    missingId: {
      id = R.id.center_layout;
      RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container_chat_sender;
      LinearLayout fragmentContainerChatSender = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerChatSender == null) {
        break missingId;
      }

      id = R.id.group_count;
      TextView groupCount = ViewBindings.findChildViewById(rootView, id);
      if (groupCount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chat_add;
      ImageView ivChatAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivChatAdd == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_setting_group;
      ImageView ivSettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingGroup == null) {
        break missingId;
      }

      id = R.id.list;
      ChatListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_chat_menu;
      LinearLayout llChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (llChatMenu == null) {
        break missingId;
      }

      id = R.id.ll_chat_setting;
      LinearLayout llChatSetting = ViewBindings.findChildViewById(rootView, id);
      if (llChatSetting == null) {
        break missingId;
      }

      id = R.id.mic_image;
      ImageView micImage = ViewBindings.findChildViewById(rootView, id);
      if (micImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.recording_container;
      RelativeLayout recordingContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordingContainer == null) {
        break missingId;
      }

      id = R.id.recording_hint;
      TextView recordingHint = ViewBindings.findChildViewById(rootView, id);
      if (recordingHint == null) {
        break missingId;
      }

      // The root itself serves as rootLayout. id keeps R.id.recording_hint until the next line,
      // which is harmless because nothing can fail between the two assignments.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Last lookup. If it fails, id was just set to R.id.top_bar, so the message names top_bar
      // and not the root.
      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null views. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityChatBinding((RelativeLayout) rootView, centerLayout,
          fragmentContainerChatSender, groupCount, ivBack, ivChatAdd, ivSetting, ivSettingGroup,
          list, llChatMenu, llChatSetting, micImage, name, pbLoadMore, recordingContainer,
          recordingHint, rootLayout, topBar);
    }
    // Converts the stored int id to its resource name so the exception text identifies the missing
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
