package com.jaltatec.form.comp.shoppingcar;

import android.content.Context;

/**
 * The divider line between the rows of the shopping car, commodity and shopping-show lists;
 * drawn by RecyclerView's own divider decoration.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
