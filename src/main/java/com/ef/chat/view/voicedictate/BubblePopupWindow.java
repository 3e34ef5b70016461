/*
 * A popup window that wraps a caller-supplied view in a BubbleRelativeLayout and places it beside
 * an anchor view, with the bubble's leg pointing back at the anchor. setBubbleView must run before
 * any show call, because show configures bubbleView and measures the content view. The gravity
 * passed to show picks both the leg orientation and the screen position, and sizes come from an
 * unconstrained measure of the content. Calling show while the window is visible dismisses it
 * instead, so repeated calls toggle it.
 */
package com.ef.chat.view.voicedictate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ef.chat.view.voicedictate.BubbleRelativeLayout.BubbleLegOrientation;

public class BubblePopupWindow extends PopupWindow {
    private BubbleRelativeLayout bubbleView;
    private Context context;
    private boolean setLegRightBottom;

    public BubblePopupWindow(Context context) {
        this.context = context;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width defaults to four fifths of the screen width, for example 864 px on a 1080 px
        // wide screen; setParam can replace both width and height.
        setWidth(4 * getScreenWidth(context) / 5);
        setFocusable(false);
        setOutsideTouchable(false);
        // With clipping disabled the window may extend past the screen edges, which the negative
        // positions computed in show can produce.
        setClippingEnabled(false);
        // ColorDrawable(0) is fully transparent, so only what the content view draws is visible.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setBubbleView(View view) {
        // A new wrapper is created on each call, replacing any earlier content.
        bubbleView = new BubbleRelativeLayout(context);
        bubbleView.setBackgroundColor(Color.TRANSPARENT);
        bubbleView.addView(view);
        setContentView(bubbleView);
    }

    public void setParam(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public void show(View anchor) {
        // Defaults to a bubble above the anchor, with the leg offset at half the content width.
        show(anchor, Gravity.TOP, getMeasuredWidth() / 2.0f, 0);
    }

    public void show(View anchor, int gravity) {
        show(anchor, gravity, getMeasuredWidth() / 2.0f, 0);
    }

    /**
     * 计算气泡窗口位置
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = getScreenHeight(anchorView.getContext());
        final int screenWidth = getScreenWidth(anchorView.getContext());
        contentView.measure(0, 0);
        int contentViewHeight = contentView.getMeasuredHeight();//contentViewHeight：气泡的高度
        int contentViewWidth = contentView.getMeasuredWidth();//contentViewWidth：气泡的宽度
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < contentViewHeight);
        if (isNeedShowUp) {
            // In both directions the x position puts the content's right edge at the screen's
            // right edge.
            windowPos[0] = screenWidth - contentViewWidth;
            windowPos[1] = anchorLoc[1] - contentViewHeight;
        } else {
            windowPos[0] = screenWidth - contentViewWidth ;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    public void show(View anchor, int gravity, float offset, int yOffset) {
        // Gravity values not handled by the switch keep this LEFT leg.
        BubbleLegOrientation orientation = BubbleLegOrientation.LEFT;
        // A call on a visible window only dismisses it and returns without showing it again.
        if (isShowing()) {
            dismiss();
        } else {
            switch (gravity) {
                case Gravity.TOP:
                    orientation = BubbleLegOrientation.BOTTOM;
                    break;
                case Gravity.LEFT:
                    orientation = BubbleLegOrientation.RIGHT;
                    break;
                case Gravity.RIGHT:
                    orientation = BubbleLegOrientation.LEFT;
                    break;
                case Gravity.BOTTOM:
                    orientation = BubbleLegOrientation.TOP;
                    break;
                case Gravity.CENTER:
                    orientation = BubbleLegOrientation.BOTTOM;
                    break;
            }
            bubbleView.setBubbleParams(orientation, offset);
            // When this flag is set it overrides the orientation chosen from gravity, keeping the
            // same offset.
            if (setLegRightBottom) {
                bubbleView.setBubbleParams(BubbleLegOrientation.RIGHT_BOTTOM, offset);
            }
            int anchorLoc[] = new int[2];
            anchor.getLocationOnScreen(anchorLoc);
            // For gravity values not listed here, the leg is configured but the window is not
            // shown.
            switch (gravity) {
                case Gravity.TOP:
                    // Places the bubble fully above the anchor and lifts it further by yOffset.
                    // For example, anchor top 800, content 200 tall and yOffset 10 give y = 590.
                    showAtLocation(anchor, Gravity.NO_GRAVITY, anchorLoc[0], anchorLoc[1] - getMeasureHeight() - yOffset);
                    break;
                case Gravity.LEFT:
                    // The bubble ends at the anchor's left edge and starts half an anchor height
                    // above its top; yOffset is ignored.
                    showAtLocation(anchor, Gravity.NO_GRAVITY, anchorLoc[0] - getMeasuredWidth(), anchorLoc[1] - anchor.getHeight() / 2);
                    break;
                case Gravity.RIGHT:
                    showAtLocation(anchor, Gravity.NO_GRAVITY, anchorLoc[0] + anchor.getWidth(), anchorLoc[1]);
                    break;
                case Gravity.BOTTOM:
                    // Uses the default dropdown placement, so offset and yOffset have no effect on
                    // position.
                    showAsDropDown(anchor);
                    break;
                case Gravity.CENTER:
                    // Centered horizontally against the top of the window, at yOffset minus the
                    // content height.
                    showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, yOffset- getMeasureHeight());
                    break;
            }
        }
    }

    /**
     * 设置箭头显示在右下角
     *
     * @param setLegRightBottom
     */
    public void setLegRightBottom(boolean setLegRightBottom) {
        this.setLegRightBottom = setLegRightBottom;
    }

    public int getMeasureHeight() {
        View contentView = getContentView();
        // measure(0, 0) passes UNSPECIFIED specs, so the result is the content's natural size
        // regardless of the window width set earlier; it is remeasured on every call.
        contentView.measure(0, 0);
        return contentView.getMeasuredHeight();
    }

    public int getMeasuredWidth() {
        View contentView = getContentView();
        contentView.measure(0, 0);
        return contentView.getMeasuredWidth();
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
