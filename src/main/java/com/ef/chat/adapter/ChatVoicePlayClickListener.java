/*
 * Plays chat voice messages on click, toggling between start and stop. Only one message plays at a
 * time, enforced through static fields shared by every instance: the playing flag, the current
 * message id, the listener that owns the active MediaPlayer, and the last file path. A click first
 * stops anything else that is playing. It then resolves the message JSON to a local path or an
 * http URL, downloads URLs into the chat audio directory, and plays the file on the main thread.
 * Playback state is mirrored in the message's isPlaying extra and announced through EventBus and
 * through per-message callbacks. Static helpers resolve or download a voice file without playing
 * it, and switch between speaker and earpiece during playback.
 */
package com.ef.chat.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ef.chat.R;
import com.ef.chat.model.VoicePlayingEvent;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.model.event.IMNotifyConversationRefreshEvent;
import com.ef.util.IMPathUtils;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 语音播放的listener
 */
public class ChatVoicePlayClickListener implements View.OnClickListener {
    //当前是否在播放
    public static boolean isPlaying;
    //当前点击的播放的消息id
    public static String currentMsgId;
    //当前点击的播放的对象
    public static ChatVoicePlayClickListener currentPlayListener;
    //存储当前播放地址
    private static String currentFilePath;
    //所有语音开始播放的回调
    private static Map<String, PlayVocieCallBack> vocieCallBacks = new HashMap<String, PlayVocieCallBack>();
    /**
     * The message this listener plays. Its isPlaying extra is the per-message copy of the static
     * playing flag.
     */
    private IMStruct002 message;
    private ImageView voiceIconView;
    private ImageView iv_read_status;
    /**
     * Assigned only by showAnimation, so it stays null for a listener built without an icon view.
     */
    private AnimationDrawable voiceAnimation = null;
    /**
     * Owned by this instance. A new player replaces it on every play, and it is released on
     * completion, on a failed start, or in stopPlayVoice.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * Any Context works here: it is used only for toasts and for the AudioManager system service.
     */
    private Context activity;
    private static final String TAG = "ChatVoicePlayClickListener";

    /**
     * Registers the callback under the message id, replacing any earlier callback for that id. The
     * icon views stay null, so stopPlayVoice and showAnimation skip all icon work for listeners
     * built this way.
     */
    public ChatVoicePlayClickListener(IMStruct002 message, Context context, PlayVocieCallBack vocieCallBack) {
        this.message = message;
        this.activity = context;
        if (message.getExtra("isPlaying") == null) {
            message.putExtra("isPlaying", false);
        }
        vocieCallBacks.put(message.getMessageID(), vocieCallBack);
    }

    /**
     * Sets this message's extra only when absent and keeps the shared isPlaying flag set while
     * another message is playing.
     */
    public ChatVoicePlayClickListener(IMStruct002 message, ImageView v, ImageView iv_read_status,
                                      Context context) {
        this.message = message;
        this.iv_read_status = iv_read_status;
        this.voiceIconView = v;
        this.activity = context;
        //当前是否播放中
        if (message.getExtra("isPlaying") == null) {
            message.putExtra("isPlaying", false);
        }
        isPlaying = isPlaying || (Boolean) message.getExtra("isPlaying");
    }

    @Override
    public void onClick(View v) {
        // There are three cases. With no current message, playback simply starts. If the clicked
        // message is current and playing, it is stopped and the method returns, which makes the
        // click a toggle. If another message is current, that one is stopped and this one is
        // played.
        if (currentMsgId != null) {
            if (currentMsgId.equals(message.getMessageID())) {
                if ((Boolean) message.getExtra("isPlaying")) {
                    if (currentPlayListener != null) {
                        // stopPlayVoice must run before currentMsgId is cleared, because it looks
                        // up the stop callback by currentMsgId.
                        currentPlayListener.stopPlayVoice();
                    }
                    EventBus.getDefault().post(new VoicePlayingEvent(false));
                    currentMsgId = null;
                    return;
                }
            } else {
                if (!currentMsgId.equals(message.getMessageID())) {
                    if (currentPlayListener != null) {
                        currentPlayListener.stopPlayVoice();
                    }
                    // Unlike the toggle branch, currentMsgId is left set here, because playVoice
                    // overwrites it with this message's id.
                    EventBus.getDefault().post(new VoicePlayingEvent(false));
                }
            }
        }
        JSONObject voiceObj = JSONObject.fromObject(message.getMessage());
        String originalVoiceUrl = getVoiceFileUrlOrPath(message);
        // For a remote file, the local name is the second-to-last URL segment. A URL ending in
        // /abc/v is saved as abc.amr, or as abc.aac when the message JSON has device set to iOS.
        if (originalVoiceUrl.startsWith("http")) {
            String amrUrl = originalVoiceUrl.substring(0, originalVoiceUrl.lastIndexOf("/"));
            try {
                String amrName = amrUrl.substring(amrUrl.lastIndexOf("/") + 1);
                String voiceName;
                if (voiceObj.optString("device", "").equals("iOS")) {
                    voiceName = amrName + ".aac";
                } else {
                    voiceName = amrName + ".amr";
                }
                TCommonRequestManager.getInstance()
                        .downLoadFileNew("ChatVoicePlayClickListener", originalVoiceUrl, voiceName,
                                IMPathUtils.getChatAmrDir(),
                                new BaseRequestManager.ReqProgressCallBack<File>() {
                                    @Override
                                    public void onReqSuccess(File result) {
                                        // The path is remembered so setPlayType can replay the
                                        // same file. Playback is posted to the main looper because
                                        // it updates views and starts the icon animation.
                                        currentFilePath = result.getAbsolutePath();
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.post(() -> {
                                            playVoice(result.getAbsolutePath());

                                        });

                                    }

                                    @Override
                                    public void onProgress(long total, long progress) {

                                    }

                                    @Override
                                    public void onReqFailed(String errorMsg) {
                                        LogUtils.e(errorMsg);
                                        // A failed download is logged and shows the damaged-file
                                        // toast on the main thread. No playback is attempted.
                                        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(activity,
                                                R.string.wrchatview_damage_file, Toast.LENGTH_SHORT).show());
                                    }
                                }
                        );
            } catch (Exception e) {
                LogUtils.e(e);
            }
        } else {
            // A local path is played right away on the calling thread, without a download.
            currentFilePath = originalVoiceUrl;
            playVoice(originalVoiceUrl);
        }
    }


    /**
     * 停止播放
     */
    public void stopPlayVoice() {
        // This runs first, while currentMsgId still names the message that was playing, so the
        // matching stop callback fires.
        stopPlayVocieCallBackNotify();

        if (voiceAnimation != null) {
            voiceAnimation.stop();
        }
        if (voiceIconView != null) {
            // Restores the static icon for the message direction: incoming when the sender differs
            // from the chatUserId property, outgoing otherwise.
            if (!Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).equals(message
                    .getFromUserId())) {
                voiceIconView.setImageResource(R.drawable.chatfrom_voice_playing);
            } else {
                voiceIconView.setImageResource(R.drawable.chatto_voice_playing);
            }
        }
        // Errors from stop or release are only logged, so the audio mode and both playing flags
        // below are still reset.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Returns the audio mode to normal, undoing the MODE_IN_CALL that earpiece playback sets.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        isPlaying = false;
        message.putExtra("isPlaying", false);
    }

    /**
     * 语音播放结束后的内容
     */
    private void stopPlayVocieCallBackNotify() {
        // The lookup uses the static currentMsgId, so the callback that fires belongs to the
        // current message, not necessarily to this listener's message.
        PlayVocieCallBack vocieCallBack = vocieCallBacks.get(currentMsgId);
        if (vocieCallBack != null) {
            vocieCallBack.stopPlay(currentMsgId);
        }
    }

    /**
     * 语音开始播放了
     */
    private void startPlayVocieCallBackNotify() {
        PlayVocieCallBack vocieCallBack = vocieCallBacks.get(currentMsgId);
        if (vocieCallBack != null) {
            vocieCallBack.startPlay(currentMsgId);
        }
    }


    /**
     * 播放语音
     *
     * @param filePath
     */
    public void playVoice(String filePath) {
        // voicePlayType defaults to 0, which routes to the earpiece, as does every value other
        // than 1. A non-numeric property makes Integer.valueOf throw NumberFormatException.
        String keyVoicePlayType = EnvironmentVariable.getProperty("voicePlayType", "0");
        int playType = Integer.valueOf(keyVoicePlayType);
        playVoice(filePath, playType);
    }

    /**
     * 播放语音
     *
     * @param filePath
     * @param playType 1为扬声器播放
     */
    public void playVoice(String filePath, int playType) {

        // The current slot is claimed before the file check, so on a missing file the id is reset
        // to null and the method returns.
        currentMsgId = message.getMessageID();
        if (!(new File(filePath).exists())) {
            Toast.makeText(activity, R.string.wrchatview_damage_file, Toast.LENGTH_SHORT).show();
            currentMsgId = null;
            return;
        }

        AudioManager audioManager = (AudioManager) activity
                .getSystemService(Context.AUDIO_SERVICE);
        // A player left from an earlier play of this listener is released first, so one instance
        // never holds two players.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // The speaker route uses normal mode and the music stream. The earpiece route turns the
        // speakerphone off and uses in-call mode with the voice-call stream.
        if (1 == playType) {
            // 扬声器播放
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } else {
            // 听筒有声音
            audioManager.setSpeakerphoneOn(false);// 关闭扬声器
            // 把声音设定成Earpiece（听筒）出来，设定为正在通话中
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
        try {
            //使用MediaPlayer加载指定的声音文件。
            mediaPlayer.setDataSource(filePath);
            //准备声音
            mediaPlayer.prepare();
            // The completion listener nulls the field before calling stopPlayVoice, so
            // stopPlayVoice skips stop and release on the already released player. Both events are
            // posted after the flags are reset.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mediaPlayer == null)
                        return;

                    mediaPlayer.release();
                    mediaPlayer = null;
                    stopPlayVoice(); // stop animation
                    EventBus.getDefault().post(new VoicePlayingEvent(false));
                    EventBus.getDefault().post(new IMNotifyConversationRefreshEvent());
                }

            });
            // Playing state is published only after prepare succeeded, so a file that fails to
            // prepare never leaves the message marked as playing.
            message.putExtra("isPlaying", true);
            isPlaying = true;
            currentPlayListener = this;
            //播放音乐
            mediaPlayer.start();
            showAnimation();
            EventBus.getDefault().post(new VoicePlayingEvent(true));
            // The start callback runs last. It is looked up by currentMsgId, which was set to this
            // message at the top of the method.
            startPlayVocieCallBackNotify();
        } catch (Exception e) {
            LogUtils.e(e);
            // Any failure in setup, prepare or start releases the player and clears the current id
            // and both playing flags, so a later click can retry.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            currentMsgId = null;
            message.putExtra("isPlaying", false);
            isPlaying = false;
        }
    }

    // show the voice playing animation
    private void showAnimation() {
        // play voice, and start animation
        if (voiceIconView == null) return;
        // Picks the animated drawable for the message direction. getDrawable is then cast to
        // AnimationDrawable, which throws ClassCastException unless both drawables are animation
        // lists.
        if (!Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).equals(message
                .getFromUserId())) {
            voiceIconView.setImageResource(R.drawable.voice_from_icon);
        } else {
            voiceIconView.setImageResource(R.drawable.voice_to_icon);
        }
        voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
        voiceAnimation.start();

    }

    /**
     * 获取语音的文件地址
     *
     * @param message
     * @return
     */
    public static String getVoiceFileUrlOrPath(IMStruct002 message) {
        // Only a body containing the substring url is read through its path and url JSON fields.
        // Any other body is returned unchanged as the file path.
        JSONObject voiceObj = JSONObject.fromObject(message.getMessage());
        String originalVoiceUrl = message.getMessage();
        if (message.getMessage().contains("url")) {
            // For the user's own message, the local recording path is used while the file still
            // exists, so no download is needed. Other users' messages always use the url field,
            // which becomes empty when the field is absent.
            if (message.getFromUserId().intValue() == Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()) {
                //语音来自自己
                originalVoiceUrl = voiceObj.optString("path", "");
                File localFile = new File(originalVoiceUrl);
                if (!localFile.exists()) {
                    originalVoiceUrl = voiceObj.optString("url", "");
                }
            } else {
                originalVoiceUrl = voiceObj.optString("url", "");
            }
        }
        return originalVoiceUrl;
    }

    /**
     * 下载语音文件
     *
     * @param message
     */
    public static void downLoadVoiceFile(IMStruct002 message, DownLoadVoiceFileCallBack loadVoiceFileCallBack) {
        // Resolves the source and names the download with the same rules as onClick, so both save
        // a given URL under the same file name.
        String originalVoiceUrl = getVoiceFileUrlOrPath(message);

        JSONObject voiceObj = JSONObject.fromObject(message.getMessage());
        if (originalVoiceUrl.startsWith("http")) {
            String amrUrl = originalVoiceUrl.substring(0, originalVoiceUrl.lastIndexOf("/"));
            String amrName = amrUrl.substring(amrUrl.lastIndexOf("/") + 1);
            String voiceName;
            if (voiceObj.optString("device", "").equals("iOS")) {
                voiceName = amrName + ".aac";
            } else {
                voiceName = amrName + ".amr";
            }
            TCommonRequestManager.getInstance()
                    .downLoadFileNew("ChatVoicePlayClickListener", originalVoiceUrl, voiceName,
                            IMPathUtils.getChatAmrDir(),
                            new BaseRequestManager.ReqProgressCallBack<File>() {
                                @Override
                                public void onReqSuccess(File result) {
                                    // Success and failure of a download are both delivered on the
                                    // main thread.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadVoiceFileCallBack.onSuccess(result.getAbsolutePath(), message.getMessageID());
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(long total, long progress) {

                                }

                                @Override
                                public void onReqFailed(String errorMsg) {
                                    LogUtils.e(errorMsg);
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadVoiceFileCallBack.onFail();
                                        }
                                    });
                                }
                            });
        } else {
            // A local path is reported right away on the caller's thread, without checking that
            // the file exists.
            loadVoiceFileCallBack.onSuccess(originalVoiceUrl, message.getMessageID());

        }
    }

    /**
     * Switches the output route for the last file: a playing message is stopped, then restarted
     * from the beginning with the new type. The replay happens whenever currentFilePath is set,
     * even if nothing was playing, and currentFilePath is set only in onClick.
     */
    public static void setPlayType(int playType) {

        if (currentPlayListener != null) {
            if (isPlaying)
                currentPlayListener.stopPlayVoice();
            if (currentFilePath != null) {
                currentPlayListener.playVoice(currentFilePath, playType);
            }

        }
    }

    /**
     * Reports the outcome of downLoadVoiceFile; onSuccess receives the local path and the message
     * id.
     */
    public interface DownLoadVoiceFileCallBack {
        void onFail();

        void onSuccess(String path, String messageId);
    }

    /**
     * 语音播放的回调，按照消息id存储在map中，与语音播放对应
     */
    public interface PlayVocieCallBack {
        //语音播放开始的回调
        void startPlay(String messageId);

        //停止播放的回调
        void stopPlay(String messageId);
    }

    /**
     * 清楚所有的播放回调
     */
    public static void clearCallBacks() {
        // Removes every registered start and stop callback. Listeners built afterwards with the
        // three-argument constructor register again.
        vocieCallBacks.clear();
    }


}
