package com.ef.chat.manager;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.ef.chat.adapter.ChatVoicePlayClickListener;
import com.ef.chat.item.VideoMessageItem;
import com.ef.chat.item.manager.JFMessageItemManager;
import com.ef.chat.utils.ChatMessageMenuDialogUtil;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.manager.BaseJFMessageHandler;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.jaltatec.constant.EnvironmentVariable;

import java.util.List;

public class ChatListManager {


    /**
     * 清除会话的未读数量,userid以及chattype确定唯一性，不可随意改变
     */
    public void clearunReadCount(int id, byte chatType) {
        try {
            //更改会话的未读数
            IMSDKManager.getIMConversationManager().markConversationRead(id, chatType);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 聊天界面退出时处理一系列资源清理
     */
    public void release(Object atMessageModel) {
        JFMessageItemManager.release();
        ChatVoicePlayClickListener.currentMsgId = null;
        ChatVoiceRecordAnimManager.releaseRes();
        VideoMessageItem.BitmapPool.release();
        if (ChatVoicePlayClickListener.currentPlayListener != null && ChatVoicePlayClickListener.isPlaying) {
            ChatVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
        ChatVoicePlayClickListener.currentPlayListener = null;
        ChatMessageMenuDialogUtil.release();
    }

    /**
     * @param chatType        聊天类型，单聊、群聊
     * @param user
     * @param imMessageManager
     * @param conversationOwner
     * @param imMsgId           im消息的id
     * @param historyCount      获取的历史消息数量
     * @param handler
     * @return
     */
    @Deprecated
    public List<IMStruct002> getHistoryMessage(byte chatType, User user, JFMessageManager imMessageManager, Group conversationOwner, String imMsgId, int historyCount, BaseJFMessageHandler handler) {
        // Group chats (type 1) need a non-null conversationOwner, other types a non-null user. The
        // other argument may be null. The remaining parameters are ignored.
        return getHistoryMessage(chatType, chatType == 1 ? conversationOwner.getGroupId() : user.getId(), imMsgId, historyCount);
    }

    public List<IMStruct002> getHistoryMessage(byte chatType, int chatUserId, String imMsgId, int historyCount) {
        List<IMStruct002> messages = null;
        switch (chatType) {

            // Falls through: types 0 and 2 both load personal history between this user and
            // chatUserId.
            case 0:  //单聊

            case 2:
                int fromUserId = Integer.parseInt(EnvironmentVariable.getProperty("chatUserId"));
                messages = JFMessageManager.getInstance().getPersonalHistoryMessage(fromUserId,
                        chatUserId, imMsgId, historyCount, null);
                break;
            case 1:  //群聊
                messages = JFMessageManager.getInstance().getGroupHistoryMessage(chatUserId, imMsgId, historyCount, null);
                break;
            default:
                break;
        }
        // Null for any chatType other than 0, 1 or 2.
        return messages;
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(Activity mAct) {
        // Skipped when no view has focus, because there is no window token to hide from.
        if (mAct.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (mAct.getCurrentFocus() != null)
                ((InputMethodManager) mAct.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mAct.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 处理未读数
     */
    public void solveUnRead(List<IMStruct002> unReadMessages) {
        if (unReadMessages == null) {
            return;
        }
        int i = 0;

        for (; i < unReadMessages.size() - 1; i++) {
            // Read receipts go only for non-group messages from someone else where neither state
            // nor read state is 25. Group messages, including this user's own, take the second
            // branch and are only marked read.
            if (!Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).equals(unReadMessages.get(i).getFromUserId()) &&
                    unReadMessages.get(i).getState() != 25 && unReadMessages.get(i).getToUserType() != 1 && unReadMessages.get(i).getReadState() != 25) {
                JFMessageManager.getInstance().sendReadMessage(unReadMessages.get(i));
            } else if (unReadMessages.get(i).getToUserType() == 1) {//需要更新群消息读数
                JFMessageManager.getInstance().markedAsRead(unReadMessages.get(i));
            }

        }
    }

    public void release() {

    }
}
