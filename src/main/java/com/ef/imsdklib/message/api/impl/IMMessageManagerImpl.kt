/*
 * Routes incoming messages from the lower-level message manager to the conversation manager, to
 * the system message handler and to the app listeners registered here. init() builds two
 * listeners: jfMessageListener sorts each incoming message by its child type, and
 * internalMessageListener relays every event on the main thread to each entry of
 * imMessageListenerList. init() must run before any message arrives, because both listeners are
 * lateinit and are registered with the base and lower-level managers only at the end of init().
 * sendCustomMessage works apart from this path: it posts a broadcast over HTTP and reports the
 * outcome through a value callback.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.api.IMMessageManager
import com.ef.imsdklib.message.api.IMSDKManager
import com.ef.imsdklib.message.api.handler.SystemMessageHandler
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMMessageListener
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.manager.JFMessageListener
import com.ef.imsdklib.message.core.manager.JFMessageManager
import com.ef.imsdklib.message.core.struct.IMStruct002
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.UserApiService
import com.ef.imsdklib.message.utils.IMScope
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 消息模块的管理类
 */
class IMMessageManagerImpl private constructor() : IMMessageManager() {

    /**
     * Also handed to IMBaseManager in init(), so events raised there reach the same registered
     * listeners; reading it before init() throws.
     */
    lateinit var internalMessageListener: IMMessageListener
    private lateinit var jfMessageListener: JFMessageListener
    /**
     * A copy-on-write list, so each dispatch loop iterates a snapshot and listeners added or
     * removed while events are relayed do not disturb the loop.
     */
    val imMessageListenerList: MutableList<IMMessageListener> = CopyOnWriteArrayList()

    override fun init() {
        super.init()
        jfMessageListener = object : JFMessageListener {
            override fun onReceive(message: IMStruct002) {
                //处理消息
                val messageChildType = message.messageChildType
                // Dispatch goes by child type: 100 to 199 go to the system message handler, values
                // above 200 go to onReceiveOtherMessage, and values below 100 update the
                // conversation and then go to onReceiveMessage. For example, 150 is handled as a
                // system message and 5 as a chat message. A value of exactly 200 matches no branch
                // and is not dispatched, and a null child type throws from !!.
                when {
                    messageChildType!! in 100..199 -> {
                        SystemMessageHandler.dealSystemMessage(message)
                    }

                    messageChildType > 200 -> {
                        //处理其他通知
                        internalMessageListener.onReceiveOtherMessage(message)
                    }

                    messageChildType < 100 -> {
                        // The conversation manager is called before any listener is notified of
                        // the message.
                        IMSDKManager.getIMConversationManager().createOrUpdateConversation(message)
                        //消息，通知回调
                        internalMessageListener.onReceiveMessage(message)
                    }
                }
            }

            override fun onUpdate(code: Int, message: IMStruct002) {
                IMSDKManager.getIMConversationManager().createOrUpdateConversation(message)
                internalMessageListener.onUpdateMessage(message)
            }

            override fun onFailure(code: Int, message: IMStruct002) {
            }
        }
        internalMessageListener = object : IMMessageListener() {
            override fun onReceiveMessage(imStruct002: IMStruct002?) {
                // Each relay posts its loop to the main thread, so app listeners are called from
                // there rather than directly from the caller of the relay.
                IMContext.getInstance().runOnMainThread {
                    for (listener in imMessageListenerList) {
                        listener.onReceiveMessage(imStruct002)
                    }
                }
            }

            override fun onUpdateMessage(imStruct002: IMStruct002?) {
                IMContext.getInstance().runOnMainThread {
                    for (listener in imMessageListenerList) {
                        listener.onUpdateMessage(imStruct002)
                    }
                }
            }

            override fun onReceiveSystemMessage(cmd: String, imStruct002: IMStruct002?) {
                IMContext.getInstance().runOnMainThread {
                    for (listener in imMessageListenerList) {
                        listener.onReceiveSystemMessage(cmd, imStruct002)
                    }
                }
            }

            override fun onReceiveOtherMessage(imStruct002: IMStruct002?) {
                IMContext.getInstance().runOnMainThread {
                    for (listener in imMessageListenerList) {
                        listener.onReceiveOtherMessage(imStruct002)
                    }
                }
            }

            override fun onMessageChanged(imStruct002: IMStruct002?) {
                IMContext.getInstance().runOnMainThread {
                    for (listener in imMessageListenerList) {
                        listener.onMessageChanged(imStruct002)
                    }
                }
            }

            override fun onMessageRecallChanged(
                isRecall: Boolean,
                messageID: String,
                fromUserId: Int,
                chatType: Byte
            ) {
                IMContext.getInstance().runOnMainThread {
                    for (listener in imMessageListenerList) {
                        listener.onMessageRecallChanged(isRecall, messageID, fromUserId, chatType)
                    }
                }
            }
        }
        IMBaseManager.getInstance().setImMessageListener(internalMessageListener)
        JFMessageManager.getInstance().addMessageListener(null, jfMessageListener)
    }

    private object Holder {
        val instance = IMMessageManagerImpl()
    }

    companion object {
        @JvmStatic
        val instance = Holder.instance
    }

    /**
     * Null is ignored, and a listener already in the list by equals is not added again, so each
     * one hears an event once.
     */
    override fun addMessageListener(imMessageListener: IMMessageListener?) {
        imMessageListener?.let {
            if (!imMessageListenerList.contains(imMessageListener)) {
                imMessageListenerList.add(imMessageListener)
            }
        }
    }

    /**
     * Removing null or a listener that is not in the list changes nothing.
     */
    override fun removeMessageListener(imMessageListener: IMMessageListener?) {
        imMessageListenerList.remove(imMessageListener)
    }

    override fun sendCustomMessage(customMessage: String, imValueCallback: IMValueCallback<String>?) {
        // The first block runs the request, and the second receives any exception it throws and
        // reports it as a failure.
        IMScope.launch({
            val imUserId = IMContext.getInstance().getImConfig().getImUserId()
            val imPassword = IMContext.getInstance().getImConfig().getImPassword()
            val call =
                IMRetrofitManager.instance.retrofit.create(
                    UserApiService::class.java
                )
            val result = call.broadcastCustomMessage(
                imUserId,
                imPassword,
                customMessage
            )
            // Only an exact result of "success" counts as success. Any other value reports code -1
            // with the generic request-failure text, while an exception reports -1 with the
            // abnormal-failure text, so the two failure cases differ only in their message.
            if (result.result == "success") {
                //处理返回值
                IMCallback(imValueCallback).success("success")
            } else {
                IMCallback(imValueCallback).fail(
                    -1,
                    IMContext.getInstance().applicationContext.getString(
                        R.string.common_text_http_request_fail
                    )
                )
            }
        }, {
            it.printStackTrace()
            //处理Exception错误
            IMCallback(imValueCallback).fail(
                -1,
                IMContext.getInstance().applicationContext.getString(
                    R.string.common_text_http_request_fail_abnormal
                )
            )
        })
    }
}
