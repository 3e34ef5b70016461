package com.ef.chat.listener;

/**
 * 文件选中回调
 */

public interface OnFileSelectedListener {
    /**
     * 文件已选择
     */
    void onFileSelected();

    /**
     * 所有文件被取消选择了
     */
    void onFileDeselected();
}
