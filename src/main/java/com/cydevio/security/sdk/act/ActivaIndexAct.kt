/*
 * Entry screen with two actions. Scanning first asks for camera permission, then opens the scan
 * screen and closes this one. Binding a user opens its own screen, and that option shows only
 * while a server URL is stored.
 */
package com.cydevio.security.sdk.act

import android.Manifest
import android.os.Bundle
import android.view.View

import com.cydevio.security.sdk.R
import com.cydevio.security.sdk.ShareUtils
import com.cydevio.security.sdk.act.base.BaseActivity
import com.cydevio.security.sdk.ext.click
import com.cydevio.security.sdk.ext.requestPermission

import kotlinx.android.synthetic.main.sdk_act_activaindex.*

import org.jetbrains.anko.startActivity

class ActivaIndexAct : BaseActivity() {

    override fun getLayoutId() = R.layout.sdk_act_activaindex

    override fun initView(savedInstanceState: Bundle?) {
        scanRl.click {
            requestPermission(
                arrayOf(Manifest.permission.CAMERA),
                getString(R.string.camera_permission)
            ) {
                // it is the permission result; on denial nothing happens and this screen stays
                // open.
                if (it) {
                    startActivity<ScanAct>()
                    finish()
                }
            }
        }
        bindUserTv.click {
            startActivity<BindUserAct>()
        }

    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so the bind option appears on return once a server URL has been
        // saved while another screen was open.
        val serverUrl = ShareUtils.getValue("serverUrl")
        bindUserTv.visibility =
            if (serverUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
