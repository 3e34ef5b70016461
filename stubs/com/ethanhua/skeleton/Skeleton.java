// Stand-in for Skeleton (com.ethanhua:skeleton, served only on JCenter): shows placeholder layouts
// in place of a list or a view while data loads, and puts the real ones back on hide(); the
// shimmer animation is not drawn.
package com.ethanhua.skeleton;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
