/*
 * Implements a press-and-hold voice recorder: pressing the record button starts a recording
 * through VoiceManager into the voice folder, sliding sideways highlights a listen zone (left) or
 * a delete zone (right), and releasing stops the recording. On release, a recording shorter than
 * one unit or dropped on the delete zone is deleted. One dropped on the listen zone opens a
 * playback layer, and any other is handed to MyRecordVoiceListener. In the playback layer, tapping
 * the round progress view toggles playback while a background thread posts progress ticks to a
 * Handler; cancel deletes the file and send reports it. The touch listener, click handlers and
 * playback code share currentFile, voiceTime, the zone flags and the ticker thread.
 */
package com.ef.chat.record.voice;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ef.chat.R;
import com.ef.util.IMPathUtils;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;

import java.io.File;

/**
 * 第二版录音控件
 */
@SuppressLint("NewApi")
public class VoiceView412 extends LinearLayout implements View.OnClickListener {

    /**
     * 录音按钮
     */
    private ImageView ivRecordView;
    /**
     * 左滑监听按钮
     */
    private ImageView ivListener;
    /**
     * 右滑删除按钮
     */
    private ImageView ivDelete;
    /**
     * 点击弹出录音时的提示文字等
     */
    private TextView tvRecordView;
    /**
     * 录音提示父view
     */
    private LinearLayout lDeleteLayout, lListenerLayout;
    /**
     * 录音层，及录音完成后进入的播放层
     */
    private RelativeLayout rlRecordLayout;
    /**
     * Playback layer; it replaces rlRecordLayout after a release on the listen zone, and cancel or
     * send swaps the two back.
     */
    private RelativeLayout rlListenLayout;
    /**
     * 取消按钮
     */
    private TextView tvCannel;
    /**
     * 发送按钮
     */
    private TextView tvSend;
    /**
     * 按住录音的弧形view
     */
    private View lineView;
    /**
     * 圆形播放进度控件
     */
    private CustomProgress playProgressView;
    /**
     * 圆形播放进度控件时间
     */
    private TextView tvVoicePlayTimeView;

    private LayoutInflater inflater;
    /**
     * 根View
     */
    private View rootView;
    /**
     * Kept for loading drawables and showing toasts from the touch and click handlers.
     */
    private Context mContext;
    /**
     * 语音存放目录
     */
    private String folderPath = IMPathUtils.getChatAmrDir();
    /**
     * One instance does both recording and playback; its record callback is replaced on every
     * press and its play callback on every play tap.
     */
    private VoiceManager voiceManager;
    /**
     * Length of the last finished recording, set on release and read by the send button.
     */
    private long voiceTime = 0;
    /**
     * While false, recDoing leaves the hint text alone so a zone prompt is not overwritten by the
     * running timer.
     */
    private boolean isShowRecordingTime = false;
    /**
     * Zone flags set by the slide handlers and read on release to choose listen, delete or send;
     * each press clears both.
     */
    private boolean isOnDeleteView = false;
    private boolean isOnListenView = false;
    private boolean isSendVoice = false;
    /**
     * Receives the recording length and file when a recording is sent; may be null, in which case
     * nothing is reported.
     */
    private MyRecordVoiceListener myRecordVoiceListener;

    public VoiceView412(Context context) {
        this(context, null);
    }

    public VoiceView412(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so every construction path inflates the layout and
     * builds the VoiceManager.
     */
    public VoiceView412(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView(context);
    }

    /**
     * Looks up every child once so later handlers can use the fields directly; this must run
     * before any touch or click arrives.
     */
    private void initView(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a root and attachToRoot true, inflate returns this view itself, so rootView is this
        // layout holding the inflated children.
        rootView = inflater.inflate(R.layout.view_vocie_layout, this, true);

        ivRecordView = rootView.findViewById(R.id.iv_record);
        ivListener = rootView.findViewById(R.id.iv_listener);
        ivDelete = rootView.findViewById(R.id.iv_delete);
        lDeleteLayout = rootView.findViewById(R.id.ll_delete);
        lListenerLayout = rootView.findViewById(R.id.ll_listen);
        lineView = rootView.findViewById(R.id.lineArcView);
        // The record button is driven entirely by this touch listener rather than by a click
        // listener.
        ivRecordView.setOnTouchListener(new RecordViewTouchListener());
        tvRecordView = rootView.findViewById(R.id.tv_record);

        rlRecordLayout = rootView.findViewById(R.id.rl_record);
        rlListenLayout = rootView.findViewById(R.id.rl_listen);
        tvCannel = rootView.findViewById(R.id.tv_cannel);
        tvSend = rootView.findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);
        tvCannel.setOnClickListener(this);
        playProgressView = rootView.findViewById(R.id.circleProgressView);
        tvVoicePlayTimeView = rootView.findViewById(R.id.tv_recordTime);


        // Created after the views are bound; the handlers assume it is non-null.
        voiceManager = new VoiceManager(context);
        tvCannel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Handles the playback layer's two buttons, which only show after a recording is released
        // on the listen zone.
        int id = v.getId();
        if (id == R.id.tv_cannel) {
            // Stop the progress ticker and any playback first, so no further ticks or play
            // callbacks touch the layer being hidden.
            if (thread != null && thread.isAlive()) thread.interrupt();
            if (voiceManager.isPlaying()) {
                voiceManager.stopPlay();
            }
            // Cancel discards the recording; send keeps the file and passes it on instead.
            FileUtils.delete(currentFile);
            playProgressView.setStatus(2);
            rlListenLayout.setVisibility(GONE);
            rlRecordLayout.setVisibility(VISIBLE);
            lineView.setVisibility(INVISIBLE);
        } else if (id == R.id.tv_send) {
            // Same shutdown as cancel, then the stored voiceTime and currentFile from the last
            // release go to the listener.
            if (thread != null && thread.isAlive()) thread.interrupt();
            if (voiceManager.isPlaying()) {
                voiceManager.stopPlay();
            }
            playProgressView.setStatus(2);
            if (myRecordVoiceListener != null) {
                myRecordVoiceListener.recordFinish((int) voiceTime, currentFile);
            }
            rlListenLayout.setVisibility(GONE);
            rlRecordLayout.setVisibility(VISIBLE);
        }


    }

    /**
     * Press handling: show the side zones, pulse the button, make sure the folder exists, then
     * start recording.
     */
    private void setActionDownState() {
        setBothSideViewShow(true);

        ivRecordView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.record_bacground_pressed));
        // Pulses 1 to 0.75 and back to 1 over 500 ms as press feedback.
        setViewScaleAnimator(ivRecordView, 500, 1f, 0.75f, 1f);
        showVoiceLineView(true);
        isShowRecordingTime = true;
        // If making the folder throws, a toast is shown and the method returns before any
        // recording is started.
        try {
            File folder = new File(folderPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }

        } catch (Exception e) {
            LogUtils.e(e);
            ToastUtil.showToast(mContext, R.string.wrchatview_voice_folder_settings_incorrect);
            return;
        }

        // Registered before startVoiceRecord, so callbacks raised from that call already reach
        // this instance.
        voiceManager.setVoiceRecordListener(new VoiceManager.VoiceRecordCallBack() {

            @Override
            public void recStart(boolean isSuccess) {
                tvRecordView.setText("00:00");
            }

            @Override
            public void recFinish(long time, String fileName, String path) {

            }

            @Override
            public void recDoing(long time, String timeStr) {
                // The timer text is updated only while the finger is outside both zones; see
                // isShowRecordingTime.
                if (isShowRecordingTime) {
                    tvRecordView.setText(timeStr);
                }
            }

            @Override
            public void recPause(String message) {
            }

            @Override
            public void recVoiceGrade(int doing, int db) {//实时音量分贝值
                if (db > 1) {
                    double ratio = (double) (db);//db int 类型 声音大小
                    double dbValue = 20 * Math.log10(ratio);//db
                }
            }
        });
        voiceManager.startVoiceRecord(folderPath);

    }

    /**
     * 向右滑动：判断是否进入删除区域，显示状态区别
     *
     * @param rawX
     * @param rawY
     * @param distance 滑动距离
     */
    private void setRithtSlideState(float rawX, float rawY, double distance) {
        // Uses raw screen coordinates against the zone's on-screen rectangle, so the test works
        // wherever the widget sits on screen.
        RectF deleteViewLocation = calcViewScreenLocation(lDeleteLayout);
        // Moving right clears the listen flag, so a release only acts on the zone last entered.
        isOnListenView = false;
        if (deleteViewLocation.contains(rawX, rawY)) {
            lDeleteLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.record_ll_bg_pressed));
            ivDelete.setImageResource(R.drawable.record_delete_pressed);
            isOnDeleteView = true;
            tvRecordView.setText(R.string.wrchatview_unlock_to_send);
            showVoiceLineView(false);
            isShowRecordingTime = false;
        } else {
            lDeleteLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.record_ll_bg_normal));
            ivDelete.setImageResource(R.drawable.record_delete_normal);
            isOnDeleteView = false;
            showVoiceLineView(true);
            isShowRecordingTime = true;
            // The slide distance in pixels is divided by 1000: a 150 px slide gives 0.15, so the
            // zone background grows to 1.15 and its icon shrinks to 0.85.
            float scale1 = (float) (distance / 1000);
            Log.i("ContentValues", "scale1: " + scale1);
            // Past 300 px (scale 0.3) the scales stop changing and keep their last applied values.
            if (scale1 > 0.3) {
                return;
            }
            setViewScaleAnimator(lDeleteLayout, 0, 1 + scale1);
            setViewScaleAnimator(ivDelete, 0, 1 - scale1);

        }
    }

    /**
     * 向左滑动：判断是否进入语音监听区域
     *
     * @param rawX     屏幕X
     * @param rawY     屏幕Y
     * @param distance 滑动距离
     */
    private void setLeftSlideState(float rawX, float rawY, double distance) {
        // Mirrors the right-slide logic for the listen zone, but tests against the icon's
        // rectangle instead of the whole zone layout.
        RectF voiceListrnerLocationRect = calcViewScreenLocation(ivListener);
        isOnDeleteView = false;
        if (voiceListrnerLocationRect.contains(rawX, rawY)) {//进入语音监听区域
            isOnListenView = true;
            lListenerLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.record_ll_bg_pressed));
            ivListener.setImageResource(R.drawable.record_listen_pressed);
            tvRecordView.setText(R.string.wrchatview_let_go);
            showVoiceLineView(false);
            isShowRecordingTime = false;
        } else {
            lListenerLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.record_ll_bg_normal));
            ivListener.setImageResource(R.drawable.record_listen_normal);
            isOnListenView = false;
            showVoiceLineView(true);
            isShowRecordingTime = true;
            float scale1 = (float) (distance / 1000);
            Log.i("ContentValues", "scale1: " + scale1);
            if (scale1 > 0.3) {
                return;
            }

            setViewScaleAnimator(lListenerLayout, 0, 1 + scale1);
            setViewScaleAnimator(ivListener, 0, 1 - scale1);
        }
    }

    private void showVoiceLineView(boolean show) {
    }

    /**
     * 隐藏显示两侧功能layout
     *
     * @param isShow
     */
    private void setBothSideViewShow(boolean isShow) {
        // Besides showing or hiding, this resets both zones to their normal look and scale 1, so
        // each press starts from a clean state.
        lListenerLayout.setVisibility(isShow ? VISIBLE : GONE);
        lDeleteLayout.setVisibility(isShow ? VISIBLE : GONE);
        lineView.setVisibility(isShow ? VISIBLE : GONE);

        lDeleteLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.record_ll_bg_normal));
        ivDelete.setImageResource(R.drawable.record_delete_normal);
        lListenerLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.record_ll_bg_normal));
        ivListener.setImageResource(R.drawable.record_listen_normal);

        // A duration of 0 makes the reset scale apply at once rather than animating.
        setViewScaleAnimator(lDeleteLayout, 0, 1);
        setViewScaleAnimator(lListenerLayout, 0, 1);
        setViewScaleAnimator(ivListener, 0, 1);
        setViewScaleAnimator(ivDelete, 0, 1);
    }

    /**
     * 设置view动画缩放效果
     *
     * @param view
     * @param duration
     * @param values
     */
    private void setViewScaleAnimator(View view, long duration, float... values) {
        // Scales X and Y together with one shared duration and deceleration.
        AnimatorSet animatorSet = new AnimatorSet();
        // With a single value, ObjectAnimator starts from the view's current scale, which is how
        // the slide handlers animate from wherever the last move left it.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", values);//ObjectAnimator.ofFloat--这里是ofFloat
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", values);//ObjectAnimator.ofFloat--这里是ofFloat
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(animator1).with(animator2);
        animatorSet.start();
    }

    /**
     * 获取view在屏幕上的位置
     *
     * @param view
     * @return left top right bottom
     */
    public static RectF calcViewScreenLocation(View view) {
        // Builds the view's screen rectangle from its top-left and size; a 120x120 view at screen
        // (100, 800) gives RectF(100, 800, 220, 920).
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0]
                + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * 判断触摸点是否在控件上面
     */
    private boolean isTouchPointInView(View view, float x, float y) {
        // Returns false for a null view; otherwise it runs the same screen-rectangle containment
        // test as calcViewScreenLocation.
        if (view == null) return false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        RectF rectF = new RectF(left, top, right, bottom);
        return rectF.contains(x, y);
    }

    /**
     * Drives the whole record gesture: DOWN starts recording, MOVE tracks zones, UP decides the
     * outcome and CANCEL discards the recording.
     */
    private class RecordViewTouchListener implements OnTouchListener {
        private float mDownX;
        private float currentX;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Direction is judged in the button's local X, while zone hits use raw screen
                    // coordinates.
                    mDownX = event.getX();
                    isOnListenView = false;
                    isOnDeleteView = false;
                    // Both flags are cleared just before this, so a new press never inherits the
                    // previous gesture's zone.
                    setActionDownState();
                    break;
                case MotionEvent.ACTION_MOVE:
                    currentX = event.getX();
                    /**
                     * 获取view在屏幕上的坐标
                     */
                    float x = event.getRawX();
                    // Raw coordinates are needed because the zones are measured with
                    // getLocationOnScreen.
                    final float y = event.getRawY();
                    double distance;
                    // With no horizontal change neither branch runs, so the zone flags keep their
                    // last values.
                    if (currentX - mDownX > 0) {//向右 滑动
                        distance = Math.abs(currentX - mDownX);
                        setRithtSlideState(x, y, distance);
                    } else if (currentX - mDownX < 0) {//向左 滑动
                        distance = Math.abs(currentX - mDownX);
                        setLeftSlideState(x, y, distance);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    ivRecordView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.record_bacground_normal));
                    //获取录音的时间和发音录音文件file map 参数：time file
                    VoiceManager.VoiceFile voiceFile = voiceManager.stopVoiceRecord();
                    // A null result is replaced with a freshly built VoiceFile so reading its
                    // fields below does not dereference null.
                    if (voiceFile == null) {
                        voiceFile = new VoiceManager.VoiceFile();
                    }
                    //记录
                    long time1 = voiceFile.time;
                    voiceTime = time1;
                    // Stored so the playback layer's buttons and play tap can reach the same file
                    // later.
                    currentFile = voiceFile.voiceFile;


                    /**
                     * 复位操作
                     */
                    setBothSideViewShow(false);
                    showVoiceLineView(false);
                    // Reset on every release and set again only on the send path below.
                    isSendVoice = false;
                    tvRecordView.setText(R.string.wrchatview_hold_and_talk);

                    /**
                     * 进入对应的操作区域所做的操作
                     */
                    if (time1 < 1) {//时间太短，删除文件
                        // The length is treated as seconds (it is multiplied by 1000 for
                        // playback), so anything under 1 is discarded with a toast.
                        Toast.makeText(mContext, R.string.wrchatview_record_time_short, Toast.LENGTH_SHORT).show();
                        FileUtils.delete(currentFile);
                    } else {
                        // Listen is checked before delete. A move to either side clears the
                        // other side's flag, so at most one of them is set.
                        if (isOnListenView) {//是否进入监听区域，进入并显示进度条
                            // Swaps in the playback layer and prepares its progress view; the file
                            // is kept until cancel or send.
                            rlListenLayout.setVisibility(VISIBLE);
                            rlRecordLayout.setVisibility(GONE);
                            lineView.setVisibility(INVISIBLE);
                            initPlayEvent(time1);
                        } else if (isOnDeleteView) {//进入删除区域，删除文件
                            // Releasing on the delete zone discards the file without notifying the
                            // listener.
                            FileUtils.delete(currentFile);
                        } else {//默认发送语音，调用监听函数
                            // Outside both zones the recording is sent straight away with the
                            // length just read.
                            isSendVoice = true;
                            if (isSendVoice && myRecordVoiceListener != null) {
                                myRecordVoiceListener.recordFinish((int) time1, currentFile);
                            }
                        }
                    }

                    break;
                case MotionEvent.ACTION_CANCEL:
                    ivRecordView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.record_bacground_normal));
                    // A cancelled gesture stops the recording and deletes whatever file it
                    // produced; the listener is never called.
                    VoiceManager.VoiceFile cancelledFile = voiceManager.stopVoiceRecord();
                    if (cancelledFile != null) {
                        FileUtils.delete(cancelledFile.voiceFile);
                    }
                    setBothSideViewShow(false);
                    showVoiceLineView(false);
                    tvRecordView.setText(R.string.wrchatview_hold_and_talk);
                    break;
            }
            // Consuming every event keeps MOVE, UP and CANCEL flowing to this listener after DOWN.
            return true;
        }

    }

    /**
     * Progress ticker for playback; replaced on every play start and interrupted by stop, cancel
     * and send.
     */
    private Thread thread;

    /**
     * 录音播放进度，及相关交互操作
     *
     * @param time
     */
    private void initPlayEvent(final long time) {
        // Sets up the playback layer for a recording of the given length and installs the play and
        // stop toggle on the progress view.
        final VoiceTimeUtils timeSpan = VoiceTimeUtils.timeSpanSecond(time);
        tvVoicePlayTimeView.setText(String.format("%02d:%02d", timeSpan.mSpanMinute, timeSpan.mSpanSecond));
        playProgressView.setStatus(2);
        // The total is in milliseconds: a 3-unit recording gives 3000, matching the range the
        // ticker thread walks.
        playProgressView.setmTotalProgress((int) time * 1000);
        playProgressView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while playback is running stops it and restores the full-length label;
                // otherwise the tap starts playback.
                if (playProgressView.getIsStart()) {
                    if (thread != null && thread.isAlive()) thread.interrupt();
                    if (voiceManager.isPlaying()) {
                        voiceManager.stopPlay();
                    }
                    tvVoicePlayTimeView.setText(String.format("%02d:%02d", timeSpan.mSpanMinute, timeSpan.mSpanSecond));
                    playProgressView.setStatus(2);
                    return;
                }
                // The play callback is registered anew on each tap, before startPlay, so this
                // tap's callbacks drive the progress view.
                voiceManager.setVoicePlayListener(new VoiceManager.VoicePlayCallBack() {
                    @Override
                    public void playStart() {
                        playProgressView.setStatus(1);
                        // Ticks every 16 ms; for time 3 it posts 0, 16, … 2992, which is 188
                        // messages, via the handler.
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (long i = 0; i <= time * 1000; i = i + 16) {
                                    try {
                                        Thread.sleep(16);
                                        Message message = handler.obtainMessage();
                                        message.what = 1;
                                        message.arg1 = (int) i;
                                        handler.sendMessage(message);
                                    } catch (InterruptedException e) {
                                        LogUtils.e(e);
                                        // Re-sets the interrupt flag and leaves the loop, so stop,
                                        // cancel and send end the ticking at once.
                                        Thread.currentThread().interrupt();
                                        break;
                                    }
                                }
                            }
                        });
                        thread.start();

                    }

                    @Override
                    public void playDoing(long position, String str) {
                        tvVoicePlayTimeView.setText(str);
                    }

                    @Override
                    public void playPause() {

                    }

                    @Override
                    public void playFinish() {
                        playProgressView.setStatus(2);
                    }

                    @Override
                    public void voiceTotalLength(long l, String s) {

                    }
                });
                // Plays the file stored on release; currentFile must be set before the progress
                // view is tapped.
                voiceManager.startPlay(currentFile.getAbsolutePath());
            }
        });
    }

    /**
     * Created without an explicit Looper, so it binds to the thread that builds this view, and
     * progress updates run there rather than on the ticker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                playProgressView.setProgress(msg.arg1);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Shared by release handling, playback, cancel and send; it always refers to the most recent
     * recording.
     */
    private File currentFile;

    /**
     * Replaces the default chat voice directory; the value is read at each new press, so a change
     * applies from the next recording.
     */
    public void setVoiceFileFolder(String folder) {
        this.folderPath = folder;
    }

    /**
     * Pass null to stop sends from being reported.
     */
    public void setMyRecordVoiceListener(MyRecordVoiceListener myRecordVoiceListener) {
        this.myRecordVoiceListener = myRecordVoiceListener;
    }

    /**
     * Callback for a sent recording, receiving its length as an int and its file.
     */
    public interface MyRecordVoiceListener {

        void recordFinish(int time, File file);
    }
}
