/*
 * Stand-in for the ImageViewer library (com.github.iielse:imageviewer, served only by JitPack):
 * the on-screen view an item opens from (null: none). The stand-in opens without the zoom
 * transition, so it only keeps the transformer.
 */
package com.github.iielse.imageviewer.core;

import android.widget.ImageView;

public interface Transformer {
    ImageView getView(long key);
}
