/*
 * Describes the view inside a floating window: its stored x and y offsets, its move type from
 * MoveType, and where a close listener is handed over.
 */
package com.ef.common.floatwindow;

import android.view.View;

/**
 * 描述：悬浮窗的view接口<br>
 * 包括悬浮窗的xyOffset，以及悬浮窗移动的方式
 */
public interface IFloatView {
    int getXoffset();

    int getYoffset();
    void setXoffset(int xOffset);

    void setYoffset(int yOffset);
    //移动的方式
    int getMoveType();

    View getView();

    void setCloseFloatListener(ClostFloatListener closeFloatListener);
}
