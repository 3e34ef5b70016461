/*
 * Shared helpers for the SDK's screens: input patterns, a debounced click, a permission request,
 * dialog and loading fragments kept under fixed tags, a regex check, a countdown tied to a
 * BaseActivity's disposables, a centered toast and a device identifier. The dialog helpers replace
 * any fragment already under their tag. showLoading keeps an existing loader, and it is paired
 * with dismissLoading through the "progressDialog" tag.
 */
package com.cydevio.security.sdk.ext

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.tbruyelle.rxpermissions2.RxPermissions
import com.cydevio.security.sdk.R
import com.cydevio.security.sdk.CydevioSDK
import com.cydevio.security.sdk.act.base.BaseActivity
import com.cydevio.security.sdk.finger.CryptoObjectHelper
import com.cydevio.security.sdk.view.BottomDialog
import com.cydevio.security.sdk.view.CustomDialog
import com.cydevio.security.sdk.view.LoadingDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver

import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

const val SERVER_URL = "serverUrl"
/**
 * Matches a 1 followed by exactly ten digits, so "13800000000" passes and a ten-digit value fails.
 */
const val REGEX_MOBILE = "^1\\d{10}$"
/**
 * This pattern has no anchors, but validator still requires the whole text to match because
 * Pattern.matches tests the entire input.
 */
const val REGEX_EMAIL = "\\w[-\\w.+]*@([A-Za-z0-9][-A-Za-z0-9]+\\.)+[A-Za-z]{2,14}"
const val VERIFY_CODE_TIME = 60

/**
 * All views using click share this one timestamp, so a tap on any view within 500 ms of an
 * accepted tap on another view is dropped.
 */
var triggerLastTime:Long=0//上次触发事件的时间

/**
 * view控件点击事件(增加防抖动)
 *act.txtVerifyCode.click {
 *
 *  }
 */
@SuppressLint("CheckResult")
@Suppress("UNCHECKED_CAST")
fun <T : View> T.click(block: (T) -> Unit){
    setOnClickListener { if(clickEnable())block(it as T)    }
}

private fun <T: View> T.clickEnable():Boolean{
    val currentTime = System.currentTimeMillis()
    var flag = false
    // With the last accepted tap at 1000 ms, a tap at 1400 is dropped and a tap at 1500 passes and
    // becomes the new mark; dropped taps leave the mark unchanged.
    if (currentTime - triggerLastTime >= 500) {
        flag = true
        triggerLastTime=currentTime
    }
    return flag
}
/**
 * 6.0以上请求权限、
 */
inline fun FragmentActivity.requestPermission(
    array: Array<String>,
    tipMsg:String,
    crossinline block: (Boolean) -> Unit){
    // requestEachCombined folds the results into one Permission, so block(true) runs only when
    // every listed permission is granted.
    RxPermissions(this).requestEachCombined(*array)
        .subscribe { permission ->
            if (permission.granted) {
                // All requested permissions are granted
                block(true)
            } else if (permission.shouldShowRequestPermissionRationale) {
            }
        }
}

inline fun FragmentActivity.showCustomDialog(
    msgTxt:String,
    cancelTxt:String=getString(R.string.cancel),
    sureTxt:String=getString(R.string.sure)
): CustomDialog {
    val fragmentTransaction =supportFragmentManager.beginTransaction()
    // The old dialog is removed in the same transaction that adds the new one, so only one dialog
    // stays under this tag.
    val prev = supportFragmentManager.findFragmentByTag("customDialog")
    if (null != prev) {
        fragmentTransaction.remove(prev)
    }
    val bundle=Bundle()
    bundle.putString("msg_key",msgTxt)
    bundle.putString("sure_key",sureTxt)
    bundle.putString("cancel_key",cancelTxt)
    val alertDialogFragment = CustomDialog()
    alertDialogFragment.arguments=bundle
    fragmentTransaction.add(alertDialogFragment, "customDialog")
    // Committing this way still works after the activity has saved its state, but the transaction
    // may then be lost on restore.
    fragmentTransaction.commitAllowingStateLoss()
    return alertDialogFragment
}

inline fun FragmentActivity.showBottomDialog(
    message:String="",
    cancelTxt:String=getString(R.string.cancel),
    bottom1:String="",
    bottom2:String="",
    bottom3Txt:String="",
): BottomDialog {
    val fragmentTransaction =supportFragmentManager.beginTransaction()
    val prev = supportFragmentManager.findFragmentByTag("bottomDialog")
    if (null != prev) {
        fragmentTransaction.remove(prev)
    }
    val bundle=Bundle()
    bundle.putString("cancel_key",cancelTxt)
    bundle.putString("message_key",message)
    bundle.putString("bottom1_key",bottom1)
    bundle.putString("bottom2_key",bottom2)
    bundle.putString("bottom3_key",bottom3Txt)
    val bottomDialog = BottomDialog()
    bottomDialog.arguments=bundle
    fragmentTransaction.add(bottomDialog, "bottomDialog")
    fragmentTransaction.commitAllowingStateLoss()
    return bottomDialog
}

inline fun FragmentActivity.showLoading(msg:String=getString(R.string.loading)){
    val fragmentTransaction =supportFragmentManager.beginTransaction()
    val prev = supportFragmentManager.findFragmentByTag("progressDialog")
    // A second call while a loader is showing does nothing, and its msg is ignored.
    if(null != prev) return
    val loadingDialog=LoadingDialog.newInstance(msg)
    fragmentTransaction.add(loadingDialog, "progressDialog")
    fragmentTransaction.commitAllowingStateLoss()
}
inline fun FragmentActivity.dismissLoading(){
    val prev = supportFragmentManager.findFragmentByTag("progressDialog")
    prev?.run {
        val loadingDialog = prev as LoadingDialog
        loadingDialog.dismissAllowingStateLoss()
    }
}
/**
 * 判断是否符合指定规则
 */
inline fun validator(regex:String,text:String):Boolean{
    return Pattern.matches(regex, text)
}
/**
 * 倒计时
 * act.countDown(10) { first,second ->
 *          if(first){
 *              //完成回调
 *          }else{
 *              //每秒回调
 *              second?.toString()
 *          }
 *      }
 */
inline fun BaseActivity.countDown(countTime:Int, crossinline block:(Boolean,Long?)->Unit){
    // Ticks 0,1,2… each second, take(countTime+1) and map give countTime down to 0, so countTime 3
    // yields 3,2,1,0 and then completion. block(false,null) fires on subscribe, before the first
    // tick. Ticks that arrive while the activity is finishing are filtered out but still count
    // toward take.
    compositeDisposable.add(Observable.interval(0, 1, TimeUnit.SECONDS)
        .take((countTime+1).toLong())
        .filter {!isFinishing}
        .map { (countTime-it) }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { block(false,null) }
        .subscribeWith(object : DisposableObserver<Long>() {
            override fun onNext(t: Long) {
                block(false,t)
            }

            override fun onComplete() {
                block(true,null)
            }

            override fun onError(e: Throwable) {
            }
        }))
}

fun showCustomToast(msg:String){
    val toastRoot = LayoutInflater.from(CydevioSDK.getContext()).inflate(R.layout.sdk_view_toast, null)
    val toastTv:TextView=toastRoot.findViewById(R.id.toastTv)
    toastTv.text=msg
    val toast = Toast(CydevioSDK.getContext())
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.duration = Toast.LENGTH_SHORT
    toast.view=toastRoot
    toast.show()
}

/**
 *    @desc   : 从指纹模块获取 authenticatorId，取不到时使用公钥
 */
inline  fun Context.getFingerprintAuthenticatorId():String{
    // Returns the hex authenticator id when it can be read, otherwise the key from
    // CryptoObjectHelper, and an empty string when both fail.
    var aaguid : String? = null
    try {
        val fingerPrintManager : Any? = getSystemService(Context.FINGERPRINT_SERVICE)
        if (fingerPrintManager != null) {
            //要使用Class.forName来获取, 以兼容低版本
            //如果单纯使用"android.hardware.fingerprint.FingerprintManager"来做强转
            //则低版本的设备无此类, 则会崩溃
            val fingerPrintClass = Class.forName("android.hardware.fingerprint.FingerprintManager")
            // Any lookup, invoke or cast failure lands in the catch and leaves aaguid null.
            val getAuthenticatorId = fingerPrintClass.getDeclaredMethod("getAuthenticatorId")
            val authenticatorId = getAuthenticatorId.invoke(fingerPrintManager)
            val aaguidLong  =  authenticatorId as Long
            // Upper-case hex without padding, e.g. 255 gives "FF"; an id of 0 gives "0", which is
            // not empty and so skips the fallback.
            aaguid = String.format("%X", aaguidLong)
        }
    }catch (e:Exception){
        e.printStackTrace()
    }
    if (aaguid.isNullOrEmpty()){
        try {
            aaguid= CryptoObjectHelper().getPubKey();
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    return aaguid ?: ""
}
