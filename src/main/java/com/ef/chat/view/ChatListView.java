/*
 * A SwipeMenuListView for the chat list that adds nothing beyond its two constructors, each of
 * which also keeps the passed Context in mContext.
 */
package com.ef.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.baoyz.swipemenulistview.SwipeMenuListView;

public class ChatListView extends SwipeMenuListView {

    Context mContext;

    public ChatListView(Context context) {
        super(context);

        mContext = context;

    }

    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

    }

}
