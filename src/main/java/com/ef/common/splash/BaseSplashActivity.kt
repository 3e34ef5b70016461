/*
 * Runs a full-screen launch screen that shows either swipeable images or a raw-resource video,
 * counts down, and then moves on only once. initDataAndEvent picks the mode: mode 0 builds the
 * image pager and starts the timer from getSplashDuration. Mode 1 prepares the video and starts
 * the timer from the clip length once it is prepared. Timer expiry and the skip button both end in
 * launchApp. launchApp shows the privacy dialog when needed and then reaches the subclass's
 * goToNext. The timer and player are shared fields, and onDestroy releases them.
 */
package com.ef.common.splash

import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ef.base.PmVbBaseActivity
import com.ef.common.privacy.PmPrivacyPolicyDialog
import com.ef.imageloader.GlideImageLoader
import com.ef.mobilecomps.databinding.EfActivityCommonSplashBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.pf.utilcode.util.SPUtils
import com.pf.utilcode.util.ToastUtils

abstract class BaseSplashActivity : PmVbBaseActivity<EfActivityCommonSplashBinding>(), ISplash {

    var mediaPlayer: MediaPlayer? = null
    /**
     * Set by the first launchApp call, so later calls from the timer or the skip button do
     * nothing.
     */
    var isLaunch = false
    var countDownTimer: CountDownTimer? = null
    /**
     * Remaining milliseconds of the countdown. Each tick lowers it and derives the shown seconds
     * from it.
     */
    open var timerDuration: Long? = 0


    /// <summary>
    /// 是否检查权限
    /// </summary>
    override fun isCheckPermission(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).fullScreen(true).init()
        // If the launching intent only brought an existing task to the front, the splash closes at
        // once instead of playing again.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
        }
    }

    override fun getViewBinding(): EfActivityCommonSplashBinding {
        return EfActivityCommonSplashBinding.inflate(layoutInflater)
    }

    override fun immersionBarEnabled(): Boolean {
        return true
    }

    /// <summary>
    ///     初始化
    ///     DataAndEvent
    /// </summary>
    override fun initDataAndEvent() {
        if (!isShowCountDownTimer()) mBinding.llRightTopTimer.visibility = View.GONE
        if (!isShowSkipButton()) mBinding.tvNext.visibility = View.GONE
        // Any other mode value sets up neither images nor video and starts no timer, so only the
        // skip button calls launchApp.
        when (getSplashMode()) {
            0 -> {
                initImageSplash()
                timerDuration = getSplashDuration()
                mBinding.tvTime.text = (getSplashDuration() / getCountDownInterval()).toString()
                startCountDownTimer()
            }

            1 -> initVideoSplash()
        }
        mBinding.tvNext.setOnClickListener { v: View? -> launchApp() }
    }

    /**
     * 开始计时
     */
    open fun startCountDownTimer() {
        countDownTimer?.cancel()
        // One interval is added before starting. With 3000 ms and a 1000 ms interval the timer
        // runs 4000 ms, and each tick subtracts 1000, so the label steps 3, 2, 1, 0.
        timerDuration = (timerDuration!! + getCountDownInterval())
        countDownTimer = object : CountDownTimer(timerDuration!!, getCountDownInterval()) {
            override fun onTick(mill: Long) {
                timerDuration = ((timerDuration?.minus(getCountDownInterval())))
                // Reaching zero in a tick launches the app. onFinish may call launchApp again, and
                // isLaunch makes that second call a no-op.
                if (timerDuration!! <= 0) {
                    stopTimerTask()
                    launchApp()
                }
                if (timerDuration!! >= 0) mBinding.tvTime.text = (timerDuration!! / getCountDownInterval()).toString()
            }

            override fun onFinish() {
                stopTimerTask()
                launchApp()
                mBinding.tvTime.text = "0"
            }

        }.start()
    }

    /**
     * 取消计时
     */
    open fun stopTimerTask() {
        try {
            countDownTimer?.cancel()
        } catch (ignored: Exception) {
        }

    }

    open fun initImageSplash() {
        val imageList = getImageList()
        // A null list leaves the pager hidden, but the caller still starts the timer.
        if (imageList != null) {
            mBinding.viewPager.visibility = View.VISIBLE
            mBinding.viewPager.adapter = object : PagerAdapter() {
                override fun getCount(): Int {
                    return imageList.size
                }

                override fun isViewFromObject(view: View, obj: Any): Boolean {
                    return view === obj
                }

                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                    val view = ImageView(this@BaseSplashActivity)
                    view.scaleType = ImageView.ScaleType.CENTER_CROP
                    view.layoutParams = params
                    // Display mode 0 treats each list entry as a drawable resource id. Any other
                    // mode passes the entry to the image loader unchanged.
                    if (getDisplayMode() == 0) {
                        view.setBackground(
                            resources.getDrawable(
                                (imageList[position] as Int)
                            )
                        )
                    } else {
                        GlideImageLoader.getInstance().displayImage(this@BaseSplashActivity, view, imageList[position])
                    }
                    container.addView(view)
                    return view
                }

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    container.removeView(`object` as View)
                }
            }
            mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Swiping past the first image stops the countdown and hides its label. The screen
                // then waits for the skip button.
                override fun onPageSelected(position: Int) {
                    if (position > 0) {
                        stopTimerTask()
                        mBinding.llRightTopTimer.visibility = View.GONE
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    open fun initVideoSplash() {
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)

        mBinding.surfaceView.visibility = View.VISIBLE

        mBinding.surfaceView.holder.setKeepScreenOn(true)
        mBinding.surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                mediaPlayer?.setDisplay(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })
        mediaPlayer?.setOnInfoListener { mp1: MediaPlayer?, what: Int, extra: Int ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                // The placeholder image is hidden 100 ms after the first video frame renders.
                mBinding.ivPlaceHolder.postDelayed({ mBinding.ivPlaceHolder.visibility = View.GONE }, 100)
            }
            false
        }
        mediaPlayer?.setOnPreparedListener { mp ->
            if (!mediaPlayer!!.isPlaying) mediaPlayer!!.start()
            // Video mode counts down from the clip length in milliseconds. A 5000 ms clip shows 5,
            // and the timer runs one interval longer because startCountDownTimer adds it.
            timerDuration = mp.duration.toLong()
            mBinding.tvTime.text = (timerDuration!! / 1000).toString()
            startCountDownTimer()
        }
        try {
            // An id of 0 means no video was set. A toast is shown, no data source is set and
            // prepare never runs, so no countdown starts.
            if (0 == getVideoResourceId()) {
                ToastUtils.showShort("未设置视频ID！！！")
                return
            }
            val afd = resources.openRawResourceFd(getVideoResourceId())
            try {
                mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            } finally {
                afd.close()
            }
            mediaPlayer?.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            mediaPlayer?.isLooping = false
            // Once preparation completes, the prepared listener above starts playback and the
            // countdown.
            mediaPlayer?.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled first, so no tick calls launchApp while the activity is being
        // destroyed.
        stopTimerTask()
        mediaPlayer?.stop()
        mediaPlayer?.release()
    }

    override fun launchApp() {
        if (isLaunch) {
            return
        }
        isLaunch = true
        // With privacy support, the dialog path decides when to continue. Otherwise
        // checkAndRequestPermission runs at once, and here it only calls goToNext.
        if (isSupportPrivacyPolicy()) {
            showPrivacyPolicy()
        } else {
            checkAndRequestPermission()
        }
    }


    override fun checkAndRequestPermission() {
        goToNext()
    }

    abstract fun goToNext()

    override fun showPrivacyPolicy() {
        // The stored version defaults to -1 when nothing was saved. The dialog therefore shows on
        // first run and again whenever getPrivacyPolicyVersion changes.
        if (SPUtils.getInstance().getInt("PRIVACY_POLICY_VERSION", -1) == getPrivacyPolicyVersion()) {
            checkAndRequestPermission()
        } else {
            PmPrivacyPolicyDialog.Builder().setOnPrivacyPolicyListener { d, v ->
                SPUtils.getInstance().put("PRIVACY_POLICY_VERSION", getPrivacyPolicyVersion())
                d.dismiss()
                checkAndRequestPermission()
                onPrivacyPolicyAgreed()
            }.build().show(supportFragmentManager, "PmPrivacyPolicyDialog")
        }
    }

    /**
     * Empty hook for subclasses. It runs only after the user agrees, and after
     * checkAndRequestPermission has been called.
     */
    open fun onPrivacyPolicyAgreed() {
    }


}
