package com.ef.utils;

import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.jaltatec.util.AppContext;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Helpers of the app's screens: highlighted words, durations, picture sizes.
 */
public class Utils {

    /**
     * The text with every occurrence of the words coloured and shown at textSize pixels.
     */
    public static SpannableString matcherSearchTextSize(int color, int textSize, String text, String[] words) {
        SpannableString result = new SpannableString(text == null ? "" : text);
        for (int[] range : ranges(result.toString(), words)) {
            result.setSpan(new ForegroundColorSpan(color), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(new AbsoluteSizeSpan(textSize), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    /**
     * The text with every occurrence of the words coloured and bold.
     */
    public static SpannableString matcherSearchText(int color, String text, String[] words) {
        SpannableString result = new SpannableString(text == null ? "" : text);
        for (int[] range : ranges(result.toString(), words)) {
            result.setSpan(new ForegroundColorSpan(color), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(new StyleSpan(Typeface.BOLD), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    private static List<int[]> ranges(String text, String[] words) {
        List<int[]> ranges = new ArrayList<>();
        if (words == null) {
            return ranges;
        }
        for (String word : words) {
            if (word == null || word.isEmpty()) {
                continue;
            }
            for (int i = text.indexOf(word); i >= 0; i = text.indexOf(word, i + word.length())) {
                ranges.add(new int[]{i, i + word.length()});
            }
        }
        return ranges;
    }

    /**
     * A duration in milliseconds as "mm:ss", or "h:mm:ss" from an hour on.
     */
    public static String formatTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static int getBitmapDegree(String path) {
        return com.pf.utilcode.util.Utils.getBitmapDegree(path);
    }

    public static int getBitmapDegree(Uri uri) {
        return com.pf.utilcode.util.Utils.getBitmapDegree(uri);
    }

    /**
     * The width a picture takes when shown at height pixels high, keeping its proportions (0 when
     * it can't be read).
     */
    public static float getPicViewWidth(Uri uri, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = AppContext.getInstance().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return 0;
        }
        if (options.outHeight <= 0) {
            return 0;
        }
        int w = options.outWidth;
        int h = options.outHeight;
        int degree = getBitmapDegree(uri);
        if (degree == 90 || degree == 270) {
            int t = w;
            w = h;
            h = t;
        }
        return w * (float) height / h;
    }
}
