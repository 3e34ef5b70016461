package com.ef.chat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ef.chat.utils.SmileUtils;

/** A TextView for chat text: emoji codes in the text are shown as their images. */
public class ChatTextView extends AppCompatTextView {

    public ChatTextView(Context context) {
        super(context);
    }

    public ChatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text != null && text.length() > 0) {
            text = SmileUtils.getSmiledText(getContext(), text);
            type = BufferType.SPANNABLE;
        }
        super.setText(text, type);
    }
}
