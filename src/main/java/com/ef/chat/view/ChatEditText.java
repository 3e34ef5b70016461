package com.ef.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ef.chat.emoji.widget.EmoticonsEditText;

/** The message field of the chat sender panel; it handles mentions like the chat input field. */
public class ChatEditText extends EmoticonsEditText {

    public ChatEditText(Context context) {
        super(context);
    }

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
