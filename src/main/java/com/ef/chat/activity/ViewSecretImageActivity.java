/*
 * Decrypts and shows one encrypted image described by the JSON "message" extra. The local path is
 * used when the intent marks the image as local and the file exists; otherwise the file at url is
 * downloaded into the decrypt-image directory. Either way, decryptBytes reads the file on a pool
 * thread, decrypts it with AESSecretUtil keyed by the "password" extra, and passes the plain bytes
 * to Glide on the main thread. A SecretInputView loading dialog covers the download and decryption
 * stages and is dismissed on success and on failure.
 */
package com.ef.chat.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ef.chat.R;
import com.ef.chat.input.SecretInputView;
import com.ef.chat.utils.AESSecretUtil;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.util.CommonThreadPoolUtils;
import com.ef.util.IMPathUtils;
import com.ef.utils.ResStringUtil;
import com.github.chrisbanes.photoview.PhotoView;
import com.pf.utilcode.util.FileIOUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加密图片查看
 */

public class ViewSecretImageActivity extends BaseChatActivity {

    /**
     * Also passed as the download request's tag.
     */
    private static final String TAG = "ViewSecretImageActivity";
    private String url;
    private String localPath;
    private boolean isFromLocal;
    private String password;
    private String privateKey;
    private PhotoView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wechat_activity_view_secret_image);
        photoView = findViewById(R.id.photo_view);
        // Without extras nothing is loaded and the screen stays empty.
        if (getIntent().getExtras() != null) {
            try {
                JSONObject message = new JSONObject(getIntent().getStringExtra("message"));
                // optString returns "" for a missing key, so url is null only when parsing the
                // message throws.
                url = message.optString("url");
                localPath = message.optString("path");
                isFromLocal = getIntent().getBooleanExtra("fromLocal", false);
            } catch (JSONException e) {
                LogUtils.e(e);
            }
            if (url == null) {
                ToastUtils.showShort(R.string.wrchatview_dcryption_failed);
                return;
            }
            if (getIntent().getExtras().containsKey("password")) {
                // password stays null when the extra is absent, and is passed to AESSecretUtil as
                // it is.
                password = getIntent().getStringExtra("password");
            }
            // 取url倒数第二段作为文件名
            String fileName;
            try {
                // For example, "x/files/abc/img" is cut to "x/files/abc", giving "abc". A url with
                // no "/" makes substring(0, -1) throw, and the current time in milliseconds
                // becomes the name.
                String no_xXXX = url.substring(0, url.lastIndexOf("/"));
                fileName = no_xXXX.substring(no_xXXX.lastIndexOf("/") + 1, no_xXXX.length());
            } catch (Exception ex) {
                LogUtils.e(ex);
                fileName = "" + System.currentTimeMillis();
            }
            String imageCachePath = IMPathUtils.getChatDecryptImageDir();
            if (isLocalFileExist()) {
                decryptBytes(localPath);
            } else {
                downloadImageBytes(url, imageCachePath, fileName);
            }
        }
    }

    private boolean isLocalFileExist() {
        // True only when the intent flags the image as local and the file at localPath exists.
        return isFromLocal && new File(localPath).exists();
    }

    private void downloadImageBytes(String imgUrl, String imgCachePath, String fileName) {
        SecretInputView.showTcLoading(this, ResStringUtil.getString(R.string.wrchatview_down_image_ing));
        TCommonRequestManager.getInstance().downLoadFileNew(TAG, imgUrl, fileName,
                imgCachePath, new BaseRequestManager.ReqProgressCallBack<File>() {
                    @Override
                    public void onProgress(long total, long current) {

                    }

                    @Override
                    public void onReqSuccess(File result) {
                        // The download dialog is dismissed first, because decryptBytes opens its
                        // own dialog.
                        SecretInputView.dismissTcLoading();
                        decryptBytes(result.getAbsolutePath());
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        SecretInputView.dismissTcLoading();
                        ToastUtils.showShort(R.string.wrchatview_dcryption_failed);
                    }
                });
    }

    /**
     * Reading and decryption run off the main thread. Any exception there is caught on the worker
     * thread, which dismisses the dialog and shows the failure toast.
     */
    private void decryptBytes(final String filePath) {
        SecretInputView.showTcLoading(this, ResStringUtil.getString(R.string.wrchatview_dcryptioning));
        CommonThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AESSecretUtil encryptUtil = new AESSecretUtil(password);
                    byte[] bytes2 = FileIOUtils.readFile2BytesByStream(filePath);
                    final byte[] targetBytes = encryptUtil.decrypt(bytes2);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The screen may have been closed while the bytes were read; Glide
                            // refuses a load for a destroyed activity.
                            if (isDestroyed()) {
                                return;
                            }
                            Glide.with(ViewSecretImageActivity.this)
                                    .load(targetBytes)
                                    .apply(new RequestOptions()
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            SecretInputView.dismissTcLoading();
                                            ToastUtils.showShort(R.string.wrchatview_dcryption_failed);
                                            // Returning false lets Glide go on with its normal
                                            // failure handling after the dialog closes.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            SecretInputView.dismissTcLoading();
                                            return false;
                                        }
                                    })
                                    .into(photoView);
                        }
                    });
                } catch (Exception e) {
                    SecretInputView.dismissTcLoading();
                    LogUtils.e(e);
                    ToastUtils.showShort(R.string.wrchatview_dcryption_failed);
                }
            }
        });
    }
}
