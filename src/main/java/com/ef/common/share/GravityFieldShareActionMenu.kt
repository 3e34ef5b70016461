/*
 * Adds a share-menu entry that posts the shared link to ShareToZoneActivity. onClick copies the
 * model's title and url into a ShareContent and passes it as a serializable extra marked as a
 * local share. The menu id, name and icon are fixed values.
 */
package com.ef.common.share

import android.content.Context
import android.content.Intent
import com.ef.chat.activity.ShareToZoneActivity
import com.ef.chat.model.ShareContent
import com.ef.common.component.share.ShareActionMenuInfo
import com.ef.common.component.share.UshareContentModel
import com.ef.common.interfaces.share.IShareActionMenu
import com.ef.common.interfaces.share.UshareHelper
import java.io.Serializable

class GravityFieldShareActionMenu : IShareActionMenu {

    override fun getMenuId(): String {
        return ShareActionMenuInfo.GRAVITY_FIELD_SHARE_ID
    }

    override fun getMenuName(ushareContentModel: UshareContentModel?): String {
        return ShareActionMenuInfo.GRAVITY_FIELD_SHARE_NAME
    }

    override fun getMenuIcon(): String {
        return "wechat_share_zone"
    }


    override fun onClick(context: Context?,
                         menuId: String?,
                         ushareContentModel: UshareContentModel?,
                         shareListener: UshareHelper.ShareListener?) {
        try {
            val url = ushareContentModel?.url
            val title = ushareContentModel?.shareTitle
            val intent = Intent()
            val shareContent = ShareContent()
            shareContent.subject = title
            // The link fills both text and url, so the content carries no separate body text.
            shareContent.text = url
            shareContent.type = 2
            shareContent.url = url
            intent.putExtra("shareContent", shareContent as Serializable)
            intent.putExtra("isLocalShare", true)
            // A null context makes context!! throw before any screen opens. The catch only prints
            // the trace.
            intent.setClass(context!!, ShareToZoneActivity::class.java)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
