/*
 * Binds a list of chat messages (IMStruct002) to RecyclerView rows for one-to-one and group chats.
 * Each row's layout comes from a view-type delegate keyed on the current user id. onBindViewHolder
 * fills the message item, bubble and avatar styling, time header, sender name, avatar and click
 * handlers, plus send-state indicators for outgoing rows. listMode switches rows between normal
 * interaction and a multi-select mode whose picks collect in checkedMessageList, which callers
 * read and clear. The adapter registers itself with DownloadManager when built, and download or
 * upload-progress callbacks end in notifyDataSetChanged; removeDownLoadListener undoes that
 * registration.
 */
package com.ef.chat.ui.conversation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.R;
import com.ef.chat.activity.PublicNumerInfoActivity;
import com.ef.chat.animation.ChatStyleFactory;
import com.ef.chat.fragment.ChatSenderFragment;
import com.ef.chat.item.ImageMessageItem;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.chat.item.manager.JFMessageItemManager;
import com.ef.chat.manager.ChatMessageViewTypeDelegate;
import com.ef.chat.messageview.JFMessageBaseView;
import com.ef.chat.messageview.item.JFTextMessageItem;
import com.ef.chat.utils.ChatActivitySkipUtil;
import com.ef.chat.utils.ChatDateUtils;
import com.ef.chat.utils.ChatMessageMenuDialogUtil;
import com.ef.chat.utils.GroupNameUtil;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.chat.utils.MessageLandaLinUtils;
import com.ef.common.http.imfiledownload.DownloadManager;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.User;
import com.ef.model.event.IMAtUserTriggerEvent;
import com.ef.util.EnvSupportManager;
import com.ef.utils.JfResourceUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.JSONUtil;
import com.pf.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 单聊/群聊消息列表适配器
 */

public class ConversationAdapter extends RecyclerView.Adapter<MessageBaseViewHolder> implements DownloadManager.DownLoadCallBack {
    /**
     * Used to build dialogs, load images, resolve drawables and start activities from row click
     * handlers.
     */
    protected Context mContext;
    /**
     * Backing list for every position lookup; never null because the constructor and refresh
     * replace null with an empty list. The same reference is handed to image items and is edited
     * in place by the resend dialog.
     */
    protected List<IMStruct002> datas;
    //0：消息，1：选择消息
    protected int listMode;
    /**
     * Shared singleton loader used for avatar images in every bind.
     */
    private LXGlideImageLoader lxGlideImageLoader;
    /**
     * Parsed once from the environment property; if parsing throws NumberFormatException it stays
     * 0, and every own-message comparison below uses that value.
     */
    protected int myUserId;
    /**
     * 被选中的消息的集合
     */
    protected List<IMStruct002> checkedMessageList = new ArrayList<>();
    /**
     * Only assigned inside sendPreMessage of the pre-send callback.
     */
    protected JFMessageManager messageManager;
    /**
     * Receives the empty message sent by downLoadCallBack so the list refresh runs on this
     * handler's looper.
     */
    protected Myhandler myhandler;
    RecyclerView recyclerView;
    /**
     * Read once at construction, so changes to the environment switch only affect adapters created
     * afterwards.
     */
    protected boolean isEnvShowIntergral;
    /**
     * 消息显示区,消息类型代理
     */
    protected ChatMessageViewTypeDelegate messageViewTypeDelegate;

    /**
     * Registers this adapter as a download listener as its last step, so it keeps receiving
     * callbacks until removeDownLoadListener is called.
     */
    public ConversationAdapter(Context context, RecyclerView recyclerView, List<IMStruct002> data) {
        mContext = context;
        lxGlideImageLoader = LXGlideImageLoader.getInstance();
        // A null list becomes an empty list so getItemCount returns 0 instead of failing.
        datas = data != null ? data : new ArrayList<IMStruct002>(0);
        this.recyclerView = recyclerView;
        // The no-argument Handler binds to the looper of the constructing thread, normally the
        // main thread.
        myhandler = new Myhandler();

        // The property string must be a plain integer; any other value is logged and myUserId
        // keeps its default 0.
        try {
            myUserId = Integer.parseInt(EnvironmentVariable.getProperty("chatUserId"));
        } catch (NumberFormatException e) {
            LogUtils.e(e);
        }

        //是否显示积分的控件
        isEnvShowIntergral = EnvSupportManager.isSupportShowIntergral();
        // Created after myUserId is parsed because the delegate compares each message's sender
        // with this id to pick a layout.
        messageViewTypeDelegate = new ChatMessageViewTypeDelegate(myUserId);


        //添加监听
        DownloadManager.getInstance().addDownloadListener(this);

    }

    /**
     * 0 means normal chat rows, 1 means rows with checkboxes for selecting messages.
     */
    public int getListMode() {
        return listMode;

    }

    /**
     * Only changes a field; rows already bound keep their old checkbox state and listeners until
     * the caller notifies the adapter.
     */
    public void setListMode(int listMode) {
        this.listMode = listMode;
    }

    /**
     * Empties the selection without rebinding, so checkboxes already on screen stay checked until
     * the next bind.
     */
    public void clearCheckedMessage() {
        this.checkedMessageList.clear();
    }

    /**
     * Returns the live selection list, not a copy; changes made by the caller show up in later
     * binds.
     */
    public List<IMStruct002> getCheckedMessage() {
        return checkedMessageList;
    }

    /**
     * Replaces the whole list and rebinds every row; a null argument shows an empty conversation.
     */
    public void refresh(List<IMStruct002> data) {
        datas = data != null ? data : new ArrayList<IMStruct002>(0);
        notifyDataSetChanged();
    }

    /**
     * The int parameter is the view type returned by getItemViewType, so holder layouts follow the
     * delegate's classification.
     */
    @Override
    public MessageBaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return MessageBaseViewHolder.getMessageViewHolderByViewType(mContext, i);
    }

    /**
     * Recycled holders keep the previous row's state, so each visual property below is either set
     * or explicitly reset on every bind.
     */
    @Override
    public void onBindViewHolder(MessageBaseViewHolder messageBaseViewHolder, int position) {
        IMStruct002 message = datas.get(position);
        final JFMessageBaseView messageView = messageBaseViewHolder.getMessageBaseView();
        // From the branches below, view type 0 takes the outgoing background and type 1 the
        // incoming one.
        final int viewType = getItemViewType(position);
        final short messageType = message.getMessageChildType();
        // Picks the item that renders this message's content; later casts assume type 1 yields an
        // ImageMessageItem and type 0 a JFTextMessageItem.
        final IMessageItem messageItem = JFMessageItemManager.getMessageItem(mContext, message);
        //为整个布局设置背景样式
        if (viewType == 0) {
            // Default outgoing bubble; it may later be replaced by a custom bubble or cleared for
            // types without a background.
            messageView.getRlMessageContentLayout().setBackground(JfResourceUtil.getSkinDrawable(R.drawable.qqstyle_message_out_bg_dark));
        } else if (viewType == 1) {
            messageView.getRlMessageContentLayout().setBackground(JfResourceUtil.getSkinDrawable(R.drawable.qqstyle_message_incomeing_dark));
        }
        //消息撤回时不进行加载数据（防止缓存导致状态不对）
        if (message.isRecall()) {
            // The recall check comes first, so a recalled image message never receives the message
            // list.
            messageItem.setIMStruct002(message);
        } else if (messageType == 1) {
            /**
             * 先设置消息集合，在设置消息对象
             * 需要消息集合，对消息进行大图轮显控制
             *
             */
            ((ImageMessageItem) messageItem).setMessageList(datas);
            //设置消息对象
            messageItem.setIMStruct002(message);
        } else {
            // The image branch above sets the full message list before the message itself, so the
            // image item can page through the other images in the conversation.
            messageItem.setIMStruct002(message);
        }

        // Reset first so a recycled row does not keep the decoration of the message it showed
        // before.
        messageView.getAvatarTopView().setBackground(null);
        // The extra value is passed unchanged to ChatStyleFactory as the style key for the avatar
        // decoration.
        if (message.getExtra("avatarHang") != null) {
            messageView.getAvatarTopView().setBackground(ChatStyleFactory.getAnimation("avatarHang", message.getExtra("avatarHang")));
        }

        if (message.getExtra("bubble") != null) {
            // Side 1 draws the bubble for someone else's message and side 2 for the user's own
            // message. For example, fromUserId equal to myUserId gives side 2.
            int bubbleSide = 1;
            if (message.getFromUserId() == myUserId) {
                bubbleSide = 2;
            }
            // Overrides the default background set above; for types listed in
            // isHaveMessageBacground it is cleared again later.
            messageView.getRlMessageContentLayout().setBackground(ChatStyleFactory.getAnimation("bubble", message.getExtra("bubble"), bubbleSide));
        }

        // The extra must read "r,g,b" with three integer parts. For example "255,0,0" splits into
        // ["255","0","0"] and gives Color.rgb(255,0,0). This is applied only to incoming rows of
        // type 0, where the item is a text item.
        if (message.getExtra("incomeTextColor") != null && viewType == 1 && messageType == 0) {
            String textColors[] = message.getExtra("incomeTextColor").toString().split(",");
            ((JFTextMessageItem) messageItem).getTextView().setTextColor(Color.rgb(Integer.valueOf(textColors[0]), Integer.valueOf(textColors[1]), Integer.valueOf(textColors[2])));
        }
        // Same "r,g,b" format as above, applied only to outgoing text rows.
        if (message.getExtra("outTextColor") != null && viewType == 0 && messageType == 0) {
            String textColors[] = message.getExtra("outTextColor").toString().split(",");
            ((JFTextMessageItem) messageItem).getTextView().setTextColor(Color.rgb(Integer.valueOf(textColors[0]), Integer.valueOf(textColors[1]), Integer.valueOf(textColors[2])));
        }


        // Runs on every bind so integral labels and icons from a recycled row are hidden or
        // replaced.
        updatIntergralView(message, messageView);

        /**
         * 除去没有背景的其他消息
         */
        if (!isHaveMessageBacground(messageType)) {
            // Runs after both the default and custom bubble settings, so these message types never
            // show a bubble whatever their extras say.
            messageView.getRlMessageContentLayout().setBackground(null);
        }

        // The item is attached after its data and styling are set.
        messageView.setMessageItem(messageItem);

        //判断是否第0条消息
        if (position == 0) {
            // The first row always shows its timestamp because there is no earlier message to
            // compare with.
            messageView.getTopTimeTextView().setText(ChatDateUtils.getTimestampString(new Date(message.getTime())));
            messageView.getTopTimeTextView().setVisibility(View.VISIBLE);
        } else {
            //不是第0条消息
            int lastposition = position - 1;
            if (lastposition >= 0) {
                //比较此条消息和上一条消息的时间是否相近
                if (ChatDateUtils.isCloseEnough(message.getTime(), datas.get(lastposition).getTime())) {
                    //时间相近，不显示时间
                    messageView.getTopTimeTextView().setVisibility(View.GONE);
                } else {
                    //时间不相近，显示时间
                    messageView.getTopTimeTextView().setText(ChatDateUtils.getTimestampString(new Date(message.getTime())));
                    // A later row shows a timestamp only when ChatDateUtils judges it not close
                    // enough in time to the row above.
                    messageView.getTopTimeTextView().setVisibility(View.VISIBLE);
                }
            } else {
                messageView.getTopTimeTextView().setVisibility(View.GONE);
            }
        }
        //判断是否显示群聊时展示每个群成员名字
        if (message.getToUserType() == 1) {
            // A toUserType of 1 is treated as a group chat, where each row shows the sender's name
            // inside that group.
            messageView.getUserNameTextView().setVisibility(View.VISIBLE);
            // The name comes from the group member record keyed by group id (toUserId) and sender
            // id.
            String groupUserName = GroupNameUtil.getGroupUserName(GroupNameUtil.getGroupUser(message.getToUserId(), message.getFromUserId()));
            messageView.getUserNameTextView().setText(groupUserName);
        } else {
            messageView.getUserNameTextView().setVisibility(View.GONE);
        }

        // Chooses whose profile supplies the avatar and the click targets.
        User user = null;
        //如果父id为0，为普通消息
        if (message.getPUserId() == 0) {
            // A parent user id of 0 marks an ordinary message, so the sender's own profile is
            // used.
            user = IMSDKManager.getIMUserManager().queryUserInfo(message.getFromUserId());
        } else { //公众号消息
            // For messages that carry a parent user id, the user's own messages still show the
            // user's own profile.
            if (message.getFromUserId() == myUserId) { //自己发送的消息
                user = IMSDKManager.getIMUserManager().queryUserInfo(message.getFromUserId());
            } else { //对方发送的消息
                // Messages from the other side show the parent account's profile instead of the
                // individual sender's.
                user = IMSDKManager.getIMUserManager().queryUserInfo(message.getPUserId());
            }
        }
        // The avatar is read without a null check, so queryUserInfo is expected to return a user
        // for every id passed here.
        String avatarUrl = user.getAvatar();
        //设置头像
        lxGlideImageLoader.showUserAvatar(mContext, messageView.getAvatarImageView(), avatarUrl);
        // For this one fixed user id, a bundled drawable replaces the avatar that was just loaded.
        if (user.getId() == 365) {
            Integer avatarResId = R.drawable.daqingyoutian;
            lxGlideImageLoader.displayImage(mContext, messageView.getAvatarImageView(), avatarResId);
        }

        // Normal mode hides the checkbox and installs open, menu and mention handlers.
        if (listMode == 0) {
            messageView.getCheckbox().setVisibility(View.GONE);
            setNormalOnclick(message, messageView, user);
        }
        // Selection mode shows the checkbox and marks it from the shared selection list; contains
        // depends on IMStruct002 equality.
        if (listMode == 1) {
            messageView.getCheckbox().setVisibility(View.VISIBLE);
            setCheckModeOnclick(messageView, message);
            if (checkedMessageList.contains(message)) {
                messageView.getCheckbox().setChecked(true);
            } else {
                messageView.getCheckbox().setChecked(false);
            }
        }

        // Cleared first so a recycled row shows no stale status; incoming rows keep it empty.
        messageView.getChatStateView().setText("");
        //设置消息发送状态
        if (messageBaseViewHolder.getMessageBaseView().getViewType() == 0) {
            // Only outgoing rows, where the bound view reports type 0, show send state, progress
            // and the failure icon.
            int state = message.getState();
            switch (state) {
                // Failed sends show the error icon. Option 0 of the chat_message dialog drops the
                // message from the visible list, sets state -1 and asks JFMessageManager to resend
                // it; option 1 just closes the dialog.
                case IMStruct002.MESSAGE_STATE_FAILURE:
                    messageView.stopSendingProgess();
                    messageView.getLoadingErrorImage().setVisibility(View.VISIBLE);
                    messageView.setSupplementVisible(false);
                    //点击重新发送图标，弹出弹窗
                    messageView.getLoadingErrorImage().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setItems(R.array.chat_message, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == 0) {
                                        //在界面上删除此条消息
                                        datas.remove(message);
                                        // The state is changed before the resend call, so the
                                        // manager receives the message already marked with -1.
                                        message.setState(-1);
                                        JFMessageManager.getInstance().reSendMessage(message);
                                        // Rebinds the list so the removed row disappears.
                                        notifyDataSetChanged();
                                    } else if (which == 1) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            builder.show();
                        }
                    });
                    break;
                // In-flight messages show the spinner and the sending text, and the failure icon
                // is hidden.
                case IMStruct002.MESSAGE_STATE_SENDING:
                    messageView.showSendingProgess();
                    messageView.hideFailIcon();
                    messageView.setSupplementVisible(true);
                    messageView.getChatStateView().setText(R.string.chat_sending);
                    break;
                // Delivered, sent, received and read differ only in the status text; each stops
                // the spinner and hides the failure icon.
                case IMStruct002.MESSAGE_STATE_DELIVER:
                    messageView.stopSendingProgess();
                    messageView.hideFailIcon();
                    messageView.setSupplementVisible(true);
                    messageView.getChatStateView().setText(R.string.wechat_chat_state_delivered);
                    break;
                case IMStruct002.MESSAGE_STATE_SEND:
                    messageView.stopSendingProgess();
                    messageView.hideFailIcon();
                    messageView.setSupplementVisible(true);
                    messageView.getChatStateView().setText(R.string.wechat_chat_state_sended);
                    break;
                case IMStruct002.MESSAGE_STATE_RECEIVE:
                    messageView.stopSendingProgess();
                    messageView.hideFailIcon();
                    messageView.setSupplementVisible(true);
                    messageView.getChatStateView().setText(R.string.wechat_chat_state_received);
                    break;
                case IMStruct002.MESSAGE_STATE_READ:
                    messageView.stopSendingProgess();
                    messageView.hideFailIcon();
                    messageView.setSupplementVisible(true);
                    messageView.getChatStateView().setText(R.string.wechat_chat_state_read);
                    break;
                // Pre-send messages are still uploading an attachment. A progress of -1 means the
                // upload failed, and any other value means it is still running.
                case IMStruct002.MESSAGE_STATE_PRESEND:
                    Long startUploadTime = (Long) message.getExtra("startUploadTime");
                    // A missing start time counts as now, so such a message can never hit the
                    // timeout below.
                    if (startUploadTime == null) {
                        startUploadTime = System.currentTimeMillis();
                    }
                    //长时间未发送出去
                    if (System.currentTimeMillis() - startUploadTime > 60000
                            && message.getExtra("progress") != null
                            && (int) message.getExtra("progress") != -1) {
                        // Timeout example: the upload started at 0 ms, it is now 61,000 ms, and
                        // progress is 40. Since 61,000 - 0 > 60,000, progress becomes -1 and is
                        // saved. The refresh is posted rather than called directly because this
                        // runs inside onBindViewHolder.
                        message.putExtra("progress", -1);
                        JFMessageManager.getInstance().updateMessage(message);
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                notifyDataSetChanged();
                            }
                        });
                    }

                    // Reads progress again after a possible timeout, so a message that just timed
                    // out falls into the failure branch in this same bind.
                    if (message.getExtra("progress") != null && (int) message.getExtra("progress") != -1) {
                        messageView.showSendingProgess();
                        messageView.hideFailIcon();
                        messageView.setSupplementVisible(true);
                        messageView.getChatStateView().setText(R.string.wechat_chat_state_pending);
                    } else {
                        messageView.stopSendingProgess();
                        messageView.showFailIcon();
                        messageView.setSupplementVisible(false);

                        //点击重新发送图标，弹出弹窗
                        messageView.getLoadingErrorImage().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setItems(R.array.chat_message, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == 0) {
                                            // The local file path key depends on type: types 5 and
                                            // 22 read FileLocalPath, type 55 reads localPath, and
                                            // all others read path from the message JSON.
                                            String localPath = "";
                                            if (messageType != 5 && messageType != 22) {
                                                if (messageType == 55) {
                                                    localPath = JSONUtil.parseJson(message.getMessage()).get("localPath").getAsString();
                                                } else {
                                                    localPath = JSONUtil.parseJson(message.getMessage()).get("path").getAsString();
                                                }
                                            } else {
                                                localPath = JSONUtil.parseJson(message.getMessage()).get("FileLocalPath").getAsString();
                                            }
                                            // Resets progress to 0 and restarts the 60-second
                                            // timeout clock before uploading again.
                                            message.putExtra("progress", 0);
                                            message.putExtra("startUploadTime", System.currentTimeMillis());

                                            // Rebinds first so the row switches to the in-progress
                                            // look before the upload starts.
                                            notifyDataSetChanged();
                                            // Upload results come back through
                                            // preSendMessageCallback, which saves failures and
                                            // refreshes the list.
                                            MessageLandaLinUtils.upload(localPath, message, preSendMessageCallback, messageType);
                                        } else if (which == 1) {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                builder.show();
                            }
                        });
                    }
                    break;

                // Messages waiting to be sent look the same as in-progress pre-send messages.
                case IMStruct002.MESSAGE_STATE_WAITSEND:
                    messageView.showSendingProgess();
                    messageView.hideFailIcon();
                    messageView.setSupplementVisible(true);
                    messageView.getChatStateView().setText(R.string.wechat_chat_state_pending);
                    break;

            }
            //群聊消息已读时显示为已发送
            if ((message.getToUserType() == 1) && (state == IMStruct002.MESSAGE_STATE_READ)) {
                // Overrides the read status set by the switch: in group chats a read message is
                // shown as sent.
                messageView.stopSendingProgess();
                messageView.hideFailIcon();
                messageView.setSupplementVisible(true);
                messageView.getChatStateView().setText(R.string.wechat_chat_state_sended);
            }
        }
    }

    /**
     * Hides or resets the integral label and icon before applying the extras, because rows are
     * recycled.
     */
    protected void updatIntergralView(IMStruct002 message, JFMessageBaseView messageView) {
        if (isEnvShowIntergral) {
            //积分加多少分
            messageView.getChatStateLeftTextView().setVisibility(View.GONE);
            messageView.getIvJiFenCountView().setBackground(null);
            if (message.getExtra("integral") != null) {
                messageView.getChatStateLeftTextView().setVisibility(View.VISIBLE);
                // The integral extra is expected to be a boxed Integer; the cast unboxes it, for
                // example 5 gives "+5" plus the localized unit.
                int integral = (int) message.getExtra("integral");
                messageView.getChatStateLeftTextView().setText("+" + integral + ResStringUtil.getString(R.string.wrchatview_silver_diamond));
            }
            //连续聊天积分的图标
            if (message.getExtMap().containsKey("integralCount")) {
                // A count of 1 or 2 chooses an animation drawable; other values leave the
                // background that was cleared above.
                int integralCount = (int) message.getExtra("integralCount");
                if (integralCount == 1) {
                    messageView.getIvJiFenCountView().setBackground(ContextCompat.getDrawable(mContext, R.drawable.jf_frame_jifen_one_animlist));
                } else if (integralCount == 2) {
                    messageView.getIvJiFenCountView().setBackground(ContextCompat.getDrawable(mContext, R.drawable.jf_frame_jifen_two_animlist));
                }

            }
        } else {
            // When the feature is off, the icon is also hidden, not just cleared.
            messageView.getChatStateLeftTextView().setVisibility(View.GONE);
            messageView.getIvJiFenCountView().setBackground(null);
            messageView.getIvJiFenCountView().setVisibility(View.GONE);
        }
    }

    /**
     * Delegates to ChatMessageViewTypeDelegate, which decides the layout from the message and the
     * user id given at construction.
     */
    @Override
    public int getItemViewType(int position) {
        IMStruct002 message = datas.get(position);
        return messageViewTypeDelegate.getItemViewType(message);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * 消息多选模式的点击监听
     *
     * @param messageView
     */
    private void setCheckModeOnclick(final JFMessageBaseView messageView, final IMStruct002 message) {
        // Content clicks are removed so a tap anywhere on the row toggles selection instead of
        // opening the message.
        messageView.getMessageItem().messageView().setOnClickListener(null);
        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox's current state decides the action: checked means remove from the
                // selection, unchecked means add to it.
                boolean check = messageView.getCheckbox().isChecked();
                messageView.getCheckbox().setChecked(!check);
                if (check) {
                    checkedMessageList.remove(message);
                } else {
                    checkedMessageList.add(message);
                }
            }
        });
        // Long-press menus and avatar actions are disabled while selecting.
        messageView.getMessageItem().messageView().setOnLongClickListener(null);
        messageView.getAvatarImageView().setOnClickListener(null);
        messageView.getAvatarImageView().setOnLongClickListener(null);
    }

    /**
     * 正常模式的点击监听
     *
     * @param message
     * @param messageView
     * @param user
     */
    private void setNormalOnclick(final IMStruct002 message, final JFMessageBaseView messageView, final User user) {
        // Clears any row-level selection listener left over from selection mode on a recycled
        // view.
        messageView.setOnClickListener(null);
        // Only non-recalled messages of type 0 get the double-tap handler that opens the enlarged
        // text view.
        if (message.getMessageChildType() == 0 && !message.isRecall()) {
            messageView.getMessageItem().messageView().setOnClickListener(new View.OnClickListener() {
                // Click state lives in this listener instance, so each bind starts a fresh count.
                int count = 0;
                long firstClick = 0;
                long secondClick = 0;

                @Override
                public void onClick(View v) {
                    // A tap more than 500 ms after the first one starts a new sequence. For
                    // example, taps at 0 and 700 ms count as two single taps, while taps at 0 and
                    // 300 ms open the enlarged text.
                    if (firstClick != 0 && System.currentTimeMillis() - firstClick > 500) {
                        count = 0;
                    }
                    count++;
                    if (count == 1) {
                        firstClick = System.currentTimeMillis();
                    } else if (count == 2) {
                        secondClick = System.currentTimeMillis();
                        if (secondClick - firstClick < 500) {
                            ChatMessageMenuDialogUtil.showBigTextView(mContext, message);
                            count = 0;
                            firstClick = 0;
                            secondClick = 0;
                        }
                    }
                }
            });
        }
        // Returning false leaves the long press unconsumed after the message menu dialog opens.
        messageView.getMessageItem().messageView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatMessageMenuDialogUtil.showDialog(mContext, message);
                return false;
            }
        });


        // The avatar click opens a profile screen whose extras depend on the sender and chat type.
        messageView.getAvatarImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击头像跳转与用户的一些个人信息
                if (message.getFromUserId() == myUserId) {
                    // The user's own avatar opens the user info screen with only the user id.
                    Intent it = new Intent();
                    it.putExtra("id", message.getFromUserId());
                    ChatActivitySkipUtil.startUserInfoActivity(mContext, it);
                } else {
                    //公众号
                    if (message.getPUserId() == 0 && user != null && user.getType() == 1) {
                        // A sender of type 1 on an ordinary message opens the public account
                        // screen; the "finish" extra is passed as the string "true".
                        Intent intent = new Intent(mContext, PublicNumerInfoActivity.class);
                        intent.putExtra("id", user.getId());
                        intent.putExtra("finish", "true");
                        mContext.startActivity(intent);
                    } else if (message.getToUserType() == 1 && user != null) { //群
                        // In a group chat the group id is passed along with the member id.
                        Intent it = new Intent();
                        it.putExtra("id", user.getId());
                        it.putExtra("groupId", message.getToUserId());
                        ChatActivitySkipUtil.startUserInfoActivity(mContext, it);
                    } else {
                        //好友
                        Intent it = new Intent();
                        // Other chats pass chattype 0 as a byte.
                        it.putExtra("id", user.getId());
                        it.putExtra("chattype", (byte) 0);
                        ChatActivitySkipUtil.startUserInfoActivity(mContext, it);
                    }
                }
            }
        });
        // A long press on another member's avatar in a group chat, when that member is not type 1,
        // starts an @mention.
        messageView.getAvatarImageView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //长按头像@用户
                if (message.getFromUserId() != myUserId && user != null) {
                    if (user.getType() != 1 && message.getToUserType() == 1) {
                        // The user's nickname is replaced with the group display name shown on the
                        // row before the user is posted on EventBus, and true consumes the press.
                        user.setNickName(messageView.getUserNameTextView().getText().toString());
                        EventBus.getDefault().post(new IMAtUserTriggerEvent(user));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Passed to MessageLandaLinUtils.upload when the user retries a pre-send message.
     */
    private ChatSenderFragment.PreSendMessageCallback preSendMessageCallback = new ChatSenderFragment.PreSendMessageCallback() {
        @Override
        public void preSendMessage(IMStruct002 message) {

        }

        @Override
        public void updateProgress(IMStruct002 message, double progress) {
            // Only a failed progress (-1) is saved through the message manager; every progress
            // update rebinds the whole list.
            if (progress == -1) {
                JFMessageManager.getInstance().updateMessage(message);
            }
            notifyDataSetChanged();
        }

        @Override
        public void sendPreMessage(IMStruct002 message) {
            if (message == null) {
                return;
            }
            // After a successful upload the message is handed to the shared manager to be sent.
            messageManager = JFMessageManager.getInstance();
            messageManager.sendPreMessage(message);
        }
    };

    /**
     * Posts message code 1 to the handler instead of refreshing directly, so the refresh runs on
     * the handler's looper.
     */
    @Override
    public void downLoadCallBack(String fileName) {
        myhandler.sendEmptyMessage(1);
    }

    //解除下载的监听
    public void removeDownLoadListener() {
        // Call this when the screen closes to undo the registration made in the constructor.
        DownloadManager.getInstance().removeDownLoadListener();
    }


    /**
     * 判断何种消息类型不用添加背景
     *
     * @param messageType
     * @return false 不需要背景
     */
    private boolean isHaveMessageBacground(int messageType) {

        // Types listed here return false and lose the bubble background in onBindViewHolder; any
        // other type keeps it.
        if (messageType == 1
                || messageType == 3
                || messageType == 8
                || messageType == 55
                || messageType == 21
                || messageType == 22
                || messageType == 20
                || messageType == 23
                || messageType == 24
                || messageType == 62
                || messageType == 9
                || messageType == 10
                || messageType == 69
                || messageType == 88
                || messageType == 89
                || messageType == 79) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 下载完成后刷新列表
     */
    public class Myhandler extends Handler {
        /**
         * Only message code 1, sent by downLoadCallBack, triggers a full list refresh; other codes
         * are ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                notifyDataSetChanged();
            }
        }
    }


}
