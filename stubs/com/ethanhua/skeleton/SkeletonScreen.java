// Stand-in for Skeleton (com.ethanhua:skeleton, served only on JCenter): shows placeholder layouts
// in place of a list or a view while data loads, and puts the real ones back on hide(); the
// shimmer animation is not drawn.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
