package com.ef.imsdklib.message.model

/**
 * 当前账号在线的一个设备（多端登录列表的一项）
 */
class SessionDevice {
    var name: String? = null
    var deviceId: String? = null
    var clientId: String? = null
    var time: String? = null
    var type: String? = null
}
