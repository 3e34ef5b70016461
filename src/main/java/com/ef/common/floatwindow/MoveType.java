/*
 * Integer constants for how a floating view may move, returned by IFloatView.getMoveType.
 */
package com.ef.common.floatwindow;

/**
 * 描述：移动方式<br>
 */
public class MoveType {
    static final int fixed = 0; //固定，不能移动
    public static final int inactive = 1; //可移动，系统自动复位，就是贴边
    public static final int active = 2; //可移动，位置保持在手指离开屏幕时的位置
    public static final int slide = 3; //可移动，并且可以惯性滑动
    public static final int back = 4;//点击放大，不再收缩的悬浮窗
}
