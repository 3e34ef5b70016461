/*
 * Callback contract for a speech recognition session: speech start and end, volume with raw audio,
 * audio file path, failure, and results flagged when last.
 */
package com.ef.common.interfaces.ifly;

public interface SpeechRecognitionCallBack {

    public void onStartOfSpeech();

    public void onEndOfSpeech();

    public void onVolumeChanged(int volume, byte[] data);

    public void getAudioFilePath(String path);

    public void onFail(String message);

    public void onSuccess(String nbest, boolean isLast);
}
