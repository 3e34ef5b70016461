package com.ef.chat.emoji.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The chat input field. Besides text and emoji it holds mentions ("@name"): each is marked with
 * an AtUserSpan carrying the user id, so the text can be sent as an "at" message.
 */
public class EmoticonsEditText extends AppCompatEditText {

    /** Marks one "@name" in the input with the id of the user mentioned. */
    public static class AtUserSpan extends ForegroundColorSpan {
        private final int userId;

        public AtUserSpan(int userId) {
            super(Color.rgb(0x1E, 0x88, 0xE5));
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }
    }

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inserts text at the cursor. With replaceTyped, the deleteCount characters just before the
     * cursor (the "@" the user typed) are replaced. A userId above 0 marks the text as a mention
     * of that user; data is kept for callers that pass none.
     */
    public void insertSpecialStr(String text, boolean replaceTyped, int deleteCount, Object data, int userId) {
        Editable editable = getText();
        if (editable == null || text == null) {
            return;
        }
        int end = Math.max(0, getSelectionEnd());
        int start = end;
        if (replaceTyped) {
            start = Math.max(0, end - deleteCount);
        }
        String inserted = text + " ";
        editable.replace(start, end, inserted);
        if (userId > 0) {
            editable.setSpan(new AtUserSpan(userId), start, start + text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setSelection(Math.min(editable.length(), start + inserted.length()));
    }

    /** Inserts one mention ("@name") at the cursor. */
    public void insertOneAt(String text, int userId) {
        insertSpecialStr(text, false, 0, null, userId);
    }
}
