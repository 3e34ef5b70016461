/*
 * One callback, fired when the chat message list is touched.
 */
package com.ef.chat.listener;

/**
 * desc: 检测touch聊天内容listview接口
 */

public interface OnTouchListViewListener {
    void onTouchListView();
}
