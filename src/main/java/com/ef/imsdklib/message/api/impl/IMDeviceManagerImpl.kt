/*
 * Manages the IM user's devices: it passes device events from IMBaseManager on to registered
 * listeners, fetches the list of device sessions, and asks the server to log a device out. init()
 * must run first; it builds the one internal listener and hands it to IMBaseManager, and that
 * listener sends each event to every entry in deviceListenerList. Both requests run in IMScope
 * with the stored user id and password. Results go back through IMCallback, which wraps the
 * caller's callback; a thrown error goes to the second lambda.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.api.IMDeviceManager
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMDeviceListener
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.DeviceApiService
import com.ef.imsdklib.message.model.IMDevice
import com.ef.imsdklib.message.utils.IMScope
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

//设备业务模块
class IMDeviceManagerImpl : IMDeviceManager {

    /**
     * The shared instance comes from Holder, a Kotlin object that is built on first access, so
     * only one IMDeviceManagerImpl is ever created through this path.
     */
    companion object {
        private const val TAG = "IMDeviceManagerImpl"
        @JvmStatic
        val instance: IMDeviceManagerImpl = Holder.getInstance()
    }

    private object Holder {
        private val instance = IMDeviceManagerImpl()
        fun getInstance(): IMDeviceManagerImpl {
            return instance
        }
    }

    /**
     * Set only in init(). It is the one listener this class gives to IMBaseManager, and it
     * forwards events to deviceListenerList.
     */
    private lateinit var deviceListener: IMDeviceListener

    override fun init() {
        super.init()
        deviceListener = object : IMDeviceListener(){
            override fun onDeviceLogout(deviceId: String) {
                // Each event is posted to the main thread, so registered listeners run there
                // whatever thread raised the event.
                IMContext.getInstance().runOnMainThread {
                    deviceListenerList.forEach {
                        it.onDeviceLogout(deviceId)
                    }
                }
            }

            override fun onDeviceOnLineChanged() {
                IMContext.getInstance().runOnMainThread {
                    deviceListenerList.forEach {
                        it.onDeviceOnLineChanged()
                    }
                }
            }

        }
        IMBaseManager.getInstance().setImDeviceListener(deviceListener)
    }


    /**
     * The copy-on-write list lets listeners be added or removed while a forEach on the main thread
     * is running, with no ConcurrentModificationException; each pass walks a snapshot.
     */
    private val deviceListenerList = CopyOnWriteArrayList<IMDeviceListener>()
    override fun addIMDeviceListener(deviceListener: IMDeviceListener) {
        // The contains check stops a listener added twice from getting every event twice.
        if (!deviceListenerList.contains(deviceListener)) {
            deviceListenerList.add(deviceListener)
        }
    }

    override fun removeIMDeviceListener(deviceListener: IMDeviceListener) {
        deviceListenerList.remove(deviceListener)
    }

    override fun requestIMDeviceList(valueCallback: IMValueCallback<MutableList<IMDevice>?>) {
        IMScope.launch({
            val deviceApiServer = IMRetrofitManager.getInstance().retrofit.create(DeviceApiService::class.java)
            val imUserId = IMContext.getInstance().imConfig.imUserId
            val imPassword = IMContext.getInstance().imConfig.imPassword
            val deviceResult = deviceApiServer.getIMDeviceList(imUserId, imPassword)
            val resultObject = JSONObject(deviceResult)
            // Only an exact "success" counts. A missing result defaults to "", which falls through
            // to fail with the server's message.
            if (resultObject.optString("result", "") == "success") {
                //从json中获取session列表
                val deviceArray = resultObject.optJSONArray("sessionContextList")

                val deviceList = mutableListOf<IMDevice>()
                for (i in 0 until deviceArray.length()) {
                    val deviceData = deviceArray.optJSONObject(i)

                    // deviceModel arrives URL-encoded and is decoded as UTF-8. A missing field
                    // gives "", which decodes to "".
                    val deviceModelName = URLDecoder.decode(deviceData.optString("deviceModel"),"UTF-8")
                    val deviceIdStr = deviceData.optString("deviceId", "")
                    val clientId = deviceData.optString("clientId", "")
                    val deviceType = deviceData.optString("deviceType", "")
                    val deviceClass = deviceData.optString("deviceClass", "")
                    val sessionTime = deviceData.optLong("sessionTime", 0)
                    val imDevice = IMDevice(
                        deviceIdStr,
                        deviceModelName,
                        deviceClass,
                        deviceType,
                        clientId,
                        sessionTime)
                    deviceList.add(imDevice)
                }
                IMCallback(valueCallback).success(deviceList)
                // This ends the launch block so that the fail call below does not also run after
                // success.
                return@launch
            }
            IMCallback(valueCallback).fail(1,resultObject.optString("message", ""))

        }, {
            // A thrown error, such as a network or JSON parse failure, fails with code 1 and the
            // exception's message, which may be null.
            IMCallback(valueCallback).fail(1,it.message)
        })
    }

    override fun reqeustIMDeviceLogout(
        deviceId: String,
        clientId: String,
        valueCallback: IMValueCallback<String?>
    ) {

        IMScope.launch({
            val deviceApiServer = IMRetrofitManager.getInstance().retrofit.create(DeviceApiService::class.java)
            val imUserId = IMContext.getInstance().imConfig.imUserId
            val imPassword = IMContext.getInstance().imConfig.imPassword
            val logoutResult = deviceApiServer.setIMDeviceLogout(imUserId,imPassword,clientId,deviceId)
            // A null response and any non-success result both report -1 with a localized message,
            // while thrown errors report 1.
            if (logoutResult?.result == "success"){
                IMCallback(valueCallback).success("success")
            }
            else {
                IMCallback(valueCallback).fail(-1,IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail))
            }

        },{
            IMCallback(valueCallback).fail(1,it.message)
        })

    }

}
