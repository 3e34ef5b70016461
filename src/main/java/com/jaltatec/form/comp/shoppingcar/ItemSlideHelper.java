package com.jaltatec.form.comp.shoppingcar;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe a list row to the left to show what lies to its right (the delete button): the row
 * follows the finger up to the callback's horizontal range and, on release, stays open when
 * pulled past half of it, else closes. Touching another row closes the open one.
 */
public class ItemSlideHelper implements RecyclerView.OnItemTouchListener {

    public interface Callback {
        int getHorizontalRange(RecyclerView.ViewHolder holder);

        RecyclerView.ViewHolder getChildViewHolder(View childView);

        View findTargetView(float x, float y);
    }

    private final Callback callback;
    private final int touchSlop;
    private View target;
    private float downX;
    private float downY;
    private float lastX;
    private boolean sliding;

    public ItemSlideHelper(Context context, Callback callback) {
        this.callback = callback;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                View touched = callback.findTargetView(e.getX(), e.getY());
                if (target != null && target != touched && target.getScrollX() != 0) {
                    target.scrollTo(0, 0);
                }
                target = touched;
                downX = lastX = e.getX();
                downY = e.getY();
                sliding = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - downX;
                if (target != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                    sliding = true;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (!sliding || target == null) {
            return;
        }
        int range = callback.getHorizontalRange(callback.getChildViewHolder(target));
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int x = (int) (target.getScrollX() + lastX - e.getX());
                target.scrollTo(Math.max(0, Math.min(range, x)), 0);
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                target.scrollTo(target.getScrollX() > range / 2 ? range : 0, 0);
                sliding = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
