/*
 * Implements the SDK's top-level facade. Setup, config and connection-listener calls are passed
 * straight to the IMBaseManager, IMContext and IMConnectManager singletons. Going offline, logging
 * out and syncing data after login are coordinated here. Offline and logout both stop connection
 * monitoring and the socket, then send the user's credentials from IMContext's config to a server
 * endpoint. Logout also tears down local state and uninitialises the SDK. Until initSdk has
 * succeeded, starting a connection and going offline do nothing, and reconnecting chains offline
 * into a fresh start.
 */
package com.ef.imsdklib.message.api.impl

import android.content.Context

import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.api.IMConnectManager
import com.ef.imsdklib.message.api.IMSDKManager
import com.ef.imsdklib.message.api.handler.IMConversationHelper
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMConnectStatusListener
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.common.IMLog
import com.ef.imsdklib.message.core.manager.JFMessageManager
import com.ef.imsdklib.message.core.socket.JFSocketManager
import com.ef.imsdklib.message.http.IMBaseResult
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.UserApiService
import com.ef.imsdklib.message.model.Group
import com.ef.imsdklib.message.model.IMConfig
import com.ef.imsdklib.message.model.User
import com.ef.imsdklib.message.utils.IMScope

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

class IMSDKManagerImpl : IMSDKManager() {
    private  val TAG = "IMSDKManagerImpl"
    /**
     * Stays null until setOkhttpClient is called; getOkhttpClient throws while it is null, so a
     * client must be set before anything asks for one.
     */
    private var customOkHttpClient: OkHttpClient? = null


    /**
     * Returns IMBaseManager's result unchanged; its isInit state is what startIMServerConnnet and
     * offline check later.
     */
    override fun initSdk(context: Context, imConfig: IMConfig): Boolean {
        return IMBaseManager.getInstance().initSdk(context, imConfig)
    }

    override fun unInitSdk() {
        IMBaseManager.getInstance().unInitSdk()
    }

    /**
     * Replaces the whole config object. offline reads credentials from it when its request runs,
     * while logout reads them at call time.
     */
    override fun setIMConfig(imConfig: IMConfig) {
        IMContext.getInstance().imConfig = imConfig
    }



    /**
     * Passing null clears a previously set client, after which getOkhttpClient throws again.
     */
    override fun setOkhttpClient(okHttpClient: OkHttpClient?) {
        this.customOkHttpClient = okHttpClient
    }

    /**
     * No default client is built; a missing client is reported only by throwing RuntimeException.
     */
    override fun getOkhttpClient(): OkHttpClient {
        if (customOkHttpClient == null) {
            throw RuntimeException("未设置OkhttpClient!!!")
        }
        return  customOkHttpClient!!
    }

    override fun addIMConnStatusListener(imConnectStatusListener: IMConnectStatusListener?) {
        IMConnectManager.instance.addIMConnStatusListener(imConnectStatusListener)
    }

    override fun removeIMConnStatusListener(imConnectStatusListener: IMConnectStatusListener?) {
        IMConnectManager.instance.removeIMConnStatusListener(imConnectStatusListener)
    }

    /**
     * When the SDK is not initialised, this logs an error and returns without starting the connect
     * task.
     */
    override fun startIMServerConnnet() {
        if (!IMBaseManager.getInstance().isInit()){
            IMLog.e(TAG, "imsdk未初始化！！！")
            return
        }
        IMConnectManager.instance.startIMServerConnnetTask()
    }

    /**
     * Both outcomes of offline start a new connection. If the SDK is uninitialised, offline
     * returns before invoking the callback, so nothing is started at all.
     */
    override fun reConnectIMServer() {
        offline(object : IMValueCallback<String> {
            override fun onSuccess(value: String?) {
                startIMServerConnnet()
            }

            override fun onError(errorCode: Int, description: String?) {
                startIMServerConnnet()
            }
        })
    }

    /**
     * When uninitialised, this returns without calling valueCallback, so the caller gets neither
     * success nor failure.
     */
    override fun offline(valueCallback: IMValueCallback<String>?) {
        //⚠下线
        if (!IMBaseManager.getInstance().isInit()){
            IMLog.w(TAG, "imsdk未初始化")
            return
        }

        // The first block stops the connection monitor before the socket. Socket stop failures are
        // only logged, and only if the exception carries a message.
        IMScope.launchWithAsync({
            //停止连接检测
            IMConnectManager.instance.stopIMConnectMonitor()
            //停止服务
            try {
                JFSocketManager.getInstance().stop()
            } catch (e: Exception) {
                e.message?.let { IMLog.e(TAG, it) }
            }
        }, {
            //通知接口下线
            try {
                //请求
                val userApiService: UserApiService = IMRetrofitManager.getInstance().retrofit.create(UserApiService::class.java)
                // Credentials are read when this block runs, so they reflect the config current at
                // that moment.
                var imUserId: String = IMContext.getInstance().imConfig.imUserId
                var imPassword: String = IMContext.getInstance().imConfig.imPassword
                var deviceId: String = IMContext.getInstance().imConfig.deviceId
                var subAppId: String = IMContext.getInstance().imConfig.subAppId
                val result: IMBaseResult =
                    userApiService.deviceoffline(imUserId, imPassword, deviceId, subAppId)
                IMLog.e(TAG, "offlineRequst" + result.result)
                // Only the exact string "success" counts. Any other result, including null, is
                // reported as failure code 1 with the server's message appended.
                if ("success" == result.result) {
                    IMCallback(valueCallback).success("下线成功")
                } else {
                    IMCallback(valueCallback).fail(1, "下线失败" + result.message)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                // An exception without a message still fails with code 1, and the text then ends
                // in "null".
                IMCallback(valueCallback).fail(1, "下线失败" + e.message)
            }
        },true, {
            // This extra block also reports failure code 1, with no detail; IMScope decides when
            // it runs.
            IMCallback(valueCallback).fail(1, "下线失败")
        })
    }

    /**
     * Credentials are captured before launching, because the first block blanks the stored
     * password. The server logout request therefore still sends the password the user had. There
     * is no isInit check here, unlike offline.
     */
    override fun logout(valueCallback: IMValueCallback<String>?) {
        var imUserId = IMContext.getInstance().imConfig.imUserId
        var imPassword = IMContext.getInstance().imConfig.imPassword
        var deviceId = IMContext.getInstance().imConfig.deviceId
        var subAppId = IMContext.getInstance().imConfig.subAppId

        IMScope.launchWithAsync({
            //直接停止IM操作
            IMConnectManager.instance.stopIMConnectMonitor()
            //停止服务
            try {
                JFSocketManager.getInstance().stop()

            } catch (e: Exception) {
                e.message?.let { IMLog.e(TAG, it) }
            }
            // The message manager is released only after the socket has been stopped.
            JFMessageManager.release()
            //删除用户信息
            if (IMContext.getInstance().imConfig != null) {
                // Blanking the password and disabling push, then saving, persists the logged-out
                // state rather than only changing it in memory.
                IMContext.getInstance().imConfig.imPassword = ""
                IMContext.getInstance().imConfig.setSupportPush(false)
                IMContext.getInstance().saveIMConfig()
            }
            IMConversationHelper.clearConversationList()
            // After this, startIMServerConnnet and offline are no-ops until initSdk is called
            // again.
            unInitSdk()
            // Success comes from the local teardown block regardless of the server request, whose
            // result is ignored and whose exceptions are only printed.
            IMCallback(valueCallback).success("success")
        }, {
            try {
                //请求
                val userApiService: UserApiService =
                    IMRetrofitManager.getInstance().retrofit.create(UserApiService::class.java)
                userApiService.userIMLogout(imUserId, imPassword, deviceId, subAppId)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        },true, {
            IMCallback(valueCallback).fail(1, "退出IM失败")
        })
    }

    /**
     * The four requests run as separate async blocks, and each one blocks on a latch that is
     * counted down on both success and error, so a failed request never stalls the rest. Each wait
     * is capped at 60 s. Success is always reported once all four blocks end, whether the requests
     * succeeded, failed or timed out. The blocks wait on the IO pool: the requests run on
     * Dispatchers.Default, whose few threads (two on a two-core device) the waits would hold.
     */
    override fun syncUserData(valueCallback: IMValueCallback<String>?) {
        // GlobalScope ties this work to no lifecycle, so it keeps running even if the caller goes
        // away.
        GlobalScope.launch(Dispatchers.IO) {
            val userInfoSync = async {
                //同步自己的用户信息
                val downLatch1 = CountDownLatch(1)
                // Uses IMContext's loginUserId, whereas getLoginUser parses imConfig.imUserId.
                IMSDKManager.getIMUserManager().requestUserInfo(IMContext.getInstance().loginUserId,object : IMValueCallback<User>{
                    override fun onSuccess(value: User) {
                        downLatch1.countDown()
                    }

                    override fun onError(errorCode: Int, description: String?) {
                        downLatch1.countDown()
                    }
                })

                try {
                    // The boolean from await is ignored, so a 60 s timeout is treated the same as
                    // a callback arriving.
                    downLatch1.await(60, TimeUnit.SECONDS)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val friendsSync = async {
                //同步好友
                val downLatch2 = CountDownLatch(1)
                IMSDKManager.getIMUserManager().requestFriendList(object : IMValueCallback<List<User>>{
                    override fun onSuccess(value: List<User>) {
                        downLatch2.countDown()
                    }

                    override fun onError(errorCode: Int, description: String?) {
                        downLatch2.countDown()
                    }
                })
                try {
                    downLatch2.await(60, TimeUnit.SECONDS)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            val groupsSync = async {
                //同步群组
                val downLatch3 = CountDownLatch(1)
                IMSDKManager.getIMGroupManager().requestGroupList(object : IMValueCallback<List<Group>>{
                    override fun onSuccess(value: List<Group>) {
                        downLatch3.countDown()
                    }

                    override fun onError(errorCode: Int, description: String?) {
                        downLatch3.countDown()
                    }
                })
                try {
                    downLatch3.await(60, TimeUnit.SECONDS)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val publicAccountsSync = async {
                //同步公众号列表
                val downLatch4 = CountDownLatch(1)
                IMSDKManager.getIMPublicManager().requestPublicList(object : IMValueCallback<List<User>>{
                    override fun onSuccess(value: List<User>) {
                        downLatch4.countDown()
                    }

                    override fun onError(errorCode: Int, description: String?) {
                        downLatch4.countDown()
                    }
                })
                try {
                    downLatch4.await(60, TimeUnit.SECONDS)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The four blocks already run concurrently, so awaiting them in order costs at most
            // about 60 s in total, not 4 × 60 = 240 s.
            userInfoSync.await()
            friendsSync.await()
            groupsSync.await()
            publicAccountsSync.await()
            IMCallback(valueCallback).success("success")
        }
    }

    override fun getLoginUser(): User {
        // imUserId is parsed as an integer, for example "1001" gives 1001; a non-numeric id throws
        // NumberFormatException.
        return IMSDKManager.getIMUserManager().queryUserInfo(Integer.valueOf(IMContext.getInstance().imConfig.imUserId))
    }

    companion object {
        /**
         * JvmStatic exposes instanceImpl to Java as a static getter. It reads HOLDER.instance, so
         * the single instance is created on first access.
         */
        @JvmStatic
        val instanceImpl: IMSDKManagerImpl = HOLDER.instance
    }

    /**
     * The holder object is initialised once, on first use, by the JVM's class initialisation,
     * which yields one shared instance per process.
     */
    private object HOLDER {
        val instance: IMSDKManagerImpl = IMSDKManagerImpl()
    }
}
