package com.ef.frame.manager;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the media store for new screenshots (images whose path names a screenshot, added in
 * the last few seconds) while enabled, and tells the listener their path.
 */
public class ScreenShotListenManager {

    private static final long MAX_AGE_SECONDS = 10;
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screencapture", "截屏"};

    private final Context context;
    private OnScreenShotListener listener;
    private ContentObserver observer;
    private String lastPath;

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private ScreenShotListenManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void setEnableScreenShotListen(boolean isEnabled) {
        if (isEnabled && observer == null) {
            observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    checkNewest(uri == null ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : uri);
                }
            };
            context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
        } else if (!isEnabled && observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    private void checkNewest(Uri uri) {
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long added = cursor.getLong(1);
            if (path == null || path.equals(lastPath)
                    || System.currentTimeMillis() / 1000 - added > MAX_AGE_SECONDS || !isScreenShot(path)) {
                return;
            }
            lastPath = path;
            if (listener != null) {
                listener.onShot(path);
            }
        } catch (SecurityException ignored) {
            // Without storage permission no screenshot can be seen.
        }
    }

    private static boolean isScreenShot(String path) {
        String lower = path.toLowerCase();
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
