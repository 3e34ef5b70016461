/*
 * Initializes the analysis module at most once, only in the main process and only after
 * OSPMobileSdk.init has set its flag, then starts AppStartAnalysis.
 */
package com.pf.devops

import com.pf.devops.analysis.feature.AppStartAnalysis
import com.pf.devops.common.OSPMobileSdk
import com.pf.devops.common.utils.LogUtils
import com.pf.devops.common.utils.ProcessUtils

/**
 *  @description  Analysis入口
 */
object Analysis {

    /**
     * 获取是否已经初始化
     */
    var isInit: Boolean = false
        private set

    /**
     * 离线模式，默认false
     */
    var offLineMode: Boolean = false
        private set

    /**
     * 初始化
     */
    @JvmOverloads
    fun init(offLineMode: Boolean = false) {
        // Stored before any check, so a rejected or repeated call still changes offLineMode.
        this.offLineMode = offLineMode
        //只在主进程初始化
        if (!ProcessUtils.isMainProcess()) {
            return
        }
        if (!OSPMobileSdk.sdkIsInit()) {
            LogUtils.e("OSPMobileSDK未初始化，不能初始化Analysis")
            return
        }
        if (this.isInit) {
            LogUtils.e("DevopsAnalysis已经初始化!")
            return
        }
        // Set before AppStartAnalysis init runs, so a later call is refused even if that init
        // throws.
        this.isInit = true

        //模块初始化
        AppStartAnalysis.getInstance().init()

        LogUtils.i("DevopsAnalysis初始化成功")
    }

}
