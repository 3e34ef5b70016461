/*
 * Sorts a swipe on a view into up, down, left or right and calls the matching optional listener.
 * onTouch first hands each event to an optional delegate, records the raw screen position of the
 * press and feeds each event into one shared VelocityTracker. On release it asks
 * getFlingOrientation for a direction, then recycles the tracker and clears the press point.
 * Distance limits and minimum speeds are given in dp and are multiplied by display density
 * whenever they are set. onTouch returns a configurable flag.
 */
package com.ef.frame.listener;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 *  EFOnTouchUDLRFlingListener
 *  上下左右翻转
 */

public class EFOnTouchUDLRFlingListener implements  View.OnTouchListener{
    /**
     * Direction codes returned by getFlingOrientation; FLING_NO means the gesture met no
     * direction's thresholds.
     */
    public final static int FLING_UP = 0;   //上翻
    public final static int FLING_DOWN = 1; //下翻
    public final static int FLING_LEFT = 2; //左翻
    public final static int FLING_RIGHT = 3;//右翻
    public final static int FLING_NO = -1; //无

    protected VelocityTracker mVelocityTracker;
    private Context context;
    /**
     * Minimum speeds per direction, compared with the tracker's absolute speed in pixels per
     * second after density scaling; at density 2.0, 50 becomes 100.
     */
    private int upMinFlingSpeed=50;//调用dp的
    private int downMinFlingSpeed=50; //调用dp的
    private int leftMinFlingSpeed=50;//调用dp的
    private int rightMinFlingSpeed=50;//调用dp的

    /**
     * -1 marks that no press point is recorded; onTouch resets both to it after each gesture ends.
     */
    protected float downX=-1;
    protected float downY=-1;

    /**
     * The distance along the swipe axis must exceed one of these, and the drift across that axis
     * must stay below the other.
     */
    protected int xTriggerRange=60;//调用dp的
    protected int yTriggerRange=60;//调用dp的

    /**
     * Returned from every onTouch call. When it is false, Android stops sending the rest of a
     * gesture after its DOWN, so UP never arrives and no fling fires.
     */
    protected boolean isConsumeTouchEvent=true; //默认消耗掉
    private OnFlingUpListener onFlingUpListener; //翻动监听
    private OnFlingDownListener onFlingDownListener;
    private OnFlingLeftListener onFlingLeftListener;
    private OnFlingRightListener onFlingRightListener;
    private OnTouchDelegate onTouchDelegate;

    private int mTouchSlop ;
    public EFOnTouchUDLRFlingListener(Context context) {
        // The context must be set before the scaling calls, because convertToDP reads its display
        // metrics.
        this.context=context;
        this.xTriggerRange=convertToDP(xTriggerRange);
        this.yTriggerRange=convertToDP(yTriggerRange);
        this.upMinFlingSpeed=convertToDP(upMinFlingSpeed);
        this.downMinFlingSpeed=convertToDP(downMinFlingSpeed);
        this.leftMinFlingSpeed=convertToDP(leftMinFlingSpeed);
        this.rightMinFlingSpeed=convertToDP(rightMinFlingSpeed);
        mTouchSlop= ViewConfiguration.get(context).getScaledTouchSlop();
    }
    /**
     * Multiplies by density and truncates toward zero; for example, 50 at density 2.75 gives 137.
     */
    private int convertToDP(int value) {
        return (int)(value*context.getResources().getDisplayMetrics().density);
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(onTouchDelegate!=null){
            // The delegate sees every event before the fling logic, and its return value is not
            // used.
            onTouchDelegate.onTouch(v,event);
        }
        this.createVelocityTracker(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, so the swipe is measured the same
                // way even if the view itself moves.
                this.downX = event.getRawX();
                this.downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // If no DOWN was recorded, for instance after the default branch cleared it, the
                // first MOVE becomes the start point.
                if(downX==-1){
                    this.downX=event.getRawX();
                }
                if(downY==-1){
                    this.downY=event.getRawY();
                }
                float xdistance=Math.abs(event.getRawX()-this.downX);
                break;
            case MotionEvent.ACTION_UP:

                // performClick runs on every release, whether or not a fling is detected.
                v.performClick();
                int canXSlide = this.getFlingXVelocity();
                int canYSlide = this.getFlingYVelocity();
                // Both speeds are read before the tracker is recycled below.
                int flingOrientation = getFlingOrientation(event.getRawX(),event.getRawY(),canXSlide,canYSlide);
                switch (flingOrientation) {
                    case FLING_UP:
                        if (onFlingUpListener != null) {
                            onFlingUpListener.onFlingUp(v, event);
                        }
                        break;
                    case FLING_DOWN:
                        if (onFlingDownListener != null) {
                            onFlingDownListener.onFlingDown(v, event);
                        }
                        break;
                    case FLING_LEFT:
                        if (onFlingLeftListener != null) {
                            onFlingLeftListener.onFlingLeft(v, event);
                        }
                        break;
                    case FLING_RIGHT:
                        if (onFlingRightListener != null) {
                            onFlingRightListener.onFlingRight(v, event);
                        }
                        break;
                    default:
                        break;
                }
                // Recycling on UP means the next event obtains a fresh tracker, so speeds never
                // mix two gestures.
                this.recycleVelocityTracker();
                this.downX=-1;
                this.downY=-1;
                break;
            case MotionEvent.ACTION_CANCEL:
                this.downX=-1;
                this.downY=-1;
                break;
            // Any other action, including the multi-touch pointer actions, clears the start point,
            // so a later MOVE restarts the measurement from where the finger is then.
            default:
                this.downX=-1;
                this.downY=-1;
                break;
        }



        return this.isConsumeTouchEvent;
    }

    /**
     * Picks the axis with the larger displacement, or vertical on a tie, and takes the direction
     * from the sign. It then requires the distance along that axis to exceed its trigger range,
     * the drift across it to stay below the other range, and the speed to exceed that direction's
     * minimum. At density 2.0 (ranges 120, speeds 100), down (300,500) and up (100,540) gives dx
     * 200 over dy 40, leftward, 200 > 120 and 40 < 120, so FLING_LEFT if the x speed exceeds 100.
     */
    protected int getFlingOrientation(float x,float y,int xFlingSpeed,int yFlingSpeed) {

        float xMoveDistance=Math.abs(x-downX);
        float yMoveDistance=Math.abs(y-downY);



        if (xMoveDistance> yMoveDistance) {
            if (x<downX) { //向左翻
                if ((Math.abs(x-downX) > this.xTriggerRange) && (Math.abs(y - this.downY) < this.yTriggerRange)) {
                    if (xFlingSpeed > leftMinFlingSpeed) {
                        return FLING_LEFT;
                    }
                }
            } else { //向右翻
                if ((Math.abs(x-downX) > this.xTriggerRange) && (Math.abs(y - this.downY) < this.yTriggerRange)) {
                    if (xFlingSpeed > rightMinFlingSpeed) {
                        return FLING_RIGHT;
                    }
                }
            }
        } else {
            if (y<downY) { //向上翻
                if ((Math.abs(y-downY) > this.yTriggerRange) && (Math.abs(x - this.downX) < this.xTriggerRange)) {
                    if (yFlingSpeed > upMinFlingSpeed) {
                        return FLING_UP;
                    }
                }
            } else { //向下翻
                if ((Math.abs(y-downY) > this.yTriggerRange) && (Math.abs(x - this.downX) < this.xTriggerRange)) {
                    if (yFlingSpeed > downMinFlingSpeed) {
                        return FLING_DOWN;
                    }
                }
            }
        }

        // Reached when any threshold fails, including a press with no movement, which falls into
        // the downward branch and fails its distance check.
        return FLING_NO;
    }

    /**
     * Called for every event, so the tracker holds the whole gesture from its first event until UP
     * recycles it.
     */
    protected void createVelocityTracker(MotionEvent event) {
        if (this.mVelocityTracker == null) {
            this.mVelocityTracker = VelocityTracker.obtain();
        }
        this.mVelocityTracker.addMovement(event);
    }

    protected void recycleVelocityTracker() {
        this.mVelocityTracker.recycle();
        this.mVelocityTracker = null;
    }

    protected int getFlingXVelocity() {
        // Units of 1000 ms give pixels per second; the absolute value makes the result a speed in
        // either direction.
        this.mVelocityTracker.computeCurrentVelocity(1000);
        int velocity = (int) this.mVelocityTracker.getXVelocity();
        return Math.abs(velocity);
    }

    protected int getFlingYVelocity() {
        this.mVelocityTracker.computeCurrentVelocity(1000);
        int velocity = (int) this.mVelocityTracker.getYVelocity();
        return Math.abs(velocity);
    }

    /**
     * 上翻的监听器
     */
    public interface OnFlingUpListener {
        public void onFlingUp(View v, MotionEvent event);
    }

    /**
     * 下翻的监听器
     */
    public interface OnFlingDownListener {
        public void onFlingDown(View v, MotionEvent event);
    }

    /**
     *  左翻的监听器
     */
    public interface OnFlingLeftListener {
        public void onFlingLeft(View v, MotionEvent event);
    }

    /**
     * 右翻的监听器
     */
    public interface OnFlingRightListener {
        public void onFlingRight(View v, MotionEvent event);
    }

    /**
     * Receives each event ahead of the fling handling; its boolean result does not change what
     * onTouch returns.
     */
    public interface OnTouchDelegate {
        public boolean  onTouch(View view, MotionEvent motionEvent);
    }
    /**
     * The getters return the density-scaled pixel value, so passing one back to its setter scales
     * it a second time.
     */
    public int getUpMinFlingSpeed() {
        return upMinFlingSpeed;
    }

    /**
     * 设置上翻最小速率，单位：px/s
     *
     * @param upMinFlingSpeed  单位dp
     */
    public void setUpMinFlingSpeed(int upMinFlingSpeed) {
        this.upMinFlingSpeed = convertToDP(upMinFlingSpeed);
    }

    public int getDownMinFlingSpeed() {
        return downMinFlingSpeed;
    }

    /**
     * 设置下翻最小速率 ，单位：px/s
     *
     * @param downMinFlingSpeed 单位dp
     */
    public void setDownMinFlingSpeed(int downMinFlingSpeed) {
        this.downMinFlingSpeed = convertToDP(downMinFlingSpeed);
    }

    public int getLeftMinFlingSpeed() {
        return leftMinFlingSpeed;
    }

    /**
     * 设置左翻最小速率 ，单位：px/s
     *
     * @param leftMinFlingSpeed  单位dp
     */
    public void setLeftMinFlingSpeed(int leftMinFlingSpeed) {
        this.leftMinFlingSpeed = convertToDP(leftMinFlingSpeed);
    }

    public int getRightMinFlingSpeed() {
        return rightMinFlingSpeed;
    }

    /**
     * 设置右翻最小速率 ，单位：px/s
     *
     * @param rightMinFlingSpeed 单位dp
     */
    public void setRightMinFlingSpeed(int rightMinFlingSpeed) {
        this.rightMinFlingSpeed = convertToDP(rightMinFlingSpeed);
    }

    public int getXTriggerRange() {
        return xTriggerRange;
    }

    /**
     * The argument is scaled by density here, as in every threshold setter.
     */
    public void setXTriggerRange(int xTriggerRange) {
        this.xTriggerRange = convertToDP(xTriggerRange);
    }

    public int getYTriggerRange() {
        return yTriggerRange;
    }

    public void setYTriggerRange(int yTriggerRange) {
        this.yTriggerRange = convertToDP(yTriggerRange);
    }

    public OnFlingUpListener getOnFlingUpListener() {
        return onFlingUpListener;
    }

    /**
     * A null listener means flings in that direction are still detected but have no effect.
     */
    public void setOnFlingUpListener(OnFlingUpListener onFlingUpListener) {
        this.onFlingUpListener = onFlingUpListener;
    }

    public OnFlingDownListener getOnFlingDownListener() {
        return onFlingDownListener;
    }

    public void setOnFlingDownListener(OnFlingDownListener onFlingDownListener) {
        this.onFlingDownListener = onFlingDownListener;
    }

    public OnFlingLeftListener getOnFlingLeftListener() {
        return onFlingLeftListener;
    }

    /**
     *
     * @param onFlingLeftListener 左翻的监听器
     */
    public void setOnFlingLeftListener(OnFlingLeftListener onFlingLeftListener) {
        this.onFlingLeftListener = onFlingLeftListener;
    }

    public OnFlingRightListener getOnFlingRightListener() {
        return onFlingRightListener;
    }

    /**
     *
     * @param onFlingRightListener 右翻的监听器
     */
    public void setOnFlingRightListener(OnFlingRightListener onFlingRightListener) {
        this.onFlingRightListener = onFlingRightListener;
    }

    public OnTouchDelegate getOnTouchDelegate() { return onTouchDelegate; }

    public void setOnTouchDelegate(OnTouchDelegate onTouchDelegate) {
        this.onTouchDelegate = onTouchDelegate;
    }

    public boolean isConsumeTouchEvent() {
        return isConsumeTouchEvent;
    }
    /**
     *
     * @param consumeTouchEvent 是否消耗touch事件
     */
    public void setConsumeTouchEvent(boolean consumeTouchEvent) {
        isConsumeTouchEvent = consumeTouchEvent;
    }
}
