package com.ef.chat.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

/**
 * The emoji panel of the chat input: a grid of emoji characters. A tap hands the chosen emoji to
 * the OnEmojiClickListener (the input inserts it as text).
 */
public class EmojiView extends GridView {
    private static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE09",
            "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE1C", "\uD83D\uDE0E",
            "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDE34",
            "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDCAA",
            "\u2764\uFE0F", "\uD83C\uDF39", "\uD83C\uDF89", "\uD83C\uDF81", "\u2615"};

    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }

    private OnEmojiClickListener onEmojiClickListener;

    public EmojiView(Context context) {
        this(context, null);
    }

    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(7);
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return EMOJIS.length;
            }

            @Override
            public Object getItem(int position) {
                return EMOJIS[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = convertView instanceof TextView ? (TextView) convertView
                        : new TextView(parent.getContext());
                textView.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(24);
                textView.setText(EMOJIS[position]);
                return textView;
            }
        });
        setOnItemClickListener((parent, view, position, id) -> {
            if (onEmojiClickListener != null) {
                onEmojiClickListener.onEmojiClick(EMOJIS[position]);
            }
        });
    }

    public void setOnEmojiClickListener(OnEmojiClickListener onEmojiClickListener) {
        this.onEmojiClickListener = onEmojiClickListener;
    }
}
