/*
 * Runs a CameraX capture screen that takes photos on tap or videos on long press, keeps the saved
 * files in an in-memory list shown as thumbnails, and hands that list to the host activity.
 * Start-up runs initDataAndEvent, then a permission check, then initCamera, which builds the use
 * cases, binds preview and image capture, and only then wires gestures and buttons, because those
 * read the lateinit camera fields. Before each shot the photo and video use cases are swapped on
 * the same lifecycle binding. Every added or removed result goes through fileChange, which
 * refreshes the strip and, when maxSize is 1, finishes right after the first shot.
 */
package com.lb.cameralib

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraXConfig
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.MirrorMode
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ef.base.PmVbBaseFragment
import com.ef.common.component.camera.CameraHelper
import com.ef.common.component.storage.filestore.MediaFileExt
import com.ef.frame.bean.CameraResultBean
import com.ef.mobile.utils.SelectFileProcessor
import com.ef.util.EnvSupportManager
import com.ef.utils.EasyPermissionUtils
import com.ef.utils.JfResourceUtil
import com.ef.utils.luban.Luban
import com.ef.utils.luban.OnCompressListener
import com.lb.cameralib.databinding.CameraFragmentCameraxTakeBinding
import com.lb.cameralib.helper.CameraXCustomGestureHelp
import com.lb.cameralib.view.CameraTakeView
import com.galvolia.photos.EasyPhotos
import com.galvolia.photos.models.album.entity.Photo
import com.pf.utilcode.util.ConvertUtils
import com.pf.utilcode.util.FileUtils
import com.pf.utilcode.util.LogUtils
import com.pf.utilcode.util.ToastUtils
import com.pf.utilcode.util.UriUtils
import java.io.File
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is its own lifecycle owner for every bindToLifecycle call, so CameraX releases the
 * camera when the fragment's lifecycle ends.
 */
class CameraxTakeFragment : PmVbBaseFragment<CameraFragmentCameraxTakeBinding>(), CameraXConfig.Provider {

    /**
     * Set only in startVideoRecording. The stop calls in the long-press listener are wrapped in
     * try/catch, which also covers the case where no recording was ever assigned.
     */
    private lateinit var recording: Recording
    private lateinit var cameraCaptureAdapter: CameraCaptureAdapter
    /**
     * Null when the host activity does not implement TakeCallBack; done, close and result delivery
     * then do nothing.
     */
    private var mTakeCallBack: CameraHelper.TakeCallBack? = null//拍摄完成的回调
    private lateinit var mCameraProvider: ProcessCameraProvider
    private lateinit var mImageCapture: ImageCapture
    private lateinit var mVideoCapture: VideoCapture<Recorder>
    private lateinit var mPreview: Preview
    private lateinit var gestureHelp: CameraXCustomGestureHelp
    private lateinit var mainExecutor: Executor
    /**
     * The adapter shares this same list instance, so adding or removing here followed by
     * notifyDataSetChanged is enough to update the thumbnails.
     */
    private val mCameraResultBeans: ArrayList<CameraResultBean> = ArrayList()//拍摄结果集合
    private lateinit var mCameraSelector: CameraSelector
    /**
     * Read in the recorder's Finalize event to decide whether the finished video is kept. It is
     * false when the press ended without a follow-up and true when the recording should be added.
     */
    private var isVideoNext = false//默认false是停止，true是下一步

    /**
     * Kept apart from mImageCapture so that an ImageCapture rebuilt by changeBindCameraUseCases
     * keeps the flash mode the user last chose.
     */
    private var mCameraCaptureFlashMode = ImageCapture.FLASH_MODE_AUTO

    //缩放和聚焦
    private lateinit var mCameraControl: CameraControl
    /**
     * Reassigned by setUpCamera after every bind, including after a lens switch.
     */
    private lateinit var mCameraInfo: CameraInfo

    private val mAspectRatioInt = AspectRatio.RATIO_16_9

    /**
     * Toggled between back and front by ivSwitch; initCameraSelector turns it into
     * mCameraSelector.
     */
    private var mCameraSelectorInt = CameraSelector.LENS_FACING_BACK
    /**
     * Delegates.notNull throws if read before initDataAndEvent assigns it.
     */
    private var maxSize by Delegates.notNull<Int>()//最大拍摄数量
    private var currentMode by Delegates.notNull<Int>()//模式，0：照片；1：视频

    /**
     * Cleared after a tap starts saveImage and set again only in the save callbacks, so a second
     * tap is ignored until the previous save finishes or fails.
     */
    private var canClickCamera = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is taken only from the host activity, not from a parent fragment.
        if (activity is CameraHelper.TakeCallBack) {
            mTakeCallBack = activity as CameraHelper.TakeCallBack
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CameraFragmentCameraxTakeBinding {
        // Inflated without a parent, so the container argument is not used.
        return CameraFragmentCameraxTakeBinding.inflate(layoutInflater)
    }

    override fun initDataAndEvent() {
        gestureHelp = CameraXCustomGestureHelp(requireContext())
        // apply returns the non-null bundle, so the let branch runs only when there are no
        // arguments. Either way the defaults are one shot in photo mode.
        arguments?.apply {
            maxSize = getInt("maxSize", 1)//最大拍摄数量
            currentMode = getInt("mode", 0)//模式
        } ?: let {
            maxSize = 1
            currentMode = 0
        }

        // Every CameraX callback in this class uses this executor, so result handling and view
        // updates run on the main thread.
        mainExecutor = ContextCompat.getMainExecutor(requireContext())
        initView()
        // Must follow initView, because the capture callbacks end in fileChange, which uses
        // cameraCaptureAdapter.
        startTake()
    }

    private fun initView() {
        //默认闪光灯自动
        JfResourceUtil.getSkinDrawable(RES_DRAWABLE_FLASHLIGHT[0]).apply {
            setBounds(0, 0, LEN_PIC, LEN_PIC)
        }.also {
            mBinding.tvFlash.setCompoundDrawables(it, null, null, null)
        }

        if (currentMode == IMAGE) {
            mBinding.tvTakeHint.setText(R.string.camera_camerax_tips2)
        } else if (currentMode == VIDEO) {
            mBinding.tvTakeHint.setText(R.string.camera_camerax_tips3)
        }
        // lifecycleScope resumes on the main thread after the IO-context delay, so the hint is
        // hidden after 3 seconds. The job is cancelled if the lifecycle is destroyed first.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                delay(3000)
            }
            mBinding.tvTakeHint.isVisible = false
        }
        cameraCaptureAdapter = CameraCaptureAdapter()
        mBinding.recyclerView.adapter = cameraCaptureAdapter

    }

    private fun startTake() {
        // The camera is not set up until the permission is granted. On refusal only a toast is
        // shown and no buttons are wired.
        if (EasyPermissionUtils.checkHasRecordVideoPermission()) {
            initCamera()
        } else {
            EasyPermissionUtils.requestRecordVideoPermission(activity) { permissions: List<String>, granted: Boolean ->
                if (granted) {
                    initCamera()
                } else {
                    ToastUtils.showShort(com.ef.thirdpartycomps.R.string.common_permission_miss)
                }
            }
        }
    }


    /**
     * Supplies the Camera2-backed default CameraX configuration through CameraXConfig.Provider.
     */
    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initClick() {
        mBinding.captureButton.setOnCustomClickListener(object : CameraTakeView.OnCustomClickListener {
            override fun onClick() {
                // Mode is fixed by the arguments, so in video mode taps are ignored and only the
                // long-press path records.
                if (currentMode == VIDEO) {//视频只能长按
                    return
                }
                if (!canClickCamera) {//正在拍照，说明上次存储未完成，此次点击无效
                    return
                }
                //照片拍摄
                if (mCameraResultBeans.size >= maxSize) {//超过最大数量直接返回编辑界面
                    ToastUtils.showShort(
                        requireContext().getString(R.string.camera_camerax_over_max_tips)
                    )
                    return
                }
                // Makes sure ImageCapture is bound, and VideoCapture unbound, before taking the
                // picture.
                changeBindCameraUseCases(IMAGE)
                saveImage()
                // Set after saveImage returns. The save callbacks arrive through mainExecutor, so
                // they run only after this handler has finished.
                canClickCamera = false
            }
        })

        mBinding.captureButton.setOnCustomLongClickListener(object : CameraTakeView.OnCustomLongClickListener {

            // Returning true tells CameraTakeView that recording started, so it goes on to report
            // one of the two end events below.
            override fun onLongClick(): Boolean {
                if (currentMode == IMAGE) {//照片只能点击
                    return false
                }
                if (mCameraResultBeans.size >= maxSize) {//超过最大数量直接返回编辑界面
                    ToastUtils.showShort(
                        R.string.camera_camerax_over_max_tips
                    )
                    return false
                }
                //视频拍摄
                changeBindCameraUseCases(VIDEO)
                startVideoRecording()
                return true
            }

            // A long press that ends without a follow-up: isVideoNext is false, so the Finalize
            // event from stop discards the clip.
            override fun onNoMinRecord(currentTime: Int) {//长按无后续事件
                if (currentMode == IMAGE) {//照片只能点击
                    return
                }
                if (mCameraResultBeans.size >= maxSize) {//超过最大数量直接返回编辑界面
                    return
                }
                isVideoNext = false
                try {
                    recording.stop()
                } catch (e: Throwable) {
                    LogUtils.e("onRecordFinishedListener", e.message)
                }
            }

            // A long press that ends with a follow-up: isVideoNext is true, so the Finalize event
            // adds the clip to the results.
            override fun onRecordFinishedListener() {//长按有后续事件
                if (currentMode == IMAGE) {//照片只能点击
                    return
                }
                if (mCameraResultBeans.size >= maxSize) {//超过最大数量直接返回编辑界面
                    return
                }
                isVideoNext = true
                try {
                    recording.stop()
                } catch (e: Throwable) {
                    LogUtils.e("onRecordFinishedListener", e.message)
                }
            }

        })

        mBinding.tvDone.setOnClickListener {
            // An empty list is never delivered, so tapping done with nothing captured does
            // nothing.
            if (mCameraResultBeans.size > 0) {
                mTakeCallBack?.takeResult(mCameraResultBeans)
            }
        }

        mBinding.ivClose.setOnClickListener { mTakeCallBack?.close() }

        mBinding.tvFlash.setOnClickListener {

            val drawable: Drawable

            //使用ImageCapture拍照的闪光灯
            if (mImageCapture.flashMode == ImageCapture.FLASH_MODE_AUTO) {
                mCameraCaptureFlashMode = ImageCapture.FLASH_MODE_ON
                mImageCapture.flashMode = ImageCapture.FLASH_MODE_ON
                drawable = JfResourceUtil.getSkinDrawable(RES_DRAWABLE_FLASHLIGHT[1])
            } else if (mImageCapture.flashMode == ImageCapture.FLASH_MODE_ON) {
                mCameraCaptureFlashMode = ImageCapture.FLASH_MODE_OFF
                mImageCapture.flashMode = ImageCapture.FLASH_MODE_OFF
                drawable = JfResourceUtil.getSkinDrawable(RES_DRAWABLE_FLASHLIGHT[2])
            } else if (mImageCapture.flashMode == ImageCapture.FLASH_MODE_OFF) {
                mCameraCaptureFlashMode = ImageCapture.FLASH_MODE_AUTO
                mImageCapture.flashMode = ImageCapture.FLASH_MODE_AUTO
                drawable = JfResourceUtil.getSkinDrawable(RES_DRAWABLE_FLASHLIGHT[0])
            } else return@setOnClickListener
            drawable.apply {
                setBounds(0, 0, LEN_PIC, LEN_PIC)
            }.also {
                mBinding.tvFlash.setCompoundDrawables(it, null, null, null)
            }

        }
        mBinding.ivPhoto.setOnClickListener {
            previewAndSelectFile(true, 0)
        }
        // Switching lens rebinds only preview and the current ImageCapture through setUpCamera;
        // VideoCapture is bound again on the next long press.
        mBinding.ivSwitch.setOnClickListener {
            if (mCameraSelectorInt == CameraSelector.LENS_FACING_BACK) {
                mCameraSelectorInt = CameraSelector.LENS_FACING_FRONT
            } else if (mCameraSelectorInt == CameraSelector.LENS_FACING_FRONT) {
                mCameraSelectorInt = CameraSelector.LENS_FACING_BACK
            }
            try {
                initCameraSelector()
                setUpCamera()
            } catch (e: Exception) {
                LogUtils.e(e)
            }

        }

    }

    private fun previewAndSelectFile(canPick: Boolean, defaultPosition: Int) {
        try {

            // Each result is wrapped as a Photo. Videos get the type string "video", photos get
            // their file extension, and the size, date and dimension fields stay zero.
            val filePaths = ArrayList<Photo>()

            for (fileUrl in mCameraResultBeans) {
                var suffix = if (fileUrl.isVideo()) "video"
                else FileUtils.getFileExtension(fileUrl.filePath)
                val photo: Photo = Photo(
                    null, UriUtils.file2Uri(File(fileUrl.filePath)), fileUrl.filePath,
                    0L, 0, 0, 0, 0L, 0L, suffix
                )
                filePaths.add(photo)
            }
            // defaultPosition is the index in mCameraResultBeans of the item the preview opens on.
            EasyPhotos.startPreview(activity, filePaths, defaultPosition)
        } catch (e: Throwable) {
            LogUtils.e(e.message)
        }
    }

    private fun initCamera() {
        // Runs on the main thread. Order matters: initUseCases creates the objects that
        // setUpCamera binds, setUpCamera sets mCameraInfo for initCameraListener, and initClick
        // comes last so its handlers find every lateinit field set.
        lifecycleScope.launch {
            initUseCases()
            try {
                setUpCamera()
                initCameraListener()
                initClick()
            } catch (e: ExecutionException) {
                LogUtils.e(e)
            } catch (e: InterruptedException) {
                LogUtils.e(e)
            }
        }
    }


    @Throws(InterruptedException::class, ExecutionException::class)
    private fun setUpCamera() {
        // get() waits for the provider future; its failures surface as the ExecutionException or
        // InterruptedException declared above.
        mCameraProvider = ProcessCameraProvider.getInstance(requireContext()).get()
        //先取消之前绑定的usecase
        mCameraProvider.unbindAll()
        mPreview.setSurfaceProvider(mBinding.viewFinder.surfaceProvider)

        // Only preview and image capture are bound here; video capture is added on demand by
        // changeBindCameraUseCases.
        val camera = mCameraProvider.bindToLifecycle(this, mCameraSelector, mPreview, mImageCapture)
        //配置相机信息
        mCameraInfo = camera.cameraInfo
        //配置相机控制
        mCameraControl = camera.cameraControl
    }

    /**
     * Adds the chosen capture use case to the same lifecycle binding next to the preview and
     * removes the other one. Example: after a video the image capture is unbound, so the next tap
     * rebuilds it with mCameraCaptureFlashMode and binds it again.
     */
    private fun changeBindCameraUseCases(mode: Int) {
        if (mode == IMAGE) {
            if (mCameraProvider.isBound(mVideoCapture)) {
                mCameraProvider.unbind(mVideoCapture)
            }
            if (!mCameraProvider.isBound(mImageCapture)) {
                initImageCapture()
                mCameraProvider.bindToLifecycle(this, mCameraSelector, mImageCapture)
            }
        } else {
            if (mCameraProvider.isBound(mImageCapture)) {
                mCameraProvider.unbind(mImageCapture)
            }
            if (!mCameraProvider.isBound(mVideoCapture)) {
                initVideoCapture()
                mCameraProvider.bindToLifecycle(this, mCameraSelector, mVideoCapture)
            }
        }
    }

    /**
     * 缩放和聚焦
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initCameraListener() {
        val zoomState = mCameraInfo.zoomState
        // The zoom state value is read with !!, so it must already be published once the camera is
        // bound. The gesture callbacks read the current camera's zoom state, so a lens switch is
        // followed.
        val maxZoomRatio = zoomState.value!!.maxZoomRatio
        val minZoomRatio = zoomState.value!!.minZoomRatio
        //点击聚焦,双指缩放
        mBinding.viewFinder.setOnTouchListener { _, event ->
            gestureHelp.onTouchEvent(event)
        }
        // The listener is registered once. Each callback reads mCameraInfo and mCameraControl at
        // call time, so values reassigned by setUpCamera are used.
        gestureHelp.setCustomTouchListener(object : CameraXCustomGestureHelp.CustomTouchListener {

            override fun zoom() {
                val zoomValue = mCameraInfo.zoomState.value!!
                val zoomRatio = zoomValue.zoomRatio
                if (zoomRatio < zoomValue.maxZoomRatio) {
                    // Zoom moves in steps of 0.1 per gesture event, for example from 1.0 to 1.1,
                    // and stops once the ratio reaches the maximum.
                    mCameraControl.setZoomRatio(zoomRatio + 0.1.toFloat())
                }
            }

            override fun zoomOut() {
                val zoomValue = mCameraInfo.zoomState.value!!
                val zoomRatio = zoomValue.zoomRatio
                if (zoomRatio > zoomValue.minZoomRatio) {
                    mCameraControl.setZoomRatio(zoomRatio - 0.1.toFloat())
                }
            }

            override fun click(x: Float, y: Float) {
                val meteringPointFactory = mBinding.viewFinder.meteringPointFactory
                //MeteringPoint在归一化相机传感器坐标系的表示点
                val focusPoint = meteringPointFactory.createPoint(x, y)
                val action = FocusMeteringAction.Builder(focusPoint, FocusMeteringAction.FLAG_AF)
                    .setAutoCancelDuration(3, TimeUnit.SECONDS)//3秒后自动取消聚焦
                    .build()
                //专注显示动画
                mBinding.focusView.startFocus(Point(x.toInt(), y.toInt()))
                // The future completes when focusing ends or is cancelled by the 3-second
                // auto-cancel.
                val future = mCameraControl.startFocusAndMetering(action)
                val runnable = Runnable {
                    try {
                        val result = future.get() as FocusMeteringResult
                        LogUtils.e(result, result.isFocusSuccessful)
                        if (result.isFocusSuccessful) {
                            mBinding.focusView.onFocusSuccess()
                        } else {
                            mBinding.focusView.onFocusFailed()
                        }
                    } catch (e: Exception) {
                        LogUtils.e(e)
                    }
                }
                //特定Runnable以在提供的执行程序中运行。用于将聚焦结果打印到日志。
                future.addListener(runnable, mainExecutor)
            }

            override fun doubleClick(x: Float, y: Float) {
                //双击事件切换缩放比例
                val zoomValue = mCameraInfo.zoomState.value!!
                val zoomRatio = zoomValue.zoomRatio
                // Double tap toggles between widest and mid zoom: any zoom above the minimum
                // resets the linear zoom to 0, otherwise it jumps to 0.5, halfway through the
                // camera's linear range.
                if (zoomRatio > zoomValue.minZoomRatio) {
                    mCameraControl.setLinearZoom(0F)
                } else {
                    mCameraControl.setLinearZoom(0.5F)
                }
            }

            override fun longClick(x: Float, y: Float) {

            }

        })
    }

    /**
     * Only builds objects; nothing is bound until setUpCamera.
     */
    private fun initUseCases() {
        //照片
        initImageCapture()
        //视频
        initVideoCapture()
        //预览
        initPreview()
        //相机选择
        initCameraSelector()
    }

    private fun initImageCapture() {
        //拍照
        mImageCapture = ImageCapture.Builder()
            .setFlashMode(mCameraCaptureFlashMode)
            //优先保证图片质量
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
            .setTargetRotation(requireActivity().windowManager.defaultDisplay.rotation)
            .setTargetAspectRatio(mAspectRatioInt)
            .build()
    }

    private fun initVideoCapture() {
        //录制
        val recorder = Recorder.Builder()
            .setTargetVideoEncodingBitRate(3_145_728)
            .setAspectRatio(mAspectRatioInt)
            .setQualitySelector(QualitySelector.from(Quality.SD))
            .build()
        mVideoCapture = VideoCapture.Builder(recorder)
            //镜像模式
            .setMirrorMode(MirrorMode.MIRROR_MODE_ON_FRONT_ONLY)
            .build()
    }

    private fun initPreview() {
        //预览
        mPreview = Preview.Builder()
            .setTargetAspectRatio(mAspectRatioInt)
            .build()
    }

    private fun initCameraSelector() {
        mCameraSelector = CameraSelector.Builder()
            .requireLensFacing(mCameraSelectorInt)
            .build()
    }

    /**
     * 开启录制
     */
    @SuppressLint("MissingPermission")
    private fun startVideoRecording() {
        // Without permission the request is made and, if granted, this method is called again; the
        // current long press does not record.
        if (!EasyPermissionUtils.checkHasRecordVideoPermission()) {
            EasyPermissionUtils.requestRecordVideoPermission(activity) { permissions: List<String>, granted: Boolean ->
                if (granted) {
                    startVideoRecording()
                } else {
                    ToastUtils.showShort(com.ef.thirdpartycomps.R.string.common_permission_miss)
                }
            }
            return
        }
        //options的保存路径
        val file = File(SelectFileProcessor.DIR_SELECT_VIDEO, "${System.currentTimeMillis()}.mp4")
        //明确视频录制的输出文件
        val options = FileOutputOptions.Builder(file).build()
        //建一个prepare记录，以配置任何所需的选项，例如音频录制。
        recording = mVideoCapture.output
            .prepareRecording(requireActivity(), options)
            //在记录中启用音频。
            .withAudioEnabled()
            .start(mainExecutor) { videoRecordEvent ->
                //调用方可以使用返回的记录引用来发出停止、暂停、恢复和静音等命令
                //返回的视频记录事件的状态
                if (videoRecordEvent is VideoRecordEvent.Finalize && !videoRecordEvent.hasError() && isVideoNext) {
                    mCameraResultBeans.add(
                        CameraResultBean(
                            UriUtils.uri2File(videoRecordEvent.outputResults.outputUri).absolutePath,
                            true
                        )
                    )
                    fileChange()
                }
            }
    }

    private fun saveImage() {
        // Each photo gets its own millisecond-named JPEG in DIR_SELECT_IMAGE; saveFile is captured
        // by the callback below to record the path.
        val saveFile = File(SelectFileProcessor.DIR_SELECT_IMAGE, "${System.currentTimeMillis()}.jpg")
        //options的保存路径
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(saveFile).build()
        mImageCapture.takePicture(
            outputFileOptions, mainExecutor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exception: ImageCaptureException) {
                    LogUtils.i(TAG, exception.message)
                    // On failure nothing is added; only the tap lock is released so the user can
                    // try again.
                    canClickCamera = true
                }

                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    mCameraResultBeans.add(CameraResultBean(saveFile.absolutePath, false))
                    fileChange()
                    canClickCamera = true
                }
            })
    }

    /**
     * 添加拍摄资源
     */

    private fun fileChange() {
        // Capture callbacks can arrive after the fragment has been detached; returning early
        // avoids touching the binding then.
        if (activity == null) {
            return
        }

        // Done is shown whenever at least one result exists. The photo button is only hidden,
        // never shown, here.
        if (mCameraResultBeans.size > 0) {
            mBinding.tvDone.visibility = View.VISIBLE
        } else {
            mBinding.ivPhoto.visibility = View.GONE
            mBinding.tvDone.visibility = View.GONE
        }
        cameraCaptureAdapter.notifyDataSetChanged()
        if (mCameraResultBeans.size > 0) {
            mBinding.recyclerView.scrollToPosition(mCameraResultBeans.size - 1)
        }
        //最大拍摄为1，并且拍摄了1次，就直接返回资源路径给上一级
        if (maxSize == 1 && mCameraResultBeans.size > 0) {
            if (mCameraResultBeans[0].isVideo()) {//只拍摄了一次视频要进入视频预览界面
                previewAndSelectFile(false, mCameraResultBeans.size - 1)
            } else {//拍摄了照片直接返回
                if (mTakeCallBack != null) {
                    if (EnvSupportManager.isSupportPhotographSaveAlbum()) {//是否支持拍摄存图片到相册
                        saveToAblum()
                    } else {
                        mTakeCallBack!!.takeResult(mCameraResultBeans)
                    }
                }
            }
        }
    }

    private fun saveToAblum() {
        try {
            // Only the first result is saved; a null path returns without delivering anything.
            val filePath = mCameraResultBeans.get(0).filePath ?: return
            val file = File(filePath)
            LogUtils.e(" FileUtils.getSize(file)", FileUtils.getLength(file))
            // The file is run through the Luban compressor with threshold 2000 and a filter that
            // skips empty paths; the listener receives the compressed file.
            Luban.with(requireActivity())
                .load(file)
                .ignoreBy(2000)
                .filter { path: String? ->
                    !TextUtils.isEmpty(path)
                }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {}
                    override fun onSuccess(file: File?) {//将压缩后的图片保存到相册
                        LogUtils.e("onSuccess-->", file?.absolutePath)

                        file?.let {
                            // The album copy gets a new millisecond-based name; the list still
                            // holds the original path.
                            MediaFileExt.copyToAlbum(
                                it, requireActivity(),
                                "${System.currentTimeMillis()}.jpg", null
                            )
                        }
                        // If compression fails, onError still delivers the result, without
                        // saving to the album.
                        mTakeCallBack!!.takeResult(mCameraResultBeans)
                    }

                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        mTakeCallBack?.takeResult(mCameraResultBeans)
                    }
                }).launch()
        } catch (exception: Exception) {

        }


    }

    /**
     * An inner class so it can use the fragment's result list, preview and fileChange; the list is
     * passed as the adapter's data.
     */
    private inner class CameraCaptureAdapter : BaseQuickAdapter<CameraResultBean, BaseViewHolder>(
        R.layout.camera_fragment_camerax_image_item, mCameraResultBeans
    ) {

        override fun convert(helper: BaseViewHolder, item: CameraResultBean) {
            val ivIcon = helper.getView<ImageView>(R.id.iv_icon)
            // Glide loads the file path for both photos and videos and falls back to default_img
            // on failure.
            Glide.with(this@CameraxTakeFragment)
                .load(item.filePath)
                .placeholder(R.drawable.default_img)
                .error(R.drawable.default_img)
                .into(ivIcon)
            ivIcon.setOnClickListener {
                // The position is looked up when the icon is clicked, so it stays correct after
                // earlier items are removed.
                previewAndSelectFile(false, mCameraResultBeans.indexOf(item))
            }

            val ivClose = helper.getView<View>(R.id.iv_close)
            ivClose.setOnClickListener {
                // Removal goes through fileChange so the done button, the scroll position and the
                // single-shot rule stay in step with the list.
                mCameraResultBeans.remove(item)
                fileChange()
            }
        }

    }


    companion object {

        /**
         * Values of currentMode and of the mode argument to changeBindCameraUseCases.
         */
        const val IMAGE = 0//照片
        const val VIDEO = 1//视频

        /**
         * 24 dp converted to pixels once; used as the width and height of the flash icon.
         */
        val LEN_PIC = ConvertUtils.dp2px(24f)
        val RES_DRAWABLE_FLASHLIGHT: IntArray = intArrayOf(
            R.drawable.camerax_flash_auto,//自动
            R.drawable.camerax_flash_on,//开启
            R.drawable.camerax_flash_off//关闭
        )

        @JvmStatic
        fun newInstance(maxSize: Int, mode: Int = 0): CameraxTakeFragment {

            val args = Bundle()
            args.putInt("maxSize", maxSize)
            args.putInt("mode", mode)
            val fragment = CameraxTakeFragment()
            fragment.arguments = args
            return fragment
        }

    }


}
