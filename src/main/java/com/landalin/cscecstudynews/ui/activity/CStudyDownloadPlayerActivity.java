/*
 * Plays one video from a URL handed over in the launch intent, using the Aliyun player view
 * declared in the layout. The static start method puts the URL into the intent and onCreate reads
 * it back before initView configures the player. The lifecycle overrides pass resume, stop and
 * destroy on to the player view. The null checks guard against any of those callbacks running
 * before initView has assigned the view.
 */
package com.landalin.cscecstudynews.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.landalin.cscecstudy.base.StudyBaseActivity;
import com.landalin.mobilestudy.R;
import com.pf.aliyunplayer.AliYunPlayerView;
import com.pf.aliyunplayer.bean.VideoSourceBean;
import com.pf.utilcode.util.LogUtils;

public class CStudyDownloadPlayerActivity extends StudyBaseActivity {

    /**
     * Read from the "url" extra in onCreate. It stays null when the caller passed no URL.
     */
    private String url;
    private AliYunPlayerView aliPlayerView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CStudyDownloadPlayerActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cstudy_download_player);
        url = getIntent().getStringExtra("url");
        initView();
    }

    /**
     * Sets the controls and auto-play before any source is attached. When the URL is null or
     * empty, the player is configured but gets no source and no error listener.
     */
    protected void initView() {
        aliPlayerView = findViewById(R.id.ali_player_view);
        aliPlayerView.setIvBackVisibility(true);
        aliPlayerView.setFullScreenVisibility(true);
        aliPlayerView.setMoreViewVisibility(false);
        aliPlayerView.setTitleVisibility(false);
        aliPlayerView.setStatusView(true);
        aliPlayerView.setAutoPlay(true);
        aliPlayerView.setNetworkTime(60000, 3);
        VideoSourceBean videoSourceBean = new VideoSourceBean();
        if (!TextUtils.isEmpty(url)) {
            videoSourceBean.setPlayUrl(url);
            aliPlayerView.setLocalSource(videoSourceBean);
            // Player errors are only logged. No message is shown to the user.
            aliPlayerView.setOnErrorListener((errorCode, errorMsg) -> LogUtils.e(errorCode, errorMsg));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (aliPlayerView != null) {
            aliPlayerView.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (aliPlayerView != null) {
            aliPlayerView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (aliPlayerView != null) {
            aliPlayerView.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
