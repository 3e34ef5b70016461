/*
 * One callback, fired when the chat input text field is touched.
 */
package com.ef.chat.listener;

/**
 * desc: 聊天界面输入框处点击事件用到的
 *
 */

public interface OnClickEditTextListener {
    void onTouchEditText();
}
