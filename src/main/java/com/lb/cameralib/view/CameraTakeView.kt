/*
 * Draws a two-circle shutter button with a progress ring and turns touches into either a tap
 * (photo) or a hold (recording) callback. Each press posts a delayed message to a main-looper
 * Handler. A release within 350 ms removes that message and fires the click listener. Otherwise
 * the handler asks the long-click listener whether to enlarge the button. If that 150 ms enlarge
 * ends while the finger is still down, a 0–360° animator lasting maxTime seconds sweeps the ring.
 * A release then reports either a too-short or a finished recording, and reaching the end reports
 * finished automatically. Attributes set the colours, ring width, min and max seconds, and hold
 * versus tap-to-toggle mode.
 */
package com.lb.cameralib.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.lb.cameralib.R
import java.lang.ref.WeakReference

/**
 * 说明：自定义的拍照按钮
 */

class CameraTakeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(
    context, attrs, defStyleAttr
) {

    companion object {
        private const val WHAT_LONG_CLICK = 1
    }

    private lateinit var mBigCirclePaint: Paint
    private lateinit var mSmallCirclePaint: Paint
    private lateinit var mProgressCirclePaint: Paint
    private val mLongClickTime = 350L // 判断是否为长按事件的时间；按住时间超过这个时间就为长按
    private var mStartTime: Long = 0L//拿到点击时候开始的时间
    private var mEndTime: Long = 0L//松开点击时的时间
    private var mIsPressed = false // 是否按下
    /**
     * These are the current radii, changed by the animations; mInitBigRadius and mInitSmallRadius
     * keep the measured resting values they return to.
     */
    private var mBigRadius = 0f
    private var mSmallRadius = 0f
    private var mHeight = 0
    private var mWidth = 0

    private var mInitBigRadius = 0f // 大圆初始值
    private var mInitSmallRadius = 0f // 小圆初始值

    private var mIsRecording = false //是否是正在录制（判断录制和没录制时候的圆环宽度不一样）
    private var mIsMaxTime = false //是否是录制到了最大时间时候自动结束
    private var mCurrentProgress = 0f // 当前圆环进度

    /**
     * These field defaults are overwritten in init, where unset attributes give minTime 0 and
     * maxTime 10.
     */
    private var mMaxTime: Int = 15//录制的最大录制时间，单位S
    private var mMinTime = 1//录制的最小录制时间，单位S
    private var mProgressW = 18f//进度条宽度
    private var mSmallCircleAnimation = true //小圆动画是否有变动，默认想要
    private var mIsClickLongRecord = true //是否是点击＋长按形式,false只有点击形式
    /**
     * One animator is shared by every recording. Its currentPlayTime is read on release to check
     * the minimum time. With maxTime 10 it runs 10000 ms, so the ring sweeps 36° per second.
     */
    private lateinit var mProgressAni: ValueAnimator // 进度条画圈动画
    private var mProgressColor = 0 // 进度条颜色
    private var mBigCircleColor = 0 // 外圆颜色
    private var mSmallCircleColor = 0 // 内圆颜色
    /**
     * These are public and also settable through the setters below; every use checks them for null
     * first.
     */
    var mOnCustomLongClickListener: OnCustomLongClickListener? = null
    var mOnCustomClickListener: OnCustomClickListener? = null

    private lateinit var mHandler: Handler // 用于处理发送

    init {
        // 获取自己定义属性
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CameraTakeView)

        // Unset attributes give minTime 0 and maxTime 10 s, not the field defaults above.
        mMinTime = typedArray.getInt(R.styleable.CameraTakeView_minTime, 0)
        mMaxTime = typedArray.getInt(R.styleable.CameraTakeView_maxTime, 10)
        // 默认圆环宽度
        mProgressW = typedArray.getDimension(R.styleable.CameraTakeView_progressWidth, 12f)
        //圆环颜色
        mProgressColor =
            typedArray.getColor(R.styleable.CameraTakeView_progressColor, Color.parseColor("#01FE10"))
        //外圆颜色
        mBigCircleColor = typedArray.getColor(
            R.styleable.CameraTakeView_bigCircleColor,
            Color.parseColor("#DDDDDD")
        )
        //内圆颜色
        mSmallCircleColor = typedArray.getColor(
            R.styleable.CameraTakeView_smallCircleColor, Color.parseColor("#FFFFFF")
        )

        // 小圆点击时是否有动画效果
        mSmallCircleAnimation =
            typedArray.getBoolean(R.styleable.CameraTakeView_smallCircleAnimation, true)
        //判断是否为长按形式
        mIsClickLongRecord = typedArray.getBoolean(R.styleable.CameraTakeView_isClickLongRecord, true)
        typedArray.recycle()

        mBigCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mBigCirclePaint.color = mBigCircleColor
        mSmallCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mSmallCirclePaint.color = mSmallCircleColor
        mProgressCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mProgressCirclePaint.color = mProgressColor

        // 圆环进度条动画及监听
        mProgressAni = ValueAnimator.ofFloat(0f, 360f)
        // 动画时长为最大录制时间
        mProgressAni.duration = (mMaxTime * 1000).toLong()

        // The handler runs on the main looper and holds this view weakly, so the delayed
        // long-click message acts on the UI thread.
        mHandler = CameraTakeHandler(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = MeasureSpec.getSize(widthMeasureSpec)
        mHeight = MeasureSpec.getSize(heightMeasureSpec)
        // The width is halved with integer division before scaling; e.g. width 200 or 201 both
        // give outer radius 75 and inner radius 56.25.
        mBigRadius = (mWidth / 2) * 0.75f
        mInitBigRadius = mBigRadius
        // 初始内圆半径是外圆的0.75
        mSmallRadius = mBigRadius * 0.75f
        mInitSmallRadius = mSmallRadius
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制外圆
        canvas.drawCircle(
            (mWidth / 2).toFloat(),
            (mHeight / 2).toFloat(),
            mBigRadius,
            mBigCirclePaint
        )
        // 绘制内圆
        canvas.drawCircle(
            (mWidth / 2).toFloat(),
            (mHeight / 2).toFloat(),
            mSmallRadius,
            mSmallCirclePaint
        )
        // mIsRecording turns true only after the enlarge animation ends with the finger still
        // down, and recordEnd clears it.
        if (mIsRecording) {
            drawProgress(canvas)
        }
    }

    private fun drawProgress(canvas: Canvas) {
        mProgressCirclePaint.setStrokeWidth(mProgressW)
        mProgressCirclePaint.style = Paint.Style.STROKE
        // The stroke is centred on the path, so the arc rect is inset by half the width to keep
        // the ring inside the outer circle. At -90° it starts at 12 o'clock and sweeps clockwise
        // by mCurrentProgress degrees.
        canvas.drawArc(
            RectF(
                mWidth / 2 - (mBigRadius - mProgressW / 2),
                mHeight / 2 - (mBigRadius - mProgressW / 2),
                mWidth / 2 + (mBigRadius - mProgressW / 2),
                mHeight / 2 + (mBigRadius - mProgressW / 2)
            ), -90f, mCurrentProgress, false, mProgressCirclePaint
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        // Only DOWN and UP are handled; other actions, including CANCEL, change nothing.
        when(action){
            MotionEvent.ACTION_DOWN-> {
                if (mIsClickLongRecord) { //当设置为点击+长按模式时候只要当按下时才开始录制
                    recordStart()
                } else{
                    // In toggle mode, a press while the ring is showing ends the recording; any
                    // other press starts one.
                    if (mIsRecording) { //当设置为点击开始＋点击结束模式时
                        recordEnd()
                    } else {
                        recordStart()
                    }
                }
            }
            MotionEvent.ACTION_UP-> {
                if (mIsClickLongRecord) { //点击开始录制的设置为点击＋长按模式的需要在抬起时结束
                    recordEnd()
                }
            }
        }
        return true// 事件被拦截不向下传递
    }

    private fun recordStart() {
        // mIsPressed is what the enlarge and progress end listeners check to decide whether the
        // finger is still down.
        mIsPressed = true
        //记录按下时间
        mStartTime = System.currentTimeMillis()
        // 使用Handler发送延迟信息
        val msg = Message.obtain()
        msg.what = WHAT_LONG_CLICK
        // If recordEnd runs within mLongClickTime, it removes this message, so a tap never reaches
        // the long-click path.
        mHandler.sendMessageDelayed(msg, mLongClickTime)
    }

    private fun recordEnd() {
        mIsPressed = false
        // Clearing this hides the ring on the next draw.
        mIsRecording = false
        //记录松开时间
        mEndTime = System.currentTimeMillis()
        // 按住时间小于长按判定时间，则为点击事件
        if (mEndTime - mStartTime < mLongClickTime) {
            // 取消尚未触发的长按消息
            mHandler.removeMessages(WHAT_LONG_CLICK)
            if (mOnCustomClickListener != null) {
                // 短按点击事件拍照
                mOnCustomClickListener!!.onClick()
            }
        } else {
            // Shrinks both circles from their current radii back to the resting ones; mIsPressed
            // is already false, so this animation's end does not restart the ring.
            startAnimation(
                mBigRadius,
                mInitBigRadius,
                mSmallRadius,
                mInitSmallRadius
            )
            // 当没有达到最小时间时
            var time = mProgressAni.currentPlayTime
            // The play time in ms is truncated to whole seconds, e.g. 1900 ms becomes 1, so with
            // minTime 2 that counts as too short.
            time /= 1000
            // mIsMaxTime true means the ring already ran to its end and reported the finish, so no
            // onNoMinRecord or second finish is sent.
            if (time < mMinTime && !mIsMaxTime) {
                if (mOnCustomLongClickListener != null) {
                    mOnCustomLongClickListener!!.onNoMinRecord(mMinTime)
                }
                mProgressAni.cancel()
                return
            }
            // 达到最小时间且不是录制到最大时间自动结束
            if (!mIsMaxTime && mOnCustomLongClickListener != null) {
                mOnCustomLongClickListener!!.onRecordFinishedListener()
            }
            // 如果是录制到了最大时间，手触发了抬起事件，就取消动画
            mProgressAni.cancel()// 防止重复调用
        }
    }

    /**
     * Animates the outer radius, and the inner one if mSmallCircleAnimation is set, over 150 ms,
     * redrawing on every frame. It is used both to enlarge on a long press and to shrink back on
     * release.
     */
    private fun startAnimation(
        bigStart: Float, bigEnd: Float, smallStart: Float, smallEnd: Float
    ) {
        // 外圆的放大动画、内圆的缩小动画
        val bigObjAni = ValueAnimator.ofFloat(bigStart, bigEnd)
        bigObjAni.duration = 150
        bigObjAni.addUpdateListener { animation ->
            mBigRadius = (animation.animatedValue as Float)
            invalidate()
        }

        // 内圆的缩小、外圆的放大动画
        val smallObjAni = ValueAnimator.ofFloat(smallStart, smallEnd)
        smallObjAni.duration = 150
        smallObjAni.addUpdateListener { animation ->
            mSmallRadius = animation.animatedValue as Float
            invalidate()
        }
        bigObjAni.start()
        if (mSmallCircleAnimation) {
            smallObjAni.start()
        }

        bigObjAni.addListener(object: Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                // 动画还没开始播放
                mIsRecording = false
            }

            // The ring starts only if the finger is still down. A release during the 150 ms
            // enlarge, or any shrink run after mIsPressed was cleared, ends here with no effect.
            override fun onAnimationEnd(animation: Animator) {
                //在还没松开时
                if (mIsPressed) {
                    // 动画完成
                    mIsRecording = true
                    mIsMaxTime = false
                    startProgressAnimation()
                    // 大动画结束时才取消小动画
                    smallObjAni.cancel()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }

    private fun startProgressAnimation() {
        // Old listeners are removed before restarting so that repeated recordings do not stack
        // callbacks; the new ones are attached right after start.
        mProgressAni.removeAllUpdateListeners()
        mProgressAni.removeAllListeners()
        mProgressAni.start()
        mProgressAni.addUpdateListener { animation ->
            mCurrentProgress = animation.animatedValue as Float
            invalidate()
        }
        mProgressAni.addListener(object: Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            // cancel() also ends the animator and lands here. mIsPressed, which recordEnd clears
            // before it cancels, tells a natural finish at maxTime apart from a release.
            override fun onAnimationEnd(animation: Animator) {
                // 这里意味着已经录制到了最大时间
                if (mOnCustomLongClickListener != null && mIsPressed) {
                    // 意味着手还没松开，这里才是处理当录制时间到了才执行动画
                    mIsPressed = false // 此时按下没用了，这里注意隐患
                    mIsMaxTime = true // 标记已经录制到了最大时间
                    mOnCustomLongClickListener!!.onRecordFinishedListener()
                    // 重置按钮的动画
                    startAnimation(
                        mBigRadius,
                        mInitBigRadius,
                        mSmallRadius,
                        mInitSmallRadius
                    )
                    // Resets the sweep so the next recording's ring starts from 0°.
                    mCurrentProgress = 0f // 重置为0
                    invalidate()
                    // This cancel comes back into onAnimationEnd, but mIsPressed is already false,
                    // so nothing repeats.
                    mProgressAni.cancel()
                }
                // 否则是手点击抬起事件把该事件取消了
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }

    fun setOnCustomLongClickListener(onCustomLongClickListener: OnCustomLongClickListener) {
        mOnCustomLongClickListener = onCustomLongClickListener
    }

    fun setOnCustomClickListener(onCustomClickListener: OnCustomClickListener) {
        mOnCustomClickListener = onCustomClickListener
    }

    /**
     * onLongClick's return gates the enlarge animation, and with it the whole recording path;
     * returning false means the ring never starts.
     */
    interface OnCustomLongClickListener {
        // 未达到最小录制时间就松手时的监听
        fun onNoMinRecord(currentTime: Int)

        // 触发长按时的回调，返回true时执行按钮放大动画
        fun onLongClick(): Boolean

        // 录制结束的回调
        fun onRecordFinishedListener()
    }

    interface OnCustomClickListener {
        // 点击抬起时的回调（短按）
        fun onClick()
    }

    /**
     * Holds the view through a WeakReference so queued messages do not keep it alive; if the view
     * has been collected, the message is dropped.
     */
    private class CameraTakeHandler(cameraTakeView: CameraTakeView) : Handler(Looper.getMainLooper()) {

        private var mCameraTakeView = WeakReference<CameraTakeView>(cameraTakeView)

        override fun handleMessage(msg: Message) {
            val cameraTakeView = mCameraTakeView.get()
            super.handleMessage(msg)
            when(msg.what){
                WHAT_LONG_CLICK-> {
                    if (cameraTakeView != null) {
                        if (cameraTakeView.mOnCustomLongClickListener != null) {
                            if (cameraTakeView.mOnCustomLongClickListener!!.onLongClick()) {
                                // Enlarges the outer circle by a third and shrinks the inner one
                                // to 70%, e.g. 75 becomes 99.75 and 56.25 becomes 39.375.
                                cameraTakeView.startAnimation(
                                    cameraTakeView.mBigRadius,
                                    cameraTakeView.mBigRadius * 1.33f,
                                    cameraTakeView.mSmallRadius,
                                    cameraTakeView.mSmallRadius * 0.7f
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
