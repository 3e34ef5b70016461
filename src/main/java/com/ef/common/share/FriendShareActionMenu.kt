/*
 * Adds a share-menu entry that sends the shared content into the chat screens. The menu id, name
 * and icon are fixed values. onClick picks the target screen from the calling context. From a
 * ChatGroupSettingActivity it opens ShareNameCardActivity with a group id. From any other context
 * it wraps the url, title and description into a web-share struct and opens MobileShareActivity
 * with it.
 */
package com.ef.common.share

import android.content.Context
import android.content.Intent
import com.ef.chat.activity.ChatGroupSettingActivity
import com.ef.chat.activity.MobileShareActivity
import com.ef.chat.activity.ShareNameCardActivity
import com.ef.chat.struct.StructFactory
import com.ef.common.component.share.ShareActionMenuInfo
import com.ef.common.component.share.UshareContentModel
import com.ef.common.interfaces.share.IShareActionMenu
import com.ef.common.interfaces.share.UshareHelper
import java.io.Serializable

class FriendShareActionMenu : IShareActionMenu {

    override fun getMenuId(): String {
        return ShareActionMenuInfo.FRIEND_SHARE_ID
    }

    override fun getMenuName(ushareContentModel: UshareContentModel?): String {
        return ShareActionMenuInfo.FOREND_SHARE_NAME
    }

    override fun getMenuIcon(): String {
        return "wechat_share_friend"
    }


    override fun onClick(context: Context?,
                         menuId: String?,
                         ushareContentModel: UshareContentModel?,
                         shareListener: UshareHelper.ShareListener?) {
        var des = ushareContentModel?.descreption
        val url = ushareContentModel?.url
        val title = ushareContentModel?.shareTitle
        if (context is ChatGroupSettingActivity) {
            try {
                val intent = Intent(context, ShareNameCardActivity::class.java)
                // otherData must hold an Int. Any other value, or null, makes the cast throw; the
                // catch below only prints the trace, so no screen opens.
                intent.putExtra("id", ushareContentModel?.otherData as Int)
                intent.putExtra("shareAddress", "group_setting")
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {

            // A null or empty description is replaced by the url. If the url is null too,
            // des!! throws.
            if (des.isNullOrEmpty())
                des = url
            val intent = Intent(context, MobileShareActivity::class.java)
            intent.putExtra("sendImStruct002", true)
            // The struct is read together with the sendImStruct002 flag set just above. The title
            // is also sent on its own as shareExplain.
            intent.putExtra("imStruct002", StructFactory.getInstance().createShareWebStruct(url, "", title, des!!, 0) as Serializable?)
            intent.putExtra("shareExplain", title)
            context?.startActivity(intent)
        }
    }
}
