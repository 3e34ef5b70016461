/*
 * Shows a banner image with a title by inflating a layout into itself and loading the image URL
 * through the Glide-based loader, falling back to a default drawable. Only a Context constructor
 * exists, so it is built in code rather than from XML.
 */
package com.landalin.cscecstudy.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ef.chat.utils.LXGlideImageLoader;
import com.landalin.mobilestudy.R;

/**
 * @Description: 自定义banner
 */

public class StudyBannerView extends LinearLayout {

    private TextView tvTitle;
    private ImageView ivBanner;

    public StudyBannerView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.study_view_banner_view, this);
        ivBanner = findViewById(R.id.iv_banner);
        tvTitle = findViewById(R.id.tv_title);
    }

    public void setImageSource(String imageSource) {
        // The same default drawable is passed for both fallback arguments.
        LXGlideImageLoader.getInstance().displayImage(getContext(), ivBanner, imageSource, R.drawable.cs_default_image, R.drawable.cs_default_image);
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }
}
