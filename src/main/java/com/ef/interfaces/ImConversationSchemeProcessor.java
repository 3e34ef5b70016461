/*
 * Handles a conversation URI scheme. It reads a JSON "data" extra from the intent, takes
 * chatUserId and chatType, opens the chat screen and then finishes the calling activity.
 */
package com.ef.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ef.chat.utils.ChatActivitySkipUtil;
import com.ef.frame.utils.UriSchemeFactory;

import org.json.JSONObject;

/**
 * 跳转到聊天界面的uri处理器
 */

public class ImConversationSchemeProcessor implements UriSchemeFactory.ISchemeProcessor {

    public static final String TYPE_CONVERSATION = "conversation";//消息通知

    @Override
    public void doActioin(Context context, int type, Intent data) {
        // Type 0 is ignored; any other type is processed.
        if (type == 0) {
            return;
        }
        // A missing extra, bad JSON or a missing key throws here. The exception is caught and only
        // printed, so no screen opens.
        try {
            String dataStr = data.getStringExtra("data");
            JSONObject dataJson = new JSONObject(dataStr);
            int chatUserId = dataJson.getInt("chatUserId");
            // Narrowing to a byte makes chatType values outside -128..127 wrap.
            byte chatType = (byte) dataJson.getInt("chatType");
            goToConversation(context, chatUserId, chatType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 前往聊天界面
     */
    private void goToConversation(Context context, int chatUserId, byte chatType) {
        ChatActivitySkipUtil.startChatActivity(chatUserId, chatType);
        ((Activity) context).finish();
    }
}
