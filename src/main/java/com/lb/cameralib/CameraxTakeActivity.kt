/*
 * Hosts CameraxTakeFragment in a full-screen activity and routes captured files back to whoever
 * asked for them. Callers launch it through start (for a result) or startWithoutResult, and the
 * maxSize and mode extras are passed on to the fragment in initDataAndEvent. When takeResult is
 * called, CameraHelper is notified first. Then, if a static web callback is set, the file paths
 * are turned into Uris and handed to it; otherwise the list goes back as the activity result under
 * "file_data". The static callback is cleared after one answer, and onDestroy sends it null if no
 * result reached it.
 */
package com.lb.cameralib

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ef.base.PmVbBaseActivity
import com.ef.common.component.camera.CameraHelper
import com.ef.common.interfaces.web.MultiChooseCallback
import com.ef.frame.bean.CameraResultBean
import com.lb.cameralib.databinding.CameraActivityCameraxTakeBinding
import com.pf.utilcode.util.UriUtils
import java.io.File

class CameraxTakeActivity : PmVbBaseActivity<CameraActivityCameraxTakeBinding>(),
    CameraHelper.TakeCallBack {

    companion object {

        /**
         * Lives in the companion, so it outlives any single activity instance; it must be set
         * before launching, and it is cleared once answered.
         */
        private var webChooseCallBack: MultiChooseCallback? = null

        @JvmStatic
        fun setMultiChooseCallback(multiChooseCallback: MultiChooseCallback?){
            webChooseCallBack = multiChooseCallback
        }

        @JvmStatic
        fun startWithoutResult(activity: Activity, maxSize: Int, mode: Int) {
            val starter = Intent(activity, CameraxTakeActivity::class.java)
            starter.putExtra("maxSize", maxSize)
            starter.putExtra("mode", mode)
            activity.startActivity(starter)
        }

        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity, maxSize: Int, mode: Int = 0) {
            val starter = Intent(activity, CameraxTakeActivity::class.java)
            starter.putExtra("maxSize", maxSize)
            starter.putExtra("mode", mode)
            activity.startActivityForResult(starter, CameraHelper.CAMERA_RESULT_CODE)
        }
    }

    override fun immersionBarEnabled(): Boolean {
        return true
    }

    override fun getViewBinding(): CameraActivityCameraxTakeBinding {
        return CameraActivityCameraxTakeBinding.inflate(layoutInflater)
    }

    override fun initDataAndEvent() {
        setSwipeBackEnable(false)
        // If the extras are missing, maxSize defaults to 1 and mode to 0.
        val maxSize = intent.getIntExtra("maxSize", 1)
        val mode = intent.getIntExtra("mode", 0)
        val fm = supportFragmentManager
        fm.beginTransaction().replace(
            R.id.fl_content,
            CameraxTakeFragment.newInstance(maxSize, mode)
        ).commit()
    }

    override fun close() {
        finish()
    }

    override fun takeResult(result: ArrayList<CameraResultBean>?) {
        CameraHelper.notifyTakeCallBack(result)

        if (webChooseCallBack != null) {
            //设置了回调处理方式，则按照web回调处理方式处理
            val list = ArrayList<Uri>()
            // A null result gives the web callback an empty list rather than null.
            result?.run {
                forEach {
                    val uri = UriUtils.file2Uri(File(it.filePath))
                    list.add(uri)
                }
            }
            webChooseCallBack?.onFileUriResult(list)
            // The callback is cleared before finish, so onDestroy does not send a second, null
            // answer.
            webChooseCallBack = null
            finish()
            return
        }

        val intent = Intent()
        // result may be null, in which case null is stored under file_data.
        intent.putParcelableArrayListExtra("file_data", result)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reached with a non-null callback only if takeResult never answered it, e.g. when the
        // activity closes without a capture; the web side then gets null.
        webChooseCallBack?.onFileUriResult(null)
        webChooseCallBack = null
    }
}
