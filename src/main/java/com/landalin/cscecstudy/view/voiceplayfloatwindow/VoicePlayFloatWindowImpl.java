/*
 * Wraps a VoicePlayFloatView in the shared FloatWindowImpl, so the service can show and hide it
 * and forward playback state to it. It installs its own listener on the view and relays each tap
 * to a second listener set by the service. A close tap also hides the window first if it is
 * showing. Until setOnPlayClickListener is called, all taps are dropped.
 */
package com.landalin.cscecstudy.view.voiceplayfloatwindow;

import com.ef.common.floatwindow.FloatWindowImpl;

public class VoicePlayFloatWindowImpl extends FloatWindowImpl {


    private VoicePlayFloatView floatView;

    public VoicePlayFloatWindowImpl(VoicePlayFloatView floatView) {

        super(floatView);
        this.floatView = floatView;
        // Registered once in the constructor. The target listener is read at tap time, so the
        // service may set it later.
        floatView.setOnPlayClickListener(new VoicePlayFloatView.OnPlayClickListener() {
            @Override
            public void onPlayClick() {
                if (onPlayClickListener != null) {
                    onPlayClickListener.onPlayClick();
                }
            }

            @Override
            public void onPauseClick() {
                if (onPlayClickListener != null) {
                    onPlayClickListener.onPauseClick();
                }
            }

            @Override
            public void onClose() {
                if (onPlayClickListener != null) {
                    // The window is hidden before the listener is notified, and only when a
                    // listener is set; with no listener, a close tap leaves the window showing.
                    if (isShowing()) {
                        hide();
                    }
                    onPlayClickListener.onClose();
                }
            }
        });
    }

    public void updatePlayOrPause(boolean isPlay) {
        floatView.updatePlayOrPause(isPlay);
    }

    public void updateProgress(String progress) {
        floatView.updateProgress(progress);

    }

    /**
     * The second argument reaches the view as the total duration shown beside the title.
     */
    public void setData(String title, long currentPos) {
        floatView.setData(title, currentPos);
    }


    private VoicePlayFloatView.OnPlayClickListener onPlayClickListener;

    public void setOnPlayClickListener(VoicePlayFloatView.OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }
}
