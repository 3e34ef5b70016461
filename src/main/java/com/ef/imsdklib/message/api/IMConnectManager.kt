/*
 * Keeps one IM connection up by logging in over HTTP and then opening a TCP socket, with a
 * periodic monitor that retries after failures. startIMConnectMonitor starts a ticker whose loop
 * calls startIMServerConnnetTask when the last state was failed or the socket channel is inactive.
 * That task runs on a single-thread dispatcher, picks a TCP worker from the login reply, stores
 * host, port and token on JFSocketManager and initialises the socket. connStatus records the
 * latest state, reentrantLock lets one attempt run at a time, and each state change is posted to
 * the registered listeners on the main thread.
 */
package com.ef.imsdklib.message.api

import android.os.Build
import android.text.TextUtils
import com.ef.imsdklib.message.callback.IMConnectStatusListener
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.common.IMLog
import com.ef.imsdklib.message.core.manager.JFMessageManager
import com.ef.imsdklib.message.core.socket.JFSocketHandler
import com.ef.imsdklib.message.core.socket.JFSocketManager
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.UserApiService
import com.ef.imsdklib.message.utils.AppUtils
import com.ef.imsdklib.message.utils.IMScope
import com.pf.utilcode.util.NetworkUtils
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import org.json.JSONArray
import org.json.JSONObject

class IMConnectManager {

    private val TAG = "IMConnectManager"
    /**
     * Unlocked explicitly on each branch, including inside activateMessageChannel, because the
     * locked work spans several methods.
     */
    private val reentrantLock: ReentrantLock = ReentrantLock()
    /**
     * Iteration in the dispatch methods walks a snapshot, so adding or removing listeners during a
     * callback does not throw.
     */
    private val imConnStatusListenerList: MutableList<IMConnectStatusListener> = CopyOnWriteArrayList()
    /**
     * Only logs; registered by startIMConnectMonitor so connection states reach the log even with
     * no app listener.
     */
    private var imConnectStatusListener: IMConnectStatusListener = object : IMConnectStatusListener {
        override fun onConnecting() {
            IMLog.e(TAG, "imConnectStatusListener->消息服务连接中.....")
        }
        override fun onConnectSuccess() {
            IMLog.e(TAG, "imConnectStatusListener->消息服务连接成功!")
        }
        override fun onConnectFailed() {
            IMLog.e(TAG, "imConnectStatusListener->消息服务连接失败!!!")
        }
    }
    /**
     * 0 before any attempt, 1 connecting, 2 connected, 3 failed; written only by the dispatch
     * methods and read from the ticker loop and the connect coroutine.
     */
    @Volatile
    private var connStatus: Int = 0
    /**
     * Blocks a second ticker when startIMConnectMonitor runs again, which happens on every
     * startIMServerConnnetTask call.
     */
    @Volatile
    private var isTickerRunning: Boolean= false
    /**
     * Connect attempts are launched on this one named thread.
     */
    private var singleDispatcher: ExecutorCoroutineDispatcher = newSingleThreadContext("imconn")
    /**
     * Emits after 6 s and then every 6 s; null until the first monitor start, and cancelling it
     * ends the monitor loop.
     */
    private var tickerChannel: ReceiveChannel<Unit>? = null

    /**
     * The singleton is created when Holder is first accessed.
     */
    private object Holder {
        val instance: IMConnectManager = IMConnectManager()
    }
    companion object {
        @JvmStatic
        var instance: IMConnectManager = Holder.instance
    }

    /**
     * 开启IM服务连接监控，成功后会自动激活消息Channel长连接通道
     *
     */
    @Synchronized
    fun startIMConnectMonitor() {
        // Added before the running check so the logging listener is present even if the ticker
        // already runs; the contains check stops duplicates.
        addIMConnStatusListener(imConnectStatusListener)
        if (isTickerRunning) {
            return
        }
        this.tickerChannel = ticker(6000L, 6000L)
        isTickerRunning = true
        IMScope.launch(
            {
                for (unit in tickerChannel!!) {
                    // State 1 with an inactive channel also calls in, where the state check in
                    // startIMServerConnnetTask drops it.
                    if (connStatus == 3 || !JFSocketManager.isChannelActived()) {
                        if (!NetworkUtils.isConnected()) {
                            IMLog.e(TAG, "网络未连接")
                        } else if ("0".equals(IMContext.getInstance().imConfig.imUserId) || TextUtils.isEmpty(IMContext.getInstance().imConfig.imUserId) || TextUtils.isEmpty(IMContext.getInstance().imConfig.imPassword)) {
                            IMLog.e(TAG, "IM用户帐号密码不存在")
                        } else {
                            startIMServerConnnetTask()
                        }
                    }
                }
            },
            {
                it.printStackTrace()
            }
        )
    }

    /**
     * 停止连接IM监控
     */
    @Synchronized
    fun stopIMConnectMonitor() {
        try {
            // Ends the for-loop of the monitor coroutine; the default listener and any attempt
            // already running are left as they are.
            this.tickerChannel?.cancel()
        } catch (e: Exception) {
           e.printStackTrace()
        } finally {
            // Reset in finally so a later startIMConnectMonitor creates a fresh ticker even if
            // cancel threw.
            isTickerRunning = false
        }
    }

    /**
     * 添加连接IM服务状态监听器
     *
     * @param imConnectStatusListener 监听器实现，callback返回连接成功，连接失败或connecting事件
     */
    fun addIMConnStatusListener(imConnectStatusListener: IMConnectStatusListener?) {
        if (imConnectStatusListener == null) {
            return
        }
        // Duplicates are ignored, so a listener gets each event once.
        if (!imConnStatusListenerList.contains(imConnectStatusListener)) {
            imConnStatusListenerList.add(imConnectStatusListener)
        }
    }

    /**
     * 删除连接IM服务状态监听器
     *
     * @param imConnectStatusListener 监听器实现
     */
    fun removeIMConnStatusListener(imConnectStatusListener: IMConnectStatusListener?) {
        imConnectStatusListener ?: return
        imConnStatusListenerList.remove(imConnectStatusListener)
    }

    /**
     * 开启IM服务连接,连接成功后会自动激活消息Channel长连接通道
     *
     */
    fun startIMServerConnnetTask() {
        IMLog.d(TAG, "调用startIMServerConnnetTask方法")
        // Ensures the retry monitor runs; it returns at once if the ticker already exists.
        startIMConnectMonitor()
        IMScope.launch(
            {
                // Returns at once rather than waiting when the lock is already held.
                if (!reentrantLock.tryLock()) {
                    return@launch
                }
                // States 2 and 1 end the attempt early; 0 and 3 go on to log in.
                if (connStatus == 2) {
                    IMLog.e(TAG, "已经连接成功，忽略此次操作")
                    reentrantLock.unlock()
                    return@launch
                }
                if (connStatus == 1) {
                    IMLog.e(TAG, "服务正在连接中，忽略此次操作")
                    reentrantLock.unlock()
                    return@launch
                }
                // State 1 is set before the network call, so ticks during the login are turned
                // away by the check above.
                dispatchConnecting()
                var url: String
                var port: String
                var token: String

                IMLog.d(TAG, "当前线程名称" + Thread.currentThread().getName())
                // Built outside the try, so a null user id, password, device id or sub-app id
                // throws here and is not caught by the catch below.
                val params: MutableMap<String, String> = getIMServerLoginParams()
                val userApiService: UserApiService =
                    IMRetrofitManager.instance.retrofit.create(UserApiService::class.java)
                // Also outside the try, so errors from the request skip the catch below.
                val result= userApiService.userLogin(params)
                IMLog.i(TAG, "IM服务接口请求成功，开始tcp连接...")
                try {
                    val jsonObject = JSONObject(result)
                    val login = jsonObject.optString("login", "")
                    // Any other login value, including a missing key, fails the attempt.
                    if ("success" == login) {
                        JFMessageManager.sessionTime = jsonObject.getLong("sessionTime")
                        JFMessageManager.socketType = (JFMessageManager.socketTypeTCP)
                        token = jsonObject.getString("token")
                        val server: JSONObject = jsonObject.getJSONObject("server")
                        val workers: JSONArray = server.getJSONArray("TCP")
                        if (workers.length() > 0) {
                            val random = Random()
                            // One worker is chosen at random per attempt, e.g. with 3 entries
                            // nextInt(3) gives index 0, 1 or 2.
                            val workAddress = workers.getString(random.nextInt(workers.length()))
                            // For "h1:7000" this gives url "h1" and port 7000; an entry without a
                            // colon throws on [1] and a non-numeric port throws in toInt, both
                            // ending in the catch as a failure.
                            var addressArray: List<String> = workAddress.split(":")
                            url = addressArray[0]
                            port = addressArray[1]
                            // Set before activateMessageChannel, which initialises the socket
                            // manager and releases the lock.
                            JFSocketManager.token = token
                            JFSocketManager.URL = url
                            JFSocketManager.PORT = port.toInt()
                            //激活消息服务连接
                            activateMessageChannel()
                        } else {
                            dispatchConnectFail()
                            reentrantLock.unlock()
                        }

                    } else {
                        dispatchConnectFail()
                        reentrantLock.unlock()
                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    dispatchConnectFail()
                    reentrantLock.unlock()
                }

            },
            {
                // Failure lambda of the launch: marks the attempt failed and releases the lock
                // taken above.
                dispatchConnectFail()
                reentrantLock.unlock()
            },
            singleDispatcher
        )
    }

    /**
     * 分发连接正在连接中事件
     *
     */
    private fun dispatchConnecting() {
        // The state is set on the calling thread before the callbacks run on the main thread, so
        // readers can see it first.
        this.connStatus = 1
        IMContext.getInstance().runOnMainThread({
            for (callback in imConnStatusListenerList) {
                callback?.onConnecting()
            }
        })

    }

    /**
     * 分发连接成功事件
     *
     */
    private fun dispatchConnectSuccess() {
        this.connStatus = 2
        IMContext.getInstance().runOnMainThread({
            for (callback in imConnStatusListenerList) {
                callback?.onConnectSuccess()
            }
        })
    }

    /**
     * 分发连接失败事件
     *
     */
    private fun dispatchConnectFail() {
        this.connStatus = 3
        IMContext.getInstance().runOnMainThread({
            for (callback in imConnStatusListenerList) {
                callback?.onConnectFailed()
            }
        })

    }

    /**
     * 激活消息Channel连接通道
     *
     */
    private fun activateMessageChannel() {
        try {
            // An already active channel counts as success without re-initialising the socket.
            if (JFMessageManager.isChannelActived()) {
                IMLog.i(TAG, "消息服务连接正常，无需重连")
                dispatchConnectSuccess()
                reentrantLock.unlock()
                return
            }
            val socketManager = JFSocketManager.getInstance()
            socketManager.setOnChannelActiveListener(onChannelActiveListener)
            socketManager.init()
            // Unlocked once init returns, not when the channel opens; connStatus stays 1 until
            // onChannelActiveListener reports the result.
            reentrantLock.unlock()
        } catch (e: Exception) {
            e.printStackTrace()
            dispatchConnectFail()
            reentrantLock.unlock()
        }

    }

    /**
     * Turns socket channel results into state 2 or 3 plus listener callbacks; these paths do not
     * touch reentrantLock.
     */
    private val onChannelActiveListener = object : JFSocketHandler.OnChannelActiveListener {
        override fun onChannelActiveSuccess() {
            dispatchConnectSuccess()
        }
        override fun onChannelActiveFail() {
            dispatchConnectFail()
        }
    }

    /**
     * 获取请求IM服务所有参数信息
     *
     * @return Map<String, String> key=参数名称，value=参数值
     */
    private fun getIMServerLoginParams(): MutableMap<String, String> {
        // Form sent by userLogin; the !! on user id, password, device id and sub-app id throw when
        // those config values are null.
        val params: MutableMap<String, String> = mutableMapOf()
        val userId = IMContext.getInstance().imConfig.imUserId
        params["userId"] = userId!!
        val passWord = IMContext.getInstance().imConfig.imPassword
        params["passWord"] = passWord!!
        params["deviceType"] = "Android"
        val deviceVersion = Build.VERSION.RELEASE
        params["deviceVersion"] = deviceVersion
        val deviceCompany = Build.MANUFACTURER //设备厂商
        // Spaces become hyphens, e.g. "Some Maker" becomes "Some-Maker".
        params["deviceCompany"] = deviceCompany.replace(" ", "-")
        val deviceModel = AppUtils.getDeviceName()
        params["deviceModel"] = deviceModel
        val appVersion = AppUtils.getAppVersionName()
        params["appVersion"] = appVersion
        val deviceId = IMContext.getInstance().imConfig.deviceId
        params["deviceId"] = deviceId!!
        params["deviceClass"] = "phone"
        params["LoginExp"] = "1"

        val locale = AppUtils.getLocale()
        params["locale"] = locale
        //业务app标识
        val subAppId = IMContext.getInstance().imConfig.subAppId
        params["subAppId"] = subAppId!!


        // Push is advertised only when enabled and a token is present; otherwise supportPush is
        // "0", no deviceToken is sent and the log below prints null.
        if(IMContext.getInstance().imConfig.isSupportPush &&!TextUtils.isEmpty(IMContext.getInstance().imConfig.pushToken)){
            val pushToken = IMContext.getInstance().imConfig.pushToken
            params["deviceToken"] = pushToken!!
            params["supportPush"] = "1"
            // devicePushWay is added only within the push branch.
            if(IMContext.getInstance().imConfig.isSupportGooglePush){
                params["devicePushWay"] = "google"
            }
        }else{
            params["supportPush"] = "0"
        }
        IMLog.i(TAG,"IM supportPush："+params["supportPush"])
        IMLog.i(TAG,"IM pushToken value："+params["deviceToken"])
        return params
    }
}
