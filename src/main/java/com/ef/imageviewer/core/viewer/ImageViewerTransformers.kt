package com.ef.imageviewer.core.viewer

import android.widget.ImageView
import com.github.iielse.imageviewer.core.DataProvider
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.core.Transformer

/** The viewer of a page that has no on-screen view to open from. */
class ImageViewerDefaultTransformer(val pageKey: String) : Transformer {
    override fun getView(key: Long): ImageView? = null
}

/** The viewer of a chat picture opens from the message's image view. */
class MsgTransformer(private val imageView: ImageView) : Transformer {
    override fun getView(key: Long): ImageView = imageView
}

/** A data provider that pages through the items the block gives. */
fun provideViewerDataProvider(load: () -> List<Photo>): DataProvider = object : DataProvider {
    override fun loadInitial(): List<Photo> = load()
}
