/*
 * Renders a chat bubble for a voice message with recognised text: the text from the message JSON,
 * a waveform of the audio, and play controls styled as sent or received. Binding a message through
 * setIMStruct002 drives everything. It styles the views, restores the play icon and control panel
 * from the message's extras, requests the audio file and wires the play listener. A downloaded
 * file is decoded into a SoundFile on a background thread, or taken from a cache keyed by message
 * ID, and handed to the WaveformView on the UI thread. Each asynchronous callback compares message
 * IDs, so a recycled item ignores results meant for a message it no longer shows.
 */
package com.ef.chat.item;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ef.chat.R;
import com.ef.chat.adapter.ChatVoicePlayClickListener;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.chat.utils.VoiceRecognitionSoundFileCacheUtil;
import com.ef.chat.view.voicedictate.SoundFile;
import com.ef.chat.view.voicedictate.WaveformView;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.ui.util.DisplayUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.frame.ViewSize;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.SizeUtils;

import java.io.File;

import net.sf.json.JSONObject;

/**
 * Holds one bound message at a time. mContext must be an Activity, because loading posts to its UI
 * thread and reads its window metrics through a cast.
 */
public class VoiceRecognitionItem extends ConstraintLayout implements IMessageItem {
    private static final String TAG = "VoiceRecognitionItem";
    private Context mContext;
    private LayoutInflater mInflater;
    private View rootView;
    private IMStruct002 iMStruct002;
    private LinearLayout rllayout;
    private ImageView ivPlay, ivBottomPlay;
    /**
     * True when the bound message's sender ID equals the chatUserId property. It selects the send
     * or receive drawables in setIvPlayImage and in the play callbacks.
     */
    private boolean isSend;
    private RelativeLayout rlBottomLayout;
    private TextView tvContent;
    private WaveformView viewVoiceLine;


    public VoiceRecognitionItem(Context context) {
        super(context);
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        rootView = (ConstraintLayout) mInflater.inflate(R.layout.chat_item_voice_recognition, this);
        rllayout = (LinearLayout) findViewById(R.id.rllayout);
        tvContent = (TextView) findViewById(R.id.tv_content);
        ivPlay = (ImageView) findViewById(R.id.iv_play);
        viewVoiceLine = (WaveformView) findViewById(R.id.view_voice_line);
        ivBottomPlay = (ImageView) findViewById(R.id.iv_bottom_play);
        rlBottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom_layout);

        viewVoiceLine.setShowCenterLine(true);
        // Width is two thirds of the screen width plus 20 pixels, using integer division. For
        // example, a 1080 px screen gives 1080*2/3 = 720, then 740.
        setLayoutParams(new LayoutParams(DisplayUtil.getMobileWidth(mContext) * 2 / 3 + 20, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    /**
     * 设置数据
     */
    @Override
    public void setIMStruct002(IMStruct002 iMStruct002) {
        this.iMStruct002 = iMStruct002;
        onDataChanged();
    }

    /**
     * 数据改变处理
     */
    private void onDataChanged() {
        int receiverId = iMStruct002.getFromUserId();
        // The property must hold an integer string, because Integer.valueOf throws on anything
        // else and nothing here catches it.
        int userId = Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"));
        if (receiverId == userId) {
            isSend = true;
            ivBottomPlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.qqstyle_chat_icon_send_voice_start));
            rllayout.setBackground(mContext.getResources().getDrawable(R.drawable.wechatview_shape_message_item_voice_recognition_send));
            ivPlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.qqstyle_chat_icon_send_voice_start));
            rlBottomLayout.setBackground(mContext.getResources().getDrawable(R.drawable.wechatview_shape_message_item_voice_recognition_shape_send));
        } else {
            isSend = false;
            ivBottomPlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.qqstyle_chat_icon_receive_voice_start));
            rllayout.setBackground(mContext.getResources().getDrawable(R.drawable.wechatview_shape_message_item_voice_recognition_received));
            ivPlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.qqstyle_chat_icon_receive_voice_start));
            rlBottomLayout.setBackground(mContext.getResources().getDrawable(R.drawable.wechatview_shape_message_item_voice_recognition_bottom_shape_received));
        }

        // The play state is stored on the message itself, so a recycled view redraws the matching
        // icon. The first binding seeds it as false.
        if (iMStruct002.getExtra("isPlaying") == null) {
            iMStruct002.putExtra("isPlaying", false);
            setIvPlayImage(false);
        } else {
            setIvPlayImage((Boolean) iMStruct002.getExtra("isPlaying"));
        }

        // playControlShow is set to "1" by the bubble click, so rebinding the same message keeps
        // its control panel expanded.
        if (iMStruct002.getExtra("playControlShow") != null && "1".equals(iMStruct002.getExtra("playControlShow"))) {
            showPlayControlView();
        } else {
            hidePlayControlView();
        }

        // onSuccess reports the message ID, and loadFromFile drops the result if this item has
        // since been bound to another message. On failure the waveform is left as it was.
        ChatVoicePlayClickListener.downLoadVoiceFile(iMStruct002, new ChatVoicePlayClickListener.DownLoadVoiceFileCallBack() {
            @Override
            public void onSuccess(String filePath, String messageId) {
                //设置音频波形
                loadFromFile(filePath, messageId);
            }

            @Override
            public void onFail() {
            }
        });

        try {
            // Only the "text" key is used, and optString yields an empty string when it is absent.
            // If parsing fails, the exception is logged and tvContent keeps whatever it showed
            // before.
            JSONObject jsonObject = JSONObject.fromObject(iMStruct002.getMessage());
            String text = jsonObject.optString("text");
            tvContent.setText(text);
        } catch (Exception e) {
            LogUtils.e(e);
        }

        // Builds new listeners on every binding, replacing the ones attached to ivPlay and to the
        // bubble.
        initListener();

    }

    /**
     * Shows the stop icon while playing and the start icon otherwise, each in a send or receive
     * variant. isSend must already be set, which onDataChanged does before calling this.
     */
    public void setIvPlayImage(Boolean IsPlaying) {
        if (IsPlaying) {
            if (isSend) {
                ivPlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.qqstyle_chat_icon_send_voice_stop));
            } else {
                ivPlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.qqstyle_chat_icon_receive_voice_stop));
            }
        } else {
            if (isSend) {
                ivPlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.qqstyle_chat_icon_send_voice_start));
            } else {
                ivPlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.qqstyle_chat_icon_receive_voice_start));
            }
        }
    }


    /**
     * 监听
     */
    private void initListener() {
        // The callbacks carry the ID of the message being played. Comparing it with the bound
        // message keeps playback of another item from changing this icon.
        ChatVoicePlayClickListener voicePlayClickListener = new ChatVoicePlayClickListener(iMStruct002, mContext, new ChatVoicePlayClickListener.PlayVocieCallBack() {
            @Override
            public void startPlay(String messageId) {
                if (!iMStruct002.getMessageID().equals(messageId)) {
                    return;
                }
                if (isSend) {
                    ivPlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.qqstyle_chat_icon_send_voice_stop));
                } else {
                    ivPlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.qqstyle_chat_icon_receive_voice_stop));
                }
            }

            @Override
            public void stopPlay(String messageId) {
                if (!iMStruct002.getMessageID().equals(messageId)) {
                    return;
                }
                if (isSend) {
                    ivPlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.qqstyle_chat_icon_send_voice_start));
                } else {
                    ivPlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.qqstyle_chat_icon_receive_voice_start));
                }
            }
        });
        ivPlay.setOnClickListener(voicePlayClickListener);

        // Tapping the bubble expands the control panel and starts playback through ivPlay's
        // listener. It also records playControlShow so a later rebinding keeps the panel shown.
        setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlayControlView();
                ivPlay.performClick();
                iMStruct002.putExtra("playControlShow", "1");
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Interrupting only sets the thread's flag. The loader checks it after decoding,
            // before posting to the UI thread, so a detached item is not updated, though the
            // decoded file is still cached.
            if (null != mLoadSoundFileThread && mLoadSoundFileThread.isAlive()) {
                mLoadSoundFileThread.interrupt();
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }

    }

    /**
     * The panel and the small bottom icon are mutually exclusive. Bottom padding drops to 0 while
     * the panel shows and returns to 6dp when it hides.
     */
    private void showPlayControlView() {
        rlBottomLayout.setVisibility(View.VISIBLE);
        ivBottomPlay.setVisibility(View.GONE);
        rllayout.setPadding(rllayout.getPaddingLeft(), rllayout.getPaddingTop(), rllayout.getPaddingRight(), 0);
    }

    private void hidePlayControlView() {
        ivBottomPlay.setVisibility(View.VISIBLE);
        rlBottomLayout.setVisibility(View.GONE);
        rllayout.setPadding(rllayout.getPaddingLeft(), rllayout.getPaddingTop(), rllayout.getPaddingRight(), SizeUtils.dp2px(6));
    }


    /**
     * 以下是加载音频文件波形图的代码
     */
    SoundFile mSoundFile;
    Thread mLoadSoundFileThread;
    boolean mLoadingKeepGoing;
    File mFile;
    float mDensity;

    @Override
    public boolean getIsInUse() {
        return isShown();
    }

    @Override
    public void setIsInUse(boolean isInUse) {

    }

    @Override
    public void prepareForReuse() {

    }

    @Override
    public View messageView() {
        return this;
    }

    @Override
    public ViewSize messageViewSize() {
        return null;
    }


    /**
     * Returns early when no message is bound or the ID no longer matches. A cache hit reuses the
     * decoded SoundFile without starting a thread; otherwise the file is decoded in the
     * background.
     */
    private void loadFromFile(String filePath, String messageId) {
        if (iMStruct002 == null) {
            return;
        }
        if (!iMStruct002.getMessageID().equals(messageId)) {
            return;
        }

        //如果缓存中已经存在这个SoundFile对象，则直接取出使用
        SoundFile soundFile = VoiceRecognitionSoundFileCacheUtil.getFromMessageList(iMStruct002.getMessageID());
        if (soundFile != null) {
            mSoundFile = soundFile;
            //恢复
            finishOpeningSoundFile(messageId);
            return;
        }

        mFile = new File(filePath);
        final File file = mFile;
        mLoadingKeepGoing = true;

        // Start the loading operation in a background thread
        mLoadSoundFileThread = new Thread() {
            public void run() {
                final SoundFile loadedSoundFile;
                try {
                    loadedSoundFile = SoundFile.create(file.getAbsolutePath(), null);
                    if (loadedSoundFile == null) {
                        return;
                    }
                    // The cache entry is written before any UI check, so the decoded file is
                    // reused on a later binding even if this item was rebound or detached
                    // meanwhile.
                    VoiceRecognitionSoundFileCacheUtil.addMessageList(messageId, loadedSoundFile);
                } catch (Exception e) {
                    LogUtils.e(e);
                    return;
                }
                if (mLoadingKeepGoing) {
                    Runnable runnable = new Runnable() {
                        public void run() {
                            // Checks again on the UI thread, because the item may have been
                            // rebound between decoding and this run.
                            if (iMStruct002 != null && iMStruct002.getMessageID().equals(messageId)) {
                                mSoundFile = loadedSoundFile;
                                finishOpeningSoundFile(messageId);
                            }
                        }
                    };
                    //如果子线程已经被中断，就不能更新UI了
                    if(!Thread.currentThread().isInterrupted()){
                        ((Activity) mContext).runOnUiThread(runnable);
                    }
                }
            }
        };

        mLoadSoundFileThread.start();
    }

    /**
     * Gives the SoundFile to the waveform view, then recomputes its bar heights using the display
     * density. Any failure, such as a non-Activity context, is logged and leaves the waveform as
     * it was.
     */
    private void finishOpeningSoundFile(String messageId) {
        if (iMStruct002 == null) {
            return;
        }
        if (!iMStruct002.getMessageID().equals(messageId)) {
            return;
        }
        try {
            viewVoiceLine.setSoundFile(mSoundFile);
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            mDensity = metrics.density;
            viewVoiceLine.recomputeHeights(mDensity);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
