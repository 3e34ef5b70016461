/* Stand-in for com.groupimageview (a renamed NineGridImageView library, not served here). */
package com.groupimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out up to nine images in a square grid (1 image: whole; 2-4: 2 x 2; 5-9: 3 x 3), as a
 * group avatar made of its members' avatars.
 */
public class NineGridImageView<T> extends ViewGroup {
    private static final int MAX = 9;
    private NineGridImageViewAdapter<T> adapter;
    private final List<T> data = new ArrayList<>();
    private int gap;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (2 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setImagesData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list.subList(0, Math.min(MAX, list.size())));
        }
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (T item : data) {
            ImageView imageView = adapter.generateImageView(getContext());
            addView(imageView);
            adapter.onDisplayImage(getContext(), imageView, item);
        }
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        return count <= 1 ? 1 : count <= 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? width : MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(width, height);
        int cols = columns();
        int cell = Math.max(0, (size - gap * (cols + 1)) / cols);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cols = columns();
        int count = getChildCount();
        int rows = (count + cols - 1) / Math.max(1, cols);
        int size = getMeasuredWidth();
        int cell = Math.max(0, (size - gap * (cols + 1)) / cols);
        int top = (size - rows * cell - (rows - 1) * gap) / 2;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int row = i / cols;
            int inRow = row == rows - 1 ? count - row * cols : cols;
            int left = (size - inRow * cell - (inRow - 1) * gap) / 2 + (i % cols) * (cell + gap);
            int y = top + row * (cell + gap);
            child.layout(left, y, left + cell, y + cell);
        }
    }
}
