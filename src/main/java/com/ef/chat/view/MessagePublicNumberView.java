/*
 * Shows only the message content, centered horizontally in the middle area with a 10-pixel margin
 * on every side. The avatar area, status strip and supplement created by MessageBaseView are never
 * attached here, so none of them appear in this row.
 */
package com.ef.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MessagePublicNumberView extends MessageBaseView {

    public MessagePublicNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MessagePublicNumberView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        RelativeLayout.LayoutParams subscribeItem = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        subscribeItem.addRule(RelativeLayout.CENTER_HORIZONTAL);
        subscribeItem.leftMargin = 10;
        subscribeItem.rightMargin = 10;
        subscribeItem.topMargin = 10;
        subscribeItem.bottomMargin = 10;
        middleView.addView(chat_item_layout_content, subscribeItem);
    }
}
