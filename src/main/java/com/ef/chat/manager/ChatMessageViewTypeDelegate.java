/*
 * Maps a chat message to one of five row layouts, checking in a fixed order its recall state, its
 * child type and whether the current user sent it.
 */
package com.ef.chat.manager;

import com.ef.chat.utils.IMStruct002Util;
import com.ef.imsdklib.message.core.struct.IMStruct002;

/**
 * @description  获取具体IMStruct002消息对应的视图类型
 */
public class ChatMessageViewTypeDelegate {
    //发出去的消息 和 传入的消息
    public static final int VIEW_TYPE_OUTGOING = 0, VIEW_TYPE_INCOMMING = 1,
            VIEW_TYPE_OFFICIAL_ACCTOUNT = 2, VIEW_TYPE_TIPS = 3, VIEW_TYPE_SYSTEM = 4;

    private int myUserId;

    public ChatMessageViewTypeDelegate(int myUserId) {
        this.myUserId = myUserId;
    }

    /**
     * Order matters: a recalled message becomes a tip whatever its child type or sender. Child
     * type 97 is also a tip, and 81 or 89 is an official-account row for any sender. Child type 41
     * is an official row only when someone else sent it.
     */
    public int getItemViewType(IMStruct002 item) {
        short messageChildType = item.getMessageChildType();
        if (item.isRecall()) {
            return VIEW_TYPE_TIPS;
        }
        if (messageChildType == 97) {
            return VIEW_TYPE_TIPS;
        }
        if (checkNoAvatar(messageChildType) || messageChildType == 89) {
            return VIEW_TYPE_OFFICIAL_ACCTOUNT;
        }
        byte toUserType = item.getToUserType();
        int fromUserId = item.getFromUserId();
        if (myUserId == fromUserId) {//如果消息是我发送的
            // Own messages that count as system messages get their own layout instead of the
            // outgoing one.
            if (IMStruct002Util.isSystemMessage(item)) {
                return VIEW_TYPE_SYSTEM;
            }
            return VIEW_TYPE_OUTGOING;//发送出去的消息
        } else {
            if (item.getMessageChildType() == 41) {
                return VIEW_TYPE_OFFICIAL_ACCTOUNT;
            } else {
                return VIEW_TYPE_INCOMMING;//收到的消息
            }
        }
    }

    private boolean checkNoAvatar(short messageChildType) {
        return messageChildType == 81;
    }

    /**
     * Must equal the number of VIEW_TYPE constants, which run from 0 to 4.
     */
    public int getViewTypeCount() {
        return 5;
    }
}
