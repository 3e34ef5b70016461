/*
 * Records a video while the shoot button is held, or lets the user pick one from the gallery, and
 * returns the file path to the caller as the activity result. Pressing the button starts
 * MovieRecorderView. Releasing it, or the recorder finishing by itself, posts a message whose
 * handler calls finishActivity. finishActivity checks the file and opens VideoReviewActivity with
 * request code 200. The isFinish flag makes sure that step runs once per recording.
 * onActivityResult turns the review or gallery result into this activity's result and then always
 * closes.
 */
package com.ef.chat.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.ef.chat.R;
import com.ef.chat.widget.MovieRecorderView;
import com.ef.utils.EasyPermissionUtils;
import com.jaltatec.util.ToastUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;

import java.io.File;
import java.util.List;

/**
 * 视频录制界面
 */

public class RecorderActivity extends BaseChatActivity {

    private MovieRecorderView mRecorderView;
    private Button mShootBtn;
    private Button backButton;
    /**
     * Gate for finishActivity. It is re-armed in onResume and retryRecording, and cleared when the
     * recording is handed off or the state is saved.
     */
    private boolean isFinish = true;
    private ImageView ivSelectAlbum;// 选择相册
    private boolean showSelectButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_record);
        // The gallery button stays hidden unless the caller passes showSelectButton = true.
        showSelectButton = getIntent().getBooleanExtra("showSelectButton", false);
        mRecorderView = (MovieRecorderView) findViewById(R.id.movieRecorderView);
        mShootBtn = (Button) findViewById(R.id.shoot_button);
        backButton = (Button) findViewById(R.id.button_back);
        ivSelectAlbum = (ImageView) findViewById(R.id.iv_select_album);
        if (showSelectButton) {
            ivSelectAlbum.setVisibility(View.VISIBLE);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mShootBtn.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Recording starts on press; if the recorder ends on its own, its listener posts
                // the same message that a release would.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mRecorderView.record(new MovieRecorderView.OnRecordFinishListener() {
                        @Override
                        public void onRecordFinish() {
                            handler.sendEmptyMessage(1);
                        }
                    });
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only counts above 1 are kept. A count of 2 proceeds, while 0 or 1 deletes
                    // the file, stops, shows "too short" and re-initializes the camera for another
                    // try.
                    if (mRecorderView.getTimeCount() > 1)
                        handler.sendEmptyMessage(1);
                    else {
                        if (mRecorderView.getmRecordFile() != null)
                            mRecorderView.getmRecordFile().delete();
                        mRecorderView.stop();
                        Toast.makeText(RecorderActivity.this, R.string.wrchatview_video_record_short, Toast.LENGTH_SHORT).show();
                        try {
                            mRecorderView.initCamera();
                        } catch (Exception e) {
                            LogUtils.e( e);
                        }
                    }
                }
                // Consuming every event keeps the button receiving the later ACTION_UP.
                return true;
            }
        });
        ivSelectAlbum.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_CODE_SELECT_VIDEO_FROM_LOCAL);
        });

        // Requests video permission if it is missing; the grant callback does nothing, so
        // recording relies on the permission already being in place when the button is pressed.
        checkHasPermission();
    }

    private void checkHasPermission() {
        if (!EasyPermissionUtils.checkHasRecordVideoPermission()) {
            EasyPermissionUtils.requestRecordVideoPermission(this, new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {

                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        isFinish = true;
    }

    /**
     * Stops recording and clears isFinish, so a finish message arriving after the state is saved
     * does not open the review screen; onResume re-arms it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isFinish = false;
        mRecorderView.stop();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            mRecorderView.stop();
        } catch (Exception e) {
            LogUtils.e( e);
        }
    }

    /**
     * Every message leads to finishActivity. Release and recorder-finish can both send one, and
     * isFinish turns the second into a no-op.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            finishActivity();
        }
    };

    /**
     * Distinguishes a gallery pick result from the review result, which uses request code 200.
     */
    public static final int REQUEST_CODE_SELECT_VIDEO_FROM_LOCAL = 0x029A;

    private void finishActivity() {

        if (isFinish) {
            mRecorderView.stop();
            isFinish = false;
            if (mRecorderView.getmRecordFile().getAbsolutePath() != null) {

                try {
                    // A file under 500 bytes counts as failed, e.g. a 320-byte file shows the
                    // failure toast and re-arms recording instead of opening the review.
                    if (new File(mRecorderView.getmRecordFile().getAbsolutePath()).exists() && FileUtils.getFileLength(new File(mRecorderView.getmRecordFile().getAbsolutePath()).getAbsolutePath()) < 500) {
                        ToastUtil.showToast(this, R.string.wrchatview_record_fail);
                        retryRecording();
                        return;
                    }
                } catch (Exception e) {
                    LogUtils.e( e);
                    ToastUtil.showToast(this, R.string.wrchatview_record_fail);
                    retryRecording();
                    return;
                }

                // Passes the file path and the duration as a string to the review screen, whose
                // answer returns with request code 200.
                VideoReviewActivity.open(mRecorderView.getmRecordFile().getAbsolutePath(), mRecorderView.getTimeCount() + "", 200, this);
            } else {
                ToastUtil.showToast(this, R.string.wrchatview_record_fail);
            }

        }

    }

    /**
     * Re-arms the finish gate and reopens the camera so the user can record again.
     */
    private void retryRecording() {
        isFinish = true;
        try {
            mRecorderView.initCamera();
        } catch (Exception e) {
            LogUtils.e( e);
        }
    }

    /**
     * Closes with a slide animation; onBackPressed and every activity result end here.
     */
    private void close() {
        finish();
        overridePendingTransition(R.anim.push_top_in, com.ef.mobilecomps.R.anim.push_bottom_out);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            // An accepted review returns the recorded file's path and duration to the caller.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Intent intent = new Intent();
                    Log.d("TAG", mRecorderView.getmRecordFile().getAbsolutePath());
                    intent.putExtra("path", mRecorderView.getmRecordFile().getAbsolutePath());
                    intent.putExtra("videoTime", mRecorderView.getTimeCount() + "");
                    setResult(RESULT_OK, intent);
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECT_VIDEO_FROM_LOCAL && resultCode == RESULT_OK && data != null) {
            Uri selectedImagePath = data.getData();
            // Reads the MediaStore DATA column to turn the picked content URI into a file path;
            // only the path is returned, with no duration.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(selectedImagePath, filePathColumn, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                Intent intent = new Intent();
                intent.putExtra("path", cursor.getString(columnIndex));
                setResult(RESULT_OK, intent);
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        // Runs for every result, including a cancelled review, so returning from the review or the
        // gallery always ends this screen.
        close();
    }

    public interface OnShootCompletionListener {
        /**
         * Success carries the video path and its length in seconds; failure carries no data.
         */
        void OnShootSuccess(String videoPath, int second);

        void OnShootFailure();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
