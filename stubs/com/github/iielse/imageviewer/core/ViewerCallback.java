/*
 * Stand-in for the ImageViewer library (com.github.iielse:imageviewer, served only by JitPack):
 * told which page the viewer shows.
 */
package com.github.iielse.imageviewer.core;

public interface ViewerCallback {
    void onPageSelected(int position);
}
