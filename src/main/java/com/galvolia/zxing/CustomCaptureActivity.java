/*
 * Runs a QR-code scanning screen on top of CaptureActivity. It configures a QR-only decoder and
 * camera options, then passes each decoded text to the ScanHelper singleton, whether it comes from
 * the live camera or from an image picked from the gallery. The closeActivity flag is read once in
 * onCreate and decides after each successful result whether the screen finishes. Gallery picking
 * tries one picker, falls back to a second, and shows a toast if both throw. The chosen image is
 * decoded on a new thread and handled back on the UI thread, and the close button and back press
 * report a cancel.
 */
package com.galvolia.zxing;

import android.os.Bundle;
import android.view.View;

import com.ef.common.component.scan.ScanHelper;
import com.ef.mobile.imagepicker.bean.ImageItem;
import com.ef.util.LoadingDataUtilBlack;
import com.google.zxing.Result;
import com.king.zxing.R;
import com.galvolia.photos.models.album.entity.Photo;
import com.galvolia.photos.pick.AndroidFilePicker;
import com.galvolia.zxing.analyze.MultiFormatAnalyzer;
import com.galvolia.zxing.config.ResolutionCameraConfig;
import com.galvolia.zxing.util.CodeUtils;
import com.galvolia.zxing.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;

import java.util.List;

public class CustomCaptureActivity extends CaptureActivity implements View.OnClickListener {
    /**
     * Read from the "is_close_activity" intent extra; it stays false when the extra is absent.
     */
    private boolean closeActivity;//扫码后是否关闭页面

    @Override
    public int getLayoutId() {
        return R.layout.zxl_custom_capture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeActivity = getIntent().getBooleanExtra("is_close_activity", false);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.iv_album).setOnClickListener(this);
    }

    @Override
    public void initCameraScan() {
        // The base setup runs first, and the options below are then applied through
        // getCameraScan().
        super.initCameraScan();
        // 初始化解码配置
        DecodeConfig decodeConfig = new DecodeConfig();
        decodeConfig.setHints(DecodeFormatManager.QR_CODE_HINTS)//只识别二维码
                .setSupportVerticalCode(true)//支持垂直条码识别
                .setSupportLuminanceInvert(true)//支持识别暗色主题的二维码
                .setSupportLuminanceInvertMultiDecode(true)//支持黑色和白色两种颜色模式的二维码识别
                .setSupportVerticalCodeMultiDecode(true)//多次识别垂直条码区域
                .setAreaRectRatio(0.8f)//识别区域比例
                .setFullAreaScan(false);//不进行全区域识别

        // 配置相机扫码
        getCameraScan()
                .setPlayBeep(true)
                .setVibrate(true)                                                   //设置震动
                .setCameraConfig(new ResolutionCameraConfig(this))
                .setNeedAutoZoom(true)          //开启自动缩放
                .setNeedTouchZoom(true)         //开启触摸放大功能
                .setOnScanResultCallback(this)
                .setAnalyzer(new MultiFormatAnalyzer(decodeConfig))
                .setAnalyzeImage(true);
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        // The text is published before any finish() call, so listeners get it even when the screen
        // closes; the base class's return value is passed through unchanged.
        ScanHelper.getInstance().notifyScanResult(result.getText());
        if (closeActivity) {
            finish();
        }
        return super.onScanResultCallback(result);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close button reports a cancel before finishing, as the back-button path does.
        if (id == R.id.iv_close) {
            ScanHelper.getInstance().notifyScanCancel();
            finish();
        } else if (id == R.id.iv_album) {
            //优先使用公共媒体文件选择组件，如果没有集成，进入本地图片选择;如果本地图片选择也未集成，提示使用者
            try {
                // The catch below takes any Throwable, linkage errors included, so an absent
                // picker component lands there instead of crashing.
                AndroidFilePicker.getInstance().pickSingle(this, false, new AndroidFilePicker.OnCustomMediaPickCompleteListener() {
                    @Override
                    public void onComplete(List<Photo> list) {
                        // The loading dialog opens before decoding starts and is dismissed on the
                        // UI thread whatever the outcome.
                        LoadingDataUtilBlack.show(CustomCaptureActivity.this, getString(com.ef.thirdpartycomps.R.string.common_text_please_wait));
                        asyncThread(() -> {
                            // Only the first picked item is decoded; an empty list throws here on
                            // the worker thread, outside the surrounding try.
                            String qrcode = CodeUtils.parseCode(list.get(0).path);
                            // Decoding ran on a plain background thread, so dialog and toast work
                            // returns to the main thread.
                            runOnUiThread(() -> {
                                LoadingDataUtilBlack.dismiss();
                                // A null or empty decode result counts as no QR code: a toast is
                                // shown, nothing is reported and the screen stays open.
                                if (StringUtils.isEmpty(qrcode)) {
                                    ToastUtils.showShort("您选择的图不是二维码，无法识别");
                                    return;
                                }
                                ScanHelper.getInstance().notifyScanResult(qrcode);
                                if (closeActivity) {
                                    finish();
                                }
                            });
                        });
                    }
                });
            } catch (Throwable e) {
                LogUtils.e("未集成媒体文件选择组件！！");
                try {
                    // If this fallback also throws, only a toast is shown, and neither a result
                    // nor a cancel is reported.
                    useMobileManagerPick();
                } catch (Throwable e2) {
                    ToastUtils.showShort("未集成媒体文件选择组件！！");
                }
            }
        }
    }

    /**
     * Same decode-and-report flow as the first picker, using the second picker's ImageItem
     * listener.
     */
    private void useMobileManagerPick() {
        com.ef.mobile.imagepicker.AndroidFilePicker.getInstance().pickSingle(this, false, new com.ef.mobile.imagepicker.AndroidFilePicker.OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(List<ImageItem> result) {
                LoadingDataUtilBlack.show(CustomCaptureActivity.this, getString(com.ef.thirdpartycomps.R.string.common_text_please_wait));
                asyncThread(() -> {
                    String qrcode = CodeUtils.parseCode(result.get(0).path);
                    runOnUiThread(() -> {
                        LoadingDataUtilBlack.dismiss();
                        if (StringUtils.isEmpty(qrcode)) {
                            ToastUtils.showShort("您选择的图不是二维码，无法识别");
                            return;
                        }
                        ScanHelper.getInstance().notifyScanResult(qrcode);
                        if (closeActivity) {
                            finish();
                        }
                    });
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The cancel is notified after the base back handling has run.
        ScanHelper.getInstance().notifyScanCancel();
    }

    private void asyncThread(Runnable runnable) {
        // Each call starts a new, unpooled thread.
        new Thread(runnable).start();
    }
}
