/*
 * Plays one audio URL at a time with a single MediaPlayer, as a service that is both started and
 * bound, and drives a floating panel showing its state. Requests arrive as intent extras in
 * onStartCommand or through AudioPlayBinder.startPlayAudio. Both paths go to startAudioPlay, which
 * resets the player, prepares it asynchronously and starts playback once prepared. A Timer fires
 * every 500 ms, posts to the main thread and writes the formatted position into the panel. Panel
 * taps, completion and errors report through the PlayerCallback held by the binder; closing or
 * failing stops the service, and onDestroy releases the player, hides the window and cancels the
 * timer.
 */
package com.landalin.cscecstudy.view.voiceplayfloatwindow;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;

import com.ef.chat.utils.ImNotificationUtil;
import com.ef.mobilecomps.R;
import com.ef.utils.EasyPermissionUtils;
import com.ef.utils.ResStringUtil;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.landalin.cscecstudynews.event.CStudyVoicePlayFailedEvent;
import com.landalin.cscecstudynews.model.AQ_XXQA_XWZX;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ServiceUtils;
import com.pf.utilcode.util.ToastUtils;
import com.pf.utilcode.util.Utils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class VoicePlayFloatWindowService extends Service {

    /**
     * Request code that checkOverLayPermission uses when opening the overlay settings screen.
     */
    public static final int REQUEST_CODE_PERMISSON_OVERLAY = 2019;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Starts true and is updated by the app status listener.
     */
    protected boolean isOnForeground = true;
    protected VoicePlayFloatWindowImpl floatWindowManager;
    private MediaPlayer mediaPlayer;

    private String currentPlayUrl;
    private String audioName;

    /**
     * Makes showFloatView build the window wrapper only once. Cleared by the close tap and by
     * onDestroy.
     */
    private boolean floatViewIsShow;

    /**
     * Sends an intent without extras, and only when the service is not already running, so a
     * running player is left alone. onStartCommand does nothing with an intent that lacks
     * audioUrl.
     */
    public static void startFloatService(Context context) {
        if (ServiceUtils.isServiceRunning(VoicePlayFloatWindowService.class.getCanonicalName())) {
            return;
        }
        Intent startServiceIntent = new Intent(context, VoicePlayFloatWindowService.class);
        context.startService(startServiceIntent);
    }

    /**
     * Always sends the intent. If the service is already running, onStartCommand receives these
     * extras and switches to the new track. The item is read back with getSerializableExtra.
     */
    public static void startFloatService(Context context,AQ_XXQA_XWZX item, final String audioName, final String audioUrl) {

        final Intent startServiceIntent = new Intent(context, VoicePlayFloatWindowService.class);
        startServiceIntent.putExtra("AQ_XXQA_XWZX",item);
        startServiceIntent.putExtra("audioUrl", audioUrl);
        startServiceIntent.putExtra("audioName", audioName);
        context.startService(startServiceIntent);

    }

    /**
     * Starting the service before binding keeps it alive as a started service after the caller
     * unbinds; BIND_AUTO_CREATE alone would tie its lifetime to the binding.
     */
    public static void bindService(Context context, ServiceConnection conn) {
        final Intent startServiceIntent = new Intent(context, VoicePlayFloatWindowService.class);
        context.startService(startServiceIntent);
        context.bindService(startServiceIntent, conn, Context.BIND_AUTO_CREATE);
    }


    /**
     * The one binder returned to every client. It also holds the PlayerCallback that the service
     * notifies.
     */
    private AudioPlayBinder audioPlayBinder = new AudioPlayBinder();
    /**
     * The Timer thread posts through this main-looper handler, because the panel's views may only
     * be touched on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read from the start intent and passed to CStudyVoicePlayFailedEvent if playback fails. It is
     * cleared after one event is posted.
     */
    private AQ_XXQA_XWZX item = null;

    @Override
    public IBinder onBind(Intent intent) {
        return audioPlayBinder;
    }

    /**
     * The player exists before any start command can arrive. The progress timer starts at once,
     * but each tick does nothing until the player is playing.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        registerAppStatus();
        initPlayer();
        mTimer = new Timer();
        updatePlayProgress();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without audioUrl, changes nothing here.
        if (intent != null && intent.hasExtra("audioUrl")) {
            final String audioName = intent.getStringExtra("audioName");
            final String audioUrl = intent.getStringExtra("audioUrl");
            item = (AQ_XXQA_XWZX) intent.getSerializableExtra("AQ_XXQA_XWZX");
            startAudioPlay(audioName, audioUrl);
            // Replaces the tick task left by onCreate or by the previous track.
            updatePlayProgress();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Clears the play and pause tap flags, so an error in the new track counts as a load failure
     * and not as the result of a tap. The panel wrapper is built first; this is a no-op if it
     * already exists.
     */
    protected void startAudioPlay(final String audioName, final String audioUrl) {
        this.currentPlayUrl = audioUrl;
        this.audioName = audioName;
        isPlayClick = false;
        isPauseClick = false;
        showFloatView();

        try {
            // reset returns the player to idle, so setDataSource is allowed even if an earlier
            // track was playing or had failed.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // When prepared: starts playback, switches the button to pause, fills in the
                    // title and duration in milliseconds, and tells the bound client.
                    mp.start();
                    floatWindowManager.updatePlayOrPause(true);
                    floatWindowManager.setData(audioName, mp.getDuration());
                    if (audioPlayBinder != null && audioPlayBinder.getPlayerCallback() != null) {
                        audioPlayBinder.getPlayerCallback().onstartPlay();
                    }
                }
            });
        } catch (Exception e) {
            // Failures such as a bad data source are reported like player errors.
            e.printStackTrace();
            ToastUtils.showShort("播放失败，网络或音频文件异常!");
            // Posts the failure event at most once per item, because item is cleared afterwards.
            if (item != null) {
                EventBus.getDefault().post(new CStudyVoicePlayFailedEvent(item));
                item = null;
            }
            if (audioPlayBinder != null && audioPlayBinder.getPlayerCallback() != null) {
                audioPlayBinder.getPlayerCallback().onCloseClick();
            }
            // Stopping the service leads to onDestroy, which releases the player.
            stopService(new Intent(com.jaltatec.util.AppContext.getInstance(), VoicePlayFloatWindowService.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterAppStatusChangedListener(appStatusChangedListener);

        try {
            // stop is called only while playing. release runs whenever a player exists, and the
            // field is nulled so the tick's null check sees that the player is gone. Any failure
            // in these steps is only logged.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        // floatWindowManager is null if no track was ever started.
        if (floatWindowManager != null && floatWindowManager.isShowing()) {
            floatWindowManager.hide();
        }
        cancelTimer();
        floatViewIsShow = false;
    }

    /**
     * Client handle that forwards calls to the service's player and reports the current URL and
     * name. Call its player methods only while the service is alive, since onDestroy releases the
     * player and sets it to null.
     */
    public class AudioPlayBinder extends Binder {
        private PlayerCallback playerCallback;

        /**
         * Set true only by startPlayAudio and never reset.
         */
        private boolean isReady = false;

        public PlayerCallback getPlayerCallback() {
            return playerCallback;
        }

        /**
         * Null before any track and empty after a close tap.
         */
        public String getAudioUrl() {
            return currentPlayUrl;
        }

        public String getAudioName() {
            return audioName;
        }

        public boolean isReady() {
            return isReady;
        }

        /**
         * isReady becomes true even when startAudioPlay caught a load exception.
         */
        public void startPlayAudio(final String audioName, final String audioUrl) {
            startAudioPlay(audioName, audioUrl);
            isReady = true;
        }

        public void setPlayerCallback(PlayerCallback playerCallback) {
            this.playerCallback = playerCallback;
        }

        /**
         * Any exception, including a null player after onDestroy, is reported as not playing.
         */
        public boolean isPlaying() {
            try {
                return mediaPlayer.isPlaying();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * Toggles on the player's actual state, not on the panel's isPlay flag.
         */
        public void playOrPause() {
            if (mediaPlayer.isPlaying()) {
                pause();
            } else {
                play();
            }
        }

        /**
         * Duration in milliseconds, valid once the player is prepared.
         */
        public int getDuration() {
            return mediaPlayer.getDuration();
        }

        public int getCurrenPostion() {
            return mediaPlayer.getCurrentPosition();
        }

        public void seekTo(int position) {
            mediaPlayer.seekTo(position);
        }
    }


    /**
     * Builds the wrapper once and connects its taps to the player. It never calls show; only the
     * app status listener does.
     */
    private void showFloatView() {
        if (floatViewIsShow) {
            return;
        }
        floatWindowManager = new VoicePlayFloatWindowImpl(new VoicePlayFloatView(this));

        floatWindowManager.setOnPlayClickListener(new VoicePlayFloatView.OnPlayClickListener() {
            @Override
            public void onPlayClick() {
                // Marks that this tap came first, so if an error follows, onError shuts down
                // without the failure toast or event.
                isPlayClick = true;
                play();
            }

            @Override
            public void onPauseClick() {
                isPauseClick = true;
                pause();

            }

            @Override
            public void onClose() {
                // Set before reset, so an error raised during reset is absorbed by the first
                // branch of onError.
                isCloseClick = true;
                try {
                    mediaPlayer.reset();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (audioPlayBinder != null&&audioPlayBinder.getPlayerCallback()!=null) {
                    audioPlayBinder.getPlayerCallback().onCloseClick();
                }
                // Clears the URL, so getAudioUrl stops reporting the closed track.
                currentPlayUrl = "";
                cancelTimer();
                floatViewIsShow = false;
                // floatViewIsShow is already false here, and onDestroy then releases the player
                // and hides the window.
                stopService(new Intent(com.jaltatec.util.AppContext.getInstance(), VoicePlayFloatWindowService.class));
            }
        });
        floatViewIsShow = true;
    }

    private boolean isCloseClick;
    private boolean isPlayClick;
    private boolean isPauseClick;

    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                com.pf.utilcode.util.LogUtils.e("播放完成");
                // On completion the button switches to play and the client is told. The timer
                // keeps running, but its ticks skip while the player is not playing.
                floatWindowManager.updatePlayOrPause(false);
                if (audioPlayBinder.getPlayerCallback() != null) {
                    audioPlayBinder.getPlayerCallback().onplayComplete();
                }
                // Moves to 500 ms, so a later start() plays from that position and not from the
                // end.
                mp.seekTo(500);
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Checked in order: close, then play, then pause. Each flag is cleared in its own
                // branch, and the play and pause flags also when a new track starts. Returning
                // true stops the completion listener from being called.
                LogUtils.e(isCloseClick, isPlayClick, isPauseClick);
                if (isCloseClick) {
                    isCloseClick = false;
                    return true;
                }
                // An error that follows a play or pause tap stops the player, tells the client the
                // panel closed and stops the service, with no toast and no failure event.
                if (isPlayClick) {
                    try {
                        mediaPlayer.stop();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    if (audioPlayBinder.getPlayerCallback() != null) {
                        audioPlayBinder.getPlayerCallback().onCloseClick();
                    }
                    stopService(new Intent(com.jaltatec.util.AppContext.getInstance(), VoicePlayFloatWindowService.class));
                    isPlayClick = false;
                    return true;
                }
                if (isPauseClick) {
                    try {
                        mediaPlayer.stop();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    if (audioPlayBinder.getPlayerCallback() != null) {
                        audioPlayBinder.getPlayerCallback().onCloseClick();
                    }
                    stopService(new Intent(com.jaltatec.util.AppContext.getInstance(), VoicePlayFloatWindowService.class));
                    isPauseClick = false;
                    return true;
                }
                // Any other error is treated as a load or playback failure: a toast, one failure
                // event for the item, then the same shutdown.
                ToastUtils.showShort("播放失败，网络或音频文件异常!");
                if(item!=null){
                    EventBus.getDefault().post(new CStudyVoicePlayFailedEvent(item));
                    item = null;
                }

                try {
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                if (audioPlayBinder.getPlayerCallback() != null) {
                    audioPlayBinder.getPlayerCallback().onCloseClick();
                }
                stopService(new Intent(com.jaltatec.util.AppContext.getInstance(), VoicePlayFloatWindowService.class));
                return true;
            }
        });
    }

    /**
     * Cancels any earlier task before scheduling, so only one tick runs at a time, and recreates
     * the Timer if cancelTimer had dropped it. The first tick fires at once and then every 500 ms;
     * for example, at position 61500 the panel receives formatTime(61500).
     */
    private void updatePlayProgress() {
        cancelTimeTask();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Writes only while the player is playing, so a paused or finished
                            // track keeps the last time shown.
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                floatWindowManager.updateProgress(com.ef.utils.Utils.formatTime(getCurrenPostion()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        };
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(mTimerTask, 0, 500);
    }


    /**
     * Starts or resumes playback, restarts the tick that pause cancelled, and switches the button
     * to pause. Exceptions thrown by start are only logged.
     */
    public void play() {
        try {
            mediaPlayer.start();
            updatePlayProgress();
            floatWindowManager.updatePlayOrPause(true);
            if (audioPlayBinder.getPlayerCallback() != null) {
                audioPlayBinder.getPlayerCallback().onPauseOrPlay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void pause() {
        try {
            // Does nothing unless the player is playing, so a second pause tap changes no state
            // and sends no callback.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                cancelTimeTask();
                floatWindowManager.updatePlayOrPause(false);
                if (audioPlayBinder.getPlayerCallback() != null) {
                    audioPlayBinder.getPlayerCallback().onPauseOrPlay();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    public int getCurrenPostion() {
        return mediaPlayer.getCurrentPosition();
    }

    /**
     * Shows the panel when an activity comes to the foreground and hides it in the background, so
     * the panel appears only while the app is visible. Before the first track, floatWindowManager
     * is null and nothing happens.
     */
    private Utils.OnAppStatusChangedListener appStatusChangedListener = new Utils.OnAppStatusChangedListener() {
        @Override
        public void onForeground(Activity activity) {
            isOnForeground = true;
            if (floatWindowManager != null) {
                floatWindowManager.show();
                if (mediaPlayer != null) {
                    mediaPlayer.isPlaying();
                }
            }
        }

        @Override
        public void onBackground(Activity activity) {
            isOnForeground = false;
            if (floatWindowManager != null) {
                floatWindowManager.hide();
                if (mediaPlayer != null) {
                    mediaPlayer.isPlaying();
                }
            }
        }
    };

    /**
     * Cancels only the current task. The Timer thread remains for the next schedule.
     */
    private void cancelTimeTask() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * Discards the Timer itself; updatePlayProgress creates a new one if it runs later.
     */
    private void cancelTimer() {
        if (mTimer != null) {
            try {
                //清除已取消的任务
                mTimer.purge();
                //终止计时器，丢弃所有计划任务
                mTimer.cancel();
                mTimer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检测是否有悬浮窗权限
     *
     * @return true：有权限 false：无权限
     */
    public static boolean checkOverLayPermission(final Activity activity) {
        // Without permission, shows a dialog whose continue button opens the system overlay
        // settings for this package, for a result with REQUEST_CODE_PERMISSON_OVERLAY.
        if (EasyPermissionUtils.checkOverLayPermission()) {
            return true;
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.common_text_hint)
                    .setMessage(com.landalin.mobilestudy.R.string.cstudy_overlay_permission)
                    .setPositiveButton(com.landalin.mobilestudy.R.string.common_text_continue, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent;
                            try {
                                // If starting the settings activity throws, a toast is shown
                                // instead.
                                intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION).setData(Uri.fromParts("package", AppUtils.getAppPackageName(), null));
                                activity.startActivityForResult(intent, REQUEST_CODE_PERMISSON_OVERLAY);
                            } catch (Exception e) {
                                ToastUtil.showToast(AppContext.getInstance(), R.string.wechatview_access_fail);
                            }
                        }
                    })
                    .setNegativeButton(R.string.common_text_cancel, null)
                    .create()
                    .show();
        }
        // Returns false even after the dialog opens, so a caller has to check again when the
        // activity result arrives.
        return false;
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, giving one listener per service
     * lifetime.
     */
    protected void registerAppStatus() {
        AppUtils.registerAppStatusChangedListener(appStatusChangedListener);
    }

    /**
     * 开启后台服务通知
     *
     * @param service
     */
    public static void startForegroundNotification(Service service) {
        // Creates the notification channel before building the notification, then makes the given
        // service a foreground service with a fixed channel id and notification id.
        ImNotificationUtil.createNotificationChannel(service);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(service, "landalin_channel_id_background_service");
        notificationBuilder.setContentTitle(AppUtils.getAppName() + ResStringUtil.getString(com.ef.chat.R.string.wechatview_need_keep_running));
        notificationBuilder.setContentText(ResStringUtil.getString(com.ef.chat.R.string.wechatview_click_to_see_app));
        notificationBuilder.setSmallIcon(com.ef.chat.R.drawable.icon_service_isruning);
        service.startForeground(9901, notificationBuilder.build());
    }

    /**
     * Client hooks: onstartPlay after prepare, onPauseOrPlay after each effective play or pause,
     * onplayComplete at the end of a track, and onCloseClick on a close tap, on a load exception
     * and on every player error that is not caused by a close tap.
     */
    public interface PlayerCallback {
        void onCloseClick();

        void onPauseOrPlay();

        void onplayComplete();
        void onstartPlay();
    }
}
