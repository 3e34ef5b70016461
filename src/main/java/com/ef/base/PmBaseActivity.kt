/*
 * Base activity whose behavior subclasses inherit and can switch on. In onCreate, subclasses that
 * opt in lose the launch when storage permission is missing and the app is relaunched. Both
 * setContentView overloads add a watermark when configured. When the activity is finishing,
 * requests registered under TAG are cancelled and the loading box is closed. launch runs suspend
 * work in lifecycleScope, logs failures, passes them to the error callback, and lets complete
 * decide whether the loading box closes.
 */
package com.ef.base

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ef.common.BaseRequestManager
import com.ef.frame.baseui.EFActivity
import com.ef.thirdpartycomps.R
import com.ef.utils.EasyPermissionUtils
import com.ef.view.Watermark
import com.jaltatec.constant.EnvironmentVariable
import com.pf.utilcode.util.AppUtils
import com.pf.utilcode.util.LogUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class PmBaseActivity : EFActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        //缺少存储权限时重启app
        if (isCheckPermission() && !EasyPermissionUtils.checkHasStoragePermission()) {
            LogUtils.e("没有存储权限，重启app")
            // Android requires super.onCreate before leaving onCreate, even when the app is about
            // to be relaunched.
            super.onCreate(savedInstanceState)
            AppUtils.relaunchApp()
            return
        }

        super.onCreate(savedInstanceState)

    }

    override fun onPause() {
        super.onPause()
        // Only a final exit cancels the requests; an ordinary pause leaves them running.
        if (isFinishing) {
            BaseRequestManager.cannelRequest(TAG)
            dismissLoading()
        }
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // The default "0" means the watermark appears only when the property is exactly "1".
        if ("1" == EnvironmentVariable.getProperty("showWatermark", "0")) {
            Watermark.getInstance().show(this)
        }
    }

    open fun back(view: View) {
        finish()
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        if ("1" == EnvironmentVariable.getProperty("showWatermark", "0")) {
            Watermark.getInstance().show(this)
        }
    }

    // complete 返回 true 时关闭加载框
    fun launch(
        block: suspend () -> Unit,
        error: suspend (Throwable) -> Unit = {},
        complete: suspend () -> Boolean = { true }
    ): Job {
        return lifecycleScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                // Cancellation is rethrown so coroutine cancellation is not reported as an error.
                if (e is CancellationException) throw e
                LogUtils.e(e)
                error(e)
            } finally {
                // Runs after success, failure or cancellation; the default complete returns true,
                // so the loading box closes.
                if (complete()) {
                    dismissLoading()
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed with a slide-out animation; other keys return false without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
            return true
        }
        return false
    }

    open fun pageDetroyed(): Boolean {
        return isFinishing || isDestroyed
    }

    /**
     * The storage check is off by default; subclasses override this to enable it.
     */
    protected open fun isCheckPermission(): Boolean {
        return false
    }
}
