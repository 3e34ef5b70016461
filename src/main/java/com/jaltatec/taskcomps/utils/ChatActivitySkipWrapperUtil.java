/*
 * Opens the chat screen for a given user id, passing a zero byte flag.
 */
package com.jaltatec.taskcomps.utils;

import com.ef.chat.utils.ChatActivitySkipUtil;

public class ChatActivitySkipWrapperUtil {
    public static void startChatActivity(int userId) {
        ChatActivitySkipUtil.startChatActivity(userId, (byte) 0);
    }
}
