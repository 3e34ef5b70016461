package com.pf.utilcode.util;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The app's copy of AndroidUtilCode's SpanUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.SpanUtils.
 */
public final class SpanUtils {

    private final com.blankj.utilcode.util.SpanUtils span;

    private SpanUtils(final com.blankj.utilcode.util.SpanUtils span) {
        this.span = span;
    }

    public static SpanUtils with(final TextView textView) {
        return new SpanUtils(com.blankj.utilcode.util.SpanUtils.with(textView));
    }

    public SpanUtils append(@NonNull final CharSequence text) {
        span.append(text);
        return this;
    }

    public SpannableStringBuilder create() {
        return span.create();
    }
}
