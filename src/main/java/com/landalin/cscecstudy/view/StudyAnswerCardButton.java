/*
 * Turns a text view into a floating button that can be dragged around its parent or tapped.
 * ACTION_DOWN records the start point, ACTION_MOVE either waits out a 5 px dead zone or shifts the
 * translation by each step's raw delta, clamped to the parent's on-screen bounds. ACTION_UP fires
 * the IClickListener only if no drag was detected since the last down.
 */
package com.landalin.cscecstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.landalin.cscecstudy.utils.IClickListener;

/**
 * @Description: 答题卡浮标
 */

public class StudyAnswerCardButton extends AppCompatTextView {

    /**
     * Raw screen position from the previous event, used as the base for each move's delta.
     */
    private float x = 0, y = 0;
    /**
     * sx/sy are the raw position at ACTION_DOWN for the dead-zone test; lx/ly are the touch offset
     * inside this view, used to find its edges on screen.
     */
    private float sx = 0, sy = 0, lx = 0, ly = 0;

    private IClickListener mIClickListener;
    /**
     * True once the gesture has counted as a drag, which suppresses the click on ACTION_UP.
     */
    private boolean mFlag = false;

    public StudyAnswerCardButton(Context context) {
        this(context, null);
    }

    public StudyAnswerCardButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyAnswerCardButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewGroup viewGroup=(ViewGroup)StudyAnswerCardButton.this.getParent();  //获取父类视图
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mFlag = false;
                x = event.getRawX();
                y = event.getRawY();
                sx = event.getRawX();
                sy = event.getRawY();
                lx = event.getX();
                ly = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float lSx = Math.abs(event.getRawX() - sx);
                float lSy = Math.abs(event.getRawY() - sy);
                if (!mFlag && lSx < 5 && lSy < 5) {
                    // mFlag stays set once a move has gone 5 px or more, so dragging away and
                    // back within 5 px of the start still ends as a drag.
                    mFlag = false;
                } else {
                    mFlag = true;
                    float xx = event.getRawX();
                    float yy = event.getRawY();
                    float left = getTranslationX();
                    float top = getTranslationY();
                    int[] parentLoc = new int[2];
                    viewGroup.getLocationOnScreen(parentLoc);
                    // xx - lx is the view's left edge on screen and that plus width its right
                    // edge. With the parent at screen x 0 and 1080 wide, a 100 px view touched at
                    // lx 20 and moved to raw x 1010 puts its right edge at 1090, so xx is reset to
                    // x and no horizontal shift happens this step.
                    if (xx - lx < parentLoc[0] || (getWidth() - lx + xx) > parentLoc[0] + viewGroup.getWidth()) {     //筛选超出范围的情况
                        xx = x;
                    }
                    if (yy - ly < parentLoc[1] || (getHeight() - ly + yy) > parentLoc[1] + viewGroup.getHeight()) {
                        yy = y;
                    }
                    // Adds the finger's movement since the last event to the current translation,
                    // so the view keeps the same offset under the finger.
                    setTranslation(xx - x + left, yy - y + top); //更新 Translation
                    x = xx;
                    y = yy;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mFlag) {

                    if (mIClickListener != null) {
                        mIClickListener.onClick(StudyAnswerCardButton.this);
                    }
                }

                break;

            default:

                break;

        }

        // Returning true for every action keeps MOVE and UP coming to this view after DOWN.
        return true; //消耗触摸事件
    }

    private void setTranslation(float x, float y) {
        setTranslationX(x);
        setTranslationY(y);
    }

    /**
     * Takes an IClickListener, not a View.OnClickListener, so taps are reported only through the
     * ACTION_UP branch above.
     */
    public void setOnClickListener(IClickListener listener){
        mIClickListener = listener;
    }
}
