/*
 * Shows the details of one chat file message and drives the steps to download it and open it. The
 * message is looked up by id in the message database. Its JSON body becomes a FileInfo, and its
 * "FileLoadingBean" extra becomes the stored download state. initDataAndEvent reads that state and
 * chooses what to show: open an existing local file, show progress text, or offer a download,
 * continue or retry button. It runs again on every resume after the first, and whenever
 * DownloadManager calls update on the registered observer with this message's id. A local file
 * opens by itself at most once until the user presses the open button.
 */
package com.ef.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ef.chat.R;
import com.ef.chat.utils.IMStruct002Util;
import com.ef.common.http.imfiledownload.DownloadManager;
import com.ef.common.http.imfiledownload.DownloadTaskObserve;
import com.ef.common.http.imfiledownload.FileInfo;
import com.ef.common.http.imfiledownload.FileLoadingBean;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.tbs.DisplayFileWithTbsUtil;
import com.ef.utils.GsonUtil;
import com.ef.view.BaseTitleBar;
import com.ef.view.CommonTitleBar;
import com.ef.view.NumberProgressBar;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.utilcode.util.FileIntentUtils;
import com.utilcode.util.SystemShareUtils;

import java.io.File;
import java.io.IOException;

public class WeChatViewFileDetailActivity extends BaseChatActivity {
    private CommonTitleBar mComm_title_bar;
    private TextView mTv_file_title;
    private ImageView mIv_file_picture;
    private NumberProgressBar mPb_file_progress;
    private Button mBtn_file_submit;
    private ConstraintLayout mCl_status;
    private TextView mTv_status;
    private ImageView mIv_btn;
    private TextView mTv_file_size_title;
    private TextView mTv_file_size;
    private String                                      mMsgId;
    /**
     * Stops onResume from repeating initDataAndEvent right after onCreate has already run it;
     * onCreate clears it at the end.
     */
    private boolean isFirstLoad = true;
    /**
     * Set on each refresh by initDataAndEvent; the button, status icon and share action check it
     * to choose between opening the file and downloading it.
     */
    private boolean isLocalFile = false; //是否是本地文件
    private File mLocalFile;
    /**
     * Gate for startOpenIntent: it starts true so the first local file found opens by itself, then
     * false so later refreshes from onResume or the observer do not reopen it; the open button
     * sets it true again.
     */
    private boolean autoOpenFile = true;

    /**
     * These three are replaced from the database by each refreshImData call, so they hold the
     * latest stored state, not a cached copy.
     */
    private IMStruct002 mImStruct002;
    private FileInfo mFileInfo;
    private FileLoadingBean mFileLoadingBean;
    /**
     * The message id is the only input, sent as the "msgId" extra; onCreate shows a toast and
     * finishes if it is missing or empty.
     */
    public static void launch(Context content, String msgId) {
        Intent intent = new Intent(content, WeChatViewFileDetailActivity.class);
        intent.putExtra("msgId", msgId);
        content.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wechatview_activity_file_detail);

        mMsgId = getIntent().getStringExtra("msgId");

        if (StringUtils.isEmpty(mMsgId)){
            ToastUtils.showShort(R.string.wechatview_operation_error);
            finish();
            return;
        }


        // refreshImData must come before initView, because initView reads mFileInfo;
        // initDataAndEvent then needs the views that initView found.
        refreshImData();
        initView();
        initDataAndEvent();
        initClickListener();
        isFirstLoad = false;

        // Registered last and removed in onDestroy; the early return above skips this step, so no
        // observer is added when the id is empty.
        DownloadManager.ACTIVITY_OBSERVES.add(mTaskObserve);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes from the database when coming back from another screen, for example after a
        // file viewer closes or the download moves on in the background.
        if (!isFirstLoad) {
            initDataAndEvent();
        }
    }

    private void initView() {
        mComm_title_bar = findViewById(R.id.comm_title_bar);
        mTv_file_title = findViewById(R.id.tv_file_title);
        mIv_file_picture = findViewById(R.id.iv_file_picture);
        mPb_file_progress = findViewById(R.id.pb_file_progress);
        mBtn_file_submit = findViewById(R.id.btn_file_submit);
        mCl_status = findViewById(R.id.cl_status);
        mTv_status = findViewById(R.id.tv_status);
        mIv_btn = findViewById(R.id.iv_btn);
        mTv_file_size_title = findViewById(R.id.tv_file_size_title);
        mTv_file_size = findViewById(R.id.tv_file_size);

        mComm_title_bar.setCenterTextViewText(mFileInfo.getFileName());

        mComm_title_bar.setRightImageResource(com.ef.thirdpartycomps.R.drawable.icon_common_share_tp);
        ViewGroup.LayoutParams pm = mComm_title_bar.getRightImageView().getLayoutParams();
        pm.height = ConvertUtils.dp2px(24f);
        pm.width = ConvertUtils.dp2px(24f);
        mComm_title_bar.getRightImageView().setLayoutParams(pm);
        // The share icon stays hidden until initDataAndEvent finds a local file.
        mComm_title_bar.getRightImageView().setVisibility(View.GONE);

        mTv_file_title.setText(mFileInfo.getFileName());
        mTv_file_size_title.setText(getString(com.ef.thirdpartycomps.R.string.common_file_size) + ": ");
        mTv_file_size.setText(mFileInfo.getFileSize());
    }

    private void initDataAndEvent() {
        refreshImData();
        mIv_file_picture.setImageResource(IMStruct002Util.getFileIcon(mFileInfo.getFileName()));

        // First looks at the path derived from the message; the else branch falls back to the
        // local path stored in FileInfo.
        mLocalFile = new File(IMStruct002Util.getLocalFilePath(mImStruct002));

        if (mLocalFile.exists()){
            isLocalFile = true;
            mComm_title_bar.getRightImageView().setVisibility(View.VISIBLE);
            mBtn_file_submit.setText(com.ef.thirdpartycomps.R.string.common_text_open);

            // Opens only if autoOpenFile is still true, so repeated refreshes just update the
            // views.
            startOpenIntent(mLocalFile.getAbsolutePath());

            mCl_status.setVisibility(View.GONE);
            mBtn_file_submit.setVisibility(View.VISIBLE);
        } else {
            if (new File(mFileInfo.getFileLocalPath()).exists()) {
                mLocalFile = new File(mFileInfo.getFileLocalPath());
                isLocalFile = true;
                mComm_title_bar.getRightImageView().setVisibility(View.VISIBLE);
                mBtn_file_submit.setText(com.ef.thirdpartycomps.R.string.common_text_open);

                startOpenIntent(mLocalFile.getAbsolutePath());

                mCl_status.setVisibility(View.GONE);
                mBtn_file_submit.setVisibility(View.VISIBLE);
                return;
            }

            isLocalFile = false;

            // A file with this name inside the message's temp dir counts as a partial download;
            // without it, only the stored state decides the view.
            File tempDir = new File(IMStruct002Util.getTempDirPath(mImStruct002));
            File tempFile = new File(IMStruct002Util.getTempDirPath(mImStruct002) + "/" + mFileInfo.getFileName());

            if (tempFile.exists()) {
                if (mFileLoadingBean.getState() == 5 && mLocalFile.exists()) {
                    mCl_status.setVisibility(View.VISIBLE);
                    mBtn_file_submit.setVisibility(View.GONE);
                    mTv_status.setText(getString(R.string.wechatview_processing) + "(" + ConvertUtils.byte2FitMemorySize(mFileLoadingBean.getDownloadSize()) + "/" + mFileInfo.getFileSize() + ")");

                } else {
                    // The state numbers follow the texts shown: 4 offers continue, 0 shows
                    // downloading, 3 shows wait, 5 shows processing, and any other value offers a
                    // retry.
                    if (mFileLoadingBean.getState() == 4) {
                        mCl_status.setVisibility(View.GONE);
                        mBtn_file_submit.setVisibility(View.VISIBLE);
                        mBtn_file_submit.setText(com.ef.thirdpartycomps.R.string.common_text_continue);

                    }
                    else if (mFileLoadingBean.getState() == 0) {
                        // The stored state is 0, but no active call for this URL is listed in
                        // downCalls. So the bean is reset to state 1 with zero counters, the
                        // leftover temp file is deleted and the change is saved, and the next
                        // download starts from nothing.
                        if (!DownloadManager.downCalls.containsKey(mFileInfo.getUrl())) {
                            mCl_status.setVisibility(View.GONE);
                            mBtn_file_submit.setVisibility(View.VISIBLE);
                            mBtn_file_submit.setText(R.string.wechatview_down);
                            mFileLoadingBean.setState(1);
                            mFileLoadingBean.setProgress(0);
                            mFileLoadingBean.setDownloadSize(0);
                            mFileLoadingBean.setSize(0);
                            mFileLoadingBean.setDownloadOnGPRS(true);
                            // The temp path is built from the file name in the message, so
                            // deletion happens only when that path resolves inside the temp dir.
                            if (isInsideDir(tempDir, tempFile)) {
                                FileUtils.delete(tempFile);
                            }
                            IMStruct002Util.updateMessage(mImStruct002, mFileLoadingBean);
                        } else {
                            mTv_status.setText(getString(R.string.wechatview_downloading) + "(" + ConvertUtils.byte2FitMemorySize(mFileLoadingBean.getDownloadSize()) + "/" + mFileInfo.getFileSize() + ")");
                            mCl_status.setVisibility(View.VISIBLE);
                            mBtn_file_submit.setVisibility(View.GONE);
                        }
                    } else if (mFileLoadingBean.getState() == 3) {
                        if (mFileLoadingBean.getProgress() > 0 && mFileLoadingBean.getProgress() < 100) {
                            mCl_status.setVisibility(View.VISIBLE);
                            mBtn_file_submit.setVisibility(View.GONE);
                        } else {
                            mCl_status.setVisibility(View.VISIBLE);
                            mBtn_file_submit.setVisibility(View.GONE);
                        }

                        mTv_status.setText(getString(R.string.wechatview_wait) + "(" + ConvertUtils.byte2FitMemorySize(mFileLoadingBean.getDownloadSize()) + "/" + mFileInfo.getFileSize() + ")");
                    } else if (mFileLoadingBean.getState() == 5) {
                        mTv_status.setText(getString(R.string.wechatview_processing) + "(" + ConvertUtils.byte2FitMemorySize(mFileLoadingBean.getDownloadSize()) + "/" + mFileInfo.getFileSize() + ")");
                        mCl_status.setVisibility(View.VISIBLE);
                        mBtn_file_submit.setVisibility(View.GONE);
                    } else {
                        mBtn_file_submit.setText(R.string.wechatview_again);
                        mCl_status.setVisibility(View.GONE);
                        mBtn_file_submit.setVisibility(View.VISIBLE);
                    }

                    try {

                        // Only this branch updates the progress bar; an exception from it is
                        // ignored.
                        mPb_file_progress.setProgress(mFileLoadingBean.getProgress());
                    }catch (Exception e){

                    }
                }
            } else {
                // With no temp file, state 3 and state 0 still show status text, but state 0 is
                // not checked against downCalls here.
                if (mFileLoadingBean.getState() == 3) {
                    if (mFileLoadingBean.getProgress() > 0 && mFileLoadingBean.getProgress() < 100) {
                        mCl_status.setVisibility(View.VISIBLE);
                        mBtn_file_submit.setVisibility(View.GONE);
                    } else {
                        mCl_status.setVisibility(View.VISIBLE);
                        mBtn_file_submit.setVisibility(View.GONE);
                    }

                    mTv_status.setText(getString(R.string.wechatview_wait) + "(" + ConvertUtils.byte2FitMemorySize(mFileLoadingBean.getDownloadSize()) + "/" + mFileInfo.getFileSize() + ")");

                } else if (mFileLoadingBean.getState() == 0) {
                    mCl_status.setVisibility(View.VISIBLE);
                    mBtn_file_submit.setVisibility(View.GONE);
                    mTv_status.setText(getString(R.string.wechatview_downloading) + "(" + ConvertUtils.byte2FitMemorySize(mFileLoadingBean.getDownloadSize()) + "/" + mFileInfo.getFileSize() + ")");
                } else {
                    // Any other state without a temp file is reset to state 1 and saved, and the
                    // download button is offered.
                    mCl_status.setVisibility(View.GONE);
                    mBtn_file_submit.setVisibility(View.VISIBLE);
                    mBtn_file_submit.setText(R.string.wechatview_down);
                    mFileLoadingBean.setState(1);
                    mFileLoadingBean.setProgress(0);
                    mFileLoadingBean.setDownloadSize(0);
                    mFileLoadingBean.setSize(0);
                    mFileLoadingBean.setDownloadOnGPRS(true);
                    if (isInsideDir(tempDir, tempFile)) {
                        FileUtils.delete(tempFile);
                    }
                    IMStruct002Util.updateMessage(mImStruct002, mFileLoadingBean);
                }
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved first. A separator is
     * added so that "/tmp/ab/x" is not taken as being inside "/tmp/a": the base becomes "/tmp/a/".
     * The dir itself is not counted as inside it, and an IOException returns false, so nothing is
     * deleted.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void refreshImData() {
        // Queries the database on every call, so state saved by DownloadManager or by the resets
        // above is picked up.
        mImStruct002 = JFMessageManager.dbManager.queryForID(mMsgId);
        mFileLoadingBean = GsonUtil.gsonToBean((String) mImStruct002.getExtra("FileLoadingBean"), FileLoadingBean.class);
        // A missing or unparseable extra is replaced by a fresh default bean and saved at once, so
        // later refreshes find a stored state.
        if (mFileLoadingBean == null) {
            mFileLoadingBean = new FileLoadingBean(1, 0L, 0L, 0, true);

            IMStruct002Util.updateMessage(mImStruct002, mFileLoadingBean);
        }

        mFileInfo = GsonUtil.gsonToBean(mImStruct002.getMessage(), FileInfo.class);
    }

    private void initClickListener() {
        mBtn_file_submit.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Clicks are ignored while the state is 5.
                if (mFileLoadingBean.getState() == 5) {
                    return;
                }

                if (isLocalFile) {
                    autoOpenFile = true;
                    startOpenIntent(mLocalFile.getAbsolutePath());
                } else {
                    // DownloadManager gets this activity and the message id; it decides what the
                    // click does, and progress reaches this screen when it calls update on
                    // mTaskObserve with this id.
                    DownloadManager.getInstance().handleClick(WeChatViewFileDetailActivity.this, mImStruct002.getMessageID());
                }
            }
        });

        // The icon in the status area can act on the download while the main button is hidden; it
        // does nothing once a local file is known.
        mIv_btn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (mFileLoadingBean.getState() == 5) {
                    return;
                }

                if (!isLocalFile) {
                    DownloadManager.getInstance().handleClick(WeChatViewFileDetailActivity.this, mImStruct002.getMessageID());
                }
            }
        });

        mComm_title_bar.setOnTitleBarListener(new BaseTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(android.view.View v, int action) {
                // Action 2 closes the screen; action 4 shares the file, but only after a local
                // file has been found.
                if (action == 2) {
                    finish();
                } else if (action == 4) {
                    if (isLocalFile) {
                        SystemShareUtils.shareFile(WeChatViewFileDetailActivity.this,mFileInfo.getFileName(), mLocalFile.getAbsolutePath());
                    }
                }
            }
        });
    }

    /**
     * Tries the in-app TBS preview first and falls back to a system open intent when the preview
     * returns false; any exception is logged and a toast is shown.
     */
    private void startOpenIntent(String absolutePath) {
        if (!autoOpenFile) {
            return;
        }

        // Cleared before the attempt, so a failed open is not retried by the next refresh.
        autoOpenFile = false;

        try {
            if (!DisplayFileWithTbsUtil.previewLocalFile(this, absolutePath)) {
                FileIntentUtils.openFileByPath(this, absolutePath);
            }
        } catch (Exception e) {
            LogUtils.e(e);
            ToastUtils.showShort(R.string.wechatview_not_search_app);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ACTIVITY_OBSERVES is a static list, so the observer, and through it this activity, stays
        // reachable until it is removed here.
        if (mTaskObserve != null) {
            DownloadManager.ACTIVITY_OBSERVES.remove(mTaskObserve);
        }
    }

    /**
     * Anonymous observer that holds this activity; getAppId and the update filter both use the
     * message id.
     */
    private DownloadTaskObserve mTaskObserve = new DownloadTaskObserve() {
        @Override
        public void update(String downloadID) {
            // The id stays the same across refreshes even though mImStruct002 is reloaded, so
            // updates for other messages are skipped.
            if (mImStruct002.getMessageID().equals(downloadID)) {
                initDataAndEvent();
            }
        }

        @Override
        public String getAppId() {
            return mImStruct002.getMessageID();
        }
    };
}
