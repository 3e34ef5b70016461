/*
 * Shows a view from an IFloatView as an overlay window and lets the user drag it. The constructor
 * adds the view to the WindowManager right away and then attaches the touch handling, so the
 * window is on screen once construction finishes. Position is kept in both wmParams and the
 * IFloatView's offsets, and every update writes both. The IFloatView's move type picks the
 * behaviour: 1 means no dragging, 3 snaps to the nearer side edge on release, 4 springs back to
 * the first position, and any other value only drags. The animators are cleared after they end and
 * cancelled when a new touch begins or the window is destroyed.
 */
package com.ef.common.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.ViewConfigurationCompat;

import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ScreenUtils;

/**
 * fuction :悬浮窗口实现类
 **/

public class FloatWindowImpl implements IFloatWindow {

    //默认左右间距
    private int defalutXOffset = 5;

    //悬浮窗 View
    private IFloatView floatView;

    //上下文
    private Context mContext;

    //系统的Window 管理器
    private WindowManager mWindowManager;

    //布局参数
    private WindowManager.LayoutParams wmParams;

    //动画默认减速器
    private TimeInterpolator mDecelerateInterpolator;
    //手指按下的X 坐标
    private float downX;
    //手指按下的Y 坐标
    private float downY;
    //手指抬起的x坐标
    private float upX;
    //手指抬起的Y坐标
    private float upY;
    //移动是否大于判定值 如果大于值 则判定为没有点击
    private boolean mClick = false;
    //回弹动画
    private ValueAnimator mAnimator;
    //移动偏移的值
    private int mSlop;
    /**
     * 构造函数
     */
    public FloatWindowImpl(IFloatView floatView) {
        // mContext must be set before setFloatWindow, which uses it for the package name,
        // permission check and touch slop.
        mContext = ActivityUtils.getTopActivity();
        this.floatView = floatView;
        mWindowManager = getWindowManager();
        setFloatWindow();
        initTouchEvent();
    }


    @Override
    public void show() {
        // Returns early when the view is already visible.
        if (isShowing()) {
            return;
        }
        floatView.getView().setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        floatView.getView().setVisibility(View.GONE);
    }

    @Override
    public void destroy() {
        // The running snap or spring animation is stopped before removal so it does not keep
        // updating a removed view.
        cancelAnimator();
        if (mWindowManager != null) {
            mWindowManager.removeView(floatView.getView());
        }
    }

    @Override
    public boolean isShowing() {
        return floatView.getView().getVisibility() == View.VISIBLE;
    }

    @Override
    public View getView() {
        return floatView.getView();
    }

    @Override
    public IFloatView getFloatView() {
        return floatView;
    }

    public void setFloatWindow() {

        wmParams = new WindowManager.LayoutParams();
        // API 26 and up use TYPE_APPLICATION_OVERLAY, API 24 and 25 use TYPE_PHONE, and older
        // versions use TYPE_PHONE only with SYSTEM_ALERT_WINDOW granted, falling back to
        // TYPE_TOAST otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            // android6 权限检查
            String packname = mContext.getPackageName();
            PackageManager pm = mContext.getPackageManager();
            boolean permission = (PackageManager.PERMISSION_GRANTED ==
                    pm.checkPermission("android.permission.SYSTEM_ALERT_WINDOW", packname));
            if (permission) {
                wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        }
        wmParams.format = 1;
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With END gravity, x is the distance from the right edge, and with CENTER_VERTICAL, y is
        // the distance from the vertical centre.
        wmParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        // An x offset of 0 counts as unset and becomes the 5-pixel default; a non-zero offset
        // becomes the edge gap that edge snapping uses.
        if (floatView.getXoffset() == 0) {
            floatView.setXoffset(defalutXOffset);
            wmParams.x = defalutXOffset;
        } else {
            wmParams.x = floatView.getXoffset();
            defalutXOffset = floatView.getXoffset();
        }
        wmParams.y = floatView.getYoffset();
        // These values are recorded once here and are where move type 4 springs back to.
        startXoffset = floatView.getXoffset();
        startYoffset = floatView.getYoffset();
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        floatView.getView().setLayoutParams(wmParams);
        // Adding the view here puts it on screen during construction.
        mWindowManager.addView(floatView.getView(), wmParams);
        mSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(mContext));
    }

    private WindowManager getWindowManager() {
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) AppContext.getInstance().getSystemService(Context.WINDOW_SERVICE);
        }
        return mWindowManager;
    }

    /**
     * Start position recorded in setFloatWindow, as the spring-back target for move type 4.
     */
    private int startXoffset;
    private int startYoffset;

    private void initTouchEvent() {
        // Move type 1 gets no touch listener, so the window stays where it was placed.
        if (floatView.getMoveType() != 1) {
            getView().setOnTouchListener(new View.OnTouchListener() {
                float lastX, lastY;
                int newX, newY;
                float changeX, changeY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // 获取相对屏幕的坐标，即以屏幕左上角为原点
                            downX = event.getRawX();
                            downY = event.getRawY();
                            // lastX and lastY track the previous event, so each move applies only
                            // the change since then.
                            lastX = event.getRawX();
                            lastY = event.getRawY();
                            cancelAnimator();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            changeX = event.getRawX() - lastX;
                            changeY = event.getRawY() - lastY;
                            // Because x counts from the right edge, moving right lowers x: from an
                            // offset of 100, a 30-pixel move right gives 70.
                            newX = (int) (floatView.getXoffset() - changeX);
                            newY = (int) (floatView.getYoffset() + changeY);
                            updateXY(newX, newY);
                            lastX = event.getRawX();
                            lastY = event.getRawY();
                            break;
                        case MotionEvent.ACTION_UP:
                            //回弹动画
                            upX = event.getRawX();
                            upY = event.getRawY();
                            // True when the finger moved more than the paging touch slop on either
                            // axis, and returning it on release consumes the event so a drag is
                            // not treated as a click.
                            mClick = Math.abs(upX - downX) > mSlop || Math.abs(upY - downY) > mSlop;

                            switch (floatView.getMoveType()) {
                                case 3:
                                    //自动水平贴边移动
                                    int currentXOffset = floatView.getXoffset();
                                    int[] loc = new int[2];
                                    v.getLocationOnScreen(loc);
                                    //判断水平位置手机显示面左边还是右边
                                    int endXOffset;
                                    // If the view's centre is right of the screen middle it snaps
                                    // to the right edge at the edge gap; otherwise it goes to the
                                    // left edge, for example 1080 - 100 - 5 = 975 on a 1080-pixel
                                    // screen with a 100-pixel view.
                                    if ((loc[0]+ v.getWidth()/2)> ScreenUtils.getScreenWidth()/2) {
                                        //移动至右边缘
                                        endXOffset = defalutXOffset;
                                    } else {
                                        endXOffset =  ScreenUtils.getScreenWidth()-v.getWidth()-defalutXOffset;
                                    }
                                    LogUtils.e("currentXOffset="+currentXOffset,"endXOffset="+endXOffset);
                                    // Only x is animated, from the current offset to the edge, and
                                    // y stays where the drag left it.
                                    mAnimator = ObjectAnimator.ofInt(new int[]{currentXOffset, endXOffset});
                                    mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            int X = (int) animation.getAnimatedValue();
                                            updateX(X);
                                        }
                                    });
                                    startAnimator();
                                    break;
                                case 4:
                                    //回弹到初始位置
                                    PropertyValuesHolder holderX = PropertyValuesHolder.ofInt("x",
                                            floatView.getXoffset(), startXoffset);
                                    PropertyValuesHolder holderY = PropertyValuesHolder.ofInt("y",
                                            floatView.getYoffset(), startYoffset);
                                    mAnimator = ValueAnimator.ofPropertyValuesHolder(holderX, holderY);
                                    mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            int x = (int) animation.getAnimatedValue("x");
                                            int y = (int) animation.getAnimatedValue("y");
                                            updateXY(x, y);
                                        }
                                    });
                                    startAnimator();
                                    break;
                                default:

                                    break;

                            }

                            break;
                    }
                    return mClick;
                }
            });
        }
    }

    private void startAnimator() {
        if (mDecelerateInterpolator == null) {
            mDecelerateInterpolator = new DecelerateInterpolator();
        }
        mAnimator.setInterpolator(mDecelerateInterpolator);
        mAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the listeners and nulling the field lets the next touch build a new
                // animator, and cancelAnimator then finds nothing to stop.
                mAnimator.removeAllUpdateListeners();
                mAnimator.removeAllListeners();
                mAnimator = null;
            }
        });
        // Every snap and spring-back runs for 300 ms with deceleration.
        mAnimator.setDuration(300).start();
    }

    /**
     * Cancelling also triggers the end listener, which clears mAnimator.
     */
    private void cancelAnimator() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }

    /**
     * The IFloatView offsets are updated as well, because the drag maths reads the next position
     * from them.
     */
    public void updateXY(int x, int y) {
        wmParams.x = x;
        wmParams.y = y;
        floatView.setXoffset(x);
        floatView.setYoffset(y);
        mWindowManager.updateViewLayout(floatView.getView(), wmParams);
    }

    /**
     * 仅更新x坐标
     * @param x
     */
    void updateX(int x) {
        // Moves only horizontally, keeping y, as edge snapping needs.
        wmParams.x = x;
        floatView.setXoffset(x);
        mWindowManager.updateViewLayout(floatView.getView(), wmParams);
    }

    /**
     * 仅更新y坐标
     * @param y
     */
    void updateY(int y) {
        // Moves only vertically, keeping x, and keeps the IFloatView offset in step.
        wmParams.y = y;
        floatView.setYoffset(y);
        mWindowManager.updateViewLayout(floatView.getView(), wmParams);
    }


}
