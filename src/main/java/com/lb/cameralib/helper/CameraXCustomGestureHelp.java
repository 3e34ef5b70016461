/*
 * Turns raw touch events into click, long-press, double-tap and pinch-zoom callbacks for a
 * CustomTouchListener. onTouchEvent forwards every event to a GestureDetector. The detector's
 * listener reports taps with their coordinates and tracks the spread of two pointers across scroll
 * events in currentDistance and lastDistance. A fling clears that pinch state. Each callback is
 * skipped while no listener is set.
 */
package com.lb.cameralib.helper;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class CameraXCustomGestureHelp {
    private final GestureDetector mGestureDetector;

    // distance between the first two pointers in the current and the previous scroll event
    private float currentDistance = 0;
    private float lastDistance = 0;

    private CustomTouchListener mCustomTouchListener;

    public CameraXCustomGestureHelp(Context context) {
        // onGestureListener is a field initializer, and those run before this constructor body, so
        // the detector receives a non-null listener.
        mGestureDetector = new GestureDetector(context, onGestureListener);
    }

    public void setCustomTouchListener(CustomTouchListener mCustomTouchListener) {
        this.mCustomTouchListener = mCustomTouchListener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        // Every event is reported as consumed, whatever the detector did with it.
        return true;
    }

    GestureDetector.SimpleOnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e1) {
            return true;
        }

        /**
         * Resets the pinch distances.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            currentDistance = 0;
            lastDistance = 0;
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (mCustomTouchListener != null) {
                mCustomTouchListener.longClick(e.getX(), e.getY());
            }
        }

        /**
         * Detects a pinch: a change of more than 10px in the distance between two pointers
         * triggers zoom or zoomOut.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (e2.getPointerCount() >= 2) {
                // distance between the first two pointers
                currentDistance = (float) Math.sqrt((e2.getX(0) - e2.getX(1))
                        * (e2.getX(0) - e2.getX(1))
                        + (e2.getY(0) - e2.getY(1)) * (e2.getY(0) - e2.getY(1)));

                // Only onFling resets lastDistance to zero. Otherwise the spread from the last
                // pinch carries over as the baseline for the next one, and a zero baseline just
                // records the first sample without zooming.
                if (lastDistance == 0) {
                    lastDistance = currentDistance;
                } else {
                    // Example: lastDistance 200 and currentDistance 215 gives 15 > 10, so zoom()
                    // fires. A value of 205 gives 5, so no callback fires, though the baseline
                    // still moves to 205.
                    if (currentDistance - lastDistance > 10) {
                        if (mCustomTouchListener != null) {
                            mCustomTouchListener.zoom();
                        }

                    } else if (lastDistance - currentDistance > 10) {
                        if (mCustomTouchListener != null) {
                            mCustomTouchListener.zoomOut();
                        }
                    }
                    // The baseline advances on every sample, so each zoom step needs a change of
                    // more than 10px between consecutive scroll events, not from the start of the
                    // pinch.
                    lastDistance = currentDistance;
                }

            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (mCustomTouchListener != null) {
                mCustomTouchListener.doubleClick(e.getX(), e.getY());
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mCustomTouchListener != null) {
                mCustomTouchListener.click(e.getX(), e.getY());
            }
            return true;
        }


    };

    /**
     * Receiver for the recognized gestures. The x and y values are the MotionEvent getX/getY
     * coordinates, and zoom and zoomOut carry no amount, only a direction.
     */
    public interface CustomTouchListener {

        void click(float x, float y);

        void longClick(float x, float y);

        void doubleClick(float x, float y);

        void zoom();

        void zoomOut();


    }
}
