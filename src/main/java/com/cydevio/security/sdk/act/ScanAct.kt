/*
 * Runs a camera QR scanning screen that turns a decoded code into the next step of setup or login.
 * Opening the camera waits for the preview surface. onResume opens it at once if the surface still
 * exists, or else registers for surfaceChanged. onPause shuts down the handler, camera, timer and
 * beeper. Each decoded string reaches handleDecode and is split into a parameter map. In normal
 * mode the map drives a server lookup of the activation mode. In auth mode, chosen by the
 * SCAN_AUTH_KEY extra, it passes an auth code to AuthAct. Every failure path shows a dialog whose
 * confirm button restarts the preview.
 */
package com.cydevio.security.sdk.act

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cydevio.security.sdk.R
import com.cydevio.security.sdk.RetrofitClient
import com.cydevio.security.sdk.ShareUtils
import com.cydevio.security.sdk.CydevioSDK
import com.cydevio.security.sdk.act.base.BaseActivity
import com.cydevio.security.sdk.bean.ProptiesInfo
import com.cydevio.security.sdk.callback.CydevioCallBack
import com.cydevio.security.sdk.ext.dismissLoading
import com.cydevio.security.sdk.ext.showCustomDialog
import com.cydevio.security.sdk.ext.showLoading
import com.cydevio.security.sdk.qrcode.CaptureActivityHandler
import com.cydevio.security.sdk.qrcode.HandlerContract
import com.cydevio.security.sdk.qrcode.camera.CameraManager
import com.cydevio.security.sdk.qrcode.extra.BeepManager
import com.cydevio.security.sdk.qrcode.extra.InactivityTimer
import org.jetbrains.anko.startActivity

class ScanAct : BaseActivity(), HandlerContract, SurfaceHolder.Callback {


    /**
     * Read from the intent in initView. When true, processQrCode skips the server lookup and
     * accepts only codes whose op is login.
     */
    private var isScanAuth: Boolean = false
    /**
     * Decides in onResume whether to open the camera now or wait for surfaceChanged. In onPause it
     * decides whether the surface callback must be removed.
     */
    private var hasSurface: Boolean = false
    private val beepManager by lazy { BeepManager(this) }
    private val inactivityTimer by lazy { InactivityTimer(this) }
    /**
     * Created by initCamera once the driver opens, and cleared in onPause. While it is null, the
     * safe call in restartPreviewAfterDelay sends nothing.
     */
    private var mHandler: CaptureActivityHandler? = null
    /**
     * Assigned in initView, so onPause and getCameraManager depend on initView having run first.
     */
    private lateinit var cameraManager: CameraManager
    private lateinit var surfaceHolder: SurfaceHolder

    companion object {
        const val SCAN_AUTH_KEY = "isQrScanAuth"
    }

    override fun getLayoutId(): Int = R.layout.sdk_act_scan

    override fun initView(savedInstanceState: Bundle?) {
        initTitleView(titleRes = R.string.qrcode_scan_str)
        findViewById<RelativeLayout>(R.id.titleRl).setBackgroundResource(android.R.color.transparent)
        findViewById<TextView>(R.id.titleTv).setTextColor(ContextCompat.getColor(this, R.color.white))
        findViewById<ImageView>(R.id.titleLeftImg).setImageResource(R.drawable.back_white)

        // 保持Activity处于唤醒状态
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        hasSurface = false
        // 初始化 CameraManager
        cameraManager = CameraManager(application)
        isScanAuth = intent.getBooleanExtra(SCAN_AUTH_KEY, false)
        findViewById<ImageView>(R.id.scanLine).animation = scanAnimtion
    }

    private val scanAnimtion by lazy {
        AnimationUtils.loadAnimation(this, R.anim.scan_push_out_top)

    }

    override fun onResume() {
        super.onResume()
        // 恢复蜂鸣设置
        beepManager.updatePrefs();
        // 恢复活动监控器
        inactivityTimer.onResume()
        surfaceHolder = findViewById<SurfaceView>(R.id.scanPreView).holder
        if (hasSurface) {
            // Activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceChanged() won't be called, so init the camera here.
            initCamera(surfaceHolder)
        } else {
            // 重置callback，等待surfaceChanged()来初始化camera
            surfaceHolder.addCallback(this)

        }
    }

    override fun onPause() {
        if (mHandler != null) {
            // The handler is stopped and cleared before the driver closes, so the next initCamera
            // builds a fresh one for the reopened camera.
            mHandler!!.quitSynchronously()
            mHandler = null
        }
        cameraManager.closeDriver()
        inactivityTimer.onPause()
        beepManager.close()
        // The callback is removed only when no surface exists, and onResume adds it again. With a
        // live surface it stays registered, and onResume opens the camera itself.
        if (!hasSurface) {
            findViewById<SurfaceView>(R.id.scanPreView).holder.removeCallback(this)
        }

        overridePendingTransition(0, 0)

        super.onPause()
    }


    /**
     * 初始化camera
     */
    private fun initCamera(surfaceHolder: SurfaceHolder) {
        // Prevents a second open when onResume and surfaceChanged both reach this method.
        if (cameraManager.isOpen) {
            return
        }
        try {
            cameraManager.openDriver(surfaceHolder)
            if (mHandler == null) {
                mHandler = CaptureActivityHandler(this, cameraManager)
            }

        } catch (e: Exception) {
            // Any exception from openDriver or from building the handler ends up in this dialog.
            displayFrameworkBugMessageAndExit()
        }

    }


    private fun displayFrameworkBugMessageAndExit() {


        showCustomDialog(getString(R.string.dialog_camera_not_find)).apply {
            setSureListener {
                it.dismiss()
                // On M and later, confirming opens this app's system settings page and leaves the
                // screen open. Older versions simply finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val packageURI = Uri.parse("package:" + packageName)
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
                    startActivity(intent)
                } else {
                    finish()

                }

            }
            setCancelListener {
                it.dismiss()
                finish()
            }
        }


    }

    override fun handleDecode(result: String) {
        beepManager.playBeepSoundAndVibrate()
        stopScanAnim()
        processQrCode(result)
    }

    private fun stopScanAnim() {
        findViewById<ImageView>(R.id.scanLine).visibility = View.GONE
    }

    private fun restartAnim() {
        findViewById<ImageView>(R.id.scanLine).visibility = View.VISIBLE

    }

    private fun processQrCode(resultString: String) {
        val map = extractQRCodeData(resultString)
        // extractQRCodeData adds serverUrl last, so a missing key means parsing threw part way
        // through.
        if (!map.containsKey("serverUrl")) {
            showErrDialog()
            return
        }
        val qrCodeServerUrl = map["serverUrl"]
        if (qrCodeServerUrl != null && !isScanAuth) {
            getSpInfoData(qrCodeServerUrl, map)
            return
        }
        val token = map["authcode"]
        if ("login" == map["op"]) {
            toAuthActivity(token);
        } else {
            showErrDialog()
        }
    }


    private fun toAuthActivity(token: String?) {
        if (token != null && token.isNotEmpty()) {
            startActivity<AuthAct>("token" to token)
            finish();
        } else {
            showErrDialog()
        }
    }

    private fun getSpInfoData(qrCodeServerUrl: String, qrMap: Map<String, String>) {
        // The client first targets the server taken from the code so getActiveMode can reach it.
        // It is then re-pointed at cims_server_url from the response, which is also saved.
        RetrofitClient.getInstance().init(qrCodeServerUrl)
        showLoading()
        CydevioSDK.getInstance()
            .getActiveMode(qrMap.get("spcode"), object : CydevioCallBack<ProptiesInfo> {
                override fun result(proptiesInfo: ProptiesInfo?) {

                    if (proptiesInfo != null) {
                        val server_url = proptiesInfo.cims_server_url
                        RetrofitClient.getInstance().init(server_url)
                        ShareUtils.saveValue("serverUrl", server_url)
                        ShareUtils.saveValue("cydevio_activemode", proptiesInfo.activation_mode)
                        startActivity<BindUserAct>()
                        finish()
                    } else {
                        // Loading is dismissed only on failure. On success this screen finishes
                        // instead.
                        this@ScanAct.dismissLoading()
                        showErrDialog(getString(R.string.change_serverurl_failed))
                    }
                }

                override fun error(errorCode: Int, errorMsg: String?) {
                    this@ScanAct.dismissLoading()
                    showErrDialog(errorMsg ?: getString(R.string.change_serverurl_failed))
                }

            })
    }


    private fun showErrDialog(msg: String = getString(R.string.qrcode_err6)) {
        showCustomDialog(msg, "").setSureListener {
            it.dismiss()
            restartPreviewAfterDelay()
        }
    }

    /**
     * 重新捕获二维码
     */

    private fun restartPreviewAfterDelay() {


        // A zero delay posts the restart message immediately on the handler's queue.
        mHandler?.sendEmptyMessageDelayed(R.id.restart_preview, 0L)

        restartAnim()

    }

    /**
     * 获取二维码中的参数
     */

    private fun extractQRCodeData(qrcodeContent: String): Map<String, String> {
        val qrMap = HashMap<String, String>()
        try {
            // With no "?", indexOf returns -1, so pos is 0 and the whole string is parsed as
            // parameters.
            val pos = qrcodeContent.indexOf("?") + 1
            val splitByFirstParam = qrcodeContent.substring(pos)
            val paramsArray =
                splitByFirstParam.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (params in paramsArray) {
                // For "a=b=c" the value is b. For "k=" or "k", the trailing empty part is dropped,
                // so subItem[1] throws and serverUrl is never set. With duplicate keys, the later
                // one wins.
                val subItem = params.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                qrMap[subItem[0]] = subItem[1]
            }
            val lastPos = qrcodeContent.lastIndexOf("/")
            val serverUrl = qrcodeContent.substring(0, lastPos)
            qrMap["serverUrl"] = serverUrl
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return qrMap
    }

    /**
     * The cast throws if called while mHandler is null, so callers must come after initCamera and
     * before onPause.
     */
    override fun getCaptureHandler(): Handler = mHandler as CaptureActivityHandler

    override fun getCameraManager(): CameraManager = cameraManager

    /**
     * Only the first change after the surface appears opens the camera. It passes the field
     * captured in onResume, not the holder parameter.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(surfaceHolder)
        }

    }

    /**
     * Clearing the flag makes the next onResume wait for surfaceChanged instead of opening the
     * camera directly.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        hasSurface = false
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
    }

}
