/*
 * Provides the overlay control bar for a video player: a title bar, play and full-screen buttons,
 * a back button, a "more" button, and a seek bar with position and duration text. Each button
 * click is forwarded to an optional listener, and does nothing when no listener is set. Drags on
 * the seek bar are forwarded to an OnSeekListener. show and hide set the visibility and report it
 * to a visibility listener. A HideHandler hides the bar five seconds after openAutoHide, unless
 * the user is still dragging the seek bar. A hide of type End stays in effect, so show keeps the
 * bar gone, until setHideType or reset changes it.
 */
package com.pf.aliyunplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.nativeclass.MediaInfo;
import com.pf.aliyunplayer.interfaces.ViewAction;
import com.pf.aliyunplayer.utils.PlayerUtils;

import java.lang.ref.WeakReference;

/**
 * 阿里云组件支持
 */
public class AliYunPlayerControlView extends FrameLayout implements ViewAction {
    private static final String TAG = "AliYunPlayerControlView";
    /**
     * sendEmptyMessageDelayed takes milliseconds, so this is the auto-hide delay in milliseconds.
     */
    private static final int DELAY_TIME = 5000;  //5秒隐藏控制条
    private static final int WHAT_HIDE = 0;
    /**
     * Last play state passed to setPlayState. updatePlayState uses it to pick the pause or play
     * icon.
     */
    private boolean isPlaying;
    private ImageView ivMore;
    private TextView tvTitle;
    private ImageView ivSwitchPlay;
    private ImageView ivSwitchScreen;
    private TextView tvLargePosition;
    private TextView tvLargeDuration;
    private SeekBar seekBar;
    private ImageView ivBack;
    private Context context;
    private AliYunMoreViewListener moreViewListener;
    private AliYunBackButtonListener backButtonListener;
    private AliYunPlayerControlPlayListener controlPlayListener;
    private AliYunPlayerControlSwitchScreenListener switchScreenListener;
    /**
     * True between the start and the end of a user drag on the seek bar. HideHandler checks it and
     * skips the hide while it is true.
     */
    private boolean isSeekbarTouching = false;
    private OnSeekListener mOnSeekListener;
    private View titleBar;
    private MediaInfo mAliyunMediaInfo;
    /**
     * Last position given to setVideoPosition, returned by getVideoPosition and set back to 0 by
     * reset. updateProgressTxt does not change it.
     */
    private int mVideoPosition;
    /**
     * Why the bar was last hidden. null means it was never hidden or has been reset. End makes
     * show keep the bar gone.
     */
    private HideType mHideType = null;
    /**
     * Background applied in initView. setBackgroundRes replaces it and applies the new one at
     * once.
     */
    private int backgroundRes = R.drawable.alivc_shape_control_bg;
    private OnPlayerControlViewVisibilityListener onControlViewVisibilityListener;

    /**
     * Created while the view is constructed, so the handler uses the looper of the thread building
     * the view.
     */
    private HideHandler mHideHandler = new HideHandler(this);

    public AliYunPlayerControlView(Context context) {
        this(context, null);
    }

    public AliYunPlayerControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliYunPlayerControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * The layout is inflated into this view first, because initView looks the child views up and
     * initListener then attaches to them.
     */
    private void init() {
        LayoutInflater.from(context).inflate(R.layout.view_aliyun_player_control_layout, this, true);
        initView();
        initListener();
    }

    private void initView() {
        ivSwitchPlay = findViewById(R.id.iv_switch_play);
        ivBack = findViewById(R.id.iv_back);
        ivSwitchScreen = findViewById(R.id.iv_switch_screen);

        tvTitle = findViewById(R.id.tv_title);
        tvLargePosition = findViewById(R.id.tv_large_position);
        tvLargeDuration = findViewById(R.id.tv_large_duration);
        seekBar = findViewById(R.id.seek_bar);
        ivMore = findViewById(R.id.iv_more);
        titleBar = findViewById(R.id.title_bar);

        //color filter
        seekBar.getThumb()
                .setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
        // The thumb of the seek bar is tinted white just above, and then the default background is
        // set.
        setBackgroundResource(backgroundRes);
    }

    private void initListener() {
        // Every click listener below checks for null, so clicks made before a listener is
        // registered are ignored.
        ivMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreViewListener != null) {
                    moreViewListener.onClick(v);
                }
            }
        });
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backButtonListener != null) {
                    backButtonListener.onBackClick(v);
                }
            }
        });
        ivSwitchPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlPlayListener != null) {
                    controlPlayListener.onPlayClick(v);
                }
            }
        });
        ivSwitchScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchScreenListener != null) {
                    switchScreenListener.onSwitchScreenClick(v);
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are forwarded. setProgress calls from updateProgressTxt and
                // setVideoPosition also trigger this callback, but they are not echoed to the seek
                // listener.
                if (fromUser) {
                    if (mOnSeekListener != null) {
                        mOnSeekListener.onProgressChanged(seekBar, progress, fromUser);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Setting the flag before the callback means a hide message that arrives during
                // the drag is skipped.
                isSeekbarTouching = true;
                if (mOnSeekListener != null) {
                    mOnSeekListener.onSeekStart();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mOnSeekListener != null) {
                    // The listener gets the final progress of the drag. The touching flag is
                    // cleared only after the listener returns.
                    mOnSeekListener.onSeekEnd(seekBar.getProgress());
                }
                isSeekbarTouching = false;
            }
        });
    }

    /**
     * Both values are in milliseconds. For example, allTime 90000 and time 30000 set the seek bar
     * max to 90000 and its progress to 30000, which puts the thumb one third along. The duration
     * text is prefixed with "/".
     */
    public void updateProgressTxt(long allTime, long time) {
        tvLargeDuration.setText("/" + PlayerUtils.formatMs(allTime));
        tvLargePosition.setText(PlayerUtils.formatMs(time));
        seekBar.setMax((int) allTime);
        seekBar.setProgress((int) time);
    }

    /**
     * Only formats the given time. It does not read the player or the seek bar.
     */
    public String getCurrentPosition(long time) {
        return PlayerUtils.formatMs(time);
    }


    /**
     * Stored so that show can copy the media title into the title text.
     */
    public void setmAliyunMediaInfo(MediaInfo mAliyunMediaInfo) {
        this.mAliyunMediaInfo = mAliyunMediaInfo;
    }

    public void setPlayState(boolean isPlaying) {
        this.isPlaying = isPlaying;
        updatePlayState();
    }

    private void updatePlayState() {
        if (isPlaying) {
            ivSwitchPlay.setImageResource(R.mipmap.alivc_playstate_pause);
        } else {
            ivSwitchPlay.setImageResource(R.mipmap.alivc_playstate_play);
        }
    }

    @Override
    public void setScreenModeStatus(boolean isLandScape) {
    }

    public void setHideType(HideType hideType) {
        this.mHideType = hideType;
    }

    /**
     * Any pending hide message is removed first, so at most one stays queued and the five-second
     * countdown starts again.
     */
    private void hideDelayed() {
        mHideHandler.removeMessages(0);
        mHideHandler.sendEmptyMessageDelayed(0, DELAY_TIME);
    }

    @Override
    public void reset() {
        mHideType = null;
        mAliyunMediaInfo = null;
        mVideoPosition = 0;
        isSeekbarTouching = false;
        closeAutoHide();
    }

    /**
     * Cancels the pending hide and shows the bar. Nothing hides it again automatically until
     * openAutoHide is called.
     */
    public void closeAutoHide() {
        if (mHideHandler != null) {
            mHideHandler.removeMessages(0);
        }
        show();
    }

    public void openAutoHide() {
        if (mHideHandler != null) {
            hideDelayed();
        }
    }

    @Override
    public void show() {
        if (mAliyunMediaInfo!=null) {
            tvTitle.setText(mAliyunMediaInfo.getTitle());
        }
        if (mHideType == HideType.End) {
            setVisibility(View.GONE);
        } else {
            updatePlayState();
            setVisibility(View.VISIBLE);
        }
        if (onControlViewVisibilityListener != null) {
            onControlViewVisibilityListener.onControlViewVisibility(mHideType != HideType.End);
        }
    }

    @Override
    public void hide(HideType type) {
        if (mHideType != HideType.End) {
            this.mHideType = type;
        }
        setVisibility(View.GONE);
        if (onControlViewVisibilityListener != null) {
            onControlViewVisibilityListener.onControlViewVisibility(false);
        }
    }

    /**
     * Moves the seek bar and the position text without notifying the seek listener, because
     * fromUser is false.
     */
    public void setVideoPosition(int position) {
        this.mVideoPosition = position;
        seekBar.setProgress(position);
        tvLargePosition.setText(PlayerUtils.formatMs(position));
    }

    /**
     * The buffered position is shown as the seek bar's secondary progress, on the same millisecond
     * scale as the main progress.
     */
    public void setVideoBufferPosition(int position) {
        seekBar.setSecondaryProgress(position);
    }

    public int getVideoPosition() {
        return mVideoPosition;
    }

    public void setTitleVisibility(boolean isVisibility) {
        tvTitle.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    public void setIvBackVisibility(boolean isVisibility) {
        ivBack.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    public void setMoreViewVisibility(boolean isVisibility) {
        ivMore.setVisibility(isVisibility ? View.VISIBLE : View.GONE);

    }

    public void setPlayBtnVisibility(boolean isVisibility) {
        ivSwitchPlay.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    public void setFullScreenVisibility(boolean isVisibility) {
        ivSwitchScreen.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    public void setFullScreenResourece(int resource){
        ivSwitchScreen.setImageResource(resource);
    }

    /**
     * Turning dragging off disables the seek bar, so no touch tracking and no seek callbacks
     * happen.
     */
    public void setSeekBarDrag(boolean isDrag) {
        if (this.seekBar != null) {
            this.seekBar.setEnabled(isDrag);
        }
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        setBackgroundResource(backgroundRes);
    }

    /**
     * Holds the control view weakly, so a queued delayed message does not keep the view reachable.
     */
    private static class HideHandler extends Handler {
        private WeakReference<AliYunPlayerControlView> controlViewWeakReference;

        public HideHandler(AliYunPlayerControlView aliYunPlayerControlView) {
            super();
            controlViewWeakReference = new WeakReference<>(aliYunPlayerControlView);
        }

        @Override
        public void handleMessage(Message msg) {
            // The reference is null once the view has been collected, and the message is then
            // dropped.
            AliYunPlayerControlView playerControlView = controlViewWeakReference.get();
            if (playerControlView != null) {
                // When a drag is in progress the hide is skipped and not rescheduled. The bar
                // stays visible until openAutoHide runs again.
                if (!playerControlView.isSeekbarTouching) {
                    playerControlView.hide(HideType.Normal);
                }
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Shows or hides the title bar as a whole, as opposed to setTitleVisibility, which only
     * affects the title text.
     */
    public void setStatusView(boolean visibility) {
        titleBar.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setOnControlViewVisibilityListener(OnPlayerControlViewVisibilityListener controlViewVisibilityListener) {
        this.onControlViewVisibilityListener = controlViewVisibilityListener;
    }

    public void setBackButtonListener(AliYunBackButtonListener backButtonListener) {
        this.backButtonListener = backButtonListener;
    }

    public void setMoreVieListener(AliYunMoreViewListener moreViewListener) {
        this.moreViewListener = moreViewListener;
    }


    public void setControlPlayListener(AliYunPlayerControlPlayListener controlPlayListener) {
        this.controlPlayListener = controlPlayListener;
    }

    public void setSwitchScreenListener(AliYunPlayerControlSwitchScreenListener switchScreenListener) {
        this.switchScreenListener = switchScreenListener;
    }

    public void setOnSeekListener(OnSeekListener onSeekListener) {
        this.mOnSeekListener = onSeekListener;
    }

    public interface OnPlayerControlViewVisibilityListener {
        void onControlViewVisibility(boolean visibility);
    }

    public interface AliYunBackButtonListener {
        void onBackClick(View view);
    }

    public interface AliYunMoreViewListener {
        void onClick(View view);
    }

    public interface AliYunPlayerControlPlayListener {
        void onPlayClick(View view);
    }

    public interface AliYunPlayerControlSwitchScreenListener {
        void onSwitchScreenClick(View view);
    }

    public interface OnSeekListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onSeekStart();

        void onSeekEnd(int progress);

    }
}
