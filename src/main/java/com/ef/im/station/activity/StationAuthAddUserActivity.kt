/*
 * Collects a nickname and an avatar image for a new station user, uploads the avatar, and returns
 * the created user to the caller. Picking goes through a dialog into AndroidFilePicker, whose
 * callback copies the image into a private file and previews it. Saving checks that path and the
 * nickname, uploads the file with LandalinCloudUtil, then appends the user to the
 * "StationAuthUser" JSON list in SPUtils and finishes with RESULT_OK and the user under "newUser".
 */
package com.ef.im.station.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ef.base.mvvm.BaseMvvmActivity
import com.ef.chat.R
import com.ef.chat.databinding.ActivityStationAuthAddUserBinding
import com.ef.chat.utils.LXGlideImageLoader
import com.ef.im.station.bean.StationUserBean
import com.ef.im.station.viewmodel.StationAuthAddUserViewModel
import com.ef.mobile.imagepicker.AndroidFilePicker
import com.ef.mobile.utils.SelectFileProcessor
import com.ef.util.LandalinCloudUtil
import com.ef.utils.ResStringUtil
import com.jaltatec.util.ToastUtil
import com.google.gson.reflect.TypeToken
import com.pf.utilcode.util.GsonUtils
import com.pf.utilcode.util.LogUtils
import com.pf.utilcode.util.SPUtils

class StationAuthAddUserActivity : BaseMvvmActivity<StationAuthAddUserViewModel,ActivityStationAuthAddUserBinding>(),View.OnClickListener {
    /**
     * Cloud URL of the uploaded avatar; set only inside the upload callback.
     */
    private  var   pictureUrlPath: String = ""
	/**
	 * Local copy of the chosen image; it stays empty until a pick completes, which is what
	 * saveUserInfo checks for a missing avatar.
	 */
	private var privateFilePath:String=""
	/**
	 * Shared by the camera and gallery paths; each copy is named with the current time in
	 * milliseconds plus ".png", so repeated picks get distinct files.
	 */
	var onNativePickCompleteListener =
		AndroidFilePicker.OnNativePickCompleteListener { success: Boolean, `object`: Uri? ->
			privateFilePath= SelectFileProcessor.copyPublicFileToPrivate(
				`object`,
				SelectFileProcessor.DIR_SELECT_IMAGE,
				System.currentTimeMillis().toString() + ".png"
			)
			// Previews the private copy, the same path that is later uploaded.
			LXGlideImageLoader.getInstance().displayImage(this,mBinding.ivAvatar,privateFilePath)

		}
    override fun initDataAndEvent() {
        super.initDataAndEvent()
        // Only wires click listeners; nothing is loaded at start.
        chooseAvatar()
    }

    override fun onBindViewModel(): Class<StationAuthAddUserViewModel> {
       return StationAuthAddUserViewModel::class.java
    }

    override fun initViewObservable() {

    }

    /**
     * Sets the click listeners for choosing the avatar and saving.
     */
    private fun chooseAvatar(){
        mBinding.llAvatar.setOnClickListener(this)
        mBinding.btnSave.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.ll_avatar -> {
                showPhotoDialog();
            }
            R.id.btn_save -> {
                saveUserInfo()
            }
        }
    }
	private fun saveUserInfo(){

		// Checks run avatar first, then nickname, and each one stops with a toast before any
		// upload starts.
		if (privateFilePath.isEmpty()){
            ToastUtil.showToast(R.string.im_station_auth_new_user_avatar)
			return
		}
		if (mBinding.etNick.text.isNullOrEmpty()){
            ToastUtil.showToast(R.string.im_station_auth_new_user_nick)
			return
		}

		// The loading indicator is dismissed first thing in the upload callback, on success or
		// failure alike.
		showLoading(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_uploading))

		// Exceptions thrown by the call are logged and shown with the same upload-failed toast as
		// an unsuccessful callback.
		try {
			LandalinCloudUtil.getCloudRes(
				privateFilePath
			) { successful, url ->
				dismissLoading()
				if (successful) {
					// On success the URL is required to be non-null and is trimmed before use.
					pictureUrlPath=url!!
					pictureUrlPath = url.trim()
					LogUtils.e("\u5934\u50cf\u4e91\u76d8\u5730\u5740\uff1a$pictureUrlPath" )
                    val stationUserBean = StationUserBean().apply {
                        name = mBinding.etNick.text.toString()
                        // describe is the nickname followed by a fixed text suffix.
                        describe = "${mBinding.etNick.text.toString()}\u4e2a\u4eba\u4fe1\u606f"
                        avatarUrl = pictureUrlPath
                    }
                    // Read-modify-write of the stored list: an empty string means nothing is saved
                    // yet, otherwise the JSON array is decoded, the new user appended and the
                    // whole list rewritten, e.g. two saved users become three.
                    val json =  SPUtils.getInstance().getString("StationAuthUser","")
                    val listUsers = mutableListOf<StationUserBean>()
                    if (json.isNotEmpty()){
                        val list = GsonUtils.fromJson<List<StationUserBean>>(json,
                            object : TypeToken<List<StationUserBean>>() {}.type
                        )
                        listUsers.addAll(list)
                    }
                    listUsers.add(stationUserBean)
                    SPUtils.getInstance().put("StationAuthUser",GsonUtils.toJson(listUsers))
                    ToastUtil.showToast(R.string.common_text_upload_success)
                    // The activity's own intent carries the user back under the key
                    // StationAuthActivity reads in onActivityResult.
                    intent.putExtra("newUser",stationUserBean)
                    setResult(RESULT_OK,intent)
                    finish()
				} else {
                    ToastUtil.showToast(R.string.common_text_upload_fail_again)
				}
			}
		}catch (e:Exception){
			LogUtils.e(e)
			ToastUtil.showToast(R.string.common_text_upload_fail_again)
		}

	}
    private fun showPhotoDialog() {
        // Item 0 of pick_photo_types opens the camera and any other item the gallery; both use the
        // same callback and the same arguments.
        var  photoDialog = AlertDialog.Builder(this)
			.setItems(
				com.ef.thirdpartycomps.R.array.pick_photo_types
			) { dialog, which ->
				if (which == 0) {
					AndroidFilePicker.getInstance().natvieTakePicture(this, true, 300, onNativePickCompleteListener)
				} else {
					AndroidFilePicker.getInstance().nativePickPhoto(this, true, 300, onNativePickCompleteListener)
				}
				dialog.dismiss()
			}.create()
        photoDialog.show()

    }
    override fun getContentLayoutId(): Int {
        return R.layout.activity_station_auth_add_user
    }

    companion object{

        /**
         * Starts for a result without extras; the context has to be an AppCompatActivity because
         * of the cast.
         */
        @JvmStatic
        fun start(context: Context,requestCode:Int){
            val intent = Intent(context, StationAuthAddUserActivity::class.java)
            (context as AppCompatActivity).startActivityForResult(intent,requestCode)
        }

        /**
         * Request code StationAuthActivity passes to start and checks in onActivityResult.
         */
        const val REQUEST_CODE_ADD_USER = 18
    }

}
