/*
 * Collects network trace beans while capture is on, keeping them newest first in memory and
 * calling every registered change listener after each addition or clear.
 * startOkHttpEventLogCapture must run first: it makes the shared OkHttp client use
 * DevopsNetEventListener.FACTORY and installs the trace listener. stopOkHttpEventLogCapture ends
 * collection and drops the change listeners. The log list, the listener list and the capturing
 * flag are shared state of this singleton.
 */
package com.landalin.cscecstudy.http.log

import com.ef.common.OkHttpClientManager
import com.pf.devops.nettrace.DevopsNetEventListener
import com.pf.devops.nettrace.bean.NetworkTraceBean
import com.pf.utilcode.util.LogUtils

/**
 * okhttp事件统计帮助类
 */
 object OkHttpEventStatHelper {


    /**
     * Listeners are called in registration order, and one added twice gets two onChange calls per
     * event.
     */
    private val listeners = ArrayList<OnChangeListener>()
    private val logs:ArrayList<NetworkTraceBean> = ArrayList<NetworkTraceBean>()
    /**
     * Volatile so a value written by start or stop is seen by whichever thread invokes
     * onNewTraceBean.
     */
    @Volatile
    private var capturing = false
    interface OnChangeListener{
        fun onChange();
    }

    private  var netTraceListener: DevopsNetEventListener.NetTraceListener = object :DevopsNetEventListener.NetTraceListener{
        override fun onNewTraceBean(networkTraceBean: NetworkTraceBean?) {
            if (networkTraceBean!=null && capturing)
            {
                // Inserting at index 0 keeps the latest trace first, so getLogs()[0] is always the
                // newest bean.
                logs.add(0,networkTraceBean)
                for (listener in listeners){
                    listener.onChange()
                }
            }
        }

    }
    fun clear()
    {
        // Listeners are notified even when the list was already empty.
        logs.clear()
        for (listener in listeners){
            listener.onChange()
        }
    }
    fun getLogs(): List<NetworkTraceBean>
    {
        // Hands out the live backing list, not a copy, so later additions and clear() show up in
        // it.
        return logs
    }

    fun addOnChangeListener(onChangeListener: OnChangeListener)
    {
        listeners.add(onChangeListener)
    }
    fun removeOnChangeListener(onChangeListener:OnChangeListener)
    {
        listeners.remove(onChangeListener)
    }
    fun startOkHttpEventLogCapture()
    {
        // The factory is replaced, after an error log, only when the client's current one differs
        // from DevopsNetEventListener.FACTORY.
        if (OkHttpClientManager.getInstance().okHttpClient.eventListenerFactory!=DevopsNetEventListener.FACTORY)
        {
            LogUtils.e("okHttpClient eventListenerFactory 不是DevopsNetEventListener.FACTORY，重新设置")
            OkHttpClientManager.getInstance().setEventListenerFactory(DevopsNetEventListener.FACTORY)
        }
        capturing = true
        DevopsNetEventListener.setNetTraceListener(netTraceListener)
    }
    fun stopOkHttpEventLogCapture()
    {
        // The change listeners are dropped. The trace listener set at start stays in place but
        // collects nothing until capture starts again, and collected logs are kept.
        capturing = false
        listeners.clear()
    }
}
