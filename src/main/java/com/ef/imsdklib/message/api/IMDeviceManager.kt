/*
 * Declares the contract for multi-device login: listening for device changes, fetching the
 * logged-in device list and logging out one device, with results returned through IMValueCallback.
 */
package com.ef.imsdklib.message.api

import com.ef.imsdklib.message.callback.IMDeviceListener
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.model.IMDevice

/**
 * init has an empty default body, so implementations need not override it.
 */
interface IMDeviceManager {


    /**
     * IM多端登录设备信息初始化
     *
     */
    fun init() {
    }

    /**
     * 添加IM多端登录设备信息监听
     *
     */
    fun addIMDeviceListener(deviceListener: IMDeviceListener)

    /**
     * 删除IM多端登录设备信息监听
     *
     */
    fun removeIMDeviceListener(deviceListener: IMDeviceListener)

    /**
     * 请求IM多端登录所有的设备信息列表
     *
     */
    fun requestIMDeviceList(valueCallback: IMValueCallback<MutableList<IMDevice>?>)

    /**
     * 请求注销登录设备
     *
     */
    fun reqeustIMDeviceLogout(deviceId: String, clientId: String, valueCallback: IMValueCallback<String?>)
}
