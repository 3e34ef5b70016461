package com.landalin.cscecstudy.utils;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.pf.aliyunplayer.AliYunPlayerView;

import java.io.File;
import java.util.Locale;

/**
 * Media helpers of the study pages: the players' shared video cache ("video-cache" in the
 * app's cache folder, at most 512 MB, least recently used dropped first) and video file types.
 */
public class CStudyMediaFileUtils {

    private static final long MAX_CACHE_BYTES = 512L * 1024 * 1024;
    private static final String[] VIDEO_TYPES = {"mp4", "3gp", "m4v", "mkv", "mov", "avi", "flv", "wmv", "ts", "webm", "mpg", "mpeg", "rmvb", "m3u8"};
    private static SimpleCache cache;

    private static synchronized SimpleCache getCache(Context context) {
        if (cache == null) {
            File dir = new File(context.getCacheDir(), "video-cache");
            cache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES), new ExoDatabaseProvider(context));
        }
        return cache;
    }

    /**
     * Makes the player read through the shared video cache, so watched parts are not fetched
     * again.
     */
    public static void setPlayerCache(AliYunPlayerView playerView) {
        Context context = playerView.getContext().getApplicationContext();
        CacheDataSource.Factory factory = new CacheDataSource.Factory()
                .setCache(getCache(context))
                .setUpstreamDataSourceFactory(new DefaultDataSourceFactory(context))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        playerView.setMediaSourceFactory(new DefaultMediaSourceFactory(factory));
    }

    /**
     * True when the path ends in a video extension (case-insensitive).
     */
    public static boolean isVideoFileType(String path) {
        if (path == null) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        String ext = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String type : VIDEO_TYPES) {
            if (type.equals(ext)) {
                return true;
            }
        }
        return false;
    }
}
