/*
 * Forwards device logout and online-change events to the device listener held by the shared
 * IMBaseManager, dropping them when none is set.
 */
package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.api.IMBaseManager

object AboutDeviceMessageHandler {

    fun onDeviceLogOut(userId: Int, deviceId: String) {
        IMBaseManager.getInstance().imDeviceListener?.onDeviceLogout(deviceId)
    }

    fun onDeviceOnLineChanged(isOnline: Boolean) {
        IMBaseManager.getInstance().imDeviceListener?.onDeviceOnLineChanged()
    }
}
