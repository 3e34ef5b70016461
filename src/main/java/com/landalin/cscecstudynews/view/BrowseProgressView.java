/*
 * Provides a draggable floating panel that wraps a QMUIProgressBar showing browsing progress as a
 * percentage. init inflates the layout, styles the bar and caches screen, status bar and
 * navigation bar sizes that onTouchEvent later uses to keep the panel on screen. A drag moves the
 * panel with the finger and, on release, snaps it to the nearer side edge. When the bar reports it
 * has finished, the panel hides itself, shows a toast and notifies the registered
 * OnBrowseProgressFinishListener. The public setters forward values to the bar.
 */
package com.landalin.cscecstudynews.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.BarUtils;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.ScreenUtils;
import com.pf.utilcode.util.ToastUtils;

public class BrowseProgressView extends FrameLayout {
    private QMUIProgressBar progressBar;
    /**
     * Set once a move exceeds the 3-pixel threshold and cleared on each ACTION_DOWN; it decides
     * whether the release snaps to an edge and whether the base class sees the event.
     */
    private boolean isDrag = false;
    private OnBrowseProgressFinishListener onBrowseProgressFinishListener;
    /**
     * Returned by getTotalDuration; it holds 5000 until setTotalDuration is called, because init
     * does not pass it to the bar.
     */
    private int totalDuration = 5000;
    private int screenWidth;
    private int screenWidthHalf;
    private int screenHeight;
    private int statusHeight;
    private int lastX;
    private int lastY;
    private int virtualHeight;

    public BrowseProgressView(Context context) {
        super(context);
        init();
    }

    public BrowseProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BrowseProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Attaching to this view (the third argument is true) makes the inflated layout this
        // FrameLayout's child, so findViewById on the next line can find the bar.
        LayoutInflater.from(getContext()).inflate(R.layout.cstudy_news_details_browse_progress_layout, this, true);
        progressBar = (QMUIProgressBar) findViewById(R.id.pb_time);
        progressBar.setTextColor(getResources().getColor(R.color.cstudy_light_blue));
        progressBar.setTextSize(ConvertUtils.dp2px(14));
        screenWidth = ScreenUtils.getScreenWidth();
        screenWidthHalf = screenWidth / 2;
        screenHeight = ScreenUtils.getScreenHeight();
        statusHeight = BarUtils.getStatusBarHeight();
        virtualHeight = BarUtils.getNavBarHeight();
        // Being clickable makes the base onTouchEvent return true on ACTION_DOWN, so this view
        // keeps getting the MOVE and UP events that drive the drag.
        setClickable(true);
        initListener();
    }

    private void initListener() {
        progressBar.setFinishListener(new QMUIProgressBar.ProgressFinishListener() {

            @Override
            public void onFinishListener() {
                // The panel hides before the listener runs, so a listener that wants it visible
                // again must make it visible itself.
                setVisibility(View.GONE);
                ToastUtils.showShort("恭喜浏览完成");
                if (onBrowseProgressFinishListener != null) {
                    onBrowseProgressFinishListener.onProgressFinish();
                }
            }
        });
        progressBar.setQMUIProgressBarTextGenerator(new QMUIProgressBar.QMUIProgressBarTextGenerator() {
            @Override
            public String generateText(QMUIProgressBar progressBar, int value, int maxValue) {
                // Integer division truncates, so a value of 37 with a maximum of 120 gives 3700 /
                // 120 = 30 and shows "30%".
                int percent = value  * 100 / maxValue;
                return percent + "%";
            }

        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventX = (int) event.getRawX();
        int eventY = (int) event.getRawY();
        int eventAction = event.getAction();

        float x, y;
        switch (eventAction & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: // 一个手指按下
                // Each new gesture starts out as a possible click.
                isDrag = false;
                // 请求父控件不要拦截：如果父控件拦截，事件就失去了
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = eventX;
                lastY = eventY;

                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = eventX - lastX;
                int offsetY = eventY - lastY;
                int length = (int) Math.sqrt(offsetX * offsetX + offsetY * offsetY);
                // Below 3 pixels the move is ignored and lastX/lastY are not updated, so small
                // moves add up: offsets (2,2) give (int) sqrt(8) = 2 and are skipped, but a later
                // (3,3) from the same origin gives 4 and starts the drag.
                if (length < 3) {
                    break;
                }
                isDrag = true;
                // Raw screen deltas are added to the current position so the panel follows the
                // finger by the same amount it moved.
                x = getX() + offsetX;
                y = getY() + offsetY;

                //处理左右临界
                if (x < 0) {
                    // 向左拖出边界
                    x = 0;
                } else if (x > screenWidth - getWidth()) {
                    // 向右拖出边界
                    x = screenWidth - getWidth();
                }
                //处理上下临界
                if (y < statusHeight) {
                    y = statusHeight;
                } else if (y + getHeight() >= screenHeight) {
                    y = (screenHeight - getHeight());
                }
                if (y < 0) {
                    // 向上拖出边界
                    y = 0f;
                }
                // The last check sets the bottom limit. With a screen height of 1920, a status bar
                // of 60, a view height of 150 and a navigation bar of 120, y cannot go above 1590.
                if (y > screenHeight - statusHeight - getHeight()-virtualHeight) {
                    y = screenHeight - statusHeight - getHeight() - virtualHeight;
                }
                setX(x);
                setY(y);
                // The origin moves only after an accepted move, so each delta is measured from the
                // last applied position.
                lastX = eventX;
                lastY = eventY;
                break;
            case MotionEvent.ACTION_UP:
                if (isDrag) {
                    //处理自动粘边
                    setPressed(false);
                    // The side is chosen by where the finger is lifted, not by the panel's centre;
                    // on a 1080-wide screen a release at x 539 snaps left and one at 540 snaps
                    // right.
                    boolean toLeft = eventX < screenWidthHalf;
                    if (!toLeft) {
                        // xBy moves by the gap to the right edge: with a screen width of 1080, a
                        // width of 200 and getX 600, it moves by 280 and ends at x 880.
                        animate().setInterpolator(new DecelerateInterpolator())
                                .setDuration(500)
                                .xBy(screenWidth - getWidth() - getX())
                                .start();
                    } else {

                        // Animates the x property from the current position to 0, the left edge.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), 0f);
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.setDuration(500);
                        animator.start();
                    }

                }
                break;
        }
        // After a drag, super is skipped, so the FrameLayout never handles the release and no
        // click fires; otherwise the base class handles the event as usual.
        return isDrag || super.onTouchEvent(event);

    }

    public int getTotalDuration() {
        return totalDuration;
    }

    /**
     * Sets the bar's own duration and the value returned by getTotalDuration.
     */
    public void setTotalDuration(int totalDuration) {
        progressBar.setTotalDuration(totalDuration);
        this.totalDuration = totalDuration;
    }

    public QMUIProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * 设置进度条最大值
     */
    public void setMaxProgress(int maxProgress) {
        if (progressBar != null) {
            progressBar.setMaxValue(maxProgress);
        }
    }

    /**
     * 设置当前进度值
     */
    public void setCurrentProgress(int newValue) {
        if (progressBar != null) {
            setCurrentProgress(newValue, false);
        }
    }

    /**
     * 设置当前进度值
     */
    public void setCurrentProgress(int newValue, boolean animate) {
        // Calls setProgress only when the value differs from the bar's current progress.
        if (progressBar != null && progressBar.getProgress() != newValue) {
            progressBar.setProgress(newValue, animate);
        }
    }

    /**
     * 获取当前进度值
     */
    public int getCurrentPosition() {
        // Returns 0 when there is no bar.
        if (progressBar != null) {
            return progressBar.getProgress();
        } else {
            return 0;
        }
    }

    /**
     * @return 进度条是否在动画执行中
     */
    public boolean isProgressAnimating() {
        return progressBar.isAnimating();
    }

    public void setOnBrowseProgressFinishListener(OnBrowseProgressFinishListener onBrowseProgressFinishListener) {
        this.onBrowseProgressFinishListener = onBrowseProgressFinishListener;
    }

    public interface OnBrowseProgressFinishListener {
        void onProgressFinish();
    }

}
