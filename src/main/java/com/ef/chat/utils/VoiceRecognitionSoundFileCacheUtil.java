package com.ef.chat.utils;

import com.ef.chat.view.voicedictate.SoundFile;

import java.util.HashMap;
import java.util.Map;

/** Decoded voice files of the open conversation, by message id, so waveforms are decoded once. */
public class VoiceRecognitionSoundFileCacheUtil {
    private static final Map<String, SoundFile> SOUND_FILES = new HashMap<>();

    public static synchronized void addMessageList(String messageId, SoundFile soundFile) {
        SOUND_FILES.put(messageId, soundFile);
    }

    public static synchronized SoundFile getFromMessageList(String messageId) {
        return SOUND_FILES.get(messageId);
    }

    /** Drops the cache when the conversation closes. */
    public static synchronized void clearMessageList() {
        SOUND_FILES.clear();
    }
}
