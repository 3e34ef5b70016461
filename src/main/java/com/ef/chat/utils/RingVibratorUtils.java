/*
 * Plays a short reminder sound and a 300 ms vibration for chat messages. RingingAndVibrate asks
 * isShouldRingingAndVibrate whether a message qualifies, then triggers vibrate and ringing and
 * records the time, which suppresses further alerts within 500 ms. The ringing and vibration
 * switches are read once from StorageUtil into static fields when the class is first used, and
 * turnOnRing and turnOnVibrator update both the field and storage. The MediaPlayer is created on
 * the first ring and reused afterwards.
 */
package com.ef.chat.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.ef.chat.R;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.constant.MessageMarkConstant;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.StorageUtil;
import com.pf.utilcode.util.LogUtils;

import java.io.IOException;

/**
 * 提示声音振动工具类
 * 需添加权限<uses-permission android:name="android.permission.VIBRATE"/>
 */

public class RingVibratorUtils {
    /**
     * AppContext.getInstance() is evaluated during class initialization, the first time this class
     * is used.
     */
    private static StorageUtil storageUtil = new StorageUtil(AppContext.getInstance(), "RingVibratorUtils");
    /**
     * Both switches default to true when nothing has been stored yet.
     */
    private static boolean isRinging = storageUtil.getBoolean("hasTones", true);
    private static boolean isVibrate = storageUtil.getBoolean("hasVibrator", true);

    private static void vibrate(Context mContext) {
        if (!isVibrate)
            return;
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Silent mode suppresses vibration, while vibrate mode still vibrates.
        if (am.getRingerMode() == AudioManager.RINGER_MODE_SILENT)
            return;

        // 获取系统震动服务

        Vibrator vib = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);//震动300毫秒
        vib.vibrate(300);

    }

    //本地播放铃声
    private static MediaPlayer mediaPlayer;

    private static void ringing(Context mContext) {
        if (!isRinging)
            return;
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Sound plays only in normal ringer mode; vibrate and silent modes both stay quiet.
        if (am.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            return;
        }
        // Built once and reused; its completion listener rewinds to 0 so the next start plays from
        // the beginning.
        if (mediaPlayer == null)
            mediaPlayer = getMediaPlayer(mContext);
        mediaPlayer.start();
    }

    private static long currentTimeMillis = 0;

    /**
     * 根据当前的设置振铃和振动
     */
    public static void RingingAndVibrate(Context mContext, IMStruct002 imStruct002) {
        try {
            if (isShouldRingingAndVibrate(imStruct002)) {
                RingVibratorUtils.vibrate(mContext);
                RingVibratorUtils.ringing(mContext);
                // Set only when an alert fired, so the 500 ms window counts from the last alert,
                // not from the last message.
                currentTimeMillis = System.currentTimeMillis();
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }

    }

    private static boolean isShouldRingingAndVibrate(IMStruct002 imStruct002) {
        //@消息必然振动振铃
        boolean checkHasAtMe = TextFormatMessageUtil.checkHasAtMe(imStruct002);
        if (checkHasAtMe)
            return true;
        //本人发送的不振铃
        if (imStruct002.getFromUserId().intValue() == Integer.valueOf(EnvironmentVariable.getProperty("chatUserId", "0")).intValue()) {
            return false;
        }
        //离线消息不振铃
        if (imStruct002.getOffline() == 1) {
            return false;
        }
        //免打扰不振动
        boolean setNoBother = isSetNoBother(imStruct002);
        if (setNoBother)
            return false;

        //每次发送接受消息相隔500ms以内的 振铃震动一次
        if (System.currentTimeMillis() - currentTimeMillis < 500) {
            return false;
        }

        //不提醒消息不振动
        return imStruct002.getMark() != MessageMarkConstant.MARK_NOT_NOTIFY;
    }

    /**
     * 是否为免打扰
     */
    private static boolean isSetNoBother(IMStruct002 imStruct002) {
        // toUserType 1 uses the target group's setting, 0 the sender's user setting; other types
        // and unknown users or groups are never treated as muted.
        if (imStruct002.getToUserType() == 1) {
            //群不提示，就不提示
            Group group = IMSDKManager.getIMGroupManager().queryGroupWithoutUser(imStruct002.getToUserId());
            if (group == null) {
                return false;
            } else return group.getBother();
        } else if (imStruct002.getToUserType() == 0) {
            User user = IMSDKManager.getIMUserManager().queryUserInfo(imStruct002.getFromUserId());
            if (user != null)
                if (user.getBother()) {
                    return true;
                }
        }
        return false;
    }

    /**
     * 初始化音频流
     */
    private static MediaPlayer getMediaPlayer(Context context) {
        AssetFileDescriptor file = null;
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer player) {
                player.seekTo(0);
            }
        });//设置播放完毕后播放位置设置为开始位置，实现可重复播放
        // The raw reminder resource is opened as a descriptor and closed right after
        // setDataSource; try-with-resources closes it again on exit.
        try (AssetFileDescriptor fileD = context.getResources().openRawResourceFd(R.raw.reminder)) {
            file = fileD;
            mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            file.close();
            // Half volume on both channels; prepare() runs synchronously, so the player is ready
            // for start() once returned.
            mediaPlayer.setVolume(0.5f, 0.5f);
            mediaPlayer.prepare();
        } catch (IOException e) {
            LogUtils.e(e);
        }
        return mediaPlayer;
    }

    /**
     * Takes effect at once through the static field and is committed to storage, so it is read
     * back on the next class initialization.
     */
    public static void turnOnRing(boolean isOpen) {
        isRinging = isOpen;
        storageUtil.putBoolean("hasTones", isRinging);
        storageUtil.commit();
    }

    public static void turnOnVibrator(boolean isOpen) {
        isVibrate = isOpen;
        storageUtil.putBoolean("hasVibrator", isVibrate);
        storageUtil.commit();
    }

    public static boolean isVibrate() {
        return isVibrate;
    }

    public static boolean isRinging() {
        return isRinging;
    }

}
