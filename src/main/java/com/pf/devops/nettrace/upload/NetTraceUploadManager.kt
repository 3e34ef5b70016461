/*
 * Uploads recorded network traces from the local database to the server on a schedule.
 * startUploadTask waits six seconds, then runs NetTraceUploadTask every 15 seconds on a single
 * executor. Each run checks offline mode and connectivity, asks the server once whether this
 * launch is sampled, and posts the stored rows gzipped when there are at least five. The last sent
 * row's id flows to onSuccess, which deletes those rows, while canUpload and isCalledServerAsk
 * carry the sampling answer between runs.
 */
package com.pf.devops.nettrace.upload

import com.pf.devops.common.OSPMobileSdk
import com.pf.devops.common.utils.AppUtils
import com.pf.devops.common.utils.GZIPUtils
import com.pf.devops.common.utils.GsonUtils
import com.pf.devops.common.utils.LogUtils
import com.pf.devops.common.utils.NetworkUtils
import com.pf.devops.common.utils.ThreadUtils
import com.pf.devops.nettrace.NetTrace
import com.pf.devops.nettrace.db.NetTraceDBManager
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * Description: 网络轨迹上报
 */
class NetTraceUploadManager {
    /**
     * Both endpoints share this one client, and each connect, read or write phase may take up to
     * 60 seconds, longer than the 15-second schedule period.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .writeTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(60, TimeUnit.SECONDS)
        .build()

    private var netTraceUploadTask: NetTraceUploadTask? = null


    /**
     * Sampling answer from the canUpload endpoint; it stays false unless the server returns
     * canSample true.
     */
    var canUpload = false
    /**
     * Set only when the sampling request gets a 2xx status, so a failed status or an exception
     * makes the next run ask again.
     */
    var isCalledServerAsk = false

    companion object {
        private const val TAG = "NetTraceUploadManager"
        @JvmStatic
        var instance = Holder.instance
    }

    private object Holder {
        val instance = NetTraceUploadManager()
    }

    fun startUploadTask() {
        netTraceUploadTask = NetTraceUploadTask()
        val initialDelay = 6 * 1000L
        // Only the delay is posted to the main thread; the scheduled task runs on the single
        // executor. Each call creates and schedules a new task.
        ThreadUtils.runOnUiThreadDelayed({
            ThreadUtils.executeBySingleAtFixRate(
                netTraceUploadTask,
                15,
                TimeUnit.SECONDS
            )
        }, initialDelay);
    }

    /**
     * 网络轨迹上报任务
     */
    inner class NetTraceUploadTask : ThreadUtils.Task<Long?>() {
        override fun doInBackground(): Long? {
            LogUtils.i(TAG, "doNetTraceTask")
            // Offline mode cancels the repeating task for good but keeps the stored rows.
            if (NetTrace.getOffLineMode()) {
                LogUtils.i(TAG, "NetTrace当前为离线模式，结束上报任务")
                cancel()
                return null
            }
            // Without a connection the run does nothing and waits for the next tick.
            if (!NetworkUtils.isConnected()) {

                return null
            }
            //是否在注册接口的采样范围
            if (!isCalledServerAsk) {
                // An IOException here propagates out of doInBackground before the flag is set, so
                // the question is repeated next run.
                canUpload = requestCanUpload()
            }
            // Debug builds keep uploading even when not sampled. Otherwise the task stops and the
            // stored rows are discarded.
            if (!canUpload && !OSPMobileSdk.isDebug) {
                LogUtils.i(TAG, "本次启动不在采样范围，结束任务")
                cancel()
                NetTraceDBManager.getInstance().deleteAll() //删除所有数据，不再上报
                return null;
            }
            val netTraceInfoList =
                NetTraceDBManager.getInstance().queryNetworkTraceList(0)

            // A null list or fewer than five rows sends nothing and returns null, so the rows wait
            // for a later tick.
            if (netTraceInfoList != null && netTraceInfoList.size >= 5) {
                // The last list element bounds the batch: rows with dbId 10 to 16 give lastId 16,
                // which onSuccess passes to deleteBeforeLastRecordId.
                val lastId: Long = netTraceInfoList[netTraceInfoList.size - 1].dbId
                val requestJsonString = GsonUtils.toJson(netTraceInfoList)
                LogUtils.d(TAG, "=======打印上报日志==========")
                LogUtils.d(TAG, requestJsonString)
                // A failed upload returns null and leaves the rows for another attempt.
                return if (requestUploadServer(requestJsonString)) lastId else null
            } else {
                if (OSPMobileSdk.isDebug) {
                    LogUtils.d("小于五条网络请求，暂不上报")
                }
            }
            return null
        }

        /**
         * 请求上传服务器
         */
        @Throws(IOException::class)
        private fun requestUploadServer(requestJsonString: String): Boolean {
            val requestUrl = OSPMobileSdk.serverUrl + "/analysis/netTrace/reportV2"
            val headers: Headers = headersOf(
                "packageName",
                AppUtils.getApp().packageName,
                "appId",
                OSPMobileSdk.appId!!,
                "appSecret",
                OSPMobileSdk.appSecret!!,
                "platform",
                "1"
            )
            // The JSON array is compressed by GZIPUtils.encodeData and sent as the string value of
            // data_list.
            val gzipRequestJsonString = GZIPUtils.encodeData(requestJsonString)
            val jsonObject = JSONObject()
            jsonObject.put("data_list", gzipRequestJsonString)
            val body = jsonObject.toString().toRequestBody("application/json".toMediaType())
            val request: Request = Request.Builder()
                .url(requestUrl)
                .headers(headers)
                .post(body)
                .build()
            val response: Response = okHttpClient.newCall(request).execute()
            if (response.isSuccessful) {
                val responseStr = response.body?.string()
                LogUtils.d(TAG, "" + responseStr)
                // Success needs a 2xx status and code 0 in the body; a missing code defaults to 1
                // and counts as failure.
                if (responseStr != null && JSONObject(responseStr).optInt("code", 1) == 0) {
                    return true
                }
            }
            response.close()
            LogUtils.e(TAG, "上报网络追踪失败")
            return false
        }

        /**
         * 请求采集配置
         */
        @Throws(IOException::class)
        private fun requestCanUpload(): Boolean {
            val requestUrl = OSPMobileSdk.serverUrl + "/auth/config/canUpload"
            val headers: Headers = headersOf(
                "packageName",
                AppUtils.getApp().packageName,
                "appId",
                OSPMobileSdk.appId!!,
                "appSecret",
                OSPMobileSdk.appSecret!!,
                "platform",
                "1"
            )

            val request: Request = Request.Builder()
                .url(requestUrl)
                .headers(headers)
                .get()
                .build()
            val response: Response = okHttpClient.newCall(request).execute()
            if (response.isSuccessful) {
                //is called server
                isCalledServerAsk = true
                val responseStr = response.body?.string()
                LogUtils.d(TAG, "" + responseStr)
                val resultJO = JSONObject(responseStr)
                // Only code 0 reads data.canSample, with false when absent. Any other code returns
                // false, yet the server was reached, so it is not asked again.
                if (responseStr != null && resultJO.optInt("code", 1) == 0) {
                    val dataJO = resultJO.getJSONObject("data")
                    val canUpload = dataJO.optBoolean("canSample", false)
                    LogUtils.d(
                        TAG,
                        "是否允许上报网络日志:$canUpload isDebug=${OSPMobileSdk.isDebug}"
                    );
                    return canUpload
                } else {
                    LogUtils.e(TAG, "获取上报权限失败$responseStr isDebug=${OSPMobileSdk.isDebug}");
                }
            } else {
                LogUtils.e(TAG, "获取上报权限失败${response.code} isDebug=${OSPMobileSdk.isDebug}");
                response.close()
            }
            return false;
        }


        /**
         * Receives doInBackground's result; null means nothing was uploaded, so the database is
         * left untouched.
         */
        override fun onSuccess(lastRequestedServerDatabaseId: Long?) {
            lastRequestedServerDatabaseId ?: return
            LogUtils.i(TAG, "NetTraceUploadTask onSuccess")
            //删除已经上报的数据
            NetTraceDBManager.getInstance().deleteBeforeLastRecordId(lastRequestedServerDatabaseId)
        }

        override fun onCancel() {
            LogUtils.i(TAG, "NetTraceUploadTask onCancel")
        }

        override fun onFail(t: Throwable?) {
            LogUtils.d(TAG, "NetTraceUploadTask onFail");
        }

    }
}
