package com.ef.imageviewer

import android.graphics.Color
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ef.imageviewer.data.ImageViewerData
import com.github.iielse.imageviewer.ImageViewerBuilder

/** Puts the "position / count" of the shown item over the viewer. */
open class ImageViewerCustomCustomizer {
    fun process(context: FragmentActivity, builder: ImageViewerBuilder, allData: List<ImageViewerData>) {
        val indicator = TextView(context)
        indicator.setTextColor(Color.WHITE)
        builder.setOverlay(indicator)
        builder.setViewerCallback { position -> indicator.text = "${position + 1}/${allData.size}" }
    }
}

/** The chat messages' viewer: the same position indicator. */
class ImageViewerMsgCustomizer : ImageViewerCustomCustomizer()
