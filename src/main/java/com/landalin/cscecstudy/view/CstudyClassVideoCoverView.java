/*
 * A video cover overlay: a FrameLayout holding a cover image, class name and description texts,
 * and a start icon whose clicks go to the callback given at construction. The text setters write
 * to the current name and description views, which setTvClassName and setTvClassDesc can swap out.
 */
package com.landalin.cscecstudy.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ef.chat.utils.LXGlideImageLoader;
import com.landalin.mobilestudy.R;

/**
 * desc: 视频播放器封面
 */
public class CstudyClassVideoCoverView extends FrameLayout implements View.OnClickListener {
    private ImageView ivVideo;
    private ImageView ivStart;
    private TextView tvClassName;
    private TextView tvClassDesc;
    private CStudyVideoCoverCallBack mCallBack;
    private LinearLayout llStart;
    private TextView continueStudyText;

    public interface CStudyVideoCoverCallBack {
        void onIconClick(ImageView view);
    }

    /**
     * The only constructor takes the callback, which may be null; with null, start clicks are
     * ignored.
     */
    public CstudyClassVideoCoverView(Context context, CStudyVideoCoverCallBack mCallBack) {
        super(context, null);
        this.mCallBack = mCallBack;
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with a null root, so layout attributes on the layout's root are dropped.
        // addView below then gives it FrameLayout's default params, which match the parent in both
        // directions.
        View view = LayoutInflater.from(context).inflate(R.layout.cstudy_view_video_cover, null);
        ivVideo = view.findViewById(R.id.iv_video);
        llStart = view.findViewById(R.id.ll_start);
        ivStart = view.findViewById(R.id.iv_start);
        tvClassName = view.findViewById(R.id.tv_class_name);
        tvClassDesc = view.findViewById(R.id.tv_class_desc);
        continueStudyText = view.findViewById(R.id.continue_study_text);
        // Only the start icon gets a click listener; llStart and the rest of the cover are not
        // wired here.
        ivStart.setOnClickListener(this);
        addView(view);
    }

    public void setCoverUrl(String url) {
        loadCover(ivVideo, url);
    }

    public void setClassName(String className) {
        // The null checks cover a view that was replaced with null through setTvClassName or
        // setTvClassDesc.
        if (tvClassName != null) {
            tvClassName.setText(className);
        }
    }

    public void setClassDesc(String classDesc) {
        if (tvClassDesc != null) {
            tvClassDesc.setText(classDesc);
        }
    }

    public TextView getTvClassName() {
        return tvClassName;
    }

    /**
     * After this replacement, setClassName writes to the given view instead of the inflated one.
     */
    public void setTvClassName(TextView tvClassName) {
        this.tvClassName = tvClassName;
    }

    public TextView getTvClassDesc() {
        return tvClassDesc;
    }

    public void setTvClassDesc(TextView tvClassDesc) {
        this.tvClassDesc = tvClassDesc;
    }

    /**
     * CENTER_CROP fills the image view and trims whatever part of the cover overflows, rather than
     * shrinking the cover to fit.
     */
    private void loadCover(ImageView imageView, String url) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LXGlideImageLoader.getInstance()
                .displayImage(getContext(), imageView, url);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_start) {
            if (mCallBack != null) {
                mCallBack.onIconClick(ivStart);
            }
        }
    }

    public LinearLayout getLlStart() {
        return llStart;
    }

    public TextView getContinueStudyText() {
        return continueStudyText;
    }
}
