/*
 * Plays a chosen or recorded video file on a loop and reports whether the user accepts it. open
 * starts the activity for a result with the path and videoTime. onCreate checks that the file
 * exists and builds an ExoPlayer around a looping source. Lifecycle callbacks pause, resume and
 * release the player. Confirm returns the path and videoTime with RESULT_OK; cancel returns
 * RESULT_CANCELED.
 */
package com.ef.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ef.chat.R;
import com.ef.frame.utils.GlobalAppPathManager;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.pf.utilcode.util.ToastUtils;

import java.io.File;

public class VideoReviewActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "VideoReviewActivity";
    /**
     * videoTime is not used for playback; it is received and passed back unchanged on confirm.
     */
    private String videoTime;

    static String sdDir = GlobalAppPathManager.EXTERNAL_ROOT;
    /**
     * 拍摄或点击选完视频路径
     */
    private String videoFilePath;

    private PlayerView simpleExoPlayerView;
    private SimpleExoPlayer player;
    private TrackSelector trackSelector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_review);
        Intent intent = getIntent();
        videoFilePath = intent.getStringExtra("videoFilePath");
        videoTime = intent.getStringExtra("videoTime");
        initFindView();
        initData();
    }

    private void initFindView() {
        simpleExoPlayerView = (PlayerView) findViewById(R.id.player_view);
        View confirmIv = findViewById(R.id.confirmIv);
        confirmIv.setOnClickListener(this);
        View cancleIv = findViewById(R.id.cancleIv);
        cancleIv.setOnClickListener(this);
    }

    private void initData() {
        String sdFilePath = videoFilePath;
        File tempFile = new File(sdFilePath);

        // When the file is missing, only a toast is shown and player stays null. The lifecycle
        // methods check for null, so they do nothing in that case.
        if (tempFile.exists()) {
            initPlayer(sdFilePath);
        } else {
            //提示播放路径错误
            ToastUtils.showShort(R.string.wrchatview_video_address_error);
        }
    }

    private void initPlayer(String videoFilePath) {
        AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory();

        trackSelector =
                new DefaultTrackSelector(this, adaptiveTrackSelectionFactory);
        player =
                new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        simpleExoPlayerView.setPlayer(player);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "OSP Application"));
        new DefaultExtractorsFactory();
        Uri uri = Uri.parse(videoFilePath);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
        // Wrapping the source makes it repeat without end, so the preview replays until the user
        // chooses.
        LoopingMediaSource loopingSource = new LoopingMediaSource(mediaSource);
        // Prepare the player with the source.
        // 循环播放
        player.prepare(loopingSource, true, true);
        //去除进度条
        View bufferChild = simpleExoPlayerView.getChildAt(1);
        if (bufferChild != null) {
            View childAt = ((ViewGroup) bufferChild).getChildAt(0);
            if (childAt != null) {
                childAt.setVisibility(View.GONE);
            }
        }
        //去除背景颜色
        View whiteCover = simpleExoPlayerView.getChildAt(0);
        if (whiteCover != null) {
            whiteCover.setBackgroundColor(Color.BLACK);
        }
        // Playback begins as soon as the player is ready, without a tap.
        player.setPlayWhenReady(true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes after onPause; the isPlaying check avoids calling play on a player that is
        // already running.
        if (player != null && !player.isPlaying()) {
            player.play();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing here, when the activity is finishing, frees the player before onDestroy.
        // onDestroy calls releasePlayer again, which is a no-op once player is null.
        if (isFinishing()) {
            releasePlayer();
        }
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            // Clearing the references makes later releases and the lifecycle null checks skip the
            // old player.
            player = null;
            trackSelector = null;
        }
    }

    public static void open(String filePath, String videoTime, int requestCode, Activity activity) {

        Intent intent = new Intent(activity, VideoReviewActivity.class);

        //将捕捉到的视频路径传递下一页
        intent.putExtra("videoFilePath", filePath);
        intent.putExtra("videoTime", videoTime);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel returns no data. Confirm returns the path under "path", a different key from the
        // "videoFilePath" it was opened with, plus "videoTime".
        if (id == R.id.cancleIv) {
            setResult(RESULT_CANCELED, null);
            finish();
        } else if (id == R.id.confirmIv) {
            //将捕捉到的视频路径传递下一页
            Intent intent = new Intent();
            intent.putExtra("path", videoFilePath);
            intent.putExtra("videoTime", videoTime);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
