/*
 * A RecyclerView that decides, for each touch gesture, whether it or an enclosing
 * FormViewContainer scrolls, using FormViewContainer's static disallow-intercept flag. On a down
 * event it records the start point and sets the flag according to whether the content overflows. A
 * move beyond the touch slop either takes the gesture or hands it back at the list's ends. Any
 * other action clears the flag.
 */
package com.jaltatec.form.comp.commodity;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltatec.form.application.FormViewContainer;

public class InterceptedRecyclerView extends RecyclerView {
    private int downX;
    private int downY;
    private int mTouchSlop;

    public InterceptedRecyclerView(Context context) {
        super(context);
        // Touch slop is read in every constructor because onInterceptTouchEvent compares vertical
        // travel against it.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public InterceptedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public InterceptedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                // When the scroll range equals the visible extent, the content fits without
                // scrolling, so the flag is cleared and the outer container may take the drag;
                // otherwise the flag is set.
                int itemRange = this.computeVerticalScrollRange();
                int scrollY = this.computeVerticalScrollExtent();
                FormViewContainer.setDisallowIntercept(true);
                if (itemRange == scrollY) {
                    FormViewContainer.setDisallowIntercept(false);
                } else {
                    FormViewContainer.setDisallowIntercept(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) event.getRawY();
                // Moves within the slop are left to the default handling.
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    if (this.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) this.getLayoutManager();
                        // Dragging down with the first item fully visible, or up with the last
                        // item fully visible, means the list cannot scroll further that way. The
                        // flag is cleared and the default handling decides.
                        if ((layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && moveY > downY) ||
                                (layoutManager.findLastCompletelyVisibleItemPosition() == this.getAdapter().getItemCount() - 1 && moveY < downY)) {
                            FormViewContainer.setDisallowIntercept(false);
                            return super.onInterceptTouchEvent(event);
                        }
                    }
                    Log.i("-----", "InterceptedRecyclerView-----onInterceptTouchEvent:true");
                    // Otherwise the list intercepts the move, taking it from its children.
                    return true;
                }
                break;
            default:
                // Up, cancel and other actions clear the flag, so the next gesture starts without
                // it.
                FormViewContainer.setDisallowIntercept(false);
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

}
