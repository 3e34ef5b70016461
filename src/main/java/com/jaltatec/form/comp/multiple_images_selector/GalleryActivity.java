package com.jaltatec.form.comp.multiple_images_selector;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ef.imageloader.GlideImageLoader;
import com.pf.mobileform.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one image of a form's attachment list (extras "url" and its position "ID") with a delete
 * button; deleting tells the registered lists to remove that position and closes the page.
 */
public class GalleryActivity extends Activity {

    public interface ImageSelectorRecycleListener {
        void removePosition(int position);
    }

    private static final List<ImageSelectorRecycleListener> LISTENERS = new ArrayList<>();

    public static void addImageSelectorRecycleListener(ImageSelectorRecycleListener listener) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button delete = new Button(this);
        delete.setText(R.string.form_gallery_delete);
        root.addView(delete, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        GlideImageLoader.getInstance().displayImage(this, image, getIntent().getStringExtra("url"),
                R.drawable.default_img, R.drawable.default_img);
        final int position = getIntent().getIntExtra("ID", -1);
        delete.setOnClickListener(v -> {
            for (ImageSelectorRecycleListener listener : new ArrayList<>(LISTENERS)) {
                listener.removePosition(position);
            }
            LISTENERS.clear();
            finish();
        });
    }
}
