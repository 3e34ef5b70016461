package com.ef.imageviewer

import androidx.fragment.app.FragmentActivity

import com.ef.imageviewer.core.viewer.ImageViewerDefaultTransformer
import com.ef.imageviewer.core.viewer.ImageViewerImageLoader
import com.ef.imageviewer.core.viewer.provideViewerDataProvider
import com.ef.imageviewer.data.ImageViewerData
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.core.Transformer
import com.github.iielse.imageviewer.utils.Config

object ImageViewerHelper {
    var simplePlayVideo = true

    /**
     * provideImageViewerBuilder
     * @param context - for building the dialog fragment
     * @param clickedDataImage - the clicked item the viewer starts at
     * @param allData - Image and video list,
     *                  Pass all the list elements
     * @param pageKey - The page you want to start the viewer
     * @param transformer - 默认使用ImageViewerDefaultTransformer
     */
    @JvmOverloads
    fun provideImageViewerBuilder(
        context: FragmentActivity,
        clickedDataImage: ImageViewerData,
        allData: List<ImageViewerData>,
        pageKey: String, // page_main使用ImageViewerMsgCustomizer，其他使用ImageViewerCustomCustomizer
        transformer: Transformer = ImageViewerDefaultTransformer(pageKey)
    ): ImageViewerBuilder {
        // The clicked item's id tells the builder which item of allData to open first.
        val itemId = clickedDataImage.id
        val provider = defaultDataProvider(allData)
        val loader = ImageViewerImageLoader()
        val builder = ImageViewerBuilder(
            context, loader, provider, transformer, itemId
        )
        // Config is the library's shared static settings, so this value outlives this builder and
        // applies to every viewer opened afterwards.
        Config.DISMISS_FRACTION = 0.02f

        // Only the exact key "page_main" gets the message customizer; every other key, including
        // an unknown one, gets the custom customizer.
        if (pageKey == "page_main") {
            ImageViewerMsgCustomizer().process(context, builder, allData)
        } else {
            ImageViewerCustomCustomizer().process(context, builder, allData)
        }
        return builder
    }

    /**
     * data provider over all the given items
     */
    private fun defaultDataProvider(allData: List<ImageViewerData>) = provideViewerDataProvider { allData }
}
