package com.ef.chat.interf;

import android.view.View;

/**
 * 主页左右侧滑关闭[子]条目的回调
 */
public interface DismissCallbacks {
    /**
     * Called to determine whether the given item can be dismissed.
     * 是否允许移除item
     */
    boolean canDismiss(Object token);

    /**
     * 用户正、准备好执行，dismiss操作时的回调
     */
    void onDismiss(View view, Object token);
}
