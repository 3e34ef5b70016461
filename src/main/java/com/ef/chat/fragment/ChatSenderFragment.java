package com.ef.chat.fragment;

import androidx.fragment.app.Fragment;

import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.util.IMPathUtils;

/**
 * The message sender of a chat. Its callbacks are how a screen sends messages: at once
 * (SendMessageCallback), or in steps for messages whose file is uploaded first
 * (PreSendMessageCallback: shown while uploading, progress, then sent).
 */
public class ChatSenderFragment extends Fragment {

    /** Folder (ending in "/") for the pictures of the chat. */
    public static String chatpath = IMPathUtils.getChatImageDir();

    /** Sends a finished message. */
    public interface SendMessageCallback {
        void sendMessage(IMStruct002 message);
    }

    /** Sends a message whose file is uploaded first. */
    public interface PreSendMessageCallback {
        /** Shows the message in the chat before its file is uploaded. */
        void preSendMessage(IMStruct002 message);

        /** Upload progress in percent; -1 when the upload failed. */
        void updateProgress(IMStruct002 message, double progress);

        /** Sends the message once its file is uploaded. */
        void sendPreMessage(IMStruct002 message);
    }
}
