/*
 * Binds the twenty-seven views of the qqstyle_layout_activity_chat layout to typed final fields
 * under a FrameLayout root. These include app views such as ChatInputView, ChatListView,
 * ChatTopFloatView and SecretInputView, and a SmartRefreshLayout. inflate builds the layout and
 * passes the root to bind. bind looks up each id in a fixed order under that root and either
 * returns a fully filled binding or throws, naming the first id not found. Fields are set once in
 * the private constructor, so a binding always refers to the one tree it was bound to.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.ef.chat.input.ChatInputView;
import com.ef.chat.input.SecretInputView;
import com.ef.chat.view.ChatTopFloatView;
import com.ef.chat.view.ChatListView;
import com.ef.view.StatusPlaceholderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class QqstyleLayoutActivityChatBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is a FrameLayout because bind casts the root to that type,
   * and it is separate from the framelayoutAnim and rootLayout fields found below it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final ChatInputView chatInput;

  @NonNull
  public final ChatTopFloatView chatTopFloatView;

  /**
   * A FrameLayout found by id inside the tree. It is not the root, even though it has the same
   * type.
   */
  @NonNull
  public final FrameLayout framelayoutAnim;

  @NonNull
  public final TextView groupCount;

  @NonNull
  public final ImageView ivAnimView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChatAdd;

  @NonNull
  public final ImageView ivLeftSidebarArrow2;

  @NonNull
  public final ImageView ivLeftSidebarIcon;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSettingGroup;

  @NonNull
  public final ImageView ivVoicePlaytype;

  @NonNull
  public final ChatListView list;

  @NonNull
  public final LinearLayout llChatMenu;

  @NonNull
  public final LinearLayout llChatSetting;

  @NonNull
  public final LinearLayout llLeftSidebar;

  @NonNull
  public final LinearLayout llVoicePlayStyle;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A RelativeLayout found by id below the root. Despite its id, it is not the view returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SecretInputView secretInut;

  @NonNull
  public final StatusPlaceholderView statusBarView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvLeftSidebar;

  @NonNull
  public final TextView tvVoiceType;

  /**
   * bind passes the views in the same order as its lookups. Each one has already been checked for
   * null, so the constructor does no checks of its own.
   */
  private QqstyleLayoutActivityChatBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout centerLayout, @NonNull ChatInputView chatInput,
      @NonNull ChatTopFloatView chatTopFloatView, @NonNull FrameLayout framelayoutAnim,
      @NonNull TextView groupCount, @NonNull ImageView ivAnimView, @NonNull ImageView ivBack,
      @NonNull ImageView ivChatAdd, @NonNull ImageView ivLeftSidebarArrow2,
      @NonNull ImageView ivLeftSidebarIcon, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSettingGroup, @NonNull ImageView ivVoicePlaytype,
      @NonNull ChatListView list, @NonNull LinearLayout llChatMenu,
      @NonNull LinearLayout llChatSetting, @NonNull LinearLayout llLeftSidebar,
      @NonNull LinearLayout llVoicePlayStyle, @NonNull TextView name,
      @NonNull ProgressBar pbLoadMore, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rootLayout, @NonNull SecretInputView secretInut,
      @NonNull StatusPlaceholderView statusBarView, @NonNull RelativeLayout topBar,
      @NonNull TextView tvLeftSidebar, @NonNull TextView tvVoiceType) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.chatInput = chatInput;
    this.chatTopFloatView = chatTopFloatView;
    this.framelayoutAnim = framelayoutAnim;
    this.groupCount = groupCount;
    this.ivAnimView = ivAnimView;
    this.ivBack = ivBack;
    this.ivChatAdd = ivChatAdd;
    this.ivLeftSidebarArrow2 = ivLeftSidebarArrow2;
    this.ivLeftSidebarIcon = ivLeftSidebarIcon;
    this.ivSetting = ivSetting;
    this.ivSettingGroup = ivSettingGroup;
    this.ivVoicePlaytype = ivVoicePlaytype;
    this.list = list;
    this.llChatMenu = llChatMenu;
    this.llChatSetting = llChatSetting;
    this.llLeftSidebar = llLeftSidebar;
    this.llVoicePlayStyle = llVoicePlayStyle;
    this.name = name;
    this.pbLoadMore = pbLoadMore;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.secretInut = secretInut;
    this.statusBarView = statusBarView;
    this.topBar = topBar;
    this.tvLeftSidebar = tvLeftSidebar;
    this.tvVoiceType = tvVoiceType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static QqstyleLayoutActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and addView is called afterwards instead. A
   * non-null parent still shapes the layout params. If attachToParent is true and parent is null,
   * addView fails on the null parent.
   */
  @NonNull
  public static QqstyleLayoutActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qqstyle_layout_activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes one findChildViewById call per field, twenty-seven in all. The order only decides which
   * id is reported when several are missing. A found view whose class does not match its field's
   * type throws ClassCastException at that assignment, not the missing-view error.
   */
  @NonNull
  public static QqstyleLayoutActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The search covers the descendants of rootView. The root itself is never matched, which is
      // why it is cast rather than looked up.
      id = R.id.center_layout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.chat_input;
      // ChatInputView is an app view class. The layout must declare chat_input with this class or
      // a subclass, or the assignment cast fails.
      ChatInputView chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.chat_top_float_view;
      ChatTopFloatView chatTopFloatView = ViewBindings.findChildViewById(rootView, id);
      if (chatTopFloatView == null) {
        break missingId;
      }

      id = R.id.framelayout_anim;
      FrameLayout framelayoutAnim = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutAnim == null) {
        break missingId;
      }

      id = R.id.group_count;
      TextView groupCount = ViewBindings.findChildViewById(rootView, id);
      if (groupCount == null) {
        break missingId;
      }

      id = R.id.ivAnimView;
      ImageView ivAnimView = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimView == null) {
        break missingId;
      }

      // R.id.iv_back is also looked up by PublicNumberMessgecontentBinding. Ids are shared across
      // the app, but this search is limited to rootView, so it returns this layout's view.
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

      id = R.id.iv_left_sidebar_arrow2;
      ImageView ivLeftSidebarArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftSidebarArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_left_sidebar_icon;
      ImageView ivLeftSidebarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftSidebarIcon == null) {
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

      id = R.id.iv_voice_playtype;
      ImageView ivVoicePlaytype = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlaytype == null) {
        break missingId;
      }

      id = R.id.list;
      // The list is bound as the app's ChatListView type rather than a platform list, so callers
      // get its own methods without casting.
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

      id = R.id.ll_left_sidebar;
      LinearLayout llLeftSidebar = ViewBindings.findChildViewById(rootView, id);
      if (llLeftSidebar == null) {
        break missingId;
      }

      id = R.id.ll_voice_play_style;
      LinearLayout llVoicePlayStyle = ViewBindings.findChildViewById(rootView, id);
      if (llVoicePlayStyle == null) {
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

      id = R.id.refreshLayout;
      // SmartRefreshLayout comes from the refresh library imported above. The layout must use that
      // class for refreshLayout.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.secret_inut;
      SecretInputView secretInut = ViewBindings.findChildViewById(rootView, id);
      if (secretInut == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      StatusPlaceholderView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_left_sidebar;
      TextView tvLeftSidebar = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSidebar == null) {
        break missingId;
      }

      id = R.id.tv_voice_type;
      TextView tvVoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceType == null) {
        break missingId;
      }

      // This is the only success exit. Every one of the twenty-seven locals is non-null here, and
      // the root must be a FrameLayout for the cast to pass.
      return new QqstyleLayoutActivityChatBinding((FrameLayout) rootView, centerLayout, chatInput,
          chatTopFloatView, framelayoutAnim, groupCount, ivAnimView, ivBack, ivChatAdd,
          ivLeftSidebarArrow2, ivLeftSidebarIcon, ivSetting, ivSettingGroup, ivVoicePlaytype, list,
          llChatMenu, llChatSetting, llLeftSidebar, llVoicePlayStyle, name, pbLoadMore,
          refreshLayout, rootLayout, secretInut, statusBarView, topBar, tvLeftSidebar, tvVoiceType);
    }
    // The label and this local share the name missingId without clashing, because Java keeps
    // labels and variables apart. For example, if only tv_voice_type is absent, all earlier
    // lookups succeed and the message names tv_voice_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
