package com.pf.aliyunplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.MediaInfo;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.pf.aliyunplayer.bean.VideoSourceBean;
import com.pf.aliyunplayer.gesture.GestureDialogManager;
import com.pf.aliyunplayer.gesture.GestureView;
import com.pf.aliyunplayer.utils.PlayerUtils;

/**
 * Video player view: the picture, a gesture layer (seek, brightness, volume, tap to show the
 * controls), an optional cover and the control bar (AliYunPlayerControlView). Playback runs on
 * ExoPlayer. Player states follow the Aliyun numbering: 0 idle, 2 prepared, 3 started, 4 paused,
 * 6 completed, 7 error. Positions and durations are in ms.
 */
public class AliYunPlayerView extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETION = 6;
    public static final int STATE_ERROR = 7;

    /** Under a second, so that each whole second ("mm:ss", which listeners match) is reported at least once. */
    private static final int POSITION_PERIOD_MS = 250;

    public interface AliYunPlayerViewListener {
        void playerPrepareComplete();

        void playerEndComplete();

        void getCurrentPositionListener(String currentPosition);
    }

    public interface OnControlViewVisibilityListener {
        void onControlViewVisibility(boolean showing);
    }

    public interface OnSeekListener {
        void onSeekStart();

        void onSeekEnd(int position);

        void onProgressChange(SeekBar seekBar, int progress, boolean fromUser);
    }

    /**
     * Lets the page take over a horizontal drag: return true when it handled the drag (it then
     * shows the seek box itself) and the end (the view then seeks to the seek box's position).
     */
    public interface OnHorizontalDistanceListener {
        boolean onHorizontalDistance(float movePosition, float currentPosition, int targetPosition,
                                     GestureDialogManager mGestureDialogManager);

        boolean onHorizontalDistanceEnd(int targetPosition);
    }

    public interface OnCurrentPositionListener {
        void onCurrentPosition(int currentPosition);
    }

    public interface OnErrorListener {
        void onError(int errorCode, String errorMsg);
    }

    /**
     * The ExoPlayer the view plays on, with volume in percent (0..100).
     */
    public static class VideoPlayer {
        private final SimpleExoPlayer exoPlayer;

        VideoPlayer(SimpleExoPlayer exoPlayer) {
            this.exoPlayer = exoPlayer;
        }

        public long getDuration() {
            long duration = exoPlayer.getDuration();
            return duration < 0 ? 0 : duration;
        }

        public int getVolume() {
            return Math.round(exoPlayer.getVolume() * 100);
        }

        public void setVolume(int percent) {
            exoPlayer.setVolume(Math.max(0, Math.min(100, percent)) / 100f);
        }
    }

    protected VideoPlayer mPlayer;
    protected AliYunPlayerControlView playerControlView;
    protected GestureView mGestureView;
    protected GestureDialogManager mGestureDialogManager;
    protected long mCurrentPosition;
    protected int mPlayerState = STATE_IDLE;
    protected int currentVolume = 100;
    protected boolean inSeek;

    private SimpleExoPlayer exoPlayer;
    private SurfaceView surfaceView;
    private View coverView;
    private boolean autoPlay;
    private boolean fullScreen;
    private boolean accurateSeek;
    private int networkRetryCount;
    private int retried;
    private String playUrl;
    private MediaSourceFactory mediaSourceFactory;
    private AliYunPlayerViewListener playerViewListener;
    private OnControlViewVisibilityListener controlViewVisibilityListener;
    private OnSeekListener onSeekListener;
    private OnHorizontalDistanceListener onHorizontalDistanceListener;
    private OnCurrentPositionListener onCurrentPositionListener;
    private OnErrorListener onErrorListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable positionTask = new Runnable() {
        @Override
        public void run() {
            if (exoPlayer != null && mPlayerState == STATE_STARTED) {
                mCurrentPosition = exoPlayer.getCurrentPosition();
                playerControlView.updateProgressTxt(mPlayer.getDuration(), mCurrentPosition);
                playerControlView.setVideoBufferPosition((int) exoPlayer.getBufferedPosition());
                if (onCurrentPositionListener != null) {
                    onCurrentPositionListener.onCurrentPosition((int) mCurrentPosition);
                }
                if (playerViewListener != null) {
                    playerViewListener.getCurrentPositionListener(PlayerUtils.formatMs(mCurrentPosition));
                }
            }
            handler.postDelayed(this, POSITION_PERIOD_MS);
        }
    };

    public AliYunPlayerView(Context context) {
        this(context, null);
    }

    public AliYunPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliYunPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        exoPlayer = new SimpleExoPlayer.Builder(getContext()).build();
        mPlayer = new VideoPlayer(exoPlayer);
        surfaceView = new SurfaceView(getContext());
        addSubView(surfaceView);
        exoPlayer.setVideoSurfaceView(surfaceView);
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY && mPlayerState == STATE_IDLE) {
                    mPlayerState = STATE_PREPARED;
                    retried = 0;
                    playerControlView.updateProgressTxt(mPlayer.getDuration(), 0);
                    if (playerViewListener != null) {
                        playerViewListener.playerPrepareComplete();
                    }
                    if (autoPlay) {
                        start();
                    }
                } else if (state == Player.STATE_ENDED) {
                    mPlayerState = STATE_COMPLETION;
                    playerControlView.setPlayState(false);
                    playerControlView.hide(HideType.End);
                    if (playerViewListener != null) {
                        playerViewListener.playerEndComplete();
                    }
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                if (retried < networkRetryCount && playUrl != null) {
                    retried++;
                    exoPlayer.prepare();
                    return;
                }
                mPlayerState = STATE_ERROR;
                if (onErrorListener != null) {
                    onErrorListener.onError(error.type, error.getMessage());
                }
            }
        });
        initGestureView();
        mGestureDialogManager = new GestureDialogManager();
        playerControlView = new AliYunPlayerControlView(getContext());
        addSubView(playerControlView);
        playerControlView.setControlPlayListener(v -> switchPlayerState());
        playerControlView.setSwitchScreenListener(v -> changeScreenMode(!fullScreen));
        playerControlView.setBackButtonListener(v -> {
            if (fullScreen) {
                changeScreenMode(false);
            } else if (getActivity() != null) {
                getActivity().finish();
            }
        });
        playerControlView.setOnControlViewVisibilityListener(visibility -> {
            if (controlViewVisibilityListener != null) {
                controlViewVisibilityListener.onControlViewVisibility(visibility);
            }
        });
        playerControlView.setOnSeekListener(new AliYunPlayerControlView.OnSeekListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onSeekListener != null) {
                    onSeekListener.onProgressChange(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onSeekStart() {
                inSeek = true;
                if (onSeekListener != null) {
                    onSeekListener.onSeekStart();
                }
            }

            @Override
            public void onSeekEnd(int progress) {
                seekTo(progress);
                if (onSeekListener != null) {
                    onSeekListener.onSeekEnd(progress);
                }
            }
        });
        handler.post(positionTask);
    }

    protected void initGestureView() {
        mGestureView = new GestureView(getContext());
        addSubView(mGestureView);
        mGestureView.setOnGestureListener(new GestureView.GestureListener() {
            private int target = -1;

            @Override
            public void onHorizontalDistance(float firstMoved, float lastMoved) {
                if (mPlayerState != STATE_PREPARED && mPlayerState != STATE_STARTED && mPlayerState != STATE_PAUSED) {
                    return;
                }
                long duration = mPlayer.getDuration();
                long moved = (long) ((lastMoved - firstMoved) * duration / Math.max(1, getWidth()));
                target = (int) Math.max(0, Math.min(duration, mCurrentPosition + moved));
                if (onHorizontalDistanceListener != null
                        && onHorizontalDistanceListener.onHorizontalDistance(firstMoved, lastMoved, target, mGestureDialogManager)) {
                    return;
                }
                mGestureDialogManager.showSeekDialog(AliYunPlayerView.this, (int) mCurrentPosition);
                mGestureDialogManager.updateSeekDialog(duration, mCurrentPosition, moved);
            }

            @Override
            public void onLeftVerticalDistance(float firstMoved, float lastMoved) {
                mGestureDialogManager.showBrightnessDialog(AliYunPlayerView.this);
                setWindowBrightness(mGestureDialogManager.updateBrightnessDialog(
                        (int) ((lastMoved - firstMoved) * 100 / Math.max(1, getHeight()))));
            }

            @Override
            public void onRightVerticalDistance(float firstMoved, float lastMoved) {
                mGestureDialogManager.showVolumeDialog(AliYunPlayerView.this);
                currentVolume = mGestureDialogManager.updateVolumeDialog(
                        (int) ((lastMoved - firstMoved) * 100 / Math.max(1, getHeight())));
                mPlayer.setVolume(currentVolume);
            }

            @Override
            public void onGestureEnd() {
                mGestureDialogManager.dismissBrightnessDialog();
                mGestureDialogManager.dismissVolumeDialog();
                int position = mGestureDialogManager.dismissSeekDialog();
                if (target >= 0 && onHorizontalDistanceListener != null
                        && onHorizontalDistanceListener.onHorizontalDistanceEnd(position >= 0 ? position : target)) {
                    if (position >= 0) {
                        seekTo(position);
                    }
                } else if (position >= 0) {
                    seekTo((int) Math.min(position, Math.max(0, mPlayer.getDuration() - 1000)));
                }
                target = -1;
            }

            @Override
            public void onSingleTap() {
                if (playerControlView.getVisibility() == VISIBLE) {
                    playerControlView.hide(HideType.Normal);
                } else {
                    playerControlView.show();
                    playerControlView.openAutoHide();
                }
            }

            @Override
            public void onDoubleTap() {
                switchPlayerState();
            }
        });
    }

    protected void addSubView(View view) {
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Sets the window brightness in percent (0..100).
     */
    protected void setWindowBrightness(int brightness) {
        Activity activity = getActivity();
        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = Math.max(1, brightness) / 100f;
            activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * Pauses when playing and plays when paused or prepared; false when neither applies.
     */
    protected boolean switchPlayerState() {
        if (mPlayerState == STATE_STARTED) {
            pause();
            return true;
        }
        if (mPlayerState == STATE_PAUSED || mPlayerState == STATE_PREPARED) {
            start();
            return true;
        }
        return false;
    }

    public void setLocalSource(VideoSourceBean source) {
        playerControlView.setmAliyunMediaInfo(new MediaInfo(source.getTitle()));
        prepare(source.getPlayUrl());
    }

    /**
     * Plays url at once.
     */
    public void startPlay(String url) {
        autoPlay = true;
        prepare(url);
    }

    private void prepare(String url) {
        playUrl = url;
        mPlayerState = STATE_IDLE;
        mCurrentPosition = 0;
        retried = 0;
        playerControlView.reset();
        exoPlayer.setPlayWhenReady(false);
        MediaItem item = MediaItem.fromUri(Uri.parse(url));
        if (mediaSourceFactory != null) {
            exoPlayer.setMediaSource(mediaSourceFactory.createMediaSource(item));
        } else {
            exoPlayer.setMediaItem(item);
        }
        exoPlayer.prepare();
    }

    public void start() {
        exoPlayer.setPlayWhenReady(true);
        mPlayerState = STATE_STARTED;
        playerControlView.setPlayState(true);
        playerControlView.openAutoHide();
        hideCover();
    }

    private void pause() {
        exoPlayer.setPlayWhenReady(false);
        mPlayerState = STATE_PAUSED;
        playerControlView.setPlayState(false);
    }

    public void seekTo(int position) {
        exoPlayer.setSeekParameters(accurateSeek ? SeekParameters.EXACT : SeekParameters.CLOSEST_SYNC);
        exoPlayer.seekTo(position);
        mCurrentPosition = position;
        playerControlView.setVideoPosition(position);
        inSeek = false;
    }

    public void setSeekMode(IPlayer.SeekMode seekMode) {
        accurateSeek = seekMode == IPlayer.SeekMode.Accurate;
    }

    public int getCurrentPosition() {
        return (int) mCurrentPosition;
    }

    public int getDuration() {
        return (int) mPlayer.getDuration();
    }

    /**
     * Where media is loaded from for the next source (CStudyMediaFileUtils gives a caching one).
     */
    public void setMediaSourceFactory(MediaSourceFactory mediaSourceFactory) {
        this.mediaSourceFactory = mediaSourceFactory;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * How often a failed load is tried again (the timeout is left to the player).
     */
    public void setNetworkTime(int timeoutMs, int retryCount) {
        this.networkRetryCount = retryCount;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Landscape full screen (true) or back to portrait (false).
     */
    public void changeScreenMode(boolean full) {
        fullScreen = full;
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(full ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        playerControlView.setScreenModeStatus(full);
    }

    public void setCoverView(View cover) {
        setCustomCoverView(cover);
    }

    public void setCustomCoverView(View cover) {
        if (coverView != null) {
            removeView(coverView);
        }
        coverView = cover;
        addSubView(cover);
    }

    public void hideCover() {
        if (coverView != null) {
            coverView.setVisibility(GONE);
        }
    }

    public void setIvBackVisibility(boolean visible) {
        playerControlView.setIvBackVisibility(visible);
    }

    public void setFullScreenVisibility(boolean visible) {
        playerControlView.setFullScreenVisibility(visible);
    }

    public void setMoreViewVisibility(boolean visible) {
        playerControlView.setMoreViewVisibility(visible);
    }

    public void setTitleVisibility(boolean visible) {
        playerControlView.setTitleVisibility(visible);
    }

    public void setStatusView(boolean visible) {
        playerControlView.setStatusView(visible);
    }

    public void setPlayerViewListener(AliYunPlayerViewListener listener) {
        this.playerViewListener = listener;
    }

    public void setOnControlViewVisibilityListener(OnControlViewVisibilityListener listener) {
        this.controlViewVisibilityListener = listener;
    }

    public void setOnSeekListener(OnSeekListener listener) {
        this.onSeekListener = listener;
    }

    public void setOnHorizontalDistanceListener(OnHorizontalDistanceListener listener) {
        this.onHorizontalDistanceListener = listener;
    }

    public void setOnCurrentPositionListener(OnCurrentPositionListener listener) {
        this.onCurrentPositionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void onResume() {
        if (mPlayerState == STATE_PAUSED) {
            start();
        }
    }

    public void onStop() {
        if (mPlayerState == STATE_STARTED) {
            pause();
        }
    }

    public void onDestroy() {
        handler.removeCallbacks(positionTask);
        exoPlayer.release();
        mPlayerState = STATE_IDLE;
    }
}
