/*
 * Runs one chat screen, for a personal chat, a group chat or an official account, showing its
 * messages in a RecyclerView with an input bar below. onCreateView registers on EventBus, wires
 * the input view and builds the send manager, then setupIntent reads the target id and chat type
 * from the activity's intent, registers a ChatMessageListener that posts to messageHandler, and
 * builds the list. messageList is the full conversation; targetList is the adapter's copy and is
 * refilled from messageList or from a filter query. Sends go through sendMessage or
 * ChatMessageSendManager with preSendMessageCallback, and most list refreshes are funnelled into
 * MessageHandler codes. onResume and onPause save the draft, clear unread state and notifications,
 * and reload the user or group.
 */
package com.ef.chat.ui.conversation;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.base.mvvm.BaseMvvmFragment;
import com.ef.chat.BR;
import com.ef.chat.R;
import com.ef.chat.activity.ChatGroupSettingActivity;
import com.ef.chat.activity.ChatSingleSettingActivity;
import com.ef.chat.activity.PublicNumerInfoActivity;
import com.ef.chat.activity.SelectGroupUserActivity;
import com.ef.chat.adapter.ChatVoicePlayClickListener;
import com.ef.chat.animation.AnimationFactory;
import com.ef.chat.animation.ChatStyleFactory;
import com.ef.chat.databinding.ImFragmentConversationWithRecyclerviewBinding;
import com.ef.chat.fragment.ChatSenderFragment;
import com.ef.chat.handler.ChatMessageListener;
import com.ef.chat.input.ChatInputView;
import com.ef.chat.input.SecretInputView;
import com.ef.chat.interf.IChatTopFloatView;
import com.ef.chat.listener.OnMenuClickListener;
import com.ef.chat.listener.VoiceDictateSendListener;
import com.ef.chat.manager.ChatInterfaceSkipManager;
import com.ef.chat.manager.ChatListManager;
import com.ef.chat.manager.ChatMessageSendManager;
import com.ef.chat.model.AnimationEvent;
import com.ef.chat.model.ChatMenuModel;
import com.ef.chat.model.ChatTopFloatModel;
import com.ef.chat.model.UserEvent;
import com.ef.chat.model.VoicePlayingEvent;
import com.ef.chat.record.voice.VoiceView;
import com.ef.chat.service.MessageService;
import com.ef.chat.struct.StructFactory;
import com.ef.chat.utils.ChatConfigUtil;
import com.ef.chat.utils.GroupAvatarHelper;
import com.ef.chat.utils.GroupAvatarUtil;
import com.ef.chat.utils.GroupNameUtil;
import com.ef.chat.utils.ImNotificationUtil;
import com.ef.chat.utils.TextFormatMessageUtil;
import com.ef.chat.utils.VoiceRecognitionSoundFileCacheUtil;
import com.ef.chat.viewmodel.ConversationViewModel;
import com.ef.frame.bean.FilterBean;
import com.ef.frame.manager.PromptMediaProvider;
import com.ef.frame.widget.PromptPopupWindow;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.db.IMDatabaseManager;
import com.ef.imsdklib.message.core.db.MessageDBManager;
import com.ef.imsdklib.message.core.manager.JFMessageListener;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.ef.mobile.model.UriFileBean;
import com.ef.mobile.utils.UriFileProcessor;
import com.ef.model.event.IMAtUserTriggerEvent;
import com.ef.model.event.IMGroupBanSpeakEvent;
import com.ef.model.event.IMNotifyConversationRefreshEvent;
import com.ef.model.event.UpdateBadgeViewEvent;
import com.ef.util.AbFragmentManager;
import com.ef.util.EnvSupportManager;
import com.ef.util.HomeRouteUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.groupimageview.NineGridImageView;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.KeyboardUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.NetworkUtils;
import com.pf.utilcode.util.ReflectUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：消息页面 Fragment
 */
public class ConversationWithRecyclerviewFragment extends
        BaseMvvmFragment<ConversationViewModel, ImFragmentConversationWithRecyclerviewBinding> implements OnMenuClickListener,
        VoiceView.MyRecordVoiceListener, VoiceDictateSendListener {
    /**
     * Codes that MessageHandler switches on. The fragment itself posts 2 after a send, 3 after a
     * history load, 4 and 5 from the network LiveData, and 7 delayed while handling 6. The handler
     * is also handed to ChatMessageListener in initComponent.
     */
    public static final int HANDLER_UPDATE_MSG_STATE = 1;
    public static final int HANDLER_SEND_MSG_REFRESH = 2;
    public static final int HANDLER_LOAD_MORE_REFRESH = 3;
    public static final int HANDLER_NETWORK_UNREACHABLE = 4;
    public static final int HANDLER_NETWORK_RESUME = 5;
    public static final int HANDLER_SEND_INPUTTING_MSG = 6;
    public static final int HANDLER_CANCEL_INPUTTING_MSG = 7;
    /**
     * Created in setupChatListView over targetList, so every method that touches it assumes
     * setupIntent has already run.
     */
    private ConversationAdapter chatAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Registered with JFMessageManager under TAG in initComponent, replaced on each setupIntent
     * call and removed in onDestroyView.
     */
    private JFMessageListener messageListener;
    private ChatMessageSendManager chatMessageSendManager;
    /**
     * Id of the peer, group or official account being chatted with; it is 1 when the intent has no
     * "id" extra.
     */
    private int chatUserId;
    /**
     * Chat type byte from the intent, falling back to the group type when the "chattype" extra is
     * absent.
     */
    private byte chatType;
    /**
     * Set only by initShareData when the intent carries "share"; finishActivity then routes to the
     * home activity instead of just finishing.
     */
    private boolean skipByShare = false;
    /**
     * Quick-send popup for the latest image; consumeBackPressed dismisses it while it is showing.
     */
    private PromptPopupWindow fastPopupWindow = null;
    /**
     * List index of the first unread message, set by showLeftSideBar; the scroll listener hides
     * the sidebar once the first visible row is at or above it.
     */
    private int finalSmoothPosition;
    /**
     * The conversation's full message list from JFMessageManager, passed to the view model for
     * history loading and copied into targetList by refreshChatList.
     */
    List<IMStruct002> messageList;
    /**
     * The list the adapter displays. It is only ever cleared and refilled, never reassigned, so
     * the adapter keeps reading the same instance.
     */
    private List<IMStruct002> targetList = new ArrayList<>();
    private ChatListManager chatListManager = new ChatListManager();
    private User user;
    private Group group;
    /**
     * The no-argument Handler constructor binds this handler to the looper of the thread that
     * builds the fragment.
     */
    private Handler messageHandler = new MessageHandler(this);
    /**
     * "0" selects earpiece playback and any other value selects hands-free, as setUpView shows;
     * onVoicePlaying flips it and saves it under the same property key.
     */
    private String voicePlayType = EnvironmentVariable.getProperty("voicePlayType", "0");
    /**
     * When false, updateChatUser hides both the personal and the group settings icons.
     */
    private boolean isLoadRightTopBtn;
    /**
     * Kept so updateChatUser can read the "nickName" extra for official-account chats after
     * setupIntent has returned.
     */
    private Intent chatIntent;
    private ChatInterfaceSkipManager interfaceSkipManager;
    private AbFragmentManager abFragmentManager;
    /**
     * Optional model from the intent; when present, setUpTopFloatView builds a pinned view from
     * it.
     */
    private ChatTopFloatModel chatTopFloatModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout here, so mBinding is usable only after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Paired with the unregister in onDestroyView; every @Subscribe method below depends on
        // it.
        EventBus.getDefault().register(this);
        initChatInputView();
        // Must exist before setupIntent, because initComponent configures it and initShareData may
        // already send shared pictures through it.
        chatMessageSendManager = new ChatMessageSendManager(getActivity());
        // The conversation is taken from the hosting activity's launch intent, not from fragment
        // arguments.
        setupIntent(getActivity().getIntent());
        return view;
    }

    /**
     * Connects the input view's voice, menu and dictation callbacks to this fragment, and adds
     * mention handling when the environment supports it.
     */
    private void initChatInputView() {
        mBinding.chatInputView.SetFragment(this);
        mBinding.chatInputView.setMyRecordVoiceListener(this);
        mBinding.chatInputView.setMenuClickListener(this);
        mBinding.chatInputView.setVoiceDictateSendListener(this);
        // Typing the mention character opens the group member picker with request code 0;
        // onActivityResult then inserts "@name" when the result code is 1.
        if (EnvSupportManager.isSupportMentionSomeone()) {
            mBinding.chatInputView
                    .setOnMentionInputListener(new ChatInputView.OnMentionInputListener() {
                        @Override
                        public void onMentionCharacterInput() {
                            // Only group chats react, so in personal chats the mention character
                            // stays plain text.
                            if (chatType == StructFactory.TO_USER_TYPE_GROUP) {
                                Intent intent = new Intent(getActivity(),
                                        SelectGroupUserActivity.class);
                                intent.putExtra(
                                        "title",
                                        ResStringUtil
                                                .getString(R.string.wechatview_select_group_user));
                                intent.putExtra("id", chatUserId);
                                // Asks the picker to leave the current user out of the selectable
                                // members.
                                intent.putExtra("isShowSelf", false);
                                startActivityForResult(intent, 0);
                            }
                        }
                    });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with onStop, which turns menu clicks off while the screen is hidden.
        mBinding.chatInputView.setMenuClickbale(true);
        // A failure to start the service is only logged, so resuming the screen never fails on it.
        try {
            getActivity().startService(
                    new Intent(getActivity(), MessageService.class));
        } catch (Exception e) {
            LogUtils.e(e);
        }
        // Published so other components can tell which chat is open; onStop resets it to an empty
        // string.
        EnvironmentVariable.setProperty("currentChatUserId", String.valueOf(chatUserId));
        NotificationManager manager = (NotificationManager) getActivity()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The id ImNotificationUtil gave this chat's notification. Worked case: user 1234 in chat
        // type 1 gives notification id 12341.
        manager.cancel(ImNotificationUtil.getUniqueCode(chatUserId, chatType));
        // Re-reads the user or group on every resume, so changes made in a settings screen show up
        // when returning.
        updateChatUser();
        requestGroupUsers();
        // Re-applies the per-user chat permission each time, which can hide the input bar for
        // personal chats.
        initUserChatPermission();
        // Only the offline case, meaning no network or no active channel, rewrites the title here;
        // when connected, the title set by updateChatUser stays.
        if (NetworkUtils.isConnected() && JFMessageManager.isChannelActived()) {
        } else {
            if (chatType == StructFactory.TO_USER_TYPE_PERSONAL) {
                mBinding.tvName.setText(user.getReMark());
            } else if (chatType == StructFactory.TO_USER_TYPE_GROUP) {
                mBinding.tvGroupUserCount.setVisibility(View.VISIBLE);
                mBinding.tvGroupUserCount.setText("(" + group.getUsers().size() + ")");
                mBinding.tvName.setText(group.getGroupName());
            }
        }
        // Rebinds every row, so states changed while the screen was paused are redrawn.
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * 获取群聊用户信息
     */
    private void requestGroupUsers() {
        // Needs both a loaded group and the group chat type; the member list comes back through
        // the observer registered in initViewObservable.
        if (group != null && chatType == StructFactory.TO_USER_TYPE_GROUP) {
            mViewModel.getGroupUser(chatUserId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Clears the "@ me" marker for this chat; any exception is printed and the rest of
            // onPause still runs.
            JFMessageManager.getInstance().clearAtMe(chatUserId, chatType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Draft key built by string concatenation of id and type, for example id 25 and type 2
        // give "252"; setUpView restores the draft from the same key.
        String inputMessageKey = "" + chatUserId + chatType;
        // A draft that contains an @ mention is not kept: the stored value becomes an empty string
        // instead.
        if (!TextFormatMessageUtil.editTextHasAt(mBinding.chatInputView.getInputView().getText())) {
            EnvironmentVariable.setProperty(inputMessageKey,
                    mBinding.chatInputView.getInputView().getText().toString().trim());
        } else {
            EnvironmentVariable.setProperty(inputMessageKey, "");
        }
        // Resets the unread count and posts a badge event so other screens can redraw their
        // counters.
        chatListManager.clearunReadCount(chatUserId, chatType);
        EventBus.getDefault().post(new UpdateBadgeViewEvent());
        // Stops any voice clip that is still playing and hides the earpiece or hands-free bar that
        // onVoicePlaying showed.
        if (ChatVoicePlayClickListener.currentPlayListener != null && ChatVoicePlayClickListener.isPlaying) {
            ChatVoicePlayClickListener.currentPlayListener.stopPlayVoice();
            mBinding.llVoicePlayStyle.setVisibility(View.GONE);

        }
        ChatVoicePlayClickListener.clearCallBacks();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onResume: menu clicks are disabled and the open-chat marker is cleared.
        mBinding.chatInputView.setMenuClickbale(false);
        EnvironmentVariable.setProperty("currentChatUserId", "");
    }

    @Override
    public void onDestroyView() {
        // Tears down what onCreateView and setupIntent set up.
        super.onDestroyView();
        if (messageListener != null) {
            // Removal uses the same TAG that addMessageListener used in initComponent.
            JFMessageManager.getInstance().removeMessageListener(TAG,
                    messageListener);
        }
        chatListManager.release(null);
        chatMessageSendManager.release();
        ChatStyleFactory.clear();
        chatAdapter.removeDownLoadListener();
        VoiceRecognitionSoundFileCacheUtil.clearMessageList();
        mBinding.chatInputView.setOnTouchListener(null);
        // Unregisters from EventBus to match the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        mBinding.chatInputView.release();
        ChatConfigUtil.getInstance().cancleRequest(getActivity());
    }

    /**
     * Can be called again with a new intent. Each call re-reads the target, re-registers the
     * message listener, rebuilds header, list and adapter, and finally sends any shared images.
     * The order matters: initComponent sets the send manager's target before initShareData sends
     * through it.
     */
    public void setupIntent(Intent intent) {
        chatIntent = intent;
        // A missing "id" extra yields 1 rather than failing.
        chatUserId = intent.getIntExtra("id", 1);
        chatType = intent.getByteExtra("chattype", StructFactory.TO_USER_TYPE_GROUP);
        // Null when the caller sent no top-float model; setUpTopFloatView checks for that.
        chatTopFloatModel = (ChatTopFloatModel) intent.getSerializableExtra("chatTopFloatModel");
        Log.i(TAG, "--chatUserId:" + chatUserId);
        Log.i(TAG, "--chattype:" + chatType);
        initComponent();
        setUpView();
        initShareData(intent);
    }

    private void initComponent() {
        //是否加载右上标题按钮
        isLoadRightTopBtn = EnvSupportManager.isSupportChatSetting();
        // Each call builds a fresh skip manager, so menu actions always go through this fragment.
        abFragmentManager = new AbFragmentManager(getActivity());
        interfaceSkipManager = new ChatInterfaceSkipManager(this);
        // The send manager learns the chat type, the target id and the pre-send callback before
        // any message can be sent.
        chatMessageSendManager.setChatType(chatType);
        chatMessageSendManager.setCurrentChatUserId(chatUserId);
        chatMessageSendManager.setPreSendMessageCallback(preSendMessageCallback);
        // Drops the listener from an earlier setupIntent call so that repeated calls never leave
        // two listeners posting to the handler.
        if (messageListener != null) {
            JFMessageManager.getInstance().removeMessageListener(TAG,
                    messageListener);
        }
        // The listener receives this chat's id and messageHandler and reports to the UI through
        // that handler.
        messageListener = new ChatMessageListener(getActivity(),
                chatUserId, messageHandler);
        JFMessageManager.getInstance().addMessageListener(TAG,
                messageListener);
    }

    private void setUpView() {
        // The watcher is off during setText, so restoring the draft does not run the input view's
        // text-change handling.
        mBinding.chatInputView.setEnableWatcher(false);
        // Restores the draft that onPause saved under the id-plus-type key.
        mBinding.chatInputView.getInputView().setText(EnvironmentVariable.getProperty("" + chatUserId + chatType));
        mBinding.chatInputView.setEnableWatcher(true);
        // Shows the current voice playback mode: "0" is earpiece and any other value is
        // hands-free.
        if (voicePlayType.equals("0")) {
            mBinding.tvVoicePlayType.setText(R.string.wrchatview_earpiece);
            mBinding.ivVoicePlayType.setImageDrawable(getResources().getDrawable(R.drawable.qqstyle_voice_play_type_tingtong));
        } else {
            mBinding.tvVoicePlayType.setText(R.string.wrchatview_handfree);
            mBinding.ivVoicePlayType.setImageDrawable(getResources().getDrawable(R.drawable.qqstyle_voice_play_type_mainti));
        }
        // Loads user or group first, because the click handlers and the refresh listener below
        // read those fields.
        updateChatUser();
        mBinding.ivSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Type 0 opens personal chat settings, type 1 opens the official account info
                // page, and any other type does nothing.
                if (user.getType() == 0) {
                    Intent intent = new Intent(getActivity(),
                            ChatSingleSettingActivity.class);
                    intent.putExtra("id", chatUserId);
                    intent.putExtra("chattype", chatType);
                    startActivity(intent);
                } else if (user.getType() == 1) {
                    Intent intent = new Intent(getActivity(),
                            PublicNumerInfoActivity.class);
                    intent.putExtra("id", chatUserId);
                    intent.putExtra("publicchatfragment", "true");
                    startActivity(intent);
                }
            }
        });
        mBinding.ivSettingGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),
                        ChatGroupSettingActivity.class);
                intent.putExtra("id", chatUserId);
                intent.putExtra("chattype", chatType);
                startActivity(intent);
            }
        });
        // Older history is loaded only by pulling down, never by auto-loading at the bottom.
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Group chats pass the group's id and all other types pass the user's id; the
                // result arrives in the history observer in initViewObservable.
                int userOrGroupId = chatType == StructFactory.TO_USER_TYPE_GROUP ? group.getGroupId() : user.getId();
                mViewModel.tryLoadHistoryMessage(chatListManager, chatType, userOrGroupId, messageList);
            }
        });
        // On each scroll-state change this hides the keyboard, hides the unread sidebar and may
        // trigger a history load.
        mBinding.chatListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // After the keyboard and menu are hidden, the list is rebound 300 ms later so rows
                // lay out again at the new height.
                if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                    mBinding.chatInputView.hideKeyBoardAndMenuContainer();
                    mBinding.chatInputView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            chatAdapter.notifyDataSetChanged();
                        }
                    }, 300);
                }
                // The sidebar goes away once the user has scrolled up to, or past, the first
                // unread message.
                final int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItem <= finalSmoothPosition && mBinding.llLeftSidebar != null) {
                    mBinding.llLeftSidebar.setVisibility(View.GONE);
                }

                // Auto-refresh runs only at the very top of a list with at least 20 items and not
                // while already refreshing; with 15 items at the top, nothing loads.
                if (firstVisibleItem == 0 && recyclerView.getAdapter().getItemCount() >= 20) {
                    // 滚动到顶部时刷新
                    if (mBinding.refreshLayout.getState() != RefreshState.Refreshing) {
                        mBinding.refreshLayout.autoRefresh();
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // The list is built after the header, because setupChatListView's history fallback reads
        // user or group.
        setupChatListView();
        setUpTopFloatView();
    }

    /**
     * 设置定制固定在聊天界面最上方
     */
    private void setUpTopFloatView() {
        // The model names a class that is created by reflection with this fragment as the
        // constructor argument and must implement IChatTopFloatView. Any failure is logged and the
        // screen continues without the top view.
        if (chatTopFloatModel != null) {
            try {
                IChatTopFloatView topFloatView = (IChatTopFloatView) ReflectUtils.reflect(chatTopFloatModel.getClazzName()).newInstance(this).get();
                topFloatView.setParentView(mBinding.chatTopFloatView);
                topFloatView.setData(chatTopFloatModel);
                topFloatView.show();
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    /**
     * 聊天消息列表设置
     */
    private void setupChatListView() {
        // The unread count is read before chatListManager.solveUnRead runs, and it later decides
        // whether the unread sidebar is shown.
        int unReadCount = JFMessageManager.getInstance().getUnReadCount(chatUserId, chatType);
        // A null or empty list from the manager starts a history load through the view model.
        messageList = JFMessageManager.getInstance().getMessageList(chatUserId, chatType);
        if (messageList == null || messageList.size() == 0) {
            int userOrGroupId = chatType == StructFactory.TO_USER_TYPE_GROUP ? group.getGroupId() : user.getId();
            mViewModel.tryLoadHistoryMessage(chatListManager, chatType, userOrGroupId, messageList);
        }
        // Null is replaced by an empty list so the copy into targetList and later refreshes always
        // have a list.
        if (messageList == null) {
            messageList = new ArrayList<>();
        }
        //处理消息已读未读
        chatListManager.solveUnRead(messageList);

        // The adapter shows targetList, a copy of messageList, so filtering can swap the rows
        // without touching the full list.
        targetList.clear();
        targetList.addAll(messageList);
        //设置adapter
        chatAdapter = new ConversationAdapter(getActivity(), mBinding.chatListView,
                targetList);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.chatListView.setLayoutManager(linearLayoutManager);
        mBinding.chatListView.setAdapter(chatAdapter);
        // Starts at the last item so the newest message is visible on open.
        mBinding.chatListView.getLayoutManager().scrollToPosition(mBinding.chatListView.getAdapter().getItemCount() - 1);
        // Bottom anchoring only starts at 10 items, the same threshold refreshChatList uses: 6
        // messages stay top-aligned, 12 sit against the input bar.
        if (targetList.size() >= 10) {
            linearLayoutManager.setStackFromEnd(true);
        }
        // Posted so it runs after the first layout pass, when the visible positions are known.
        mBinding.chatListView.post(new Runnable() {
            @Override
            public void run() {
                // 当前列表中最后一个可见的位置
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                //第一个可见位置
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // Number of rows on screen: first 5 and last 14 give 10. With 25 unread, more than
                // that, the sidebar shows 15 messages above.
                int cValue = lastVisibleItemPosition - firstVisibleItemPosition + 1;
                if (cValue > 0 && unReadCount > cValue) {
                    showLeftSideBar(unReadCount, cValue);
                }
            }
        });
        // A restored draft that is not empty opens the soft keyboard so the user can carry on
        // typing.
        if (!"".equals(mBinding.chatInputView.getInputView().getText().toString())) {
            KeyboardUtils.showSoftInput(mBinding.chatInputView.getInputView());
        }

    }

    /**
     * 更新聊天用户
     */
    private void updateChatUser() {
        // Each branch resets the other target field: personal chats load the user and clear group,
        // group chats load the group and clear user, and official accounts get a blank User with
        // the title taken from the intent.
        if (chatType == StructFactory.TO_USER_TYPE_PERSONAL) {
            group = null;
            user = IMSDKManager.getIMUserManager().queryUserInfo(chatUserId);
            String title = user.getReMark();
            mBinding.tvName.setText(title);
            mBinding.tvGroupUserCount.setVisibility(View.GONE);
            mBinding.ivSetting.setVisibility(View.VISIBLE);
            mBinding.ivChatAdd.setVisibility(View.GONE);
            mBinding.ivSettingGroup.setVisibility(View.GONE);
        } else if (chatType == StructFactory.TO_USER_TYPE_OFFICIAL_ACCOUNT) {
            user = new User();
            mBinding.tvName.setText(chatIntent.getStringExtra("nickName"));
            mBinding.tvGroupUserCount.setVisibility(View.GONE);
        } else if (chatType == StructFactory.TO_USER_TYPE_GROUP) {
            user = null;
            group = IMSDKManager.getIMGroupManager().queryGroupWithUser(chatUserId);
            mBinding.tvGroupUserCount.setVisibility(View.VISIBLE);
            mBinding.tvGroupUserCount.setText("(" + group.getUsers().size() + ")");
            mBinding.tvName.setText(group.getGroupName());
            mBinding.ivSettingGroup.setVisibility(View.VISIBLE);
            mBinding.ivSetting.setVisibility(View.GONE);
            // Group chats apply the ban-speak state to the input bar whenever the group is
            // reloaded.
            refreshBanSpeak(group);
        }

        // Applied after the type branches, so the configuration hides both settings icons whatever
        // the chat type.
        if (isLoadRightTopBtn == false) {
            mBinding.ivSetting.setVisibility(View.GONE);
            mBinding.ivSettingGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化分享数据
     */
    private void initShareData(Intent intent) {
        // Only an intent with "share" marks the chat as opened by sharing; shared images are sent
        // at once as non-original pictures.
        if (intent.hasExtra("share")) {
            skipByShare = true;
            if (intent.hasExtra("shareImages")) {
                ArrayList<UriFileBean> selectedFiles = (ArrayList<UriFileBean>) intent
                        .getSerializableExtra("shareImages");
                if (selectedFiles != null) {
                    chatMessageSendManager.sendPicture(selectedFiles, false);
                }
            }
        }
    }

    /**
     * Only personal chats consult the "chatpermission" JSON, which holds a "chatPermission" array
     * of objects with "userID", "type" and "content". If several entries match this chat's id, the
     * last one wins. Type "0" hides the input bar: an entry with userID "25" and type "0" hides it
     * while chatting with user 25. Content is passed on to the input view.
     */
    private void initUserChatPermission() {
        String content = "";
        if (chatType == StructFactory.TO_USER_TYPE_PERSONAL) {
            String permissionJson = EnvironmentVariable.getProperty("chatpermission", "");
            if (!permissionJson.equals("")) {
                String type = "";
                try {
                    JSONObject chatPermission = new JSONObject(permissionJson);
                    JSONArray array = chatPermission
                            .getJSONArray("chatPermission");
                    for (int index = 0; index < array.length(); index++) {
                        JSONObject object = (JSONObject) array.get(index);
                        if (object.getString("userID").equals(chatUserId + "")) {
                            type = object.getString("type");
                            content = object.getString("content");
                        }
                    }
                } catch (JSONException e) {
                    // On a parse error type keeps whatever the loop had set, "" if nothing yet,
                    // and content likewise, and both are still applied below.
                    LogUtils.e(e);
                }
                if (type.equals("0")) {
                    mBinding.chatInputView.setVisibility(View.GONE);
                }
                mBinding.chatInputView.setChatUserInfo(chatUserId, chatType, content);
            } else {
                mBinding.chatInputView.setChatUserInfo(chatUserId, chatType, "");
            }
        } else {
            mBinding.chatInputView.setChatUserInfo(chatUserId, chatType, "");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUser(UserEvent event) {
        // Only events of type 4 reload the chat user; every other type is ignored.
        if (event.getEventType() == 4) {
            updateChatUser();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoicePlaying(VoicePlayingEvent event) {
        // The mode bar is shown while a clip plays. Each click flips between "0" and "1", saves
        // the value and passes it as an int to ChatVoicePlayClickListener.
        if (event.isPlaying()) {
            mBinding.llVoicePlayStyle.setVisibility(View.VISIBLE);
            mBinding.llVoicePlayStyle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(voicePlayType)) {
                        voicePlayType = "1";
                        mBinding.tvVoicePlayType.setText(R.string.wrchatview_handfree);
                        mBinding.ivVoicePlayType.setImageDrawable(getResources().getDrawable(R.drawable.qqstyle_voice_play_type_mainti));

                    } else {
                        voicePlayType = "0";
                        mBinding.tvVoicePlayType.setText(R.string.wrchatview_earpiece);
                        mBinding.ivVoicePlayType.setImageDrawable(getResources().getDrawable(R.drawable.qqstyle_voice_play_type_tingtong));
                    }
                    EnvironmentVariable.setProperty("voicePlayType", voicePlayType);
                    ChatVoicePlayClickListener.setPlayType(Integer.valueOf(voicePlayType));
                }
            });
        } else {
            mBinding.llVoicePlayStyle.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startAnim(final AnimationEvent event) {
        // Ignored when the event has no drawable or when an animation overlay is already showing,
        // so overlapping animation events are dropped.
        final AnimationDrawable drawable = event.getAnimationDrawable();
        if (drawable != null && mBinding.framelayoutAnim.getVisibility() != View.VISIBLE) {
            mBinding.framelayoutAnim.setVisibility(View.VISIBLE);
            mBinding.chatInputView.hideKeyBoardAndMenuContainer();
            final ImageView imageView = mBinding.framelayoutAnim.findViewById(R.id.ivAnimView);
            imageView.setBackground(drawable);
            drawable.start();
            // After the event's duration, the animation is stopped if still running, the overlay
            // is hidden and the background is cleared so the drawable is released.
            imageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (drawable.isRunning()) {
                        drawable.stop();
                    }
                    mBinding.framelayoutAnim.setVisibility(View.GONE);
                    imageView.setBackground(null);
                }
            }, event.getDurationTime());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void secretMessageOnclick(IMStruct002 imstruct) {
        showSecretInputView(imstruct);
    }

    /**
     * Hides keyboard and menu, hands the message to the secret input view, and makes the normal
     * input bar visible again when that view closes.
     */
    private void showSecretInputView(IMStruct002 struct002) {
        mBinding.chatInputView.hideKeyBoardAndMenuContainer();
        mBinding.secretInut.setImstruct(struct002);
        mBinding.secretInut.setSecrectInputViewListener(new SecretInputView.SecrectInputViewListener() {
            @Override
            public void secretInputViewClose() {
                mBinding.chatInputView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupBanSpeak(IMGroupBanSpeakEvent banSpeakEvent) {
        // Only events for this very group change anything, and only in a group chat.
        if (chatType == StructFactory.TO_USER_TYPE_GROUP && chatUserId == banSpeakEvent.getGroupId()) {
            // Only type 0 events change the group's ban flag, but every matching event re-applies
            // the ban state.
            if (banSpeakEvent.getType() == 0) {
                if (banSpeakEvent.isBanSpeak()) {
                    group.setBanSpeak(true);
                } else {
                    group.setBanSpeak(false);
                }
            }
            refreshBanSpeak(group);
        }
    }

    /**
     * A group-wide ban gives setBanSpeak(true, false) unless the user's role is exempt, in which
     * case the input bar is left as it was. Without a group-wide ban, a personal ban gives (true,
     * true) and otherwise (false, false).
     */
    private void refreshBanSpeak(Group group) {
        if (group != null) {
            if (group.getBanSpeak() != null && group.getBanSpeak()) {
                int ownerRoleInGroup = GroupNameUtil.getOwnerRoleInGroup(group.getGroupId());
                // 角色 9 与 1 不受全员禁言限制
                if (ownerRoleInGroup == 9 || ownerRoleInGroup == 1) {
                } else {
                    mBinding.chatInputView.setBanSpeak(true, false);
                }
            } else {
                if (GroupNameUtil.judgeOwnerIsBanSpeakInGroup(group.getGroupId())) {
                    mBinding.chatInputView.setBanSpeak(true, true);
                } else {
                    mBinding.chatInputView.setBanSpeak(false, false);
                }
            }
        }
    }

    private void showLeftSideBar(int unReadCount, int cValue) {
        // Target index of the first unread message. With 100 items, 10 visible and 25 unread, it
        // is 100 − 25 − 1 = 74. With 30 items, 10 visible and 25 unread, 20 is not above 25, so
        // the list top (0) is used.
        if (targetList.size() - cValue > unReadCount) {
            int position = targetList.size() - unReadCount - 1;
            finalSmoothPosition = position < 0 ? 0 : position;
        } else {
            finalSmoothPosition = 0;
        }
        mBinding.llLeftSidebar.setVisibility(View.VISIBLE);
        // The label counts only the unread messages above the visible rows, unreadCount − cValue,
        // for example 25 − 10 = 15.
        mBinding.tvLeftSidebar.setText(getResources().getString(
                R.string.jfchat_unread_text, "" + (unReadCount - cValue)));
        mBinding.llLeftSidebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.llLeftSidebar.setVisibility(View.GONE);
                mBinding.chatListView.smoothScrollToPosition(finalSmoothPosition);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListData(IMNotifyConversationRefreshEvent event) {
        // A default event that names a sender refreshes only when both sender and chat type match
        // this chat; one without "fromUserId" always refreshes.
        if (event.getNotifyType() == IMNotifyConversationRefreshEvent.TYPE_DEFAULT) {
            if (event.getParamMap().containsKey("fromUserId")) {
                int fromUserID = (int) event.getParamMap().get("fromUserId");
                // This local variable shadows the field, which is why the comparison below uses
                // this.chatType for the fragment's own value.
                byte chatType = (byte) event.getParamMap().get("chatType");
                if (fromUserID == chatUserId && this.chatType == chatType) {
                    chatAdapter.notifyDataSetChanged();
                }
            } else {
                chatAdapter.notifyDataSetChanged();
            }
        } else if (event.getNotifyType() == IMNotifyConversationRefreshEvent.TYPE_EXIT &&
                event.getChatType() == chatType && event.getChatUserId() == chatUserId) {
            // An exit event for this exact chat closes the screen through the activity's back
            // handling.
            getActivity().onBackPressed();
        } else if (event.getNotifyType() == IMNotifyConversationRefreshEvent.TYPE_CHECKED_MODE) {
            // Multi-select mode: list mode 1 with the input bar hidden; cancelling restores mode 0
            // and the bar.
            chatAdapter.setListMode(1);
            mBinding.chatInputView.setVisibility(View.GONE);
            chatAdapter.notifyDataSetChanged();
        } else if (event.getNotifyType() == IMNotifyConversationRefreshEvent.TYPE_CANCEL_CHECKED_MODE) {
            chatAdapter.setListMode(0);
            mBinding.chatInputView.setVisibility(View.VISIBLE);
            chatAdapter.clearCheckedMessage();// 退出多选模式之后，一定要清空选中的消息列表
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 消息筛选：type 1 显示筛选语句查出的消息，type 0 恢复全部消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterMessage(FilterBean filterBean) {
        // messageList itself is left unchanged, so the next refreshChatList, after a send or an
        // incoming message, replaces a filtered view with the full list again.
        targetList.clear();
        targetList.addAll(filterBean.type == 1 ? MessageDBManager.getInstance().query(filterBean.content) : messageList);
        chatAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAtUser(IMAtUserTriggerEvent event) {
        User user = event.getUser();
        // Inserts "@nickname" together with the user's id into the input text.
        mBinding.chatInputView.getmChatInputEditText().insertOneAt("@" + user.getNickName(), user.getId());
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.im_fragment_conversation_with_recyclerview;
    }

    @Override
    public Class<ConversationViewModel> onBindViewModel() {
        return ConversationViewModel.class;
    }

    @Override
    public void initViewObservable() {
        // A value of 0 posts the unreachable code and any other value posts the resume code; both
        // handler cases only rewrite the title.
        mViewModel.getNetStatelivaData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                LogUtils.i("网络状态发生变化:" + integer);
                if (integer == 0) {
                    messageHandler.sendEmptyMessage(HANDLER_NETWORK_UNREACHABLE);

                } else {
                    messageHandler.sendEmptyMessage(HANDLER_NETWORK_RESUME);
                }
            }
        });
        // Stops the refresh spinner, then posts the loaded count as arg1; the handler refills the
        // list and scrolls so index count − 1 is at the top, so 20 loaded messages put index 19 at
        // the top.
        mViewModel.getHistoryMessageListData().observe(this, new Observer<List<IMStruct002>>() {
            @Override
            public void onChanged(List<IMStruct002> historyMessageList) {
                LogUtils.i("加载历史消息:" + historyMessageList.size());
                mBinding.refreshLayout.finishRefresh();
                Message message = messageHandler.obtainMessage();
                message.what = HANDLER_LOAD_MORE_REFRESH;
                message.arg1 = historyMessageList.size();
                messageHandler.sendMessage(message);
                // An empty batch disables pull-to-refresh, so no further history requests are made
                // from this screen.
                if (historyMessageList.size() == 0) {
                    mBinding.refreshLayout.setEnableRefresh(false);
                }
            }
        });
        // The group is re-read from the database on an IO thread and used on the main thread. The
        // fetched member list replaces the stored one only when it is longer. The header and ban
        // state are then updated, and for a local avatar that is empty or whose file is missing, a
        // composite avatar is built from the members' avatars and saved with the group.
        mViewModel.getGroupUserLivadata().observe(this,
                new Observer<List<User>>() {
                    @Override
                    public void onChanged(final List<User> userList) {
                        //子线程数据库同步耗时
                        Observable.create(new ObservableOnSubscribe<Group>() {
                            @Override
                            public void subscribe(ObservableEmitter<Group> emitter) throws Exception {
                                Log.e(TAG, "Observable thread is : " + Thread.currentThread().getName());
                                // The group field is reassigned here, on the IO thread, before the
                                // main-thread consumer runs.
                                group = IMSDKManager.getIMGroupManager().queryGroupWithoutUser(chatUserId);
                                emitter.onNext(group);
                                emitter.onComplete();
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Group>() {
                                    @Override
                                    public void accept(Group group) throws Exception {
                                        Log.e(TAG, "After observeOn(io)，Current thread is " + Thread.currentThread().getName());
                                        if (group.getUsers().size() < userList.size()) {
                                            group.setUsers(userList);
                                        }
                                        refreshBanSpeak(group);
                                        mBinding.tvGroupUserCount.setVisibility(View.VISIBLE);
                                        mBinding.tvGroupUserCount.setText("("
                                                + group.getUsers().size() + ")");
                                        mBinding.tvName.setText(group.getGroupName());


                                        String groupAvatar = group.getAvatar();
                                        //服务器头像无需本地合成
                                        if (GroupAvatarUtil.isServerAvatar(groupAvatar)) return;
                                        // A composite avatar is built when the avatar string is
                                        // empty or names no existing file.
                                        File avatarFile = new File(group.getAvatar());
                                        if (groupAvatar.equals("") || !avatarFile.exists()) {
                                            List<String> avatarList = new ArrayList<>();
                                            for (User user : userList) {
                                                // The creator's avatar goes first: with members 3, 7
                                                // and 9 and creator 7, the order is 7, 3, 9.
                                                if (user.getId().intValue() == group.getCreateId().intValue()) {
                                                    avatarList.add(0, user.getAvatar());
                                                } else {
                                                    avatarList.add(user.getAvatar());
                                                }
                                            }
                                            final GroupAvatarHelper avatarHelper = new GroupAvatarHelper(getActivity());
                                            avatarHelper.getAvatar(group, avatarList,
                                                    new GroupAvatarHelper.LoadImageListener() {
                                                        @Override
                                                        public void loadImageComplete(NineGridImageView nineGridImageView) {
                                                            // A null grid means nothing was composed, so the
                                                            // group's avatar is left unchanged.
                                                            if (nineGridImageView == null){
                                                                return;
                                                            }
                                                            String avatar = avatarHelper.getAvatarPath(nineGridImageView);
                                                            group.setAvatar(avatar);

                                                            // The new avatar path is written back through
                                                            // insertOrReplaceGroup, so later queries return it.
                                                            IMDatabaseManager.getInstance().getImDatabase().
                                                                    getGroupDao().insertOrReplaceGroup(group);
                                                        }
                                                    });
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable e) throws Exception {
                                    }
                                });
                    }
                });
    }

    @Override
    public int onBindVariableId() {
        return BR.conversationViewModel;
    }

    @Override
    protected void commonNetworkErrorListener(Throwable throwable) {
        // Stops a running pull-to-refresh when a request fails, so the spinner does not hang.
        super.commonNetworkErrorListener(throwable);
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    public boolean onSendTextMessage(CharSequence content) {
        // Empty text sends nothing and returns false.
        if (content.length() == 0) {
            return false;
        }
        IMStruct002 textIMStruct = TextFormatMessageUtil.getSendTextImStruct(content, chatType);
        sendMessage(textIMStruct);
        return true;
    }

    @Override
    public boolean onSendStruct002Message(IMStruct002 struct002) {
        sendMessage(struct002);
        return true;
    }

    /**
     * Fills in recipient, sender and chat type, then sends. The "chatUserId" property read here is
     * the sender's own id, not the field of the same name, which is the recipient. Any exception,
     * including a non-numeric sender id, is logged and the message is not sent. A null struct is
     * ignored.
     */
    public void sendMessage(IMStruct002 struct002) {
        if (struct002 != null) {
            try {
                struct002.setToUserId(chatUserId);
                struct002.setFromUserId(Integer.parseInt(EnvironmentVariable.getProperty("chatUserId")));
                struct002.setToUserType(chatType);
                StructFactory.getInstance().setMessageNotifyParams(struct002, chatType, chatUserId);
                JFMessageManager.getInstance().sendMessage(struct002);
                // 子类型为 103 的消息不刷新列表
                if (struct002.getMessageChildType().shortValue() != 103) {
                    // Child type 103 is sent without a list refresh; every other child type
                    // refreshes and scrolls to the bottom.
                    messageHandler.sendEmptyMessage(HANDLER_SEND_MSG_REFRESH);
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }

        }
    }

    @Override
    public void onSendFiles(List<UriFileBean> files, boolean original) {
        chatMessageSendManager.sendPicture(files, original);
    }

    @Override
    public void onSendShakeAnim(String criticalWord) {
        // A null struct means no shake message is created; otherwise the animation plays locally
        // before the message is sent.
        IMStruct002 shakeImstruct002 = StructFactory.getInstance().createShakeImstruct002(criticalWord);
        if (shakeImstruct002 != null) {
            AnimationFactory.startAnimFromIMStruct(getActivity(), shakeImstruct002);
            sendMessage(shakeImstruct002);
        }
    }

    @Override
    public void clickMoreMenuItem(ChatMenuModel menuModel) {
        // Target and chat type are set on every click, so the skip manager always acts on the
        // current chat.
        interfaceSkipManager.setChatType(chatType);
        interfaceSkipManager.setCurrentChatUserId(chatUserId);
        interfaceSkipManager.onChatMenuClick(menuModel);
    }

    @Override
    public void onAddIconClick(boolean isShow, View viewId, int btnHeight) {
        // No recent image means no popup is shown.
        PromptMediaProvider mediaProvider = new PromptMediaProvider(30L);
        Uri latestImageUrl = mediaProvider.getLatestImage();
        if (latestImageUrl == null) {
            return;
        }
        fastPopupWindow = new PromptPopupWindow(getActivity(),
                latestImageUrl, 5);
        fastPopupWindow
                .setPromptClickListener(new PromptPopupWindow.PromptPopupWindowCallBack() {
                    @Override
                    public void fastLayoutClickListener(Uri url) {
                        UriFileBean chatSendImage = UriFileProcessor.getUriFileBeanByUri(url);
                        List<UriFileBean> selectedFiles = new ArrayList<UriFileBean>();
                        selectedFiles.add(chatSendImage);
                        chatMessageSendManager.sendPicture(selectedFiles, false);
                    }
                });
        // Places the popup to the left of and above the anchor: a 200 px wide content view at
        // density 2 gives x = −200 − 16 = −216, and y moves up by the popup height plus the button
        // height.
        int offsetXByFastPopupMenu = -fastPopupWindow.getContentView()
                .getMeasuredWidth() - ConvertUtils.dp2px(8.0F);
        int offsetYByFastPopupMenu = -fastPopupWindow.getContentView()
                .getMeasuredHeight() - btnHeight;
        fastPopupWindow.showAsDropDown(viewId, offsetXByFastPopupMenu,
                offsetYByFastPopupMenu, Gravity.TOP | Gravity.END);
    }

    /**
     * 语音听写结果回调
     */
    @Override
    public void onViceDictateSendListener(String result, String path) {
        // Sends the dictated text together with its audio path through the send manager.
        chatMessageSendManager.sendVoiceRecognitionMessage(result, path);
    }

    @Override
    public void recordFinish(int recordTime, File saveFile) {
        // Sends the recording's duration and file through the send manager.
        chatMessageSendManager.sendVoiceMesage(recordTime, saveFile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 18, the file the input view created is sent on RESULT_OK and deleted on
        // any other result.
        if (requestCode == 18) {
            // 如果用户取消了拍照，将已经创建的文件删除
            final File photoFile = mBinding.chatInputView.getTakePictureFile();
            if (resultCode == Activity.RESULT_OK) {
                chatMessageSendManager.sendPicture(photoFile);
            } else {
                boolean delete = FileUtils.delete(photoFile);
                LogUtils.e("onActivityResult delete:" + delete);
            }
        } else if (resultCode == 1 && requestCode == 0) {
            User user = (User) data.getSerializableExtra("selectUser");
            String name = user.getNickName();
            int selectUserId = user.getId();
            mBinding.chatInputView.getmChatInputEditText().insertSpecialStr("@" + name, true, 1, null, selectUserId);
        } else {
            // Every other request goes to the send manager, which started those activities.
            chatMessageSendManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 刷新数据列表
     */
    private static void refreshChatList(ConversationWithRecyclerviewFragment fragment) {
        // Refills targetList from the full messageList and switches bottom anchoring at 10 items,
        // so a list dropping below 10 goes back to top alignment.
        fragment.targetList.clear();
        fragment.targetList.addAll(fragment.messageList);
        fragment.chatAdapter.notifyDataSetChanged();
        if (fragment.targetList.size() >= 10) {
            fragment.linearLayoutManager.setStackFromEnd(true);
        } else {
            fragment.linearLayoutManager.setStackFromEnd(false);
        }
    }


    @Override
    public boolean consumeBackPressed() {
        // 菜单状态为 0 时交给输入框处理返回
        if (mBinding.chatInputView.getMenuState() == 0) {
            mBinding.chatInputView.onBackPressed();
            if (fastPopupWindow != null && fastPopupWindow.isShowing()) {
                fastPopupWindow.dismiss();
            }
        } else {
            // 如果是多选显示列表模式，则退出多选模式
            if (chatAdapter.getListMode() == 1) {
                chatAdapter.setListMode(0);
                chatAdapter.clearCheckedMessage();// 退出多选模式之后，一定要清空选中的消息列表
                chatAdapter.notifyDataSetChanged();
            } else {
                finishActivity();
            }
        }
        return true;
    }

    /**
     * Plain finish only when not opened by sharing and other activities lie below in the task;
     * otherwise the home activity is started first. If that routing throws, the error is logged
     * and finish is not reached.
     */
    public void finishActivity() {
        if (skipByShare == false && !getActivity().isTaskRoot()) {
            getActivity().finish();
        } else {
            try {
                HomeRouteUtil.routeToHomeActivity(getActivity(), true);
                getActivity().finish();
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    @Override
    public boolean switchToEmojiMode() {
        // Always allows switching to emoji mode.
        return true;
    }


    @Override
    public boolean switchToGalleryMode() {
        // Always allows switching to gallery mode.
        return true;
    }


    /**
     * Static with a weak reference, so queued or delayed messages do not keep the fragment alive;
     * once it is collected, messages are dropped.
     */
    private static class MessageHandler extends Handler {
        private WeakReference<ConversationWithRecyclerviewFragment> weakReference;

        public MessageHandler(ConversationWithRecyclerviewFragment fragment) {
            weakReference = new WeakReference<ConversationWithRecyclerviewFragment>(fragment);
        }

        @Override
        public synchronized void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference == null) {
                return;
            }
            ConversationWithRecyclerviewFragment fragment = weakReference.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case HANDLER_UPDATE_MSG_STATE:
                    // Messages that arrive before the adapter exists are ignored.
                    if (fragment == null || fragment.chatAdapter == null) {
                        return;
                    }

                    refreshChatList(fragment);
                    //最后可见项是倒数第二条时，滚动到最后一条
                    if (fragment.linearLayoutManager.findLastVisibleItemPosition() == fragment.mBinding.chatListView.getAdapter().getItemCount() - 2) {
                        fragment.mBinding.chatListView.scrollToPosition(fragment.mBinding.chatListView.getAdapter().getItemCount() - 1);
                        LogUtils.i("滚动到最后一条-------" + fragment.mBinding.chatListView.getAdapter().getItemCount());
                    } else {
                        LogUtils.i("不滚动到最后一条-------");
                    }
                    break;
                case HANDLER_SEND_MSG_REFRESH:
                    refreshChatList(fragment);
                    // After a send the list always jumps to the newest message.
                    fragment.mBinding.chatListView.scrollToPosition(fragment.mBinding.chatListView.getAdapter().getItemCount() - 1);
                    break;
                case HANDLER_LOAD_MORE_REFRESH:
                    refreshChatList(fragment);
                    // Keeps the list positioned at the loaded batch instead of jumping to the
                    // bottom after refilling.
                    fragment.linearLayoutManager.scrollToPositionWithOffset(msg.arg1 - 1, 0);
                    fragment.mBinding.refreshLayout.finishRefresh();
                    break;
                case HANDLER_NETWORK_UNREACHABLE:
                    // Every non-personal type is treated as a group here, unlike the resume case,
                    // which checks for the group type explicitly.
                    if (fragment.chatType == StructFactory.TO_USER_TYPE_PERSONAL) {
                        fragment.mBinding.tvName.setText(fragment.user.getReMark());
                    } else {
                        fragment.mBinding.tvGroupUserCount.setVisibility(View.VISIBLE);
                        fragment.mBinding.tvGroupUserCount.setText("(" + fragment.group.getUsers().size() + ")");
                        fragment.mBinding.tvName.setText(fragment.group.getGroupName());
                    }
                    break;
                case HANDLER_NETWORK_RESUME:
                    if (fragment.chatType == StructFactory.TO_USER_TYPE_PERSONAL) {
                        fragment.mBinding.tvName.setText(fragment.user.getReMark());
                    } else if (fragment.chatType == StructFactory.TO_USER_TYPE_GROUP) {
                        fragment.mBinding.tvGroupUserCount.setVisibility(View.VISIBLE);
                        fragment.mBinding.tvGroupUserCount.setText("(" + fragment.group.getUsers().size() + ")");
                        fragment.mBinding.tvName.setText(fragment.group.getGroupName());
                    }
                    break;
                case HANDLER_SEND_INPUTTING_MSG:
                    // obj carries a Boolean. Any pending cancel is removed first, so each true
                    // signal restarts the 6000 ms timer and the "typing" title stays while signals
                    // keep coming.
                    boolean isSendingSignal = (boolean) msg.obj;
                    removeMessages(HANDLER_CANCEL_INPUTTING_MSG);
                    if (isSendingSignal) {
                        fragment.mBinding.tvName.setText(com.ef.chat.R.string.wechatview_other_be_inputting);
                        sendEmptyMessageDelayed(HANDLER_CANCEL_INPUTTING_MSG, 6000);
                    } else {
                        // A false signal restores the remark name at once, but only in personal
                        // chats.
                        if (fragment.chatType == StructFactory.TO_USER_TYPE_PERSONAL) {
                            fragment.mBinding.tvName.setText(fragment.user.getReMark());
                        }
                    }
                    break;
                case HANDLER_CANCEL_INPUTTING_MSG:
                    // When the timer fires, personal chats get the remark name back; other chat
                    // types keep their title.
                    if (fragment.chatType == StructFactory.TO_USER_TYPE_PERSONAL) {
                        fragment.mBinding.tvName.setText(fragment.user.getReMark());
                    }
                    break;
            }
        }

    }


    /**
     * 消息预发送接口
     */
    ChatSenderFragment.PreSendMessageCallback preSendMessageCallback = new ChatSenderFragment.PreSendMessageCallback() {
        // Three-step send for uploaded content: preSendMessage registers a placeholder with
        // progress 0 and the upload start time and refreshes the list, updateProgress redraws as
        // the upload moves, and sendPreMessage sends the prepared struct.
        @Override
        public void preSendMessage(IMStruct002 preStruct) {
            // Addresses are filled the same way as in sendMessage, so the placeholder appears in
            // this chat right away.
            if (preStruct != null) {
                preStruct.setToUserId(chatUserId);
                preStruct.setFromUserId(Integer.parseInt(EnvironmentVariable.getProperty("chatUserId")));
                preStruct.setToUserType(chatType);
                preStruct.putExtra("progress", 0);
                preStruct.putExtra("startUploadTime", System.currentTimeMillis());
                StructFactory.getInstance().setMessageNotifyParams(preStruct, chatType, chatUserId);
                JFMessageManager.getInstance().preSendMessage(preStruct);
                //刷新界面
                messageHandler.sendEmptyMessage(HANDLER_SEND_MSG_REFRESH);

            }
        }

        @Override
        public void updateProgress(IMStruct002 preStruct, double progress) {
            // A progress of −1 writes the struct's current state back through updateMessage; every
            // call rebinds the whole list.
            if (progress == -1) {
                JFMessageManager.getInstance().updateMessage(preStruct);
            }
            chatAdapter.notifyDataSetChanged();
        }

        @Override
        public void sendPreMessage(IMStruct002 preStruct) {
            //发送预发送的消息
            if (preStruct != null) {
                // A null struct is skipped; otherwise the prepared struct goes to JFMessageManager
                // and is logged.
                JFMessageManager.getInstance().sendPreMessage(preStruct);
                LogUtils.i("sendPreMessage:" + preStruct.toString());
            }

        }

    };


}
