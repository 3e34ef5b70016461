/*
 * Shows short toasts from any thread by posting to the main looper, keeping one shared Toast in
 * currentToast. On Android P and later each posted task cancels the previous toast and makes a new
 * one; below P the shared toast only gets new text through obtainToast and is shown again. The
 * resource-id variants look up their text through AppContext before posting. The top and center
 * variants run on the calling thread instead, and on P and later they build a toast that is not
 * stored.
 */
package com.jaltatec.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastUtil {

    @SuppressLint("ShowToast")
    private static Toast currentToast;
    private static Field primaryField, secondaryField;

    public static void showToast(int id) {
        showToastOnUi(AppContext.getInstance(), AppContext.getInstance().getResources().getString(id));
    }

    @Deprecated
    public static void showToast(Context context, int id) {
        showToastOnUi(context, AppContext.getInstance().getResources().getString(id));
    }

    /**
     * Creates the shared toast on the application context the first time and afterwards only swaps
     * its text, so a new message replaces the one on screen instead of queuing a second toast.
     */
    private static Toast obtainToast(String str) {
        if (currentToast == null) {
            currentToast = Toast.makeText(AppContext.getInstance(), str, Toast.LENGTH_SHORT);
        } else {
            currentToast.setText(str);
        }
        return currentToast;
    }

    @Deprecated
    public static void showToast(Context context, String str) {

        showToastOnUi(context, str);


    }

    /**
     * 显示Toast，Android P及以上在主线程中每次新建Toast，
     * 否则复用已有的Toast
     *
     * @param context
     * @param str
     */
    private static void showToastOnUi(final Context context, final String str) {
        // A null context drops the message without showing anything.
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Cancelling the last toast first stops messages from stacking up when several
                    // calls arrive close together.
                    if (currentToast != null) {
                        currentToast.cancel();
                        currentToast = null;
                    }
                    currentToast = Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_SHORT);
                    currentToast.show();
                }
            });
        } else {
            // Below P this is posted to the main looper and reuses the shared toast.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    currentToast = obtainToast(str);
                    currentToast.show();
                }
            });
        }
    }

    public static void showToast(String text) {
        showToastOnUi(AppContext.getInstance(), text);
    }

    /**
     * These variants do not post to the main looper, so they must be called on a thread with a
     * Looper, normally the main thread.
     */
    public static void showShortToastTop(String str) {
        if (AppContext.getInstance() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Toast toast = Toast.makeText(AppContext.getInstance(), str, Toast.LENGTH_SHORT);
            // This toast is not kept in currentToast, so a later showToast cannot cancel it.
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0 );
            toast.show();
        } else {
            currentToast = obtainToast(str);
            // Gravity stays on the shared toast, so below P later showToast messages also appear
            // at the top until showToastCenter changes it.
            currentToast.setGravity(Gravity.TOP, 0, 0);
            currentToast.show();
        }
    }

    public static void showToastCenter(String str) {
        if (AppContext.getInstance() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Toast toast = Toast.makeText(AppContext.getInstance(), str, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
        } else {
            currentToast = obtainToast(str);
            // Below P this gravity also sticks to the shared toast for later plain showToast
            // calls.
            currentToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            currentToast.show();
        }
    }

}
