package com.ef.chat.widget;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bubble content of a text message: the text (links are clickable) and, below a divider, its
 * translation when the user asked for one.
 */
public class ChatTextLayout extends LinearLayout {
    private final TextView textView;
    private final View divider;
    private final TextView translateTextView;

    public ChatTextLayout(Context context) {
        this(context, null);
    }

    public ChatTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        textView.setAutoLinkMask(Linkify.WEB_URLS | Linkify.PHONE_NUMBERS | Linkify.EMAIL_ADDRESSES);
        textView.setTextIsSelectable(false);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        divider = new View(context);
        divider.setBackgroundColor(0x33000000);
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        dividerParams.topMargin = dividerParams.bottomMargin = (int) (4 * getResources().getDisplayMetrics().density);
        addView(divider, dividerParams);
        translateTextView = new TextView(context);
        addView(translateTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        hideTranslateView();
    }

    public TextView getTextView() {
        return textView;
    }

    public TextView getTranslateTextView() {
        return translateTextView;
    }

    public void showTranslateView() {
        divider.setVisibility(VISIBLE);
        translateTextView.setVisibility(VISIBLE);
    }

    public void hideTranslateView() {
        divider.setVisibility(GONE);
        translateTextView.setVisibility(GONE);
    }
}
