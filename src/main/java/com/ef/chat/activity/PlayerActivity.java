/*
 * Plays a single video full screen with ExoPlayer, looping it. start() builds the launch intent.
 * initData then picks the source: the localFilePath extra if that file exists, otherwise a file in
 * the chat video folder, otherwise an http URL, otherwise it shows a warning toast. The lifecycle
 * methods pause the shared player in onPause, resume it in onResume and release it in onDestroy.
 */
package com.ef.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ef.base.PmBaseActivity;
import com.ef.chat.R;
import com.ef.chat.view.RingProgressBar;
import com.ef.chat.view.SendImgProgressView;
import com.ef.common.TCommonRequestManager;
import com.ef.util.IMPathUtils;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.utilcode.util.JFStringUtil;
import com.utilcode.util.StatusBarUtil;

import java.io.File;

public class PlayerActivity extends PmBaseActivity  {

	private static final String TAG = "PlayerActivity";
    private View mCloseBtnView;
    private SimpleExoPlayer player;
    float lastX , lastY ;
    float changeX , changeY ;
    float downX , downY ;
    float currentScaleX; //横向放大倍数
    float currentScaleY; //纵向放大倍数

    private String fileDownDir;//文件本地路径

    private View mProgressBarView;//旋转进度条

    private RelativeLayout relativeLayout;

    private RingProgressBar progressBar2;
    private SendImgProgressView progressBar;

    private boolean isDowning = false;
    /**
     * Static, so it is shared by every instance. It is reset in onCreate and set in onDestroy.
     */
    private static boolean isStop = false;
    boolean isInit = false;

    /**
     * The "" + videoPath concatenation turns a null path into the string "null". localFilePath is
     * added only when it is non-empty, and that choice decides which branch initData takes.
     */
    public static void start(Context context, String fileDownDir, String videoPath) {
        Intent intent = new Intent(context,PlayerActivity.class);
        intent.putExtra("videoPath", "" + videoPath);
        if (!TextUtils.isEmpty(fileDownDir)) {
            intent.putExtra("localFilePath", fileDownDir);
        }

        context.startActivity(intent);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);

        isStop = false;
		initView();
		initData();
	}

    private void initView() {
        StatusBarUtil.setColor(this, Color.BLACK);
        mCloseBtnView = (View) findViewById(R.id.video_close_view);
        relativeLayout = (RelativeLayout) findViewById(R.id.activity_player);
        FrameLayout closeButton = (FrameLayout)findViewById(R.id.video_close_view);
        mProgressBarView = (View) findViewById(R.id.progressbar);
        progressBar = (SendImgProgressView) findViewById(R.id.progressView);
        progressBar2 = (RingProgressBar) findViewById(R.id.progress_bar2);
        //关闭按钮绑定事件
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback that onPause stopped. player is null when no source was chosen or the
        // activity has been destroyed.
        if (player != null) {
            boolean playWhenReady = player.getPlayWhenReady();
            if (!playWhenReady) {
                player.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isStop = true;
        // Cancels requests tagged with TAG only while isDowning is set.
        if (isDowning) {
            TCommonRequestManager.cannelRequest(TAG);
        }
        releasePlayer();

    }

    private void initData() {
        Intent intent = getIntent();
        String videoName = intent.getStringExtra("videoName");
        String videoPath = intent.getStringExtra("videoPath");
        // When the localFilePath extra is present but the file is missing, nothing plays, and the
        // other sources are not tried.
        if(intent.hasExtra("localFilePath")){
            String localFilePath = intent.getStringExtra("localFilePath");
            if (new File(localFilePath).exists()) {
                // 本地有文件直接播放
                initPlayer(localFilePath);
            }
        } else {
            //判断文件是否存在
            String videoFilePath = IMPathUtils.getChatVideoDir()+videoName;
            if (new File(videoFilePath).exists()) {
                // 本地有文件直接播放
                initPlayer(videoFilePath);
            } else {
                // 提示不合法
                if (TextUtils.isEmpty(videoPath) || !JFStringUtil.isHttpUrl(videoPath)) {
                    ToastUtil.showToast(AppContext.getInstance(), "视频地址不合法！！！");
                } else {
                    //从网络加载播放
                    initPlayer(videoPath);
                }
            }
        }
    }

    /**
     * INVISIBLE keeps the button's layout space, unlike GONE.
     */
    private void setCloseButton(boolean enable){
        mCloseBtnView.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * A full load uses a black background to cover the video area. A circle-only load uses a
     * transparent one so the video stays visible.
     */
    private void showProgressView(Boolean onlyShowCircle){
        mProgressBarView.setVisibility(View.VISIBLE);
        if(!onlyShowCircle){
            mProgressBarView.setBackgroundResource(android.R.color.black);
        } else{
            mProgressBarView.setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * Uri.parse accepts both local paths and http URLs, so one path serves every source.
     * REPEAT_MODE_ONE loops the clip, and playWhenReady starts playback once prepare has buffered
     * enough.
     */
    private void initPlayer(String videoPath) {
        PlayerView playerView = findViewById(R.id.player_view);
        DefaultMediaSourceFactory mediaSourceFactory =
                new DefaultMediaSourceFactory(this).setAdViewProvider(playerView);
        Uri uri = Uri.parse(videoPath);
        MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();
        player = new SimpleExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory).build();
        playerView.setPlayer(player);

        player.setMediaItem(mediaItem);
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /**
     * Nulling the field after release makes later pause and resume calls do nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Turns off the base class's immersive bar. initView sets the status bar to black instead, and
     * the two empty overrides below do nothing.
     */
    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    protected void setStatusBarFontColor() {
    }

    @Override
    protected void setStatusBarColor() {
    }
}
