// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, served only on JitPack): an ImageView
// that reports single taps on the photo (relative position) or on the view; pinch zoom is not
// drawn.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
