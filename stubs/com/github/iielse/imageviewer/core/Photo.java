/*
 * Stand-in for the ImageViewer library (com.github.iielse:imageviewer, served only by JitPack):
 * one item of the viewer, known by its id.
 */
package com.github.iielse.imageviewer.core;

public interface Photo {
    long id();
}
