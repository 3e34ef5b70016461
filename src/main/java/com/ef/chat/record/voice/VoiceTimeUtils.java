package com.ef.chat.record.voice;

/** A voice length in seconds split into minutes and seconds ("%02d:%02d"). */
public class VoiceTimeUtils {
    public final long mSpanMinute;
    public final long mSpanSecond;

    private VoiceTimeUtils(long minute, long second) {
        mSpanMinute = minute;
        mSpanSecond = second;
    }

    public static VoiceTimeUtils timeSpanSecond(long seconds) {
        long total = Math.max(0, seconds);
        return new VoiceTimeUtils(total / 60, total % 60);
    }
}
