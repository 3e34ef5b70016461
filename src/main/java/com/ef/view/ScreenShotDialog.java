package com.ef.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Shows a screenshot just taken, small at the side, with a button to share it. */
public class ScreenShotDialog extends Dialog {

    private final String imagePath;
    private ShareClickListener shareClickListener;

    public interface ShareClickListener {
        void onShareClick(String path);
    }

    public ScreenShotDialog(Activity activity, String imagePath) {
        super(activity);
        this.imagePath = imagePath;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        ImageView image = new ImageView(activity);
        image.setAdjustViewBounds(true);
        image.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        int width = activity.getResources().getDisplayMetrics().widthPixels / 4;
        layout.addView(image, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button share = new Button(activity);
        share.setText("分享");
        share.setOnClickListener(v -> {
            dismiss();
            if (shareClickListener != null) {
                shareClickListener.onShareClick(imagePath);
            }
        });
        layout.addView(share, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
    }

    public void setOnShareClickListener(ShareClickListener listener) {
        shareClickListener = listener;
    }
}
