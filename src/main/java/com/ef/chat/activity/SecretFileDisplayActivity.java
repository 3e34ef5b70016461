/*
 * Shows an encrypted file attachment from a chat message and lets the user download, decrypt and
 * open it. onCreate builds the views, then initData reads a JSON message and an optional password
 * from the intent, derives a cache file name from the URL and labels the button as view or
 * download. A click decrypts the local copy or the cached download if either exists; otherwise
 * downloadImageBytes fetches the file into FileUtil.encryptFilePath, and its success callback
 * calls decryptBytes. decryptBytes clears FileUtil.decryptTemp, decrypts on a pool thread, writes
 * the plaintext there and opens it on the UI thread by file type, and onDestroy deletes that
 * folder again.
 */
package com.ef.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.input.SecretInputView;
import com.ef.chat.utils.AESSecretUtil;
import com.ef.chat.utils.FileTypeIconUtil;
import com.ef.chat.utils.FileUtil;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.tbs.FileDisplayActivity;
import com.ef.util.CommonThreadPoolUtils;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.FileIOUtils;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;
import com.tencent.smtt.sdk.TbsVideo;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：显示加密文件界面
 */
public class SecretFileDisplayActivity extends BaseChatActivity implements View.OnClickListener {
    private static final String TAG = "SecretFileDisplayActivity";

    private ImageView mIvFileType;

    private TextView mTvFileName;
    private TextView mTvFileSize;
    private Button mBtFileButton;
    private TextView mTvDownload;
    private ProgressBar mPbProgress;

    /**
     * File name, type and size come from the JSON message and are only displayed or used to pick a
     * viewer.
     */
    private String fileType;
    private String fileName;
    private String fileSize;
    /**
     * Taken from the boolean extra "fromLocal", false when absent; it only changes which checks
     * choose the initial button label.
     */
    private boolean isFromLocal;

    /**
     * Stays null unless the intent carries a "password" extra, and is handed unchanged to
     * AESSecretUtil when decrypting.
     */
    private String password;
    private String url;
    private String localPath;
    /**
     * Name of the encrypted copy under FileUtil.encryptFilePath, used both to detect an earlier
     * download and as the download target name.
     */
    private String urlFileName;

    private boolean isDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_secret_file_display);
        initView();
        initData();
    }

    private void initData() {
        // Without extras nothing is parsed and the labels keep their layout defaults.
        if (getIntent().getExtras() == null) {
            return;
        }
        mTvDownload.setText(String.format("下载中...(%1$s/%2$s)", "0KB", "0KB"));

        //解析要传进来的数据
        Intent intent = getIntent();
        try {
            // A JSON parse failure is only logged, so fields assigned before the failing call keep
            // their values and the rest stay null.
            isFromLocal = intent.getBooleanExtra("fromLocal", false);
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("message"));
            url = jsonObject.optString("url");
            localPath = jsonObject.optString("FileLocalPath", "");
            fileName = jsonObject.optString("FileName", "");
            fileType = jsonObject.optString("FileType", "");
            fileSize = jsonObject.optString("FileSize", "");
        } catch (JSONException e) {
            LogUtils.e(e);
        }

        if (url == null) {
            ToastUtils.showShort(R.string.wrchatview_dcryption_failed);
            return;
        }

        if (getIntent().getExtras().containsKey("password")) {
            password = getIntent().getStringExtra("password");
        }
        mTvFileName.setText(fileName);
        FileTypeIconUtil.setFileIconByFileType(mIvFileType, fileType);
        mTvFileSize.setText(fileSize);

        //取Url中倒数第二段路径作为缓存文件名
        try {
            // Takes the second-to-last path segment, e.g. "a/b/abc123/doc.bin" gives str
            // "a/b/abc123" and then "abc123"; a URL without any "/" makes substring(0, -1) throw,
            // so the current time in milliseconds is used instead.
            String str = url.substring(0, url.lastIndexOf("/"));
            urlFileName = str.substring(str.lastIndexOf("/") + 1, str.length());
        } catch (Exception e) {
            LogUtils.e(e);
            urlFileName = "" + System.currentTimeMillis();
        }

        // Only the label is set here; onClick repeats the local and cache checks itself whatever
        // isFromLocal is.
        if (isFromLocal) {
            if (isLocalFileExist()) {
                //点击打开
                mBtFileButton.setText(R.string.wrchatview_view_serect);
            } else if (judgeFileHasDown()) {
                //缓存文件中还存在
                mBtFileButton.setText(R.string.wrchatview_view_serect);
            } else {
                //点击下载
                mBtFileButton.setText(R.string.wrchatview_down_serect);
            }
        } else {
            if (judgeFileHasDown()) {
                //点击打开
                mBtFileButton.setText(R.string.wrchatview_view_serect);
            } else {
                //点击下载
                mBtFileButton.setText(R.string.wrchatview_down_serect);
            }
        }
    }

    /**
     * 判断文件是否下载过
     */
    private boolean judgeFileHasDown() {
        File file = new File(FileUtil.encryptFilePath + urlFileName);
        return file.exists();
    }

    /**
     * 初始化View
     */
    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.wrchatview_secret_file);
        mIvFileType = (ImageView) findViewById(R.id.iv_display_file_type);
        mTvFileName = (TextView) findViewById(R.id.tv_secret_file_name);
        mTvFileSize = (TextView) findViewById(R.id.tv_secret_file_size);
        mBtFileButton = (Button) findViewById(R.id.bt_secret_file_display_button);
        mTvDownload = (TextView) findViewById(R.id.tv_secret_file_download_size);
        mPbProgress = (ProgressBar) findViewById(R.id.pb_secret_file_progress);

        mBtFileButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Order is the local file first, then the cached download, and only when neither exists a
        // new download.
        if (v.getId() == R.id.bt_secret_file_display_button) {//点击查看或下载
            String fileDownLoadPath = FileUtil.encryptFilePath;
            if (isLocalFileExist()) {
                decryptBytes(localPath);
                return;
            }
            File file = new File(fileDownLoadPath + urlFileName);
            if (file.exists()) {
                decryptBytes(file.getAbsolutePath());
                return;
            }
            //设置按钮消失
            setButtonGone();
            //开始下载
            downloadImageBytes(url, fileDownLoadPath, urlFileName);
        }
    }

    @Override
    public void back(View view) {
        finish();
    }

    /**
     * 设置按钮可见
     */
    private void setButtonVisible() {
        // Inverse of setButtonGone: the progress text and bar hide and the button returns.
        mTvDownload.setVisibility(View.GONE);
        mPbProgress.setVisibility(View.GONE);
        mBtFileButton.setVisibility(View.VISIBLE);
    }

    /**
     * 设置按钮不可见
     */
    private void setButtonGone() {
        mTvDownload.setVisibility(View.VISIBLE);
        mPbProgress.setVisibility(View.VISIBLE);
        mBtFileButton.setVisibility(View.GONE);
    }


    /**
     * 判断本地文件是否存在
     */
    private boolean isLocalFileExist() {
        File file = new File(localPath);
        return file.exists();
    }


    /**
     * 解密文件并打开
     */
    private void decryptBytes(final String path) {
        // The loading dialog opened here is dismissed on both the success path and the exception
        // path.
        SecretInputView.showTcLoading(this, ResStringUtil.getString(R.string.wrchatview_dcryptioning));
        CommonThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    //删除文件夹
                    FileUtils.delete(FileUtil.decryptTemp);
                    // The temp folder is deleted and recreated, so each decryption leaves only the
                    // latest plaintext file there.
                    File folder = new File(FileUtil.decryptTemp);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    // The whole encrypted file is read into memory and decrypted in one call; any
                    // failure here lands in the catch below.
                    byte[] bytes = new AESSecretUtil(password).decrypt(FileIOUtils.readFile2BytesByStream(path));
                    // getName drops any directory part of fileName, and the later replace removes
                    // every ".bin", e.g. "report.pdf.bin" is written as "report.pdf".
                    final String filePath = FileUtil.decryptTemp + new File(fileName).getName();
                    FileIOUtils.writeFileFromBytesByStream(filePath.replace(".bin", ""), bytes);
                    // Opening the file and touching views must happen on the UI thread, so this
                    // work is posted back from the pool thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setButtonVisible();
                            SecretInputView.dismissTcLoading();
                            File file = new File(filePath.replace(".bin", ""));
                            // If no plaintext file exists after writing, the user gets the
                            // decryption-failed toast instead of an open attempt.
                            if (!file.exists()) {
                                ToastUtil.showToast(SecretFileDisplayActivity.this, R.string.wrchatview_dcryption_failed);
                                return;
                            }

                            //解密成功后，打开明文文件
                            if (EnvironmentVariable.getProperty("tbsLoadResult", "false").equals("false")) {
                                defaultOpenFile(filePath.replace(".bin", ""));
                                return;
                            }
                            //根据文件类型，推测安装应用打开
                            if ("pdf".equals(fileType.toLowerCase())
                                    || "docx".equals(fileType.toLowerCase())
                                    || "doc".equals(fileType.toLowerCase())
                                    || "xls".equals(fileType.toLowerCase())
                                    || "xlsx".equals(fileType.toLowerCase())
                                    || "ppt".equals(fileType.toLowerCase())
                                    || "pptx".equals(fileType.toLowerCase())) {
                                FileDisplayActivity.show(SecretFileDisplayActivity.this, filePath.replace(".bin", ""));
                            } else if ("mp4".equals(fileType.toLowerCase())
                                    || "avi".equals(fileType.toLowerCase())
                                    || "rmvb".equals(fileType.toLowerCase())
                                    || "3gp".equals(fileType.toLowerCase())
                                    || "mpg".equals(fileType.toLowerCase())
                                    || "mpeg".equals(fileType.toLowerCase())) {
                                // Video types use the TBS player when it reports it can run,
                                // otherwise the system intent.
                                if (TbsVideo.canUseTbsPlayer(SecretFileDisplayActivity.this)) {
                                    TbsVideo.openVideo(SecretFileDisplayActivity.this, filePath.replace(".bin", ""));
                                } else {
                                    defaultOpenFile(filePath.replace(".bin", ""));
                                }
                            } else {
                                defaultOpenFile(filePath.replace(".bin", ""));
                            }

                        }
                    });
                } catch (Exception e) {
                    // This runs on the pool thread, and it is the only handler for read, decrypt
                    // or write errors.
                    SecretInputView.dismissTcLoading();
                    LogUtils.e(e);
                    ToastUtils.showShort(R.string.wrchatview_dcryption_failed);
                }
            }
        });
    }

    /**
     * FileUtil.openFile supplies the viewing intent; a null intent shows the decryption-failed
     * toast, while a startActivity error, such as no matching app, is only logged.
     */
    public void defaultOpenFile(String filePath) {
        Intent intent = FileUtil.openFile(filePath);
        if (intent != null) {
            try {
                startActivity(intent);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        } else {
            ToastUtil.showToast(SecretFileDisplayActivity.this, R.string.wrchatview_dcryption_failed);
        }
    }

    private void downloadImageBytes(String urlString, final String fileStorePath, final String fileName) {
        TCommonRequestManager.getInstance()
                .downLoadFileNew("SecretFileDisplayActivity", urlString, fileName, fileStorePath,
                        new BaseRequestManager.ReqProgressCallBack<File>() {
                            @Override
                            public void onProgress(long total, long progress) {
                                try {
                                    // Converts to a percentage, e.g. 512 of 2048 bytes gives 25; a
                                    // total of zero makes the division throw, which the catch
                                    // logs.
                                    mPbProgress.setProgress((int) (progress * 100L / total));

                                    String downSize = ConvertUtils.byte2FitMemorySize(progress, 2);
                                    // The downloaded amount is formatted with two decimals, while
                                    // the total shown is the raw FileSize string from the message.
                                    mTvDownload.setText(String.format(ResStringUtil.getString(R.string.wrchatview_downing), downSize, fileSize));
                                } catch (Exception e) {
                                    LogUtils.e(e);
                                }

                            }

                            @Override
                            public void onReqSuccess(File result) {
                                // After a successful download the label changes to view and
                                // decryption starts at once with the downloaded file.
                                mBtFileButton.setText(R.string.wrchatview_view_serect);
                                setButtonVisible();
                                decryptBytes(result.getAbsolutePath());
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                setButtonVisible();
                                // Removing the partial file stops onClick and judgeFileHasDown
                                // from treating it as a finished download on the next attempt.
                                FileUtils.delete(new File(fileStorePath, fileName));
                                ToastUtils.showShort(R.string.wrchatview_down_fail);
                            }
                        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The plaintext written by decryptBytes is removed when the screen is destroyed.
        FileUtils.delete(FileUtil.decryptTemp);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
