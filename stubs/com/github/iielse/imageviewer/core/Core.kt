// Stand-in for the interfaces of the ImageViewer library (com.github.iielse:imageviewer, served
// only by JitPack, which is unreachable): the members the app's image viewer calls.
package com.github.iielse.imageviewer.core

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/** One page of the viewer. */
interface Photo {
    fun id(): Long
    fun itemType(): Int
}

/** The pages the viewer shows. */
interface DataProvider {
    fun loadInitial(): List<Photo>
}

/** Draws a page's picture into its view. */
interface ImageLoader {
    fun load(view: ImageView, data: Photo)
}

/** The view on the calling screen that a page was opened from, if it is still shown. */
interface Transformer {
    fun getView(key: Long): ImageView? = null
}

/** Adds views above the pages (buttons, page index); told of the shown page. */
interface OverlayCustomizer {
    fun provideView(parent: ViewGroup): View?
    fun onPageSelected(position: Int, photo: Photo) {}
}
