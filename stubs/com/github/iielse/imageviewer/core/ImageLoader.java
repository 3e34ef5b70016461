/*
 * Stand-in for the ImageViewer library (com.github.iielse:imageviewer, served only by JitPack):
 * loads one item's picture into the viewer's page.
 */
package com.github.iielse.imageviewer.core;

import android.widget.ImageView;

public interface ImageLoader {
    void load(ImageView view, Photo data);
}
