package com.ef.chat.manager;

/**
 * The voice-record animation's resources, released when the chat closes (ChatListManager.release).
 * The record view (VoiceView) runs its own animators, so nothing is held here between chats.
 */
public class ChatVoiceRecordAnimManager {

    public static void releaseRes() {
    }
}
