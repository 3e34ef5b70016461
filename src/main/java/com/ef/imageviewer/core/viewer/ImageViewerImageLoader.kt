package com.ef.imageviewer.core.viewer

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ef.imageviewer.data.ImageViewerData
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.Photo

/** Loads a viewer item with Glide: a video shows its cover, a picture its own address. */
class ImageViewerImageLoader : ImageLoader {
    override fun load(view: ImageView, data: Photo) {
        val item = data as ImageViewerData
        val source = if (item.isVideo && item.coverUrl.isNotEmpty()) item.coverUrl else item.url
        Glide.with(view).load(source).into(view)
    }
}
