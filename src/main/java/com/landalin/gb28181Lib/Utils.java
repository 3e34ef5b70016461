/*
 * Reads an app asset fully into a String, and reports the pixel width or height of the default
 * display of an Activity's window. Asset reading opens the stream, passes it to a chunked
 * in-memory copy, and turns the bytes into text. Each failure on that path comes back as null
 * rather than as an exception.
 */
package com.landalin.gb28181Lib;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {
    public Utils() {
    }

    /**
     * Returns null when the asset cannot be opened or read; the bytes are decoded with the
     * platform default charset.
     */
    public static String readAssets2String(Context context, String fileName) {
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        byte[] bytes = is2Bytes(is);
        if (bytes == null) {
            return null;
        }
        return new String(bytes);
    }
    /**
     * Copies the stream into memory in chunks of BUFFER_SIZE and closes both streams in finally,
     * so the caller never closes the input itself; an IOException during the read yields null.
     */
    private static byte[] is2Bytes(InputStream is) {
        if (is == null) {
            return null;
        }
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();

            byte[] b = new byte[BUFFER_SIZE];
            int len;
            while ((len = is.read(b, 0, BUFFER_SIZE)) != -1) {
                bos.write(b, 0, len);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }




    private static final int BUFFER_SIZE = 1024 * 8;

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // The context must be an Activity; any other Context fails this cast with a
        // ClassCastException.
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        return dm.heightPixels;
    }

}
