package com.ef.chat.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Chat text for display. Emoji travel in the text as Unicode characters, which the text views
 * draw themselves, so the text is handed back as a Spannable with any spans it carried.
 */
public class SmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text == null ? "" : text);
    }
}
