package com.ef.imageviewer.core.viewer

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ef.imageviewer.data.ImageViewerData
import com.github.iielse.imageviewer.core.DataProvider
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.core.Transformer

/** The viewer's pages are the given list, loaded at once. */
fun provideViewerDataProvider(loadInitial: () -> List<Photo>): DataProvider = object : DataProvider {
    override fun loadInitial(): List<Photo> = loadInitial()
}

/** Loads a page's picture (a video's cover when it has one) with Glide. */
class ImageViewerImageLoader : ImageLoader {
    override fun load(view: ImageView, data: Photo) {
        val item = data as ImageViewerData
        val url = if (item.isVideo && item.coverUrl.isNotEmpty()) item.coverUrl else item.url
        Glide.with(view).load(url).into(view)
    }
}

/** Pages opened from a screen that keeps no views for them: the viewer opens without a transition. */
class ImageViewerDefaultTransformer(private val pageKey: String) : Transformer

/** A chat picture: the viewer opens from, and closes to, the message's image view. */
class MsgTransformer(private val imageView: ImageView) : Transformer {
    override fun getView(key: Long): ImageView = imageView
}
