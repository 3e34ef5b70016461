// Stand-in for the photo-picker module's (com.galvolia.photos, a renamed copy of the EasyPhotos
// library; not in the tree, not served) grid layout manager: a plain GridLayoutManager.
package com.galvolia.photos.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
