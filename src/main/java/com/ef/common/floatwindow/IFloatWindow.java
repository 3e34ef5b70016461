/*
 * Controls one floating window: show, hide, destroy, a visibility check, and access to its float
 * view and view.
 */
package com.ef.common.floatwindow;

import android.view.View;

/**
 * 描述：悬浮窗口接口<br>
 */
public interface IFloatWindow {
    void show();

    void hide();

    void destroy();

    boolean isShowing();

    IFloatView getFloatView();

   View getView();
}
