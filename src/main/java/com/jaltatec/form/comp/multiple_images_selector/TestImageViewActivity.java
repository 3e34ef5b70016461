/*
 * A test activity that inflates a layout and adds a FormAffixServerButton to the RelativeLayout
 * with id test. The button is built with its no-argument constructor, and creationComplete runs on
 * it before it is added to the layout.
 */
package com.jaltatec.form.comp.multiple_images_selector;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.jaltatec.form.comp.FormAffixServerButton;
import com.pf.mobileform.R;

public class TestImageViewActivity extends Activity {
    private ImageSelectorGrid imageSelectorGrid;
    private FormAffixServerButton imageSelectorRecycleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_imageselecter);

        RelativeLayout testLayout = (RelativeLayout) findViewById(R.id.test);

        imageSelectorRecycleView = new FormAffixServerButton();
        imageSelectorRecycleView.creationComplete();
        testLayout.addView(imageSelectorRecycleView);


    }
}
