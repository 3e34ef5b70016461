/*
 * Binds each StubObject to a grid cell: the icon is loaded from the local image directory using
 * the item's "menuIcon" name, with iframe_icon_refresh passed for both drawable arguments, and the
 * label is set from the item's "caption".
 */
package com.ef.fragment

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.core.xml.StubObject
import com.ef.imageloader.GlideImageLoader
import com.ef.mobilecomps.R
import com.pf.resmanager.ResFileManager

class GridAdapter(layoutResId: Int, data: MutableList<StubObject>?) : BaseQuickAdapter<StubObject, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: StubObject) {
        val iconName = item.getString("menuIcon", "")
        var imgPath = ResFileManager.IMAGE_DIR
        // An item without "menuIcon" still produces a URL that points at the image directory
        // itself.
        val url = "file://$imgPath/$iconName"
        GlideImageLoader.getInstance().displayImage(context, holder.getView<ImageView>(R.id.imageView), url, R.drawable.iframe_icon_refresh, R.drawable.iframe_icon_refresh)
        holder.setText(R.id.textView, item.getString("caption", ""))
    }

}
