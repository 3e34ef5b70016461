/*
 * Plays the video of one item passed as a serializable intent extra, in a full-window player laid
 * over a translucent status bar. The start method attaches the item and onCreate reads it back
 * before initVideo builds the player. The item's video URL is set as a local source with the
 * player cache applied. Playback begins explicitly from the prepare-complete callback. Resume,
 * stop and destroy are passed on to the player view.
 */
package com.landalin.cscecstudynews.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ef.base.PmBaseActivity;
import com.landalin.cscecstudy.utils.CStudyMediaFileUtils;
import com.landalin.cscecstudynews.model.StudyBailingItemBean;
import com.landalin.mobilestudy.R;
import com.pf.aliyunplayer.AliYunPlayerView;
import com.pf.aliyunplayer.AliyunPlayerDouyinView;
import com.pf.aliyunplayer.bean.VideoSourceBean;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class StudyNewsVideoActivity extends PmBaseActivity {

    /**
     * Filled from the "bean" extra in onCreate. initVideo reads its video URL.
     */
    private StudyBailingItemBean studyBailingItemBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout is drawn beneath the translucent status bar.
        QMUIStatusBarHelper.translucent(this, 0);
        setContentView(R.layout.study_activity_news_video);
        studyBailingItemBean = (StudyBailingItemBean) getIntent().getSerializableExtra("bean");
        initVideo();
    }

    public static void start(Context activity, StudyBailingItemBean itemBean){
        Intent intent = new Intent(activity,StudyNewsVideoActivity.class);
        intent.putExtra("bean",itemBean);
        activity.startActivity(intent);
    }
    private AliyunPlayerDouyinView aliPlayerView;

    /**
     * Applies the cache settings before the source is attached. The back button is shown, while
     * the full-screen button and the title are hidden.
     */
    private void initVideo() {
        aliPlayerView = findViewById(R.id.ali_player_view);
        CStudyMediaFileUtils.setPlayerCache(aliPlayerView);
        VideoSourceBean videoSourceBean = new VideoSourceBean();
        videoSourceBean.setPlayUrl(studyBailingItemBean.getVideoUrl());
        aliPlayerView.setLocalSource(videoSourceBean);
        aliPlayerView.setIvBackVisibility(true);
        aliPlayerView.setFullScreenVisibility(false);
        aliPlayerView.setTitleVisibility(false);
        aliPlayerView.setPlayerViewListener(new AliYunPlayerView.AliYunPlayerViewListener() {
            @Override
            public void playerPrepareComplete() {
                aliPlayerView.start();
            }

            @Override
            public void getCurrentPositionListener(String currentPosition) {

            }

            @Override
            public void playerEndComplete() {

            }
        });
    }

    /**
     * The null checks cover lifecycle callbacks that arrive before initVideo has assigned the
     * player view.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (aliPlayerView != null){
            aliPlayerView.onResume();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        if (aliPlayerView != null){
            aliPlayerView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (aliPlayerView != null){
            aliPlayerView.onDestroy();
        }
    }

}
