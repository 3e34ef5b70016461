/*
 * Press-and-hold voice recording panel for chat. Pressing the record button starts a VoiceManager
 * recording and shows a live waveform. Dragging sideways over the delete or listen targets sets
 * the isOnDeleteView and isOnListenView flags, and the release reads them to discard, delete,
 * preview or send the clip. In preview, a ticker thread posts progress messages to a handler while
 * VoiceManager plays the file, and the Send or Cancel buttons end the preview. currentFile and
 * voiceTime keep the last release's result until one of those buttons uses them.
 */
package com.ef.chat.record.voice;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import com.ef.chat.view.LineWaveVoiceView;
import com.ef.util.IMPathUtils;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;

import java.io.File;

public class VoiceView extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater inflater;
    private View rootView;
    /**
     * Read on every press, so a folder set through setVoiceFileFolder takes effect on the next
     * recording, not on one already running.
     */
    private String folderPath = IMPathUtils.getChatAmrDir();//录音存放文件
    private LinearLayout lDeleteLayout;//删除；
    private LinearLayout lListenerLayout;//试听；

    private View lineView;

    private ImageView ivRecordView;
    private ImageView ivListener;
    private ImageView ivDelete;
    private RelativeLayout rlRecordLayout;
    private RelativeLayout rlListenLayout;
    private TextView tvCannel; //录音试听取消
    private TextView tvSend;//录音试听发送
    private TextView tvVoicePlayTimeView;//录音试听播放时间
    private CustomProgress playProgressView;//播放圈圈view
    private TextView tvRecordView;//按住录音，松开取消等文字提示view
    /**
     * Length of the last released recording, kept so the preview Send button can pass it to the
     * listener after the touch gesture has ended.
     */
    private long voiceTime = 0;
    private VoiceManager voiceManager;
    private LineWaveVoiceView view_vocie_linewave;
    /**
     * File of the last released recording; the preview buttons either delete it or hand it to the
     * listener.
     */
    private File currentFile;
    /**
     * Gates recDoing so the timer text is written to the waveform view only while that view is the
     * one shown, not the hint text.
     */
    private boolean isShowRecordingTime = false;//显示声音线条或者文字提示

    /**
     * Set during ACTION_MOVE and read on ACTION_UP to choose what happens to the recording; both
     * are cleared on every ACTION_DOWN.
     */
    private boolean isOnDeleteView = false;
    private boolean isOnListenView = false;
    private boolean isSendVoice = false;//发送声音
    /**
     * Preview progress ticker, shared between the play-start callback that creates it and the stop
     * paths that interrupt it.
     */
    private Thread thread;

    public VoiceView(Context context) {
        this(context, null);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context);
    }

    /**
     * 得到布局上面的元素，监听等
     * @param context
     */
    private void initView(Context context) {
        this.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        this.setGravity(Gravity.CENTER);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with attachToRoot true, so rootView is this layout itself and all findViewById
        // lookups search its children.
        rootView = inflater.inflate(R.layout.view_vocie_layout, this, true);
        view_vocie_linewave = rootView.findViewById(R.id.view_vocie_linewave);

        ivRecordView = (ImageView) rootView.findViewById(R.id.iv_record);
        ivListener = (ImageView) rootView.findViewById(R.id.iv_listener);
        ivDelete = (ImageView) rootView.findViewById(R.id.iv_delete);
        lDeleteLayout = (LinearLayout) rootView.findViewById(R.id.ll_delete);
        lListenerLayout = (LinearLayout) rootView.findViewById(R.id.ll_listen);
        lineView = (View) rootView.findViewById(R.id.lineArcView);
        ivRecordView.setClickable(true);
        // The touch listener drives the whole recording gesture; a plain click on this button does
        // nothing by itself.
        ivRecordView.setOnTouchListener(new RecordViewTouchListener());
        tvRecordView = (TextView) rootView.findViewById(R.id.tv_record);

        rlRecordLayout = (RelativeLayout) rootView.findViewById(R.id.rl_record);
        rlListenLayout = (RelativeLayout) rootView.findViewById(R.id.rl_listen);
        tvCannel = (TextView) rootView.findViewById(R.id.tv_cannel);
        tvSend = (TextView) rootView.findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);
        tvCannel.setOnClickListener(this);
        playProgressView = (CustomProgress) rootView.findViewById(R.id.circleProgressView);
        tvVoicePlayTimeView = (TextView) rootView.findViewById(R.id.tv_recordTime);


        // One manager per view, used for both recording and preview playback; onDetachedFromWindow
        // clears it.
        voiceManager = new VoiceManager(context);
        tvCannel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel in preview mode stops playback and the ticker first, then deletes the clip, so
        // nothing is still reading the file when it is removed.
        if (id == R.id.tv_cannel) {
            //删除
            if (voiceManager.isPlaying()) {
                voiceManager.stopPlay();
            }
            stopPlayTicker();
            FileUtils.delete(currentFile);
            // Status 2 is the value every stop or reset path in this class gives the progress
            // view; status 1 is set only when playback starts.
            playProgressView.setStatus(2);
            rlListenLayout.setVisibility(GONE);
            rlRecordLayout.setVisibility(VISIBLE);
            lineView.setVisibility(INVISIBLE);
        } else if (id == R.id.tv_send) {
            //发送
            if (voiceManager.isPlaying()) {
                voiceManager.stopPlay();
            }
            stopPlayTicker();
            playProgressView.setStatus(2);
            if (myRecordVoiceListener != null) {
                myRecordVoiceListener.recordFinish((int) voiceTime, currentFile);
            }
            rlListenLayout.setVisibility(GONE);
            rlRecordLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * 刚按下的时候，显示特殊效果
     */
    private void setActionDownState() {
        // Resets both side targets to their normal look and scale, so a new press never inherits
        // the pressed state from the previous gesture.
        setBothSideViewShow(true);
        ivRecordView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.record_bacground_pressed));
        // Three values make a press pulse: over 500 ms the button shrinks to 0.75 and returns to
        // 1.0.
        setViewScaleAnimator(ivRecordView, 500, 1.0f, 0.75f, 1.0f);
        showVoiceLineView(true);
        isShowRecordingTime = true;
        // If creating the folder throws, the method returns before any listener is set or
        // recording starts, while the pressed look stays until release.
        try {
            File file = new File(folderPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            LogUtils.e(e);
            ToastUtil.showToast(mContext, R.string.wrchatview_voice_folder_settings_incorrect);
            return;
        }
        // The callback is installed before startVoiceRecord so the first progress and amplitude
        // callbacks already reach this view.
        voiceManager.setVoiceRecordListener(new VoiceManager.VoiceRecordCallBack() {
            @Override
            public void recStart(boolean success) {

            }

            @Override
            public void recDoing(long time, String timeStr) {
                if (isShowRecordingTime) {
                    view_vocie_linewave.setText(timeStr);
                }
            }

            @Override
            public void recPause(String path) {
            }

            @Override
            public void recFinish(long time, String path, String name) {
                view_vocie_linewave.stopRecord();
            }

            @Override
            public void recVoiceGrade(int grade, int maxAmp) {
                double log = 0.0;
                if (maxAmp > 1)
                    log = (10 * Math.log10(maxAmp));
                // Normalises the grade against 32767, the largest 16-bit sample value, into
                // roughly 0..1 for the waveform; a grade of 16384 gives about 0.5.
                float n = grade * 1.0f / 32767;
                view_vocie_linewave.setMaxAmp(n);
            }
        });

        voiceManager.startVoiceRecord(folderPath);
        view_vocie_linewave.startRecord();
    }

    /**
     * 向右滑动
     * @param moveTox 触摸点x坐标
     * @param moveToy 触摸点y坐标
     * @param distance 距离
     */
    private void setRithtSlideState(float moveTox, float moveToy, double distance) {
        // Hit-tests against screen coordinates, which is why the caller passes raw touch positions
        // rather than view-relative ones.
        RectF lDeleteLocation = calcViewScreenLocation(lDeleteLayout);
        // Moving right can only reach the delete target, so the listen flag is dropped on every
        // right-slide event.
        isOnListenView = false;
        if (lDeleteLocation.contains(moveTox, moveToy)) {
            lDeleteLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.record_ll_bg_pressed));
            ivDelete.setImageResource(R.drawable.record_delete_pressed);
            isOnDeleteView = true;
            tvRecordView.setText(R.string.wrchatview_unlock_to_send);
            showVoiceLineView(false);
            isShowRecordingTime = false;
        } else {
            lDeleteLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.record_ll_bg_normal));
            ivDelete.setImageResource(R.drawable.record_delete_normal);
            isOnDeleteView = false;
            showVoiceLineView(true);
            isShowRecordingTime = true;
            // Drag distance in pixels is divided by 1000 to get the grow factor: a 200 px drag
            // scales the layout to 1.2 and its icon to 0.8.
            float scale = (float) (distance / 1000);
            Log.i("ContentValues", "scale1: " + scale);
            // Past 300 px (scale above 0.3) the update is skipped, so the target keeps the last
            // size it was given below that limit.
            if (scale > 0.3) {
                return;
            }
            setViewScaleAnimator(lDeleteLayout, 0, 1.0f + scale);
            setViewScaleAnimator(ivDelete, 0, 1.0f - scale);
        }
    }

    /**
     * 向左滑动
     * @param moveTox 触摸点x坐标
     * @param moveToy 触摸点y坐标
     * @param distance 距离
     */
    private void setLeftSlideState(float moveTox, float moveToy, double distance) {
        // Tests the listen icon's bounds, unlike the right slide, which tests the whole delete
        // layout.
        RectF ilistenerLocation = calcViewScreenLocation(ivListener);
        // Moving left can only reach the listen target, so the delete flag is dropped here,
        // mirroring the right slide.
        isOnDeleteView = false;
        if (ilistenerLocation.contains(moveTox, moveToy)) {
            isOnListenView = true;
            lListenerLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.record_ll_bg_pressed));
            ivListener.setImageResource(R.drawable.record_listen_pressed);
            tvRecordView.setText(R.string.wrchatview_let_go);
            showVoiceLineView(false);
            isShowRecordingTime = false;
        } else {
            lListenerLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.record_ll_bg_normal));
            ivListener.setImageResource(R.drawable.record_listen_normal);
            isOnListenView = false;
            showVoiceLineView(true);
            isShowRecordingTime = true;
            // Same growth rule as the right slide: distance / 1000, with no update once it passes
            // 0.3.
            float scale = (float) (distance / 1000);
            Log.i("ContentValues", "scale1: " + scale);
            if (scale > 0.3) {
                return;
            }
            setViewScaleAnimator(lListenerLayout, 0, 1.0f + scale);
            setViewScaleAnimator(ivListener, 0, 1.0f - scale);

        }
    }

    /**
     * 显示通道波形或者时间
     * @param isShow 是否显示
     */
    private void showVoiceLineView(boolean isShow) {
        // Exactly one of waveform and hint text is visible at a time; the hint uses INVISIBLE
        // rather than GONE so the layout does not shift when they swap.
        view_vocie_linewave.setVisibility(isShow ? VISIBLE : INVISIBLE);
        tvRecordView.setVisibility(isShow ? INVISIBLE : VISIBLE);
    }

    /**
     * 根据属性判断两边的控件是否显示出来
     * @param show //是否显示
     */
    private void setBothSideViewShow(boolean show) {
        // Besides showing or hiding the targets, this resets their backgrounds, icons and scale to
        // normal, so it is called both on press and on release.
        lListenerLayout.setVisibility(show ? VISIBLE : GONE);
        lDeleteLayout.setVisibility(show ? VISIBLE : GONE);
        lineView.setVisibility(show ? VISIBLE : GONE);
        lDeleteLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.record_ll_bg_normal));
        ivDelete.setImageResource(R.drawable.record_delete_normal);
        lListenerLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.record_ll_bg_normal));
        ivListener.setImageResource(R.drawable.record_listen_normal);
        setViewScaleAnimator(lDeleteLayout, 0, 1.0f);
        setViewScaleAnimator(lListenerLayout, 0, 1.0f);
        setViewScaleAnimator(ivListener, 0, 1.0f);
        setViewScaleAnimator(ivDelete, 0, 1.0f);
    }

    /**
     * Scales X and Y together; a single value animates from the current scale to that value, and a
     * duration of 0 applies it at once.
     */
    private void setViewScaleAnimator(View view, long duration, float... values) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", values);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", values);
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(scaleX).with(scaleY);//两个动画同时开始
        animatorSet.start();
    }

    /**
     * Builds the view's rectangle in screen pixels from its top-left corner and its current size;
     * a view not yet laid out gives a zero-size rectangle.
     */
    public static RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * Holds the horizontal start point of the gesture so each move can be classed as a left or
     * right slide from the press position.
     */
    private class RecordViewTouchListener implements OnTouchListener {
        private float mDownX;
        private float currentX;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // View-relative X is used for the direction test, while getRawX and getRawY
                    // are used for the hit tests.
                    mDownX = motionEvent.getX();
                    isOnListenView = false;
                    isOnDeleteView = false;

                    setActionDownState();

                    break;

                case MotionEvent.ACTION_MOVE:
                    currentX = motionEvent.getX();
                    float moveTox = motionEvent.getRawX();
                    float moveToy = motionEvent.getRawY();
                    // A move with no horizontal change calls neither handler, so the flags and
                    // targets keep their last state.
                    if (currentX - mDownX > 0) {
                        //向右滑动
                        setRithtSlideState(moveTox, moveToy, Math.abs(currentX - mDownX));
                    } else if (currentX - mDownX < 0) {
                        //向左滑动
                        setLeftSlideState(moveTox, moveToy, Math.abs(currentX - mDownX));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    //松开
                    ivRecordView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.record_bacground_normal));
                    VoiceManager.VoiceFile voiceFile = voiceManager.stopVoiceRecord();
                    // stopVoiceRecord may return null; an empty VoiceFile stands in so the fields
                    // below can be read without a further null check.
                    if (voiceFile == null) {
                        voiceFile = new VoiceManager.VoiceFile();
                    }
                    long time = voiceFile.time;
                    voiceTime = time;
                    currentFile = voiceFile.voiceFile;
                    // The panel is reset before the outcome is chosen, so every branch below
                    // starts from the idle look.
                    setBothSideViewShow(false);
                    showVoiceLineView(false);
                    isSendVoice = false;
                    tvRecordView.setText(R.string.wrchatview_hold_and_talk);
                    // Anything under one unit of time, which initPlayEvent treats as seconds, is
                    // discarded and its file is deleted.
                    if (time < 1) {
                        //显示时间太短不发送
                        Toast.makeText(mContext, R.string.wrchatview_record_time_short, Toast.LENGTH_SHORT).show();
                        FileUtils.delete(currentFile);
                    } else if (isOnListenView) {
                        //试听
                        rlListenLayout.setVisibility(VISIBLE);
                        rlRecordLayout.setVisibility(GONE);
                        lineView.setVisibility(INVISIBLE);
                        // Preview leaves currentFile and voiceTime in place for the Send and
                        // Cancel buttons handled in onClick.
                        initPlayEvent(time);
                    } else if (isOnDeleteView) {
                        //删除
                        FileUtils.delete(currentFile);
                    } else {
                        //正常发送
                        isSendVoice = true;
                        if (isSendVoice && myRecordVoiceListener != null) {
                            myRecordVoiceListener.recordFinish((int) time, currentFile);
                        }

                    }
                    break;
                // A cancelled gesture always deletes whatever was recorded and never notifies the
                // listener, whatever the slide flags say.
                case MotionEvent.ACTION_CANCEL: {
                    ivRecordView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.record_bacground_normal));
                    VoiceManager.VoiceFile cancelled = voiceManager.stopVoiceRecord();
                    if (cancelled != null) {
                        FileUtils.delete(cancelled.voiceFile);
                    }
                    setBothSideViewShow(false);
                    showVoiceLineView(false);
                    tvRecordView.setText(R.string.wrchatview_hold_and_talk);
                    break;
                }
            }

            // Consuming every event, including ACTION_DOWN, is what keeps the later MOVE, UP and
            // CANCEL events coming to this listener.
            return true;
        }
    }

    /**
     * 播放录制的录音
     * @param time 录音时间
     */
    private void initPlayEvent(final long time) {
        // Total progress is time × 1000, matching the millisecond counter the ticker posts; a 3 s
        // clip gives a total of 3000.
        final VoiceTimeUtils ts = VoiceTimeUtils.timeSpanSecond(time);
        tvVoicePlayTimeView.setText(String.format("%02d:%02d", ts.mSpanMinute,
                ts.mSpanSecond));
        playProgressView.setStatus(2);
        playProgressView.setmTotalProgress((int) time * 1000);
        playProgressView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // One progress view toggles playback; getIsStart tells whether a preview is
                // currently running.
                if (playProgressView.getIsStart()) {
                    //结束
                    if (thread != null && thread.isAlive()) {
                        thread.interrupt();
                    }
                    //stop
                    if (voiceManager.isPlaying()) {
                        voiceManager.stopPlay();
                    }
                    tvVoicePlayTimeView.setText(String.format("%02d:%02d", ts.mSpanMinute,
                            ts.mSpanSecond));
                    playProgressView.setStatus(2);

                } else {
                    //开始
                    voiceManager.setVoicePlayListener(new VoiceManager.VoicePlayCallBack() {
                        @Override
                        public void playStart() {
                            playProgressView.setStatus(1);
                            thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Posts elapsed milliseconds every 16 ms; for time 3 that
                                        // is i = 0, 16 … 2992, 188 messages over about 3 s,
                                        // running on its own clock independent of the player.
                                        for (int i = 0; i <= time * 1000; i += 16) {
                                            Thread.sleep(16);
                                            Message msg = handler.obtainMessage();
                                            msg.what = 1;
                                            msg.arg1 = i;
                                            handler.sendMessage(msg);
                                        }
                                    } catch (InterruptedException e) {
                                        LogUtils.e(e);
                                        // Restores the interrupt flag after the catch clears it;
                                        // the loop has already been left, so the thread ends.
                                        Thread.currentThread().interrupt();
                                    }
                                }
                            });
                            thread.start();
                        }

                        @Override
                        public void playFinish() {
                            // Resets the status when playback ends, but the ticker thread is not
                            // stopped here and may still post progress for the rest of its count.
                            playProgressView.setStatus(2);
                        }

                        @Override
                        public void playDoing(long time, String timeStr) {
                            tvVoicePlayTimeView.setText(timeStr);
                        }

                        @Override
                        public void playPause() {

                        }

                        @Override
                        public void voiceTotalLength(long totalTime, String timeStr) {
                        }
                    });
                    // Plays the file kept from the release; currentFile comes from the VoiceFile
                    // returned by stopVoiceRecord.
                    voiceManager.startPlay(currentFile.getAbsolutePath());
                }
            }
        });
    }

    private MyRecordVoiceListener myRecordVoiceListener;

    /**
     * 设置文件存储位置，文件夹,不设置默认路径为 IMPathUtils.getChatAmrDir()
     * @param folderPath
     */
    public void setVoiceFileFolder(String folderPath) {
        this.folderPath = folderPath;
    }

    /**
     * 设置声音接口
     * @param myRecordVoiceListener
     */
    public void setMyRecordVoiceListener(MyRecordVoiceListener myRecordVoiceListener) {
        this.myRecordVoiceListener = myRecordVoiceListener;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds this view, so progress
     * updates from the ticker thread run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    // arg1 carries the elapsed milliseconds from the ticker, on the same scale as
                    // the total set in initPlayEvent.
                    int progress = message.arg1;
                    playProgressView.setProgress(progress);
                    break;
            }
            super.handleMessage(message);
        }
    };

    /**
     * 用于声音录制发送后的文件后续操作
     */
    public interface MyRecordVoiceListener {
        /**
         * Called with the recording's length and file for a normal release or for Send in preview;
         * the file is not deleted after this call.
         */
        void recordFinish(int time, File file);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticker and releases the manager so no progress or recording callback reaches a
        // view that is no longer shown.
        stopPlayTicker();
        if (voiceManager != null) {
            voiceManager.clear();
            view_vocie_linewave.stopRecord();
        }
    }

    /**
     * Interrupting the thread stops new posts, and removing the queued messages drops posts
     * already sent, so the progress view is not updated after a reset.
     */
    private void stopPlayTicker() {
        if (thread != null && thread.isAlive()) {
            thread.interrupt();
        }
        handler.removeMessages(1);
    }





}
