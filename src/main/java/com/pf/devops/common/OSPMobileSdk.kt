/*
 * Holds the SDK configuration and user identifiers in a singleton set through chained with*
 * methods. The code expects this order: set appId, appSecret and serverUrl (directly or through
 * preInitWithMetaData), then call preInit with the Application, then call init. BugReport and
 * Analysis check sdkIsInit(), which becomes true only in init. preInit sets up AppUtils and data
 * storage in every process but lifecycle listening only in the main process. init runs
 * AppStartTask on a single-thread executor, and the lifecycle listener runs it again when the app
 * comes back after 30 seconds or more.
 */
package com.pf.devops.common

import android.content.Context
import android.text.TextUtils
import com.pf.devops.common.data.DataOperationWrapper
import com.pf.devops.common.task.AppStartTask
import com.pf.devops.common.utils.AppUtils
import com.pf.devops.common.utils.LogUtils
import com.pf.devops.common.utils.MetaDataUtils
import com.pf.devops.common.utils.ProcessUtils
import com.pf.devops.common.utils.ThreadUtils
import com.pf.devops.common.utils.UtilsActivityLifecycleImpl

object OSPMobileSdk {
    var appId: String? = null
        private set
    var appSecret: String? = null
        private set
    var serverUrl: String? = null
        private set
    var appChannel: String = "unknown"
        private set

    /**
     * 设备ID
     */
    var deviceId: String? = null

    /**
     * 是否为调试模式
     */
    var isDebug: Boolean = false
        private set

    /**
     * 是否已经初始化过
     */
    private var isInit: Boolean = false

    /**
     * app前后台状态切换时间戳
     */
    private var appBackgroundStatusTime: Long = 0

    /**
     * 初始化开始时间
     */
    var runInitTime: Long = 0

    // -------外部可设置的基础数据---------
    /**
     * 用户ID
     */
    var userId: String = ""
        private set

    /**
     * 即时通讯用户ID
     */
    var imUserId: String = ""
        private set

    /**
     * 推送唯一标识
     */
    var pushToken: String = ""
        private set

    fun withAppId(appId: String): OSPMobileSdk {
        this.appId = appId
        return this
    }

    fun withAppSecret(appSecret: String): OSPMobileSdk {
        this.appSecret = appSecret
        return this
    }

    fun withServerUrl(serverUrl: String): OSPMobileSdk {
        this.serverUrl = serverUrl
        return this
    }

    fun withAppChannel(appChannel: String): OSPMobileSdk {
        this.appChannel = appChannel
        return this
    }


    /**
     * 预初始化
     * @param context 传入Application
     */
    fun preInit(context: Context) {
        // Recorded before validation, so even a rejected call updates it.
        runInitTime = System.currentTimeMillis()
        // A missing id or secret only logs and returns, leaving setup undone, while a missing
        // serverUrl below throws a RuntimeException.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            LogUtils.e("未设置appid和appSecret!!!!!!!!")
            //初始化异常
            return
        }
        if (TextUtils.isEmpty(serverUrl)) {
            LogUtils.e("未设置serverUrl!!!!!!!!")
            throw RuntimeException("未设置serverUrl")
        }
        //初始化AppUtils
        AppUtils.init(context)
        //初始化数据持久化帮助类
        DataOperationWrapper.init(context)

        //只在主进程初始化
        if (!ProcessUtils.isMainProcess()) {
            return
        }
        // 初始化Activity生命周期监听
        UtilsActivityLifecycleImpl.init(AppUtils.getApp())
        // 初始化Activity切换事件监听
        initActivityChangeListener()
        LogUtils.i("OSPMobileSdk预初始化成功")
    }

    /**
     * 通过meta-data中配置的参数预初始化
     */
    fun preInitWithMetaData(context: Context) {
        //初始化AppUtils
        AppUtils.init(context)
        // Manifest values go through the same setters, so empty ones meet the same checks in
        // preInit. AppUtils.init is called again inside preInit.
        withAppId(MetaDataUtils.getAppId())
            .withAppSecret(MetaDataUtils.getAppSecret())
            .withServerUrl(MetaDataUtils.getServerUrl())
            .withAppChannel(MetaDataUtils.getAppChannel())
            .preInit(context)
    }

    fun init() {
        // isInit is set after AppStartTask is submitted, not after it finishes, so sdkIsInit() can
        // be true while the task is still running.
        if (isInit) {
            LogUtils.e("OSPMobileSdk已经初始化!")
            return
        }

        //只在主进程初始化
        if (!ProcessUtils.isMainProcess()) {
            return
        }

        //线程池异步执行初始化任务
        ThreadUtils.executeBySingle(AppStartTask())

        isInit = true
        LogUtils.i("OSPMobileSdk初始化成功")
    }

    private fun initActivityChangeListener() {
        UtilsActivityLifecycleImpl.setAppStatusChangeListener {
            // A false flag with no recorded time (0) makes the difference the full current time,
            // so the task always reruns in that case.
            if (it) {
                appBackgroundStatusTime = System.currentTimeMillis()
            } else {
                // 距记录时间超过30秒时重新触发初始化任务
                if (System.currentTimeMillis() - appBackgroundStatusTime >= 1000 * 30) {
                    ThreadUtils.executeBySingle(AppStartTask())
                }
                appBackgroundStatusTime = 0
            }
        }
    }

    /**
     * 设置调试模式，默认关闭
     *
     * @param isDebug true:开启，false:关闭
     */
    @JvmStatic
    fun setDebug(isDebug: Boolean): OSPMobileSdk {
        this.isDebug = isDebug
        return this
    }

    /**
     * 设置日志级别
     */
    @JvmStatic
    fun setLogLevel(logLevel: Int): OSPMobileSdk {
        LogUtils.setLogLevel(logLevel)
        return this;
    }

    /**
     * 传入登录用户ID
     */
    @JvmStatic
    fun withUserId(userId: String): OSPMobileSdk {
        this.userId = userId
        return this
    }
    /**
     * 传入即时通讯用户ID
     */
    @JvmStatic
    fun withIMUserId(imUserId: String): OSPMobileSdk {
        this.imUserId = imUserId
        return this
    }
    /**
     * 传入推送唯一标识
     */
    @JvmStatic
    fun withPushToken(pushToken: String): OSPMobileSdk {
        this.pushToken = pushToken
        return this
    }

    fun sdkIsInit(): Boolean {
        return isInit
    }

    /**
     * 通用的请求头
     */
    @JvmStatic
    val commonRequestHeader: Map<String, String?>
        get() {
            // A new map is built on every read. appId and appSecret may be null values, platform
            // is always "1", and the package name comes from AppUtils after either preInit path
            // has initialized it.
            val headers: MutableMap<String, String?> = HashMap()
            //包名
            headers["packageName"] = AppUtils.getApp().packageName
            //应用id
            headers["appId"] = appId
            //key
            headers["appSecret"] = appSecret
            //平台，送1
            headers["platform"] = "1"
            return headers
        }
}
