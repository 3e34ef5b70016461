// Stand-in for the ImageViewer library's builder (see core/Core.kt): a full-screen dialog with a
// pager of the provider's pages, opened at the page whose id is initKey, with the overlays above.
package com.github.iielse.imageviewer

import android.app.Dialog
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.iielse.imageviewer.core.DataProvider
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.OverlayCustomizer
import com.github.iielse.imageviewer.core.Transformer

class ImageViewerBuilder(
    private val context: FragmentActivity,
    private val imageLoader: ImageLoader,
    private val dataProvider: DataProvider,
    private val transformer: Transformer,
    private val initKey: Long
) {
    private val overlays = mutableListOf<OverlayCustomizer>()

    fun setOverlayCustomizer(customizer: OverlayCustomizer): ImageViewerBuilder {
        overlays.add(customizer)
        return this
    }

    fun show(): Dialog {
        val photos = dataProvider.loadInitial()
        val pager = ViewPager2(context)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context)
                image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                imageLoader.load(holder.itemView as ImageView, photos[position])
            }

            override fun getItemCount() = photos.size
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                overlays.forEach { it.onPageSelected(position, photos[position]) }
            }
        })
        val root = FrameLayout(context)
        root.setBackgroundColor(Color.BLACK)
        root.addView(pager, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        overlays.forEach { customizer -> customizer.provideView(root)?.let { root.addView(it) } }
        pager.setCurrentItem(maxOf(0, photos.indexOfFirst { it.id() == initKey }), false)
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(root)
        dialog.show()
        return dialog
    }
}
