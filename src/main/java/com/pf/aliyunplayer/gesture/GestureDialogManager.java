package com.pf.aliyunplayer.gesture;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pf.aliyunplayer.utils.PlayerUtils;

/**
 * The small centred boxes shown while the user drags on the video: seek target ("01:20 /
 * 05:00"), brightness and volume (percent). Each show/update/dismiss works on one box.
 */
public class GestureDialogManager {

    private PopupWindow seekDialog;
    private PopupWindow brightnessDialog;
    private PopupWindow volumeDialog;
    private int seekPosition = -1;
    private int brightness = 50;
    private int volume = 50;
    private long seekDuration;

    private PopupWindow show(PopupWindow dialog, View parent) {
        if (dialog == null) {
            TextView text = new TextView(parent.getContext());
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(Color.parseColor("#99000000"));
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            dialog = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (!dialog.isShowing() && parent.getWindowToken() != null) {
            dialog.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
        return dialog;
    }

    private static void setText(PopupWindow dialog, String text) {
        if (dialog != null) {
            ((TextView) dialog.getContentView()).setText(text);
        }
    }

    public void showSeekDialog(View parent, int position) {
        seekDialog = show(seekDialog, parent);
        seekPosition = position;
    }

    /**
     * Target = current + moved, kept within 0..duration.
     */
    public void updateSeekDialog(long duration, long current, long moved) {
        seekDuration = duration;
        long target = Math.max(0, Math.min(duration, current + moved));
        updateSeekDialog((int) target);
    }

    public void updateSeekDialog(int target) {
        seekPosition = target;
        setText(seekDialog, PlayerUtils.formatMs(target) + (seekDuration > 0 ? " / " + PlayerUtils.formatMs(seekDuration) : ""));
    }

    /**
     * Closes the seek box and gives the chosen position, or -1 when it was not shown.
     */
    public int dismissSeekDialog() {
        int position = seekDialog != null && seekDialog.isShowing() ? seekPosition : -1;
        if (seekDialog != null) {
            seekDialog.dismiss();
        }
        seekPosition = -1;
        return position;
    }

    public void showBrightnessDialog(View parent) {
        brightnessDialog = show(brightnessDialog, parent);
    }

    /**
     * Changes the brightness by change percent (0..100) and gives the new value.
     */
    public int updateBrightnessDialog(int change) {
        brightness = Math.max(0, Math.min(100, brightness - change));
        setText(brightnessDialog, "亮度 " + brightness + "%");
        return brightness;
    }

    public void dismissBrightnessDialog() {
        if (brightnessDialog != null) {
            brightnessDialog.dismiss();
        }
    }

    public void showVolumeDialog(View parent) {
        volumeDialog = show(volumeDialog, parent);
    }

    /**
     * Changes the volume by change percent (0..100) and gives the new value.
     */
    public int updateVolumeDialog(int change) {
        volume = Math.max(0, Math.min(100, volume - change));
        setText(volumeDialog, "音量 " + volume + "%");
        return volume;
    }

    public void dismissVolumeDialog() {
        if (volumeDialog != null) {
            volumeDialog.dismiss();
        }
    }
}
