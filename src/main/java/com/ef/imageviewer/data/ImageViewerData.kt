package com.ef.imageviewer.data

import com.github.iielse.imageviewer.core.Photo

/**
 * One page of the image viewer: its id (the position in the list it was opened from), the picture
 * or video url, whether it is a video, a cover picture for a video, and its item type.
 */
data class ImageViewerData(
    val id: Long,
    val url: String,
    val isVideo: Boolean,
    val coverUrl: String,
    val type: Int
) : Photo {
    override fun id(): Long = id

    override fun itemType(): Int = type
}
