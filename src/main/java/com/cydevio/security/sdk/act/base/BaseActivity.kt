/*
 * Supplies the shared activity setup for the SDK screens. onCreate inflates the subclass layout,
 * styles the status bar and the optional title bar, then hands off to initView. The title bar is
 * found by fixed ids (titleRl, titleTv, titleLeftImg, titleRightImg). Each title helper returns
 * quietly when the layout has no titleRl, so layouts without a title bar still work. Subclasses
 * hook in through isBlueSytle, titleLeftClick and titleRightClick, and Bus registrations and
 * compositeDisposable are both released in onDestroy.
 */
package com.cydevio.security.sdk.act.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.eightbitlab.rxbus.Bus
import com.gyf.immersionbar.ImmersionBar
import com.cydevio.security.sdk.R
import com.cydevio.security.sdk.ext.click
import io.reactivex.disposables.CompositeDisposable

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Holds Rx subscriptions started by subclasses; it is cleared in onDestroy, so timers and
     * streams stop with the activity.
     */
    val compositeDisposable = CompositeDisposable()
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A layout id of 0 skips setContentView, which also makes every title helper return early
        // because titleRl is not found.
        when {
            (getLayoutId() != 0) -> setContentView(getLayoutId())
        }
        when {
            (isBlueSytle()) -> {
                setBlueTitleSyle()
            }
            else -> {
                ImmersionBar.with(this).fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .init()
                setAndroidNativeLightStatusBar()
            }
        }
        initView(savedInstanceState)
    }

    private fun setAndroidNativeLightStatusBar() {
        val decor = window.decorView
        // Asks for dark status-bar icons so they stay visible on the white bar set just before.
        decor.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    private fun setBlueTitleSyle() {
        // Returning here also skips the blue status-bar setup below, so a layout without titleRl
        // gets no status-bar styling at all.
        findViewById<RelativeLayout>(R.id.titleRl) ?: return
        setTitleRlColor(R.color.theme_color)
        findViewById<ImageView>(R.id.titleLeftImg).setImageResource(R.drawable.back_white)
        findViewById<TextView>(R.id.titleTv).setTextColor(ContextCompat.getColor(this, R.color.white))
        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColor(R.color.theme_color)
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
        compositeDisposable.clear()
    }

    abstract fun initView(savedInstanceState: Bundle?)
    open fun isBlueSytle(): Boolean {
        return false
    }

    open fun isNeedProtect(): Boolean {
        return true
    }

    fun initTitleView(showIcon: Boolean = true, titleRes: Int, rightIcon: Int = 0) {
        initTitleView(
            showIcon, if (titleRes == 0) null else getString(titleRes), rightIcon
        )
    }

    fun initTitleView(showIcon: Boolean = true, title: String?, rightIcon: Int = 0) {
        findViewById<RelativeLayout>(R.id.titleRl) ?: return
        title?.also { findViewById<TextView>(R.id.titleTv).text = it }
        if (!showIcon) findViewById<ImageView>(R.id.titleLeftImg).visibility = View.GONE
        else findViewById<ImageView>(R.id.titleLeftImg).click { titleLeftClick() }
        // A rightIcon of 0 means no right icon: the view is hidden and no click handler is set.
        if (rightIcon == 0) {
            findViewById<ImageView>(R.id.titleRightImg).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.titleRightImg).setImageResource(rightIcon)
            findViewById<ImageView>(R.id.titleRightImg).click { titleRightClick() }
        }
    }

    fun setTitleLeftIcon(res: Int) {
        findViewById<RelativeLayout>(R.id.titleRl) ?: return
        findViewById<ImageView>(R.id.titleLeftImg).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.titleLeftImg).setImageResource(res)
        findViewById<ImageView>(R.id.titleLeftImg).click { titleLeftClick() }
    }

    fun setTitleTvColor(color: Int) {
        findViewById<RelativeLayout>(R.id.titleRl) ?: return
        findViewById<TextView>(R.id.titleTv).setTextColor(ContextCompat.getColor(this, color))
    }

    private fun setTitleRlColor(res: Int) {
        findViewById<RelativeLayout>(R.id.titleRl)?.also { it.setBackgroundResource(res) }
    }

    open fun titleLeftClick() {
        finish()
    }

    open fun titleRightClick() {
    }
}
