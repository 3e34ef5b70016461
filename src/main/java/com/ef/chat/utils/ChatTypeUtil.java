package com.ef.chat.utils;

import android.content.Context;

import com.ef.chat.R;
import com.ef.chat.struct.MessageChildTypeConstant;
import com.ef.imsdklib.message.core.struct.IMStruct002;

/**
 * The one-line text of a message, for notifications and previews: the text of a text message,
 * otherwise its kind in brackets ("[图片]", "[语音]", ...), after the given prefix.
 */
public class ChatTypeUtil {

    public static String getMessageByType(Context context, IMStruct002 message, String prefix) {
        String start = prefix == null ? "" : prefix;
        Short childType = message.getMessageChildType();
        int type = childType == null ? MessageChildTypeConstant.subtype_text : childType;
        int kind;
        switch (type) {
            case MessageChildTypeConstant.subtype_text:
                return start + message.getMessage();
            case MessageChildTypeConstant.subtype_format_text:
                return start + TextFormatMessageUtil.disposeJsonTextMessage(message);
            case MessageChildTypeConstant.subtype_image:
                kind = R.string.chat_summary_picture;
                break;
            case MessageChildTypeConstant.subtype_voice:
            case MessageChildTypeConstant.subtype_speechRecognize:
                kind = R.string.chat_summary_voice;
                break;
            case MessageChildTypeConstant.subtype_smallVideo:
            case MessageChildTypeConstant.subtype_video:
                kind = R.string.chat_summary_video;
                break;
            case MessageChildTypeConstant.subtype_file:
                kind = R.string.chat_summary_file;
                break;
            case MessageChildTypeConstant.subtype_location:
                kind = R.string.chat_summary_location;
                break;
            case MessageChildTypeConstant.subtype_callingCard:
                kind = R.string.chat_summary_card;
                break;
            case MessageChildTypeConstant.subtype_red_package:
                kind = R.string.chat_summary_red_packet;
                break;
            case MessageChildTypeConstant.subtype_secret_text:
            case MessageChildTypeConstant.subtype_secret_image:
            case MessageChildTypeConstant.subtype_secret_file:
                kind = R.string.chat_summary_secret;
                break;
            case MessageChildTypeConstant.subtype_share_web:
                kind = R.string.chat_summary_link;
                break;
            default:
                kind = R.string.chat_summary_message;
                break;
        }
        return start + context.getString(kind);
    }
}
