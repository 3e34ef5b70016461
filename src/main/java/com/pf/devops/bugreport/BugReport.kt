/*
 * Sets up crash reporting: init installs an uncaught exception handler that writes to a crash
 * directory, registers a network callback that retries uploading, starts one upload, and
 * optionally starts NeverCrashHandler. Like Analysis, init runs only in the main process, only
 * after OSPMobileSdk.init, and only once. Custom user data is kept in an insertion-ordered map and
 * turned into JSON on demand, while ANR watching and reporting of caught exceptions are separate
 * entry points.
 */
package com.pf.devops.bugreport

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.pf.devops.bugreport.biz.anr.ANRWatch
import com.pf.devops.bugreport.upload.BugReportUploadUtils
import com.pf.devops.bugreport.upload.UploadCatchCrashUtils
import com.pf.devops.common.OSPMobileSdk
import com.pf.devops.common.utils.AppUtils
import com.pf.devops.common.utils.GsonUtils
import com.pf.devops.common.utils.LogUtils
import com.pf.devops.common.utils.ProcessUtils
import com.pf.devops.common.utils.StringUtils

object BugReport {

    /**
     * 获取是否已经初始化
     */
    var isBugReportIsInit: Boolean = false
        private set
    //文件分隔符
    private val FILE_SEP = System.getProperty("file.separator")

    // 不崩溃框架是否打开
    var neverCrash = false
    /**
     * 自定义用户信息
     */
    private val useDataMap = LinkedHashMap<String, String>()

    /**
     * 用户ID
     */
    var userId: String = ""

    /**
     * 自动上传崩溃信息延迟时间，默认10
     */
    var reportDelay = 10L


    /**
     * 初始化
     *
     * @param neverCrash 是否开启不崩溃，默认不开启
     */
    @JvmOverloads
    fun init(
        neverCrash: Boolean = false,
        crashDirPath: String = "",
        onCrashListener: CrashReportHandler.OnCrashListener? = null
    ) {
        //只在主进程初始化
        if (!ProcessUtils.isMainProcess()) {
            return
        }
        if (!OSPMobileSdk.sdkIsInit()) {
            LogUtils.e("OSPMobileSDK未初始化，不能初始化DevopsBugReport")
            return
        }
        if (isBugReportIsInit) {
            LogUtils.e("DevopsBugReport已经初始化!")
            return
        }
        // An empty or blank path falls back to "<external cache>/mobileCrash/", or to
        // "<internal cache>/mobileCrash/" when external storage is unavailable. A given path gets
        // a trailing separator, e.g. "/sdcard/crash" becomes "/sdcard/crash/".
        var path = crashDirPath
        if (StringUtils.isSpace(path)) {
            path =
                (AppUtils.getApp().externalCacheDir ?: AppUtils.getApp().cacheDir).toString() + FILE_SEP + "mobileCrash" + FILE_SEP
        } else {
            if (!path.endsWith(FILE_SEP)) {
                path = path + FILE_SEP
            }
        }
        // Replaces whatever default handler was installed before, for every thread of the process.
        Thread.setDefaultUncaughtExceptionHandler(
            CrashReportHandler.getUncaughtExceptionHandler(
                path,
                onCrashListener,
                neverCrash
            )
        )
        registerReceiver()
        isBugReportIsInit = true

        //初始化上传信息
        BugReportUploadUtils.bugUpload()
        LogUtils.i("DevopsBugReport初始化成功")
        //初始化不崩溃框架
        if (neverCrash) {
            NeverCrashHandler.getInstance().init(AppUtils.getApp(), onCrashListener);
        }
        this.neverCrash = neverCrash;
    }

    private fun registerReceiver() {
        val manager =
            AppUtils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkRequest: NetworkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()
        // Addresses through several addTransportType calls match a network having any one of
        // cellular, Wi-Fi or Ethernet. onAvailable can fire for each matching network, including
        // one already up at registration.
        manager.registerNetworkCallback(networkRequest, object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // An upload is started again only while isIsUpload() reports false, so repeated
                // network changes do not stack uploads.
                if (!BugReportUploadUtils.isIsUpload()) {
                    BugReportUploadUtils.bugUpload()
                }
            }
        })
    }


    /**
     * 设置用户信息
     *
     * @param value
     */
    fun putUserData(key: String, value: String) {
        useDataMap[key] = value
    }

    fun getUserDataString(): String {
        return GsonUtils.toJson(useDataMap)
    }

    /**
     * 启用ANR监听
     */
    fun enableAnr() {
        // Before init has succeeded this does nothing and logs nothing.
        if (isBugReportIsInit) {
            ANRWatch.startAnrWatch()
        }
    }


    /**
     * 测试Java崩溃
     */
    fun testJavaCrash() {
        // Thrown on the caller's thread, so if nothing catches it, it reaches the default handler
        // set up by init.
        throw RuntimeException("This Crash create for Test! You can go to BugReport see more detail!")
    }

    /**
     * 测试ANR崩溃
     */
    fun testANRCrash() {
        // Blocks the calling thread for 8000 ms. On the main thread that passes Android's 5 second
        // input ANR limit.
        Thread.sleep(1000 * 8.toLong())
    }

    /**
     * 上报非崩溃的自定义异常
     */
    public fun postCatchedException(throwable: Throwable) {
        UploadCatchCrashUtils.postCustomException(throwable)
    }
}
