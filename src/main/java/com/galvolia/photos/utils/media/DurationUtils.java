/*
 * Converts a millisecond duration to an elapsed-time string, and reads a media source's duration
 * in milliseconds through MediaMetadataRetriever, falling back to 0 on any failure.
 */
package com.galvolia.photos.utils.media;

import android.media.MediaMetadataRetriever;
import android.text.format.DateUtils;

public class DurationUtils {

    /**
     * 毫秒转为时长字符串
     */
    public static String format(long seconds) {
        // Integer division truncates, so 1999 ms becomes 1 second and 999 ms becomes 0, which the
        // next check raises to 1.
        seconds = seconds / 1000;
        //不足一秒按一秒显示
        if (seconds == 0) {
            seconds = 1;
        }
        return DateUtils.formatElapsedTime(seconds);
    }

    public static long getDuration(String url) {
        long duration = 0;
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(url);
            String s = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A parse failure, including a null metadata value, goes to the catch and yields 0.
            duration = Long.parseLong(s);
        } catch (Exception e) {
            duration = 0;
        } finally {
            try {
                // Release runs whether or not extraction succeeded; mmr is null here only if the
                // constructor threw.
                if (mmr != null) {
                    mmr.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }
}
