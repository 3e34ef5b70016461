package com.ef.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One app-wide download dialog: a title, the content, a progress bar with its percentage, and
 * download and cancel buttons. The caller fills the texts and sets the clicks after show().
 */
public class WithProgressLoadingWithUpdate {

    private static Dialog dialog;
    private static TextView title;
    private static TextView content;
    private static ProgressBar bar;
    private static TextView progresstext;
    private static TextView down;
    private static TextView cancle;

    public static void show(Activity activity) {
        dismiss();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        title = new TextView(activity);
        content = new TextView(activity);
        bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        progresstext = new TextView(activity);
        progresstext.setText("0%");
        LinearLayout buttons = new LinearLayout(activity);
        cancle = new TextView(activity);
        cancle.setText("取消");
        down = new TextView(activity);
        down.setText("下载");
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        buttons.addView(cancle, half);
        buttons.addView(down, half);
        layout.addView(title);
        layout.addView(content);
        layout.addView(bar);
        layout.addView(progresstext);
        layout.addView(buttons);
        dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(layout);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public static TextView getTitle() {
        return title;
    }

    public static TextView getContent() {
        return content;
    }

    public static ProgressBar getBar() {
        return bar;
    }

    public static TextView getProgresstext() {
        return progresstext;
    }

    public static TextView getDown() {
        return down;
    }

    public static TextView getCancle() {
        return cancle;
    }
}
