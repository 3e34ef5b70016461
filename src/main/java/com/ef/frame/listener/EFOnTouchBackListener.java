/*
 * Lets the user close an activity by swiping from left to right across the view whose id is
 * rootLayout. The constructor turns the 70 dp distance limits into pixels. onTouch records where
 * the press started and feeds each event into one shared VelocityTracker. On release it finishes
 * the activity if the swipe went far enough right, stayed near its starting height and was fast
 * enough.
 */
package com.ef.frame.listener;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.ef.mobilemanager.R;

/**
 *  EFOnTouchBackListener
 *  从左边滑动退出
 *
 */

public class EFOnTouchBackListener implements View.OnTouchListener{
    /**
     * Distance limits in dp, scaled by screen density in the constructor; at density 2.0 each one
     * becomes 140 px.
     */
    protected static final int X_DISTANCE = 70;
    protected static final int Y_DISTANCE = 70;
    /**
     * Minimum horizontal speed in pixels per second, compared unscaled against the tracker's
     * result.
     */
    protected static final int X_SPEED_MIN = 200;
    protected Activity activity;

    protected float downX;
    protected float downY;
    protected int xTriggerRange;//调用dp的

    protected int yTriggerRange;//调用dp的

    protected VelocityTracker mVelocityTracker;

    public EFOnTouchBackListener(Activity activity) {
        this.activity=activity;
        xTriggerRange=(int)(X_DISTANCE*activity.getResources().getDisplayMetrics().density);
        yTriggerRange=(int)(Y_DISTANCE*activity.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.i("EFActivity", "EFActivity-----onTouch");
        this.createVelocityTracker(event);

        // Only the view with id rootLayout drives the gesture; events from other views still go
        // into the tracker but are otherwise ignored.
        if (v.getId() == R.id.rootLayout) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    this.downX = event.getX();
                    this.downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    int canSlide = this.getScrollVelocity();
                    // Horizontal movement is signed, so only a left-to-right swipe counts. At
                    // density 2.0, down at (10,100) and up at (200,150) gives dx 190 > 140 and
                    // |dy| 50 < 140, and a speed of 500 px/s then passes the 200 check.
                    if(Math.abs(event.getY() - downY) < this.yTriggerRange && (event.getX() - downX) > this.xTriggerRange){
                        if(canSlide > X_SPEED_MIN){
                            activity.finish();
                        }
                    }
                    // The tracker is released on each UP and obtained again by
                    // createVelocityTracker on the next event.
                    this.recycleVelocityTracker();
                    break;
                default:
                    break;
            }
        }

        // Always true, so the view keeps receiving the MOVE and UP events that follow a DOWN.
        return true;
    }

    protected void createVelocityTracker(MotionEvent event) {
        if (this.mVelocityTracker == null) {
            this.mVelocityTracker = VelocityTracker.obtain();
        }
        this.mVelocityTracker.addMovement(event);
    }

    protected void recycleVelocityTracker() {
        this.mVelocityTracker.recycle();
        this.mVelocityTracker = null;
    }

    protected int getScrollVelocity() {
        // Units of 1000 ms give pixels per second; dropping the sign makes this a speed in either
        // direction.
        this.mVelocityTracker.computeCurrentVelocity(1000);
        int velocity = (int) this.mVelocityTracker.getXVelocity();
        return Math.abs(velocity);
    }
}
