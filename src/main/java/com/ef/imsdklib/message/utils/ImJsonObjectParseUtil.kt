/*
 * Turns JSON from the IM server into User and Group models and fills in defaults for keys that are
 * absent. It also derives pinyin initials and full spellings of the names. The string overload of
 * updateUserFromJson parses its input and hands it to the JSONObject overload.
 * getGroupUserFromJson sends each member object through that same overload and then sets the
 * group-member fields. The user parsers catch and print errors and return whatever they built.
 * getGroupFromJson throws when a required key is missing.
 */
package com.ef.imsdklib.message.utils

import com.ef.imsdklib.message.model.Group
import com.ef.imsdklib.message.model.User
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

/**
 * ***JSONObject解析工具***
 */
object ImJsonObjectParseUtil {
    /**
     * Compact timestamps of fourteen digits running from year to second with no separators, used
     * for a group's createTime.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
    /**
     * 更新user 的基本信息
     *
     * @param user
     * @param jsonString
     */
    fun updateUserFromJson(user: User, jsonString: String?): User {
        var user = user
        // If jsonString does not parse, the exception is printed and the user comes back
        // unchanged.
        try {
            val obj = JSONObject(jsonString)
            user = updateUserFromJson(user, obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return user
    }

    /**
     * 更新user 的基本信息
     *
     * @param user
     * @param obj
     */
    fun updateUserFromJson(user: User, obj: JSONObject?): User {
        // A null object leaves the user untouched.
        if (obj == null) {
            return user
        }

        // Each key below overwrites its field. Most fall back to a fixed default rather than the
        // user's current value, so a partial JSON clears those fields; a missing userId, for
        // example, sets id to 0.
        user.id = obj.optInt("userId")
        user.name = obj.optString("userName", "")
        // nickName falls back to the userName just assigned, so {"userName":"Li"} gives nickName
        // "Li".
        user.nickName = obj.optString("nickName", user.name)
        user.sex = obj.optString("sex", "M")
        user.phone = obj.optString("phone", "")
        user.mobilePhone = obj.optString("mobilePhone", "")
        user.email = obj.optString("email", "")
        user.company = obj.optString("zzjgmc", "")
        user.bmmc = obj.optString("bmmc", "")
        // These flags arrive as strings, and anything other than "1", including an absent key,
        // gives false.
        user.top = "1" == obj.optString("isTop", "0")
        user.bother = "1" == obj.optString("isBother", "0")
        // disableStrangers is inverted: 0 or absent allows stranger chat, and any nonzero value
        // disallows it.
        user.isAllowStrangerChat = obj.optInt("disableStrangers", 0) == 0
        // Only avatar values containing "http" are kept, so "/img/a.png" becomes "".
        if (obj.optString("avatar", "") != "") {
            val avatar = obj.optString("avatar", "")
            if (avatar.contains("http")) {
                user.avatar = obj.optString("avatar")
            } else {
                //不含http的头像地址视为无效
                user.avatar = ""
            }
        } else {
            user.avatar = ""
        }
        // One "note" key feeds all three remarks. reMark falls back to the nickname, while the two
        // group remarks fall back to "".
        user.reMark = obj.optString("note", user.nickName)
        user.otherGroupRemark = obj.optString("note", "")
        user.ownGroupRemark = obj.optString("note", "")
        user.sigNature = obj.optString("sign", "")
        // 设置该用户的类型，缺省为0
        if (obj.has("userType")) {
            // userType is read as a string and converted, so "2" gives 2.
            user.type = Integer.valueOf(obj.optString("userType", "0"))
        } else {
            user.type = 0
        }
        // 所属公共账号类型，缺省为0
        user.publicType = obj.optInt("publicType", 0)

        user.isAllowStrangerChat = obj.optInt("disableStrangers", 0) == 0

        // Without a fallback, optString gives "" when the key is absent.
        user.rsaPublicKey = obj.optString("comPublicKey")

        val wallet_address = obj.optString("ethAddress", "")
        // "abc" becomes "0xabc", "0XAB" is kept as is, and a missing address stays empty.
        user.walletAddress = if (wallet_address.isEmpty() || wallet_address.lowercase().startsWith("0x")) wallet_address else "0x$wallet_address"
        user.publicKey = obj.optString("ethPublicKey")

        // Unlike the fields above, these three keep the user's current value when their key is
        // absent.
        user.weixinQrUrl = obj.optString("weChatQRCode", user.weixinQrUrl)
        user.zhifubaoQrUrl = obj.optString("aliPayQRCode", user.zhifubaoQrUrl)
        user.planet = obj.optString("planet", user.planet)
        // Pinyin is derived last, after reMark and nickName are final, so it matches the stored
        // names.
        user.remarkPyInitial =
                PinYinUtils.getJianPin(user.reMark)
        user.remarkQuanPin =
                PinYinUtils.getQuanPin(user.reMark)
        user.nickNamePyInitial =
                PinYinUtils.getJianPin(user.nickName)
        user.nickNameQuanPin =
                PinYinUtils.getQuanPin(user.nickName)
        return user
    }


    /**
     * ***将json中的 groupId、avatar、groupName、createUserId、createTime(yyyyMMddHHmmss) 等解析成Group***
     *
     * @param obj
     * @return
     * @throws ParseException
     */
    @Throws(ParseException::class, JSONException::class)
    fun getGroupFromJson(obj: JSONObject): Group {
        // getInt and getString throw JSONException for a missing groupId, groupName, createUserId
        // or createTime, and nothing is caught here.
        val group = Group()
        val groupID = obj.getInt("groupId")
        if (obj.has("avatar")) {
            group.avatar = obj.getString("avatar")
        } else {
            group.avatar = ""
        }
        val groupName = obj.getString("groupName")
        val createID = obj.getInt("createUserId")
        val createTime = obj.getString("createTime")
        group.groupId = groupID
        group.createId = createID
        group.groupName = groupName

        // Any nonzero noSpeak bans speaking in the group.
        group.isBanSpeak = obj.optInt("noSpeak", 0) != 0
        group.groupType = obj.optInt("groupType", 0)
        group.englihName = obj.optString("groupKey", "")
        group.recommend = obj.optString("groupDesc", "")

        // Converts createTime to epoch milliseconds; text that does not match the pattern raises
        // ParseException.
        group.createTime = dateFormat.parse(createTime).time
        group.groupNamePyInitial =
                PinYinUtils.getJianPin(group.groupName)
        group.groupNameQuanPin = PinYinUtils.getQuanPin(group.groupName)
        return group
    }

    /**
     * ***将json中 users 数组解析成群成员列表***
     *
     * @param objResp
     * @return 群成员列表
     */
    fun getGroupUserFromJson(objResp: JSONObject): List<User> {
        // One catch surrounds the whole loop, so a missing "users" array or a bad element stops
        // parsing and returns the members collected so far.
        val users = ArrayList<User>()
        try {
            val array = objResp.getJSONArray("users")
            val len = array.length()
            for (i in 0 until len) {
                val o = array.get(i)
                // An element that is not a JSONObject makes the cast throw, which ends the loop.
                val obj = o as JSONObject
                val user = User()
                updateUserFromJson(user, obj)
                // mana goes to groupUserType, and 0 is used when it is absent.
                if (obj.has("mana")) {
                    user.groupUserType = obj.getInt("mana")
                } else {
                    user.groupUserType = 0
                }
                // These fields do not come from the member JSON and are reset to fixed values.
                user.deptId = 0
                user.importantContacts = false
                user.banSpeak = obj.optInt("noSpeak", 0) != 0
                users.add(user)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return users
    }
}
