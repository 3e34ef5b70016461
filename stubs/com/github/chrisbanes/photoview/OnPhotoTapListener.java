// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, served only on JitPack): an ImageView
// that reports single taps on the photo (relative position) or on the view; pinch zoom is not
// drawn.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are fractions (0..1) of the photo's width and height. */
    void onPhotoTap(ImageView view, float x, float y);
}
