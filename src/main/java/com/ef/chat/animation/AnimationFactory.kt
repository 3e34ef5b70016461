/*
 * Turns chat animation messages into one-shot frame animations and posts them as AnimationEvent
 * objects on the default EventBus. A message counts only when its child type is 7 and its body
 * parses as JSON. A name of "gold" selects a bundled animation list, and any other name selects a
 * directory of frame images. For that directory, frames are decoded on the IO dispatcher in the
 * context's lifecycle scope. A missing, empty or escaping directory, or an undecodable frame,
 * shows a short toast instead of an event.
 */
package com.ef.chat.animation

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ef.chat.R
import com.ef.chat.model.AnimationEvent
import com.ef.frame.utils.GlobalAppPathManager
import com.ef.imsdklib.message.core.struct.IMStruct002
import com.pf.utilcode.util.FileUtils
import com.pf.utilcode.util.LogUtils
import com.pf.utilcode.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sf.json.JSONObject
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.IOException

object AnimationFactory {
    @JvmStatic
    fun startAnimFromIMStruct(context: Context?, imStruct002: IMStruct002) {
        if (imStruct002.messageChildType != null && imStruct002.messageChildType.toInt() == 7) {
            startAnimFromMessageBody(context, imStruct002.message)
        }
    }

    fun startAnimFromMessageBody(context: Context?, body: String?) {
        if (body == null || "" == body) {
            return
        }
        var jsonObject: JSONObject?
        try {
            jsonObject = JSONObject.fromObject(body)
        } catch (e: Exception) {
            LogUtils.e(e)
            return
        }
        // optString with a default keeps a missing name from throwing, and such a message takes
        // the file path.
        if ("gold" == jsonObject?.optString("name", "")) {
            startGoldAnimation(context, jsonObject)
        } else {
            startAnimationFromFile(context, jsonObject)
        }
    }

    private fun startAnimationFromFile(context: Context?, jsonObject: JSONObject?) {
        val baseDirPath = GlobalAppPathManager.APP_ROOT + "/res/unzip_res/Image/common"
        // The type field becomes a dot-prefixed folder, so type "x" with name "y" gives
        // common/.x/y.
        val dirPath = baseDirPath + "/." + jsonObject!!.getString("type") + "/" + jsonObject.getString("name")
        // Names containing ".." that resolve outside the base directory give null and fall to the
        // not-found toast.
        val list = if (isInsideDir(File(baseDirPath), File(dirPath))) FileUtils.listFilesInDir(dirPath) else null

        if (null == list) {
            ToastUtils.showShort(R.string.wechatview_not_get_res)
        } else if (0 == list.size) {
            ToastUtils.showShort(R.string.wechatview_not_get_res)
        } else {
            try {
                val lifecycleScope = (context as LifecycleOwner).lifecycleScope
                lifecycleScope.launch {
                    val drawable = withContext(Dispatchers.IO) {
                        val arrayList = ArrayList<Drawable?>()
                        for (file in list) {
                            arrayList.add(Drawable.createFromPath(file.absolutePath))
                        }
                        // The total duration is split evenly, so 1.5 seconds over 10 files gives
                        // 150 ms per frame.
                        val duration = (jsonObject.getString("duration").toDouble() * 1000 / list.size).toInt()
                        // If any file fails to decode, null is returned and the toast below is
                        // shown.
                        if (arrayList.any { it == null }) null else AnimationDrawable().apply {
                            isOneShot = true
                            arrayList.forEach { d -> addFrame(d!!, duration) }
                        }
                    }
                    if (drawable == null) {
                        ToastUtils.showShort(R.string.wechatview_not_get_res)
                        return@launch
                    }
                    val animationEvent = AnimationEvent().apply {
                        animationDrawable = drawable
                        this.durationTime = (jsonObject.getString("duration").toDouble() * 1000).toLong()
                    }
                    EventBus.getDefault().post(animationEvent)
                }
            } catch (e: Throwable) {
                ToastUtils.showShort(R.string.wechatview_not_get_res)
            }
        }

    }

    private fun isInsideDir(baseDir: File, target: File): Boolean {
        return try {
            // The trailing separator stops a sibling such as "common2" from matching, and the base
            // directory itself does not count as inside.
            target.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    private fun startGoldAnimation(context: Context?, jsonObject: JSONObject?) {
        val drawable = ContextCompat.getDrawable(context!!, R.drawable.jf_frame_gold_top_to_bottom_animlist) as AnimationDrawable
        drawable.isOneShot = true
        val animationEvent = AnimationEvent()
        animationEvent.animationDrawable = drawable
        // Seconds become milliseconds here, so 2.5 gives 2500.
        animationEvent.durationTime = (jsonObject!!.getString("duration").toDouble() * 1000).toLong()
        EventBus.getDefault().post(animationEvent)
    }
}
