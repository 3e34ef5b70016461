/*
 * Declares the abstract data-binding base for the conversation fragment layout: one final typed
 * field per view that has an id, plus the bindable conversation view model. The static inflate and
 * bind overloads route through ViewDataBinding, which builds the concrete subclass for the layout
 * id and fills these fields through the protected constructor. Only the subclass writes the view
 * model, through the abstract setter; this class exposes it through a getter. The overloads
 * without a component argument pass DataBindingUtil's default component, and the overloads that
 * take one are deprecated.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.R;
import com.ef.chat.input.ChatInputView;
import com.ef.chat.input.SecretInputView;
import com.ef.chat.view.ChatTopFloatView;
import com.ef.chat.viewmodel.ConversationViewModel;
import com.ef.view.StatusPlaceholderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ImFragmentConversationWithRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final ChatInputView chatInputView;

  @NonNull
  public final RecyclerView chatListView;

  @NonNull
  public final ChatTopFloatView chatTopFloatView;

  @NonNull
  public final FrameLayout framelayoutAnim;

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
  public final ImageView ivVoicePlayType;

  @NonNull
  public final LinearLayout llChatMenu;

  @NonNull
  public final LinearLayout llChatSetting;

  @NonNull
  public final LinearLayout llLeftSidebar;

  @NonNull
  public final LinearLayout llVoicePlayStyle;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SecretInputView secretInut;

  @NonNull
  public final StatusPlaceholderView statusBarView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvGroupUserCount;

  @NonNull
  public final TextView tvLeftSidebar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVoicePlayType;

  @Bindable
  protected ConversationViewModel mConversationViewModel;

  /**
   * Only subclasses call this, passing views already located in the inflated tree.
   * _localFieldCount goes to ViewDataBinding as the number of observable local fields it tracks
   * for change callbacks.
   */
  protected ImFragmentConversationWithRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout centerLayout, ChatInputView chatInputView,
      RecyclerView chatListView, ChatTopFloatView chatTopFloatView, FrameLayout framelayoutAnim,
      ImageView ivAnimView, ImageView ivBack, ImageView ivChatAdd, ImageView ivLeftSidebarArrow2,
      ImageView ivLeftSidebarIcon, ImageView ivSetting, ImageView ivSettingGroup,
      ImageView ivVoicePlayType, LinearLayout llChatMenu, LinearLayout llChatSetting,
      LinearLayout llLeftSidebar, LinearLayout llVoicePlayStyle, ProgressBar pbLoadMore,
      SmartRefreshLayout refreshLayout, RelativeLayout rootLayout, SecretInputView secretInut,
      StatusPlaceholderView statusBarView, RelativeLayout topBar, TextView tvGroupUserCount,
      TextView tvLeftSidebar, TextView tvName, TextView tvVoicePlayType) {
    // The base constructor must run first so the binding is tied to _root before the view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.centerLayout = centerLayout;
    this.chatInputView = chatInputView;
    this.chatListView = chatListView;
    this.chatTopFloatView = chatTopFloatView;
    this.framelayoutAnim = framelayoutAnim;
    this.ivAnimView = ivAnimView;
    this.ivBack = ivBack;
    this.ivChatAdd = ivChatAdd;
    this.ivLeftSidebarArrow2 = ivLeftSidebarArrow2;
    this.ivLeftSidebarIcon = ivLeftSidebarIcon;
    this.ivSetting = ivSetting;
    this.ivSettingGroup = ivSettingGroup;
    this.ivVoicePlayType = ivVoicePlayType;
    this.llChatMenu = llChatMenu;
    this.llChatSetting = llChatSetting;
    this.llLeftSidebar = llLeftSidebar;
    this.llVoicePlayStyle = llVoicePlayStyle;
    this.pbLoadMore = pbLoadMore;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.secretInut = secretInut;
    this.statusBarView = statusBarView;
    this.topBar = topBar;
    this.tvGroupUserCount = tvGroupUserCount;
    this.tvLeftSidebar = tvLeftSidebar;
    this.tvName = tvName;
    this.tvVoicePlayType = tvVoicePlayType;
  }

  /**
   * The subclass decides whether storing the model also schedules a rebind.
   */
  public abstract void setConversationViewModel(@Nullable ConversationViewModel conversationViewModel);

  /**
   * Returns whatever the subclass setter last stored, or null if it was never called.
   */
  @Nullable
  public ConversationViewModel getConversationViewModel() {
    return mConversationViewModel;
  }

  @NonNull
  public static ImFragmentConversationWithRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImFragmentConversationWithRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout for this id and returns its generated binding. Unlike
    // plain view binding, root and attachToRoot go straight to the inflater, so the inflater
    // itself performs any attaching.
    return ViewDataBinding.<ImFragmentConversationWithRecyclerviewBinding>inflateInternal(inflater, R.layout.im_fragment_conversation_with_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static ImFragmentConversationWithRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImFragmentConversationWithRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout parameters that depend on a parent are not resolved, and the view is
    // returned detached.
    return ViewDataBinding.<ImFragmentConversationWithRecyclerviewBinding>inflateInternal(inflater, R.layout.im_fragment_conversation_with_recyclerview, null, false, component);
  }

  /**
   * Binds an already inflated view rather than inflating a new one, using the default component.
   */
  public static ImFragmentConversationWithRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImFragmentConversationWithRecyclerviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is given this layout id to choose the binding class; the cast narrows
    // its general ViewDataBinding result to this type.
    return (ImFragmentConversationWithRecyclerviewBinding)bind(component, view, R.layout.im_fragment_conversation_with_recyclerview);
  }
}
