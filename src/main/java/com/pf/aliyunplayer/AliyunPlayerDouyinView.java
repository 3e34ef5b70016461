/*
 * Provides a player view variant with no full-screen or play buttons, driven by touch gestures. A
 * horizontal drag previews a seek offset in the seek dialog. A vertical drag on the left changes
 * window brightness, and one on the right changes player volume, each through the gesture dialog
 * manager. When the gesture ends, all dialogs are dismissed and the player seeks to the position
 * the seek dialog returns. A single tap goes to switchPlayerState, and a double tap does nothing.
 */
package com.pf.aliyunplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.pf.aliyunplayer.gesture.GestureView;

public class AliyunPlayerDouyinView extends AliYunPlayerView {
    public AliyunPlayerDouyinView(Context context) {
        this(context, null);
    }

    public AliyunPlayerDouyinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunPlayerDouyinView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        // The parent init runs first so that playerControlView exists before its buttons are
        // hidden.
        super.init();
        playerControlView.setFullScreenVisibility(false);
        playerControlView.setPlayBtnVisibility(false);
    }

    @Override
    protected void initGestureView() {
        mGestureView = new GestureView(getContext());
        addSubView(mGestureView);
        mGestureView.setOnGestureListener(new GestureView.GestureListener() {
            @Override
            public void onHorizontalDistance(float firstMoved, float lastMoved) {
                long allTime = mPlayer.getDuration();
                long currentTime = mCurrentPosition;
                long others = 0;
                // seeking only applies in the prepared, paused and started states
                if (mPlayerState == STATE_PREPARED
                        || mPlayerState == STATE_PAUSED
                        || mPlayerState == STATE_STARTED) {
                    // The pixel difference is truncated to a whole number before scaling. For
                    // example, a 270 px drag on a 1080 px wide view with a 60000 ms duration gives
                    // 270 * 60000 / 1080 = 15000 ms. In any other player state the offset stays 0.
                    others = (long) (lastMoved - firstMoved) * allTime / getWidth();
                }
                if (mGestureDialogManager != null) {
                    mGestureDialogManager.showSeekDialog(AliyunPlayerDouyinView.this, (int) currentTime);
                    mGestureDialogManager.updateSeekDialog(allTime, currentTime, others);
                }
            }

            @Override
            public void onLeftVerticalDistance(float firstMoved, float lastMoved) {
                // The drag is scaled to a percentage of the view height. For example, 480 px on a
                // 1920 px tall view gives 25. The dialog manager returns the value that is
                // actually applied to the window.
                int brightness = (int) ((lastMoved - firstMoved) * 100 / getHeight());
                if (mGestureDialogManager != null) {
                    mGestureDialogManager.showBrightnessDialog(AliyunPlayerDouyinView.this);
                    brightness = mGestureDialogManager.updateBrightnessDialog(brightness);
                    setWindowBrightness(brightness);
                }
            }

            @Override
            public void onRightVerticalDistance(float firstMoved, float lastMoved) {
                // Uses the same percentage scaling as brightness. The value returned by the dialog
                // is stored in currentVolume and also set on the player.
                int volume = (int) ((lastMoved - firstMoved) * 100 / getHeight());
                mPlayer.getVolume();
                if (mGestureDialogManager != null) {
                    mGestureDialogManager.showVolumeDialog(AliyunPlayerDouyinView.this);
                    int currentVolume = mGestureDialogManager.updateVolumeDialog(volume);
                    AliyunPlayerDouyinView.this.currentVolume = currentVolume;
                    mPlayer.setVolume(currentVolume);
                }
            }

            @Override
            public void onGestureEnd() {
                if (mGestureDialogManager != null) {
                    mGestureDialogManager.dismissBrightnessDialog();
                    mGestureDialogManager.dismissVolumeDialog();
                    // The position comes from the seek dialog. A value at or past the duration is
                    // pulled back one second, so with a 60000 ms duration, 60500 becomes 59000.
                    // Negative positions cause no seek.
                    int currentPosition = mGestureDialogManager.dismissSeekDialog();
                    if (currentPosition >= mPlayer.getDuration()) {
                        currentPosition = (int) (mPlayer.getDuration() - 1000);
                    }
                    if (currentPosition >= 0) {
                        seekTo(currentPosition);
                        // inSeek is set only after seekTo has been issued for a position that is
                        // not negative.
                        inSeek = true;
                    }
                }
            }

            @Override
            public void onSingleTap() {
                // The tap is handled entirely by switchPlayerState. The early return changes
                // nothing, because the method ends right after it.
                if (switchPlayerState() || playerControlView == null) {
                    return;
                }
            }

            @Override
            public void onDoubleTap() {
            }
        });
    }
}
