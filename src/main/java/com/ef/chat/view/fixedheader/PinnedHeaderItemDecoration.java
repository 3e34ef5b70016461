package com.ef.chat.view.fixedheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the header of the section at the top of a list at the list's top while the section
 * scrolls; the next section's header pushes it up. The adapter tells which positions are headers.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    /** An adapter whose list has header rows. */
    public interface PinnedHeaderAdapter {
        boolean isPinnedPosition(int position);
    }

    private RecyclerView.ViewHolder mHeaderHolder;
    private int mHeaderType = -1;
    private int mPinnedPosition = RecyclerView.NO_POSITION;
    private final Rect mPinnedRect = new Rect();

    /** The adapter position of the header drawn at (x, y), or NO_POSITION. */
    int pinnedPositionAt(float x, float y) {
        return mPinnedPosition != RecyclerView.NO_POSITION && mPinnedRect.contains((int) x, (int) y)
                ? mPinnedPosition : RecyclerView.NO_POSITION;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        mPinnedPosition = RecyclerView.NO_POSITION;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (!(adapter instanceof PinnedHeaderAdapter) || parent.getChildCount() == 0) {
            return;
        }
        PinnedHeaderAdapter headers = (PinnedHeaderAdapter) adapter;
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = RecyclerView.NO_POSITION;
        for (int p = first; p >= 0; p--) {
            if (headers.isPinnedPosition(p)) {
                headerPosition = p;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int type = adapter.getItemViewType(headerPosition);
        if (mHeaderHolder == null || mHeaderType != type) {
            mHeaderHolder = adapter.createViewHolder(parent, type);
            mHeaderType = type;
        }
        adapter.bindViewHolder(mHeaderHolder, headerPosition);
        View header = mHeaderHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int heightSpec = header.getLayoutParams() != null && header.getLayoutParams().height > 0
                ? View.MeasureSpec.makeMeasureSpec(header.getLayoutParams().height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        int height = header.getMeasuredHeight();

        int top = parent.getPaddingTop();
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && headers.isPinnedPosition(position)) {
                if (child.getTop() < top + height) {
                    top = child.getTop() - height;
                }
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), top);
        header.draw(c);
        c.restore();
        mPinnedRect.set(parent.getPaddingLeft(), top, parent.getPaddingLeft() + width, top + height);
        mPinnedPosition = headerPosition;
    }
}
