package com.ef.chat.messageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Row for a message that is not shown (view type 4, and the fallback when a row class can't be
 * made): the message content is never attached and the row takes no space.
 */
public class JFMessageHideView extends JFMessageBaseView {

    public JFMessageHideView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public JFMessageHideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
