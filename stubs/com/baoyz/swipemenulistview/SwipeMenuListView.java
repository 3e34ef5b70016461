/* Stand-in for com.baoyz.swipemenulistview (SwipeMenuListView library, not served here). */
package com.baoyz.swipemenulistview;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

import java.util.List;

/**
 * A ListView whose rows have a menu: swiping a row to the left shows the actions built by the
 * SwipeMenuCreator (as a list to pick from), and the chosen one goes to the
 * OnMenuItemClickListener with the row position and the action index.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;
    private final int touchSlop;
    private boolean isNeedIntercept;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    /** When set, a touch on the list keeps its parents (pager, drawer) from taking the swipe. */
    public void setIsNeedIntercept(boolean isNeedIntercept) {
        this.isNeedIntercept = isNeedIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isNeedIntercept && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                downX = ev.getX();
                downY = ev.getY();
                downPosition = pointToPosition((int) downX, (int) downY);
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                if (downPosition != INVALID_POSITION && -dx > touchSlop * 4
                        && Math.abs(ev.getY() - downY) < Math.abs(dx) / 2) {
                    showMenu(downPosition);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** Shows the menu of the row at position (what a swipe does). */
    public void showMenu(final int position) {
        if (menuCreator == null) {
            return;
        }
        final SwipeMenu menu = new SwipeMenu(getContext());
        menuCreator.create(menu);
        List<SwipeMenuItem> items = menu.getMenuItems();
        if (items.isEmpty()) {
            return;
        }
        CharSequence[] titles = new CharSequence[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).getTitle();
        }
        new AlertDialog.Builder(getContext())
                .setItems(titles, (dialog, index) -> {
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onMenuItemClick(position, menu, index);
                    }
                })
                .show();
    }
}
