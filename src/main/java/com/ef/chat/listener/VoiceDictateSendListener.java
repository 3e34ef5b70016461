/*
 * One callback that delivers dictated text together with the voice recording URL.
 */
package com.ef.chat.listener;

/**
 * 听写发送消息回调监听接口
 */

public interface VoiceDictateSendListener {
    void onViceDictateSendListener(String message,String voiceUrl);
}
