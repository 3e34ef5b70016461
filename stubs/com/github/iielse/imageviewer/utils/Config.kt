// Stand-in for the ImageViewer library's shared settings (see core/Core.kt).
package com.github.iielse.imageviewer.utils

object Config {
    /** The share of the screen height a page is dragged before the viewer closes. */
    @JvmField
    var DISMISS_FRACTION = 0.2f
}
