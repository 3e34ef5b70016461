/*
 * Updates one profile field of the current user on the server. When the server answers "success",
 * the new value is copied into the locally stored user row before success is reported. The field
 * name is sent as a request key next to the configured userId and passWord.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.http.IMBaseResult
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.UserApiService
import com.ef.imsdklib.message.utils.PinYinUtils

internal suspend fun requestUpdateUserInfoSuspend(
    filed: String,
    filedValue: String,
    valueCallback: IMValueCallback<String?>?
) {
    val paramsMap = mutableMapOf(
        "userId" to IMContext.getInstance().imConfig.imUserId,
        "passWord" to IMContext.getInstance().imConfig.imPassword,
        filed to filedValue
    )

    val apiService =
        IMRetrofitManager.getInstance().retrofit.create(UserApiService::class.java)
    val result: IMBaseResult = apiService.updateUserByUserId(paramsMap)
    if (result?.result == "success") {
        // The local row is looked up by IMContext's loginUserId, while the request used
        // imConfig.imUserId.
        val user = IMDatabaseManager.getInstance()
            .imDatabase.userDao
            .getUserById(IMContext.getInstance().loginUserId).get()
        if (user != null) {
            // A new nickname also refreshes its pinyin initials and full pinyin from PinYinUtils
            // so search fields match the name. Unknown fields leave the row unchanged, but it is
            // still saved.
            when (filed) {
                "nickName" -> {
                    user.nickName = filedValue
                    user.nickNamePyInitial = PinYinUtils.getJianPin(filedValue)
                    user.nickNameQuanPin = PinYinUtils.getQuanPin(filedValue)
                }
                "sex" -> user.sex = filedValue
                "sign" -> user.sigNature = filedValue
                "userName" -> user.name = filedValue
                "mobilePhone" -> user.mobilePhone = filedValue
                "email" -> user.email = filedValue
                "avatar" -> user.avatar = filedValue
            }
            IMDatabaseManager.getInstance()
                .imDatabase.userDao
                .insertOrReplace(user)
        }
        IMCallback(valueCallback).success("success")
    } else {
        IMCallback(valueCallback).fail(
            -1,
            IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail)
        )
    }
}
