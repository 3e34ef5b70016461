package com.ef.view.container;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * One block of a container page (e.g. the menu grid of the home page): builds its views when
 * made (its layout, if it has one, then initView); the page tells it when it is shown and gone.
 */
public abstract class PmBaseContainerChildView extends LinearLayout {

    public PmBaseContainerChildView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        }
        initView();
    }

    /** The id of the block in its container. */
    public abstract int getItemId();

    /** The block's layout, or 0 when initView builds its views. */
    protected abstract int getLayoutId();

    protected abstract void initView();

    /** What the page hands the block before it is shown (for the menu grid: its registry root). */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void onViewCreated() {
    }

    public void onDestroy() {
    }
}
