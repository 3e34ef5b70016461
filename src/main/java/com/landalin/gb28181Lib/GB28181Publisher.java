/*
 * Connects an Android device to a GB28181 server through the native Gb28181Device: it records
 * microphone PCM, encodes it to G.711 and sends it, plays G.711 audio received from the device,
 * and forwards H.264 frames from a Camera1View to the device. initConfig must run first, because
 * it creates the device, the single recording thread, the AudioRecord and the AudioTrack, and only
 * then starts the device. startPush and stopPush toggle the volatile isPush flag, which drives the
 * recording loop and gates preview callbacks, and release tears everything down. Optional
 * listeners see raw PCM, decoded call audio, preview frames and H.264 data as each passes through.
 */
package com.landalin.gb28181Lib;

import android.content.Context;
import android.hardware.Camera;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaCodecList;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.os.Handler;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GB28181Publisher implements Camera1View.PreviewCallback, Gb28181Device.OnCallDecodeG711aListener {

    private static final String TAG = "Publisher--->";

    static {
        // Loads the native library behind Gb28181Device's native methods, once, when the class is
        // first used and before any instance can call into the device.
        System.loadLibrary("native-lib");
    }

    /**
     * 录音职程
     */
    private AudioRecord mAudioRecorder;
    /**
     * 通道数量：单通道
     */
    private int mChannels = 1;
    /**
     * 声道设置：单声道
     */
    private int mChannelConfigs;
    /**
     * 音频采样率
     */
    private int sampleRateInHz = 8000;
    /**
     * 播放音频声音
     */
    private AudioManager audioManager;

    /**
     * 回声消除器
     */
    private AcousticEchoCanceler canceler;

    private NoiseSuppressor noiseSuppressor;

    private AutomaticGainControl automaticGainControl;

    /**
     * 音频最小缓存
     */
    private int minBufferSize;
    /**
     * 线程池
     */
    private ExecutorService mExecutorService;
    /**
     * 控制推流器
     */
    private volatile boolean isPush;
    /**
     * 输出PCM数据 音频播放
     */
    private AudioTrack audioTrack;
    /**
     * 上下文
     */
    private Context context;

    private Gb28181Device gb28181Device;

    /**
     * 麦克风数据监听 包括：播放语音数据
     */
    private OnCallAudioDataListener onCallAudioDataListener;
    /**
     * H264数据监听
     */
    private OnH264DataListener onH264DataListener;
    /**
     * 预览图像监听
     */
    private OnPreviewFrameListener onPreviewFrameListener;
    /**
     * 录音原始数据监听
     */
    private OnRecordDataListener onRecordDataListener;


    private Camera1View camera1View;

    /**
     * 构造
     *
     * @param context
     */
    public GB28181Publisher(Context context) {
        this.context = context;
    }

    /**
     * 初始化
     *
     * @param config 设备及服务器配置信息
     */
    public void initConfig(Gb28181DeviceConfig config) {
        // context is set only by the constructor, so this fails only when null was passed there.
        if (context == null)
            throw new NullPointerException("请调用init(Context context)方法初始化");
        if (config == null)
            throw new NullPointerException("Gb28181DeviceConfig 类为空，请初始化服务器配置信息");
        if (config.getServerIp() == null || config.getServerIp().equals(""))
            throw new NullPointerException("服务器地址为空，请设置服务器地址");
        // A port of 0 is what the Builder leaves when setServerPort was never called, so it is
        // treated as unset.
        if (config.getServerPort() == 0)
            throw new NullPointerException("服务器端口为空，请设置服务器端口");

        gb28181Device = new Gb28181Device();
        // The listener is attached before the device starts, so G.711 audio that arrives after
        // start reaches onCallDecodeG711a.
        gb28181Device.setOnCallDecodeG711aListener(this);

        //音频采集
        initAudioRecorder();
        //监听解码广播，播放麦克风数据
        initAudioTrack();

        // By this point the recorder exists and the track shares its audio session, which is why
        // initAudioRecorder has to run before initAudioTrack above.
        gb28181Device.initConfig(config);

        // gb28181Start returns 1 on success; any other value throws a RuntimeException, and the
        // recorder, track and executor created above stay in place.
        int result = gb28181Device.gb28181Start(config.getLogPath());
        if (result != 1) {
            throw new RuntimeException("Gb28181Device 初始化失败，请检查服务器地址或端口设置是否正确");
        }
    }

    /**
     * 开始推拉流
     */
    public void startPush() {
        // The guard stops a second call while pushing from queuing another AudioTask behind the
        // running one.
        if (!isPush) {
            if (audioManager != null) {
                // Communication mode and speakerphone are set on each start; only release puts the
                // mode back to MODE_NORMAL.
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audioManager.setSpeakerphoneOn(true);
            }
            //开启录音
            isPush = true;
            mExecutorService.submit(new AudioTask());
        }
    }

    /**
     * 停止推拉流
     */
    public void stopPush() {
        // Clearing the flag ends the AudioTask loop once its current read returns; the recorder
        // itself keeps running, so a later startPush queues a new task that calls startRecording
        // again.
        if (isPush)
            isPush = false;
    }

    /**
     * Steps run in order: the flag is cleared so the recording loop exits, effects are released,
     * the track stops, the recorder stop is queued behind the loop, the executor shuts down, then
     * the device stops.
     */
    public void release() {
        isPush = false;
        releaseAEC();
        if (audioManager != null)
            audioManager.setMode(AudioManager.MODE_NORMAL);

        if (audioTrack != null && audioTrack.getState() != AudioTrack.STATE_UNINITIALIZED) {
            audioTrack.stop();
            audioTrack.release();
        }
        if (mAudioRecorder != null) {
            final AudioRecord recorder = mAudioRecorder;
            // Queued on the recording thread, so it runs only after AudioTask has left its loop.
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    recorder.stop();
                    recorder.release();
                    // The field is cleared only if no newer recorder has been installed by
                    // initConfig in the meantime.
                    if (mAudioRecorder == recorder)
                        mAudioRecorder = null;
                }
            });
        }
        // Shutdown still lets tasks already queued run, so the recorder stop queued above executes
        // before the thread ends.
        if (mExecutorService != null)
            mExecutorService.shutdown();
        gb28181Device.gb28181Stop();
    }


    /**
     * 音频播放对象
     */
    private void initAudioTrack() {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Sized as the minimum for 8000 Hz mono 16-bit output, the same rate and sample size the
        // recorder uses, so decoded PCM plays at the right speed.
        int mAudioBufferSize = AudioTrack.getMinBufferSize(sampleRateInHz,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT
        );

        // The track is created on the recorder's audio session id, the same session the effects
        // were attached to; mAudioRecorder must already exist here.
        audioTrack = new AudioTrack(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build(),
                new AudioFormat.Builder()
                        .setSampleRate(sampleRateInHz)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                        .build(),
                mAudioBufferSize,
                AudioTrack.MODE_STREAM,
                mAudioRecorder.getAudioSessionId());
        //量化音频数据
        if (audioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
            Log.e(TAG, "AudioTrack初始化失败！");
            // On failure the track is not played, but it stays assigned and release skips it
            // because of its state check.
            return;
        }
        //开始播放声音
        audioTrack.play();
    }

    /**
     * 初始化回声消音器，该函数不可以重复调用
     *
     * @param audioSession 传入初始化好的 AudioRecord 对象的 mSessionId
     * @return 是否成功
     */
    private boolean initAEC(int audioSession) {
        // A non-null canceler means setup already ran, so the method returns false without
        // creating the effects again.
        if (null != canceler) {
            return false;
        }
        if (AcousticEchoCanceler.isAvailable()) { // 声音回弹消除器
            // The result is checked because create can return null even when the effect reports as
            // available.
            canceler = AcousticEchoCanceler.create(audioSession);
            if (null != canceler) {
                canceler.setEnabled(true);
            }
        } else {
            Log.e(TAG, "回声消音器不可用");
        }

        if (!NoiseSuppressor.isAvailable()) {//噪音抑制 抑制器
            Log.e(TAG, "噪音抑制器不可用");
        } else {
            noiseSuppressor = NoiseSuppressor.create(audioSession);
            noiseSuppressor.setEnabled(true);
        }

        if (!AutomaticGainControl.isAvailable()) {//音效 自动 增强器
            Log.e(TAG, "音效自动增强器不可用");
        } else {
            automaticGainControl = AutomaticGainControl.create(audioSession);
            automaticGainControl.setEnabled(true);
        }
        // Returns true even when none of the three effects could be enabled.
        return true;
    }

    /**
     * 释放消回声器，该函数不可以重复调用
     *
     * @return 是否成功
     */
    public boolean releaseAEC() {
        // The noise suppressor and gain control are released before the canceler check, so they
        // are freed even when no canceler exists and the method returns false.
        if (noiseSuppressor != null) {
            noiseSuppressor.release();
            noiseSuppressor = null;
        }
        if (automaticGainControl != null) {
            automaticGainControl.release();
            automaticGainControl = null;
        }
        if (null == canceler) {
            return false;
        }
        canceler.setEnabled(false);
        canceler.release();
        return true;
    }


    public void switchCamera() {
        if (camera1View != null)
            camera1View.switchCamera();
    }
    /**
     * Makes this publisher the view's preview callback, so frames reach onPreviewFrame and encoded
     * video reaches h264Data.
     */
    public void setCameraView(Camera1View cameraView) {
        this.camera1View = cameraView;
        camera1View.setPreviewCallback(this);
    }

    /**
     * 采集音频
     * AudioRecord.getMinBufferSize 计算最小缓冲区
     * new AudioRecord 对象
     * 创建录音线程池，初始化回声消除
     */
    private void initAudioRecorder() {
        // Shutting down an earlier executor keeps one recording thread across repeated initConfig
        // calls; being single-threaded, it also runs release's recorder stop only after AudioTask
        // returns.
        if (mExecutorService != null)
            mExecutorService.shutdown();
        mExecutorService = Executors.newSingleThreadExecutor();
        // mChannels is fixed at 1, so the mono branch is the one taken.
        if (mChannels == 2) {
            mChannelConfigs = AudioFormat.CHANNEL_IN_STEREO;
        } else {
            mChannelConfigs = AudioFormat.CHANNEL_IN_MONO;
        }
        // This size is also the chunk AudioTask reads and encodes on each pass.
        minBufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, mChannelConfigs, AudioFormat.ENCODING_PCM_16BIT);

        //音频录制职程
        mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, sampleRateInHz,
                mChannelConfigs,
                AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
        // The effects are attached to this recorder's session id, which is also handed to the
        // AudioTrack.
        initAEC(mAudioRecorder.getAudioSessionId());
    }

    /**
     * 录音职程 子线程
     */
    private class AudioTask implements Runnable {
        @Override
        public void run() {
            // Recording starts on the executor thread, so startPush returns at once.
            mAudioRecorder.startRecording();
            byte[] buffer;
            while (isPush) {
                // A fresh array for each read means the array handed to onRecordDataListener is
                // not overwritten by the next read.
                buffer = new byte[minBufferSize];
                int len = mAudioRecorder.read(buffer, 0, buffer.length);
                if (len > 0) {
                    if (onRecordDataListener != null)
                        onRecordDataListener.onRecordData(buffer);
                    // G.711 stores one byte per 16-bit sample, so the output is half the input:
                    // 640 PCM bytes become 320 encoded bytes.
                    int data_length = buffer.length / 2;
                    byte[] data = new byte[data_length];
                    G711.encode(buffer, 0, buffer.length, data);

                    //sendData data
                    gb28181Device.sendAudioData(data, data_length);
                }
            }
        }
    }

    /**
     * 收到 G711a数据解码 播放语音
     *
     * @param audioData2 G711a数据
     * @param len        G711a长度
     */
    @Override
    public void onCallDecodeG711a(byte[] audioData2, int len) {
        if (len > 0) {
            // Decoding doubles the size: 160 G.711 bytes become 320 PCM bytes, that is 160 samples
            // or 20 ms at 8000 Hz.
            byte[] data_audio = new byte[len * 2];
            G711.decode(audioData2, 0, audioData2.length, data_audio);
            if (onCallAudioDataListener != null)
                onCallAudioDataListener.onCallAudioData(data_audio);
            audioTrack.write(data_audio, 0, data_audio.length);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // new Handler() uses the Looper of the thread delivering the frame, so the listener runs
        // later on that thread, and isPush is checked when the runnable runs, not when the frame
        // came in.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                //预览数据通过回调抛出
                if (isPush && onPreviewFrameListener != null)
                    onPreviewFrameListener.onPreviewFrame(data);
            }
        });
    }

    /**
     * 发送h264 数据
     *
     * @param h264_data H264数据
     */
    @Override
    public void h264Data(byte[] h264_data) {
        // The listener gets each frame before it is sent to the device, on the caller's thread.
        if (onH264DataListener != null)
            onH264DataListener.onH264Data(h264_data);
        gb28181Device.sendVideoData(h264_data, h264_data.length);
    }

    /**
     * 判断设备是否支持H264
     *
     * @return
     */
    private boolean SupportAvcCodec() {
        for (int i = MediaCodecList.getCodecCount() - 1; i >= 0; i--) {
            String[] types = MediaCodecList.getCodecInfoAt(i).getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equalsIgnoreCase("video/avc")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 接口 解码后的通话音频PCM
     */
    public interface OnCallAudioDataListener {
        void onCallAudioData(byte[] audioData);
    }

    public void setOnCallAudioDataListener(OnCallAudioDataListener onCallAudioDataListener) {
        this.onCallAudioDataListener = onCallAudioDataListener;
    }

    /**
     * 接口 H264采集
     */
    public interface OnH264DataListener {
        void onH264Data(byte[] h264Data);
    }

    public void setOnH264DataListener(OnH264DataListener onH264DataListener) {
        this.onH264DataListener = onH264DataListener;
    }

    /**
     * 接口 预览帧
     */
    public interface OnPreviewFrameListener {
        void onPreviewFrame(byte[] previewData);
    }

    public void setOnPreviewFrameListener(OnPreviewFrameListener onPreviewFrameListener) {
        this.onPreviewFrameListener = onPreviewFrameListener;
    }

    /**
     * 接口 录音原始数据
     */

    public interface OnRecordDataListener {
        void onRecordData(byte[] data);
    }

    public void setOnRecordDataListener(OnRecordDataListener onRecordDataListener) {
        this.onRecordDataListener = onRecordDataListener;
    }

}
