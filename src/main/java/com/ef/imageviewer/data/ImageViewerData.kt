package com.ef.imageviewer.data

import com.github.iielse.imageviewer.core.Photo

/**
 * One picture or video of the image viewer: its id (the viewer opens at the clicked one's id),
 * its address (URL or file path), whether it is a video, the video's cover and the item type.
 */
data class ImageViewerData(
    val id: Long,
    val url: String,
    val isVideo: Boolean,
    val coverUrl: String,
    val type: Int
) : Photo {
    override fun id(): Long = id
}
