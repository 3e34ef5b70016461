package com.ef.imsdklib.message.http

/**
 * IM 服务端通用应答：result 为 "success" 表示成功，否则 message 给出原因
 */
class IMBaseResult {
    var result: String? = null
    var message: String? = null
}
