package com.ef.chat.record.voice;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.pf.utilcode.util.LogUtils;

import java.io.File;
import java.util.Locale;

/**
 * Records voice messages from the microphone (AMR files in a given folder) and plays them. The
 * record callback gets the elapsed time and the loudness ten times a second; the play callback
 * gets the start, the length and the end of playback.
 */
public class VoiceManager {
    private static final long TICK_MS = 100;

    /** A finished recording: its file and its length in seconds. */
    public static class VoiceFile {
        public long time;
        public File voiceFile;
    }

    public interface VoiceRecordCallBack {
        void recStart(boolean success);

        void recDoing(long time, String timeStr);

        void recPause(String path);

        void recFinish(long time, String path, String name);

        void recVoiceGrade(int grade, int maxAmp);
    }

    public interface VoicePlayCallBack {
        void playStart();

        void playFinish();

        void playDoing(long time, String timeStr);

        void playPause();

        void voiceTotalLength(long totalTime, String timeStr);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private VoiceRecordCallBack recordCallBack;
    private VoicePlayCallBack playCallBack;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private File recordFile;
    private long recordStart;
    private int maxAmp;

    private final Runnable recordTicker = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            long seconds = (SystemClock.elapsedRealtime() - recordStart) / 1000;
            int amp = recorder.getMaxAmplitude();
            maxAmp = Math.max(maxAmp, amp);
            if (recordCallBack != null) {
                recordCallBack.recDoing(seconds, format(seconds));
                recordCallBack.recVoiceGrade(amp, maxAmp);
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public VoiceManager(Context context) {
        // recording and playback need no context
    }

    static String format(long seconds) {
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void setVoiceRecordListener(VoiceRecordCallBack recordCallBack) {
        this.recordCallBack = recordCallBack;
    }

    public void setVoicePlayListener(VoicePlayCallBack playCallBack) {
        this.playCallBack = playCallBack;
    }

    /** Starts recording into a new file of the folder; recStart tells whether it started. */
    public void startVoiceRecord(String folderPath) {
        stopRecorder();
        File folder = new File(folderPath);
        folder.mkdirs();
        recordFile = new File(folder, System.currentTimeMillis() + ".amr");
        maxAmp = 0;
        boolean started;
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recordStart = SystemClock.elapsedRealtime();
            handler.post(recordTicker);
            started = true;
        } catch (Exception e) {
            LogUtils.e(e);
            stopRecorder();
            started = false;
        }
        if (recordCallBack != null) {
            recordCallBack.recStart(started);
        }
    }

    /** Stops recording; null when nothing was being recorded. */
    public VoiceFile stopVoiceRecord() {
        if (recorder == null) {
            return null;
        }
        long seconds = (SystemClock.elapsedRealtime() - recordStart) / 1000;
        stopRecorder();
        VoiceFile voiceFile = new VoiceFile();
        voiceFile.time = seconds;
        voiceFile.voiceFile = recordFile;
        if (recordCallBack != null) {
            recordCallBack.recFinish(seconds, recordFile.getAbsolutePath(), recordFile.getName());
        }
        return voiceFile;
    }

    private void stopRecorder() {
        handler.removeCallbacks(recordTicker);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                LogUtils.e(e);
            }
            recorder.release();
            recorder = null;
        }
    }

    public void startPlay(String path) {
        stopPlay();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> {
                releasePlayer();
                if (playCallBack != null) {
                    playCallBack.playFinish();
                }
            });
            player.prepare();
            player.start();
            if (playCallBack != null) {
                long seconds = player.getDuration() / 1000;
                playCallBack.playStart();
                playCallBack.voiceTotalLength(seconds, format(seconds));
            }
        } catch (Exception e) {
            LogUtils.e(e);
            releasePlayer();
            if (playCallBack != null) {
                playCallBack.playFinish();
            }
        }
    }

    public boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void stopPlay() {
        if (player != null) {
            boolean wasPlaying = isPlaying();
            releasePlayer();
            if (wasPlaying && playCallBack != null) {
                playCallBack.playPause();
            }
        }
    }

    private void releasePlayer() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                LogUtils.e(e);
            }
            player.release();
            player = null;
        }
    }

    /** Stops recording and playback and frees both. */
    public void clear() {
        stopRecorder();
        releasePlayer();
    }
}
