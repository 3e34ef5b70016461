/*
 * Handles system messages whose text is a JSON command and routes them by the CMD field. Only
 * "changeMessage" is acted on: it merges the command's extra fields into the stored message body,
 * saves the row and notifies the message listener. Any other command is only logged.
 */
package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.common.IMLog
import com.ef.imsdklib.message.core.manager.JFMessageManager
import com.ef.imsdklib.message.core.struct.IMStruct002

import org.json.JSONObject

/**
 *
 * @功能简述   处理回传给前端业务的消息
 */
object BackToFrontendMessageHandler {

    private const val TAG = "BackToFrontendMessage"

    fun dealSystemMessage(imstruct002: IMStruct002) {
        val message: String = imstruct002.message
        try {
            val receivedMessageJsonObject = JSONObject(message)
            // A missing CMD gives an empty string, which falls through to the logging branch.
            val cmd = receivedMessageJsonObject.optString("CMD", "")
            when (cmd) {
                //已改变的消息
                "changeMessage" -> {
                    changeMessageContent(receivedMessageJsonObject)
                }
                else -> {
                    IMLog.w(TAG, "IMSDK未处理的CMD=$cmd")
                }
            }
        } catch (e: Exception) {
            // Malformed JSON, a missing messageID or an unparsable stored body all end here, and
            // the command is dropped without rethrowing.
            e.printStackTrace()
        }
    }

    /**
     * 根据messageID覆盖消息内容
     */
    private fun changeMessageContent(jsonObject: JSONObject) {
        val messageID = jsonObject.getString("messageID")

        // Unknown message IDs are ignored without notifying anyone.
        val messageInfo = JFMessageManager.getInstance().queryMessage(messageID) ?: return

        if (!checkIsCanChange(messageInfo)) return
        //可以改变的消息
        val bodyJsonObj = JSONObject(messageInfo.bodyString)
        val iterator = jsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            // Every other key adds or overwrites a body field, e.g. {CMD, messageID, text:"hi"}
            // replaces only text and keeps the rest of the body.
            if ("CMD" != key && "messageID" != key) {
                bodyJsonObj.put(key, jsonObject.get(key))
            }
        }
        //修改messageInfo的messageBody
        messageInfo.message = bodyJsonObj.toString()
        // The row is saved before the listener is told, so the change persists even when no
        // listener is set.
        JFMessageManager.dbManager
            .update(messageInfo)
        //通知监听者消息已改变
        IMBaseManager.getInstance().imMessageListener?.onMessageChanged(messageInfo)
    }

    /**
     * 判断是否可以更改，目前总是可以
     */
    private fun checkIsCanChange(imstruct002: IMStruct002): Boolean {
        return true
    }
}
