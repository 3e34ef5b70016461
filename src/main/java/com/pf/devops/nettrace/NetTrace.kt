/*
 * Keeps the process-wide trace state. init records the offline flag. Then, in the main process
 * only, and only when the SDK is initialized or offline mode is on, it starts the upload task and
 * sets isInit so later calls are rejected.
 */
package com.pf.devops.nettrace

import com.pf.devops.common.OSPMobileSdk
import com.pf.devops.common.utils.LogUtils
import com.pf.devops.common.utils.ProcessUtils
import com.pf.devops.nettrace.upload.NetTraceUploadManager

/**
 * Description: 接口访问轨迹追踪
 */
object NetTrace {

    private var isInit = false
    private var offLineMode = false

    /**
     * 初始化轨迹采集SDK
     * @param offLineMode 是否启用离线模式
     */
    @JvmOverloads
    fun init(offLineMode: Boolean = false) {
        // Stored before the process check, so a child process that returns early still reports the
        // mode it was given.
        this.offLineMode = offLineMode
        // 子进程不需要初始化
        if (!ProcessUtils.isMainProcess()) {
            return
        }

        //离线模式时允许OSPMobileSDK未初始化
        if (!OSPMobileSdk.sdkIsInit() && !offLineMode) {
            LogUtils.e("OSPMobileSDK未初始化，不能初始化DevopsNetTrace")
            return
        }

        if (isInit) {
            LogUtils.e("DevopsNetTrace已经初始化!")
            return
        }

        NetTraceUploadManager.instance.startUploadTask()
        isInit = true
        LogUtils.i("DevopsNetTrace初始化成功")
    }

    fun getOffLineMode() = offLineMode
    fun isInit() = isInit
}
