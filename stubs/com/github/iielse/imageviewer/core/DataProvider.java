/*
 * Stand-in for the ImageViewer library (com.github.iielse:imageviewer, served only by JitPack):
 * the items the viewer pages through.
 */
package com.github.iielse.imageviewer.core;

import java.util.List;

public interface DataProvider {
    List<? extends Photo> loadInitial();
}
