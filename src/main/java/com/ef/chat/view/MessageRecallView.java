/*
 * Shows only the message content, stretched across the middle area and pinned to its top, with a
 * 100-pixel inset on each side. No avatar, status strip or supplement is attached, so the row
 * carries only that content.
 */
package com.ef.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MessageRecallView extends MessageBaseView {

    public MessageRecallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MessageRecallView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        RelativeLayout.LayoutParams subscribeItem = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        subscribeItem.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        subscribeItem.leftMargin = 100;
        subscribeItem.rightMargin = 100;
        middleView.addView(chat_item_layout_content, subscribeItem);
    }
}
