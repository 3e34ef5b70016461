/*
 * Shows a speech-dictation bubble popup above an anchor view. It drives a speech recognizer that
 * is loaded by class name through reflection, and hands the recognized text and audio file path to
 * a send listener. showTopPopWindow positions the bubble, creates the recognizer once and can
 * start it. The recognizer's callbacks then update the text, reposition the bubble, run a
 * one-second timer and feed volume samples into the shared buf list that the wave view draws.
 * Clicking cancel, send or "speak end" stops or finishes recognition, and a send clicked before
 * the final result waits for onSuccess with isLast. Every dismissal runs the dismiss listener,
 * which cancels the timer, releases the recognizer and clears buf.
 */
package com.ef.chat.view.voicedictate;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.listener.VoiceDictateSendListener;
import com.ef.common.interfaces.ifly.SpeechRecognitionCallBack;
import com.ef.util.LoadingDataUtilBlack;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.NetworkUtils;
import com.pf.utilcode.util.ReflectUtils;
import com.pf.utilcode.util.ScreenUtils;
import com.pf.utilcode.util.SizeUtils;
import com.pf.utilcode.util.ToastUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class VoiceDictatePopManager implements View.OnClickListener {
    private Context context;
    private BubblePopupWindow bubblePopupWindow;
    private TextView dictateContent;
    private TextView tv_cancel;
    private TextView tv_voice_dictate_send;
    private TextView tv_voice_dictate_speak_end;
    private VoiceDictateWaveView view_voice_dictate_wave;

    View bubbleView;
    int[] location = new int[2];

    /**
     * Defaults to 48, the value of Android's Gravity.TOP. showTopPopWindow treats 3 (Gravity.LEFT)
     * specially and handles every other value with its centered branch.
     */
    private int gravity = 48;
    /**
     * Rolling window of downsampled PCM samples, shared with the wave view by reference. It is
     * pre-filled with zeros on show, appended to and trimmed in onVolumeChanged, and cleared on
     * dismiss.
     */
    ArrayList<Short> buf = new ArrayList<>();
    private boolean setLegRightBottom;
    private boolean isRecognitionSuccess;
    private boolean isClickSend;
    private String voicePath;

    /**
     * Keeps every 30th sample of each audio chunk: a 1280-byte chunk gives 640 shorts, and indices
     * 0, 30, ..., 630 append 22 samples.
     */
    private int rateX = 30;//抽样倍率

    /**
     * Divisor used to cap buf: the cap is (wave width minus 110 dp) / 0.2, which is five samples
     * per pixel.
     */
    float divider = 0.2f;
    private ReflectUtils recognitionReflect; //语音识别系统

    private Timer timer;  //计时器

    private long time;  //计时(毫秒)

    private VoiceDictateSendListener voiceDictateSendListener;
    private ViewTreeObserver viewTreeObserver;
    /**
     * Popup size captured just before showing; the result callback reuses it so the bubble keeps
     * the same offsets.
     */
    private int primevalPopHeght;
    private int primevalPopWidth;
    private View locationView;
    private boolean isShowPop; //是否正在显示popWindow
    private ReflectUtils recognitionClassReflect; //语音识别系统Factory

    public VoiceDictatePopManager(Context context) {
        this.context = context;
        initPop();
    }

    /**
     * 初始化Pop
     */
    private void initPop() {
        bubblePopupWindow = new BubblePopupWindow(context);
        bubbleView = LayoutInflater.from(context).inflate(R.layout.pop_voice_dictate_view, null);
        bubblePopupWindow.setBubbleView(bubbleView);

        bubblePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        bubblePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dictateContent = bubbleView.findViewById(R.id.tv_dictate_content); //听写内容
        tv_voice_dictate_send = bubbleView.findViewById(R.id.tv_voice_dictate_send);//发送
        // The content is 76% of the screen width: on a 1080 px screen, 1080 * 7.6 / 10 = 820.8,
        // truncated to 820.
        dictateContent.setWidth((int) ((BubblePopupWindow.getScreenWidth(context) * 7.6) / 10));


        tv_cancel = bubbleView.findViewById(R.id.tv_cancel); //取消

        view_voice_dictate_wave = bubbleView.findViewById(R.id.view_voice_dictate_wave);

        tv_cancel.setOnClickListener(this);
        tv_voice_dictate_send.setOnClickListener(this);

        tv_voice_dictate_speak_end = bubbleView.findViewById(R.id.tv_voice_dictate_speak_end); //说完了
        tv_voice_dictate_speak_end.setOnClickListener(this);

        // Width used by the centered layout, 4/5 of the screen: 864 px on a 1080 px screen.
        updateWidth = BubblePopupWindow.getScreenWidth(context) * 4 / 5;

        //退出该页面资源销毁
         bubblePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.e("onDismiss");
                LoadingDataUtilBlack.dismiss();
                isShowPop = false;
                cancelTimer();
                stopVoiceDictate();
                if (speechRecognitionCallBack != null) {
                    // Only this field is cleared. The recognizer in recognitionReflect stays set,
                    // so initVoiceDictateManager will not register a new callback on later shows.
                    speechRecognitionCallBack = null;
                }
                buf.clear();
            }
        });

    }


    /**
     * 隐藏popuWindow
     */
    public void disMissPop() {
        try {
            // The cast throws if the context is not an Activity, and the catch below logs that.
            // Dismissal is skipped once the Activity is destroyed.
            if (!((Activity) context).isDestroyed()) {
                if (bubblePopupWindow.isShowing()) {
                    bubblePopupWindow.dismiss();
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }


    }

    public PopupWindow getPop() {
        return bubblePopupWindow;
    }

    /**
     * 显示popwindow
     *
     * @param view
     */
    public void showTopPopWindow(View view, int bubbleHeight, String dictateTxt, boolean isRequestSystem) {
        isShowPop = true;

        // Appends 3000 zero samples on a background thread so the wave starts as a flat line;
        // onVolumeChanged later trims buf to the view's cap.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 3000; i++) {
                    buf.add(new Short("0")); /*初始数据全部为0*/
                }
            }
        }).start();

        setSendOrSpeakEndState(false);
        dictateContent.setText(dictateTxt);
        // 设置 pop 高度
        int ddy = bubbleHeight + dictateContent.getMeasuredHeight();

        view.getLocationInWindow(location);//获取在当前窗口内的绝对坐标
        int x = location[0];//x坐标

        locationView = view;

        // Captured before show so the update calls below can place the bubble relative to its own
        // size.
        primevalPopHeght = bubblePopupWindow.getMeasureHeight();
        primevalPopWidth = bubblePopupWindow.getMeasuredWidth();

        // Leg at right-bottom: the bubble's right edge sits 20 dp inside the anchor's right edge,
        // and the bubble is raised by its height minus 50 dp.
        if (setLegRightBottom) {
            bubblePopupWindow.show(view, gravity, 0, ddy);
            bubblePopupWindow.update(location[0] + (view.getMeasuredWidth() - primevalPopWidth - SizeUtils.dp2px(20)),
                    location[1] - primevalPopHeght + SizeUtils.dp2px(50),
                    -2, -2);
        } else {

            // Gravity 3 uses the same horizontal alignment, but places the bubble 15 dp below the
            // anchor's top.
            if (gravity == 3) {
                bubblePopupWindow.show(view, gravity, 0, ddy);
                bubblePopupWindow.update(
                        location[0] + (view.getMeasuredWidth() - primevalPopWidth - SizeUtils.dp2px(20)),
                        location[1] + SizeUtils.dp2px(15),
                        -2, -2);
            } else {
                // Any other gravity is shown centered (17 is Gravity.CENTER), then moved to x 0,
                // placed its own height above the anchor and given updateWidth as its width.
                bubblePopupWindow.show(view, 17, x - view.getWidth() + 20, ddy);
                bubblePopupWindow.update(0, location[1] - primevalPopHeght, updateWidth, -2);
            }

        }

        // Creates the recognizer only the first time; recognition starts here only when
        // isRequestSystem is true.
        initVoiceDictateManager();
        if (isRequestSystem) {
            startVoiceDictate();
        }

    }

    /**
     * pop提示框位置
     *
     * @param cebterX 位置
     */
    public void setGravity(int cebterX) {

        this.gravity = cebterX;
    }

    /**
     * 设置Bubble里面的腿是在右下角
     *
     * @param setLegRightBottom true 腿在右下角
     */
    public void setBubbleLegRightBottom(boolean setLegRightBottom) {
        bubblePopupWindow.setLegRightBottom(setLegRightBottom);

        this.setLegRightBottom = setLegRightBottom;
    }


    /**
     * 开始语音听写
     */
    private void startVoiceDictate() {
        initVoiceDictateManager();
        // Calls the method by name on the reflected recognizer; the line above ensures
        // recognitionReflect is non-null.
        recognitionReflect.method("startRecognition");
    }


    private SpeechRecognitionCallBack speechRecognitionCallBack;
    private int updateWidth;

    /**
     * byte数组转short数组(小端)
     */
    private short[] byteArray2ShortArrayLittle(byte[] data) {
        // Byte i*2 is the low byte and byte i*2+1 the high byte: {0x34, 0x12} gives 0x1234. An odd
        // trailing byte is dropped.
        int items = data.length / 2;
        short[] retVal = new short[items];
        for (int i = 0; i < items; i++)
            retVal[i] = (short) ((data[i * 2] & 0xff) | (data[i * 2 + 1] & 0xff) << 8);

        return retVal;
    }

    public void setVoiceDictateSendListener(VoiceDictateSendListener voiceDictateSendListener) {
        this.voiceDictateSendListener = voiceDictateSendListener;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Cancel releases the recognizer and then dismisses, and the dismiss listener calls
        // release again.
        if (viewId == R.id.tv_cancel) {
            stopVoiceDictate();
            disMissPop();
        } else if (viewId == R.id.tv_voice_dictate_send) {
            // Set before branching so that, if the final result has not arrived, onSuccess
            // completes the send when it does.
            isClickSend = true;
            if (isRecognitionSuccess) {
                sendVoiceDictate();
            } else {

                LoadingDataUtilBlack.show(context, context.getString(R.string.voice_dictate_pop_manager_recognition));
                // Stops listening without releasing, so the final result can still arrive. The
                // loading dialog is dismissed by onSuccess, onFail or dismissal.
                recognitionReflect.method("stopListening");
                cancelTimer();
            }
        } else if (viewId == R.id.tv_voice_dictate_speak_end) {
            // Releases the recognizer at once; the text already shown stays available for sending.
            setSendOrSpeakEndState(true);
            stopVoiceDictate();
        }
    }

    /**
     * 发送语音听写结果
     */
    private void sendVoiceDictate() {
        // Does nothing when no listener is set, leaving the popup open and the flags unchanged.
        // Otherwise it dismisses first, which triggers the cleanup, resets the flags for the next
        // session, and delivers the shown text with the last audio path.
        if (voiceDictateSendListener != null) {
            disMissPop();
            isRecognitionSuccess = false;
            isClickSend = false;
            voiceDictateSendListener.onViceDictateSendListener(dictateContent.getText().toString(), voicePath);
        }
    }

    /**
     * 停止语音听写
     */
    private void stopVoiceDictate() {
        // Requires initVoiceDictateManager to have run; before that recognitionReflect is null.
        recognitionReflect.method("release");
    }

    /**
     * 初始化语音听写管理类
     */
    private void initVoiceDictateManager() {
        // The null check means lookup by class name, construction with the context and callback
        // registration happen only once per manager.
        if (recognitionReflect == null) {
            recognitionClassReflect = ReflectUtils.reflect("com.galvolia.iflylib.VoiceRecognitionManager");
            recognitionReflect = recognitionClassReflect.newInstance(context);
            recognitionReflect.method("setVoiceRecognitionCallBack", speechRecognitionCallBack = new SpeechRecognitionCallBack() {
                @Override
                public void onStartOfSpeech() {
                    if (bubblePopupWindow != null && bubblePopupWindow.isShowing()) {
                        // A new Timer is created each time speech starts. It ticks every second
                        // from the start, so time reaches 50000 on the 50th tick, about 49 s in,
                        // when a toast shows and the timer stops.
                        timer = new Timer();
                        time = 0;
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                time += 1000;
                                if (time == 50000) {
                                    ToastUtils.showShort(R.string.wechatview_voice_speak_left_ten);
                                    cancelTimer();
                                }
                            }
                        }, 0, 1000);
                    }
                }

                @Override
                public void onEndOfSpeech() {
                    setSendOrSpeakEndState(true);
                    cancelTimer();
                }

                @Override
                public void onSuccess(String result, boolean isLast) {

                    // isLast marks the final result; only then does a pending send click complete
                    // below.
                    isRecognitionSuccess = isLast;
                    dictateContent.setText(result);

                    // Repositions with the sizes measured at show time, using the screen width
                    // rather than the anchor width in the horizontal offset.
                    if (setLegRightBottom) {
                        bubblePopupWindow.update((location[0] + (ScreenUtils.getScreenWidth() - primevalPopWidth - SizeUtils.dp2px(20))), location[1] - primevalPopHeght + SizeUtils.dp2px(50), -2, -2);
                    } else {
                        if (gravity == 3) {
                            bubblePopupWindow.update((location[0] + (ScreenUtils.getScreenWidth() - primevalPopWidth - SizeUtils.dp2px(20))), location[1] + SizeUtils.dp2px(15), -2, -2);
                        } else {

                            // New text changes the bubble height in the centered layout, so the
                            // update waits for the next layout pass. The listener removes itself
                            // so it runs once per result.
                            viewTreeObserver = dictateContent.getViewTreeObserver();

                            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                                @Override
                                public void onGlobalLayout() {
                                    dictateContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    bubblePopupWindow.update(0, location[1] - bubblePopupWindow.getMeasureHeight(), updateWidth, -2);
                                }
                            });
                        }

                    }

                    if (isRecognitionSuccess && isClickSend) {
                        LoadingDataUtilBlack.dismiss();
                        sendVoiceDictate();
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    // Dismisses first, which also releases the recognizer; the toast tells a
                    // missing network apart from no speech detected.
                    disMissPop();
                    cancelTimer();
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(com.ef.thirdpartycomps.R.string.common_text_network_error);
                    } else {
                        ToastUtils.showShort(R.string.wechatview_voice_pop_no_speak);
                    }
                    LoadingDataUtilBlack.dismiss();
                }

                @Override
                public void onVolumeChanged(int volume, byte[] data) {
                    bubblePopupWindow.isShowing();

                    byte volData[] = data;
                    // The chunk is converted to samples and downsampled by rateX before appending.
                    short[] dataShort = byte2short(volData);

                    for (int i = 0; i < dataShort.length; i += rateX) {
                        buf.add(dataShort[i]);
                    }

                    synchronized (buf) {
                        if (buf.size() == 0) {
                            return;
                        }
                        // With a 1000 px view and 110 dp = 330 px, the cap is 670 / 0.2 = 3350
                        // samples, removed oldest first. If the view has no width yet, the cap is
                        // negative and buf is emptied.
                        float waveWidth = (view_voice_dictate_wave.getWidth() - ConvertUtils.dp2px(110)) / divider;

                        while (buf.size() > 0 && buf.size() > waveWidth) {

                            if (buf.size() > 0) {
                                buf.remove(0);
                            }
                        }

                        // Hands over the same list object, so the view draws this shared buffer.
                        view_voice_dictate_wave.setVoiceList(buf);
                    }

                }

                @Override
                public void getAudioFilePath(String path) {
                    voicePath = path;
                }
            });
        }

    }

    /**
     * 将byte数组转换为short数组
     *
     * @param b byte[]
     * @return short[]
     */
    public short[] byte2short(byte[] b) {
        int len = b.length;
        int len2 = len / 2;
        // Reads little-endian 16-bit samples, len/2 of them, so an odd last byte is ignored; bytes
        // {0x34, 0x12} give 0x1234.
        ByteBuffer byteBuffer = ByteBuffer.wrap(b, 0, len).order(ByteOrder.LITTLE_ENDIAN);
        ShortBuffer s = byteBuffer.asShortBuffer();
        short[] sh = new short[len2];
        s.get(sh, 0, len2);
        return sh;
    }

    /**
     * 判断当前是否在主线程
     */
    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public boolean isShowPop() {
        // Reports the popup's real showing state, not the isShowPop field.
        if (bubblePopupWindow != null) {
            return bubblePopupWindow.isShowing();
        }
        return false;
    }

    public BubblePopupWindow getBubblePopupWindow() {
        if (bubblePopupWindow != null) {
            return bubblePopupWindow;
        }

        return null;
    }

    /**
     * 取消计时器
     */
    private void cancelTimer() {

        // Clearing the reference makes repeated calls no-ops.
        if (timer != null) {
            LogUtils.e("cancelTimer---->" + time != null);
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 设置发送和说完了状态
     */
    private void setSendOrSpeakEndState(boolean state) {
    }
}
