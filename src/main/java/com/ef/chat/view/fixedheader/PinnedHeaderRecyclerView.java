package com.ef.chat.view.fixedheader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose pinned header (drawn by a PinnedHeaderItemDecoration) answers taps and long
 * presses with the header's adapter position.
 */
public class PinnedHeaderRecyclerView extends RecyclerView {

    public interface OnPinnedHeaderClickListener {
        void onPinnedHeaderClick(int adapterPosition);
    }

    public interface OnPinnedHeaderLongClickListener {
        void onPinnedHeaderLongClick(int adapterPosition);
    }

    private OnPinnedHeaderClickListener mPinnedHeaderClickListener;
    private OnPinnedHeaderLongClickListener mPinnedHeaderLongClickListener;
    private int mTouchedHeader = NO_POSITION;
    private final GestureDetector mGestureDetector;

    public PinnedHeaderRecyclerView(Context context) {
        this(context, null);
    }

    public PinnedHeaderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mPinnedHeaderClickListener != null) {
                    mPinnedHeaderClickListener.onPinnedHeaderClick(mTouchedHeader);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mPinnedHeaderLongClickListener != null) {
                    mPinnedHeaderLongClickListener.onPinnedHeaderLongClick(mTouchedHeader);
                }
            }
        });
    }

    public void setOnPinnedHeaderClickListener(OnPinnedHeaderClickListener listener) {
        mPinnedHeaderClickListener = listener;
    }

    public void setmPinnedHeaderLongClickListener(OnPinnedHeaderLongClickListener listener) {
        mPinnedHeaderLongClickListener = listener;
    }

    private int pinnedHeaderAt(float x, float y) {
        for (int i = 0; i < getItemDecorationCount(); i++) {
            if (getItemDecorationAt(i) instanceof PinnedHeaderItemDecoration) {
                return ((PinnedHeaderItemDecoration) getItemDecorationAt(i)).pinnedPositionAt(x, y);
            }
        }
        return NO_POSITION;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchedHeader = pinnedHeaderAt(e.getX(), e.getY());
        }
        if (mTouchedHeader != NO_POSITION) {
            mGestureDetector.onTouchEvent(e);
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mTouchedHeader == NO_POSITION) {
            return super.onTouchEvent(e);
        }
        mGestureDetector.onTouchEvent(e);
        if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            mTouchedHeader = NO_POSITION;
        }
        return true;
    }
}
