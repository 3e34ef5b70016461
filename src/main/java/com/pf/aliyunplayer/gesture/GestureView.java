package com.pf.aliyunplayer.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Transparent layer over the video that turns touches into player gestures: horizontal drag
 * (seek), vertical drag on the left half (brightness) or right half (volume), single and double
 * tap. Each drag reports the x or y where it began and where it is now.
 */
public class GestureView extends View {

    public interface GestureListener {
        void onHorizontalDistance(float firstMoved, float lastMoved);

        void onLeftVerticalDistance(float firstMoved, float lastMoved);

        void onRightVerticalDistance(float firstMoved, float lastMoved);

        void onGestureEnd();

        void onSingleTap();

        void onDoubleTap();
    }

    private static final int NONE = 0;
    private static final int HORIZONTAL = 1;
    private static final int LEFT_VERTICAL = 2;
    private static final int RIGHT_VERTICAL = 3;

    private GestureListener listener;
    private final GestureDetector detector;
    private int direction = NONE;

    public GestureView(Context context) {
        super(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                direction = NONE;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (listener == null || e1 == null) {
                    return false;
                }
                if (direction == NONE) {
                    if (Math.abs(e2.getX() - e1.getX()) >= Math.abs(e2.getY() - e1.getY())) {
                        direction = HORIZONTAL;
                    } else {
                        direction = e1.getX() < getWidth() / 2f ? LEFT_VERTICAL : RIGHT_VERTICAL;
                    }
                }
                if (direction == HORIZONTAL) {
                    listener.onHorizontalDistance(e1.getX(), e2.getX());
                } else if (direction == LEFT_VERTICAL) {
                    listener.onLeftVerticalDistance(e1.getY(), e2.getY());
                } else {
                    listener.onRightVerticalDistance(e1.getY(), e2.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    listener.onDoubleTap();
                }
                return true;
            }
        });
    }

    public void setOnGestureListener(GestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && direction != NONE) {
            direction = NONE;
            if (listener != null) {
                listener.onGestureEnd();
            }
        }
        return handled || super.onTouchEvent(event);
    }
}
