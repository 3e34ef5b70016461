/*
 * Opens the routed custom camera screen with a chosen maximum count and capture mode, and hands
 * its results to a stored callback. The singleton keeps maxSize and mode between calls, so set
 * them before start. notifyTakeCallBack delivers once, then drops the callback.
 */
package com.ef.common.component.camera

import android.app.Activity
import com.ef.frame.bean.CameraResultBean
import com.ef.router.RouterFactory
import com.therouter.TheRouter

object CameraHelper {

    const val FILE_DATA: String = "file_data"

    //拍一张。
    const val CAMERAX_TAKE_PIC = 0

    //拍一段视频。
    const val CAMERAX_VIDEO_RECORD = 1

    //拍一张或拍一段视频。
    const val CAMERAX_PIC_VIDEO = 2

    private var maxSize: Int = 1

    /**
     * 最大选择个数
     */
    fun maxSize(maxSize: Int): CameraHelper {
        this.maxSize = maxSize
        return this
    }

    private var mode: Int = 0

    /**
     * 图片选择模式
     */
    fun mode(mode: Int): CameraHelper {
        this.mode = mode
        return this
    }

    /**
     * 开始跳转
     */
    fun start(activity: Activity, mTakeCallBack: TakeCallBack?) {
        this.mTakeCallBack = mTakeCallBack
        // The route path is looked up by key at call time, and the screen is opened for a result
        // under CAMERA_RESULT_CODE.
        TheRouter.build(RouterFactory.getRouterPath("KEY_CUSTOM_CAMERAX"))
            .withInt("maxSize", maxSize)
            .withInt("mode", mode)
            .navigation(activity, CAMERA_RESULT_CODE)
    }

    /**
     * 拍摄结果，可以是照片或录像，或多个照片或录像
     */
    interface TakeCallBack {
        fun takeResult(cameraResultBeans: ArrayList<CameraResultBean>?)
        fun close()
    }


    private var mTakeCallBack: TakeCallBack? = null

    fun notifyTakeCallBack(cameraResultBeans: ArrayList<CameraResultBean>?) {
        mTakeCallBack?.apply {
            takeResult(cameraResultBeans)
            // Clearing after delivery makes a repeat notify do nothing until start stores a new
            // callback.
            mTakeCallBack = null
        }
    }

    const val CAMERA_RESULT_CODE = 1002
}
