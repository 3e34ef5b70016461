/*
 * Builds the playback panel that sits inside a floating window: a title, elapsed time, total
 * duration, a play/pause button, a close button and a loading indicator. The owner pushes state in
 * through setData, updateProgress and updatePlayOrPause. The view sends taps back out through a
 * single OnPlayClickListener. The last value given to updatePlayOrPause decides whether a tap on
 * the button is reported as pause or play, so the owner must keep it in step with the player.
 */
package com.landalin.cscecstudy.view.voiceplayfloatwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ef.common.floatwindow.ClostFloatListener;
import com.ef.common.floatwindow.IFloatView;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.ScreenUtils;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public class VoicePlayFloatView extends LinearLayoutCompat implements IFloatView {

    private ClostFloatListener clostFloatListener;
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvDuration;
    private ImageView ivPause;
    private QMUILoadingView qmuiLoadingView;
    private OnPlayClickListener onPlayClickListener;

    /**
     * Callbacks for the panel's buttons. onPlayClick and onPauseClick both come from the same
     * button, and isPlay chooses between them.
     */
    interface OnPlayClickListener {
        void onPlayClick();

        void onPauseClick();

        void onClose();
    }

    public VoicePlayFloatView(Context context) {
        super(context);
        initView();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed width: four fifths of the screen
        int width = (ScreenUtils.getScreenWidth() * 4 / 5);
        // Example: on a screen 1080 pixels wide, 1080 * 4 / 5 = 864 pixels, and integer division
        // drops any remainder. The height still follows the parent's spec.
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightMeasureSpec);
    }

    private void initView() {
        // Inflates into this view itself, so the layout's children become children of this
        // LinearLayoutCompat and the findViewById calls below can find them.
        inflate(getContext(), R.layout.cstudy_dialog_playing, this);
        tvTitle = findViewById(R.id.tv_title);
        tvTime = findViewById(R.id.tv_time);
        tvDuration = findViewById(R.id.tv_duration);
        ivPause = findViewById(R.id.iv_pause);
        ImageView ivClose = findViewById(R.id.iv_close);
        qmuiLoadingView = findViewById(R.id.qmui_loading);
        // Taps are ignored until a listener is set. While isPlay is true, a tap asks to pause;
        // otherwise it asks to play.
        ivPause.setOnClickListener(v -> {
            if (onPlayClickListener != null) {
                if (isPlay) {
                    onPlayClickListener.onPauseClick();
                } else {
                    onPlayClickListener.onPlayClick();
                }
            }
        });
        ivClose.setOnClickListener(v -> {
            if (onPlayClickListener != null) {
                onPlayClickListener.onClose();
            }
        });


    }

    /**
     * Swaps the loading indicator for the title once the audio is ready. Only setData calls it.
     */
    private void onPrepared() {
        qmuiLoadingView.setVisibility(GONE);
        tvTitle.setVisibility(VISIBLE);
    }

    /**
     * The service passes MediaPlayer.getDuration() here, which is in milliseconds, and formatTime
     * turns it into the duration text.
     */
    public void setData(String mAudioName, long duration) {
        onPrepared();
        tvTitle.setText(mAudioName);
        String formatTime = com.ef.utils.Utils.formatTime(duration);
        tvDuration.setText(formatTime);
    }

    public void updateProgress(String progress) {
        tvTime.setText(progress);

    }

    /**
     * Starts false, so a tap made before the first updatePlayOrPause is reported as play.
     */
    private boolean isPlay = false;

    /**
     * Shows the pause icon while playing and the play icon otherwise, and stores the state that
     * the button's click handler reads.
     */
    public void updatePlayOrPause(boolean isPlay) {
        this.isPlay = isPlay;
        if (isPlay) {
            ivPause.setImageResource(R.drawable.cstudy_icon_pause);
        } else {
            ivPause.setImageResource(R.drawable.cstudy_icon_play);
        }
    }


    @Override
    public int getMoveType() {
        // A fixed value handed to the float framework through IFloatView.
        return 3;
    }

    @Override
    public int getXoffset() {
        return xOffset;
    }

    @Override
    public int getYoffset() {
        return yOffset;
    }

    @Override
    public void setXoffset(int x) {
        xOffset = x;
    }

    @Override
    public void setYoffset(int y) {
        yOffset = y;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setCloseFloatListener(ClostFloatListener listener) {
        this.clostFloatListener = listener;
    }

    /**
     * Window offsets kept for the float framework. They start at 0 and change only through the
     * setters.
     */
    private int xOffset;
    private int yOffset;


    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }
}
