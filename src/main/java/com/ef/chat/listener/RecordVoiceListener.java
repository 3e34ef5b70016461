/*
 * Callbacks for the voice recording lifecycle: start, cancel, finish with the cached file and its
 * length, and preview send or cancel.
 */
package com.ef.chat.listener;

import java.io.File;

/**
 *  录音相关的回调
 */

public interface RecordVoiceListener {
    void onStartRecord();
    // 取消录音
    void onCancelRecord();
    // 录音完毕。已经cache到本地
    void onFinishRecord(File audioFile, int length);
    //点击发送
    void onPreviewSend();
    //点击取消
    void onPreviewCancel();

}
