/*
 * Stateless helpers for a video player. They format millisecond durations as clock text, switch an
 * Activity's window in or out of fullscreen, and turn a vertical drag distance into a seek
 * position. The seek position is clamped and scaled by media length.
 */
package com.pf.aliyunplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class PlayerUtils {
    /**
     * Truncates to whole seconds. Hours appear only when nonzero, while minutes and seconds are
     * always two digits: 3,725,000 ms gives 3725 s, hour 1, min 2, sec 5, so "01:02:05". 65,000 ms
     * gives "01:05".
     */
    public static String formatMs(long duration) {
        int time = (int) (duration / 1000);
        int sec = time % 60;
        int min = (time / 60) % 60;
        int hour = time / 3600;
        StringBuilder timeString = new StringBuilder("");
        if (hour > 9) {
            timeString.append(hour).append(":");
        } else if (hour > 0){
            timeString.append("0").append(hour).append(":");
        }
        if (min > 9) {
            timeString.append(min).append(":");
        } else if(min > 0) {
            timeString.append("0").append(min).append(":");
        } else {
            timeString.append("00:");
        }
        if(sec > 9) {
            timeString.append(sec);
        }else if(sec > 0) {
            timeString.append("0").append(sec);
        } else {
            timeString.append("00");
        }
        return timeString.toString();
    }

    /**
     * Does nothing unless the context is an Activity. Enabling sets FLAG_FULLSCREEN through the
     * window attributes and adds FLAG_LAYOUT_NO_LIMITS; disabling clears both the same way.
     */
    public static void full(boolean enable, Context context) {
        Activity activity = null;
        if (context instanceof Activity)
            activity = (Activity) context;
        if (activity == null) {
            return;
        }
        if (enable) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(lp);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().setAttributes(attr);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Longer media divides the drag distance more before it is added to the current target.
     * Example: a 20-minute duration (1,200,000 ms) gives min 20, so the divisor is 3, and a 3000
     * drag from 10,000 yields 11,000.
     */
    public static int getTargetPosition(long mDuration, long mTarget, long newDistanceY) {
        // Whole minutes only, so the min thresholds apply to media shorter than an hour.
        long minute = mDuration / 1000 / 60;
        int hour = (int) (minute / 60);
        int min = (int) (minute % 60);
        if (hour >= 1) {
            newDistanceY = newDistanceY / 10;
        } else if (min > 30) {
            newDistanceY = newDistanceY / 5;
        } else if (min > 10) {
            newDistanceY = newDistanceY / 3;
        } else if (min > 3) {
            newDistanceY = newDistanceY / 2;
        }

        // The result is clamped to the range 0 to mDuration before the cast to int.
        mTarget += newDistanceY;
        if (mTarget < 0) {
            mTarget = 0;
        }
        if (mTarget > mDuration) {
            mTarget = mDuration;
        }
        return (int) mTarget;
    }
}
