package com.ef.imageviewer

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ef.imageviewer.data.ImageViewerData
import com.ef.utils.ImageExt
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.core.OverlayCustomizer
import com.github.iielse.imageviewer.core.Photo
import com.pf.utilcode.util.ToastUtils

/** Chat pictures: the viewer gets a save button that puts the shown picture into the album. */
class ImageViewerMsgCustomizer {
    fun process(context: FragmentActivity, builder: ImageViewerBuilder, allData: List<ImageViewerData>) {
        builder.setOverlayCustomizer(object : OverlayCustomizer {
            private var current: ImageViewerData? = allData.firstOrNull()

            override fun provideView(parent: ViewGroup): View {
                val save = TextView(parent.context)
                save.text = "保存"
                save.setTextColor(Color.WHITE)
                save.setPadding(32, 32, 32, 32)
                save.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END)
                save.setOnClickListener { current?.let { save(context, it) } }
                return save
            }

            override fun onPageSelected(position: Int, photo: Photo) {
                current = photo as ImageViewerData
            }
        })
    }

    private fun save(context: FragmentActivity, data: ImageViewerData) {
        Glide.with(context).asBitmap().load(data.url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                try {
                    ImageExt.saveToAlbum(resource, context, "IMG_" + System.currentTimeMillis() + ".jpg", android.os.Environment.DIRECTORY_PICTURES, 100)
                    ToastUtils.showShort("已保存到相册")
                } catch (e: Exception) {
                    ToastUtils.showShort("保存失败")
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                ToastUtils.showShort("保存失败")
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}

/** Other pictures: the viewer shows which page of how many is shown. */
class ImageViewerCustomCustomizer {
    fun process(context: FragmentActivity, builder: ImageViewerBuilder, allData: List<ImageViewerData>) {
        val index = TextView(context)
        index.setTextColor(Color.WHITE)
        index.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        builder.setOverlayCustomizer(object : OverlayCustomizer {
            override fun provideView(parent: ViewGroup): View = index

            override fun onPageSelected(position: Int, photo: Photo) {
                index.text = "${position + 1}/${allData.size}"
            }
        })
    }
}
