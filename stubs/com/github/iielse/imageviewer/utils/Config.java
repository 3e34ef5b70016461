/*
 * Stand-in for the ImageViewer library (com.github.iielse:imageviewer, served only by JitPack):
 * its shared settings. The stand-in has no drag-to-dismiss, so the fraction is only kept.
 */
package com.github.iielse.imageviewer.utils;

public class Config {
    public static float DISMISS_FRACTION = 0.12f;
}
