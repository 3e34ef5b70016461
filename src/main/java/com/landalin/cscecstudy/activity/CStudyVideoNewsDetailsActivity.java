/*
 * Plays one fixed video in a player view at the top of the page. initDataAndEvent builds the video
 * source and a cover image taken from a frame of the same video. It then gives both to the player
 * with autoplay and caching switched on. The lifecycle callbacks forward resume, stop and destroy
 * to the player. updatePlayerViewMode resizes the top frame and toggles fullscreen whenever the
 * page resumes or its configuration changes.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landalin.cscecstudy.base.StudyMvvmBaseActivity;
import com.landalin.cscecstudy.utils.CStudyMediaFileUtils;
import com.landalin.cscecstudy.viewmodel.CStudyVideoNewsDetailsViewModel;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityVideoNewsDetailsBinding;
import com.pf.aliyunplayer.bean.VideoSourceBean;
import com.pf.utilcode.util.ConvertUtils;

/**
 * 视频新闻的详情页面
 */
public class CStudyVideoNewsDetailsActivity extends StudyMvvmBaseActivity<CStudyVideoNewsDetailsViewModel, CstudyActivityVideoNewsDetailsBinding> implements View.OnClickListener {


    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        // The cover and the player use one address: the player streams it, while loadCover asks
        // Glide to decode a still frame from it.
        VideoSourceBean videoSourceBean = new VideoSourceBean();
        videoSourceBean.setPlayUrl("http://video.pearvideo.com/mp4/third/20181121/cont-1479644-11033396-101932-hd.mp4");

        ImageView coverView = new ImageView(this);
        loadCover(coverView, "http://video.pearvideo.com/mp4/third/20181121/cont-1479644-11033396-101932-hd.mp4", this);


        // Hides the player's own back icon.
        mBinding.aliPlayerView.setIvBackVisibility(false);
        //设置播放器封面 默认为网络图片
        mBinding.aliPlayerView.setCoverView(coverView);

        //自动播放
        mBinding.aliPlayerView.setAutoPlay(true);
        //设置播放资源
        mBinding.aliPlayerView.setLocalSource(videoSourceBean);
        // 设置播放切换为缓存播放
        CStudyMediaFileUtils.setPlayerCache(mBinding.aliPlayerView);
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_video_news_details;
    }

    @Override
    protected Class<CStudyVideoNewsDetailsViewModel> onBindViewModel() {
        return CStudyVideoNewsDetailsViewModel.class;
    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * The layout is re-applied before the player resumes, so returning to the page in landscape
     * restores the fullscreen frame.
     */
    @Override
    public void onResume() {
        super.onResume();
        updatePlayerViewMode();
        if (mBinding.aliPlayerView != null) {
            mBinding.aliPlayerView.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBinding.aliPlayerView != null) {
            mBinding.aliPlayerView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBinding.aliPlayerView != null) {
            mBinding.aliPlayerView.onDestroy();
        }
    }

    /**
     * Android calls this only when the manifest lets the activity handle the change itself.
     * Otherwise the activity is recreated and onResume applies the layout instead.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * Only the start view reacts here: it reveals the player and begins playback.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_start) {
            mBinding.aliPlayerView.setVisibility(View.VISIBLE);
            mBinding.aliPlayerView.start();
        }
    }

    /**
     * Glide's frame option is in microseconds, so 1000000 picks the frame one second into the
     * video. The options become defaults on the request manager for that context, so they also
     * apply to later loads made through it.
     */
    public static void loadCover(ImageView imageView, String url, Context context) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context)
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(1000000)
                                .centerCrop())
                .load(url)
                .into(imageView);
    }

    /*
     * 使播放显示跟随屏幕的大小
     */
    private void updatePlayerViewMode() {
        // The casts require flTop's parent to be a LinearLayout. When the orientation is neither
        // portrait nor landscape, neither branch runs and the layout is left as it was.
        if (mBinding.aliPlayerView != null) {
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // View.VISIBLE equals 0, the same value as SYSTEM_UI_FLAG_VISIBLE, so this clears
                // any immersive flags set in landscape.
                mBinding.aliPlayerView.setSystemUiVisibility(View.VISIBLE);
                LinearLayout.LayoutParams aliPlayerViewParams = (LinearLayout.LayoutParams) mBinding.flTop.getLayoutParams();
                // 200 dp is converted to pixels by screen density, for example 600 px at density
                // 3.
                aliPlayerViewParams.height = ConvertUtils.dp2px(200f);
                aliPlayerViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The fullscreen window flag and immersive flags are skipped when isStrangePhone
                // returns true, but the frame is still stretched to fill its parent.
                if (!isStrangePhone()) {
                    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    mBinding.aliPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                LinearLayout.LayoutParams aliPlayerViewParams = (LinearLayout.LayoutParams) mBinding.flTop.getLayoutParams();
                aliPlayerViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                aliPlayerViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }
}
