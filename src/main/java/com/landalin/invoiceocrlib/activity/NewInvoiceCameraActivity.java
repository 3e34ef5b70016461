/*
 * Runs the invoice capture screen: a live camera preview where each shutter tap saves the next
 * preview frame as a JPEG, instead of using a real picture callback. Taps, sensor movement and
 * camera readiness all request autofocus through onCameraFocus, which the sensor controller's
 * focus lock gates until about one second after each autofocus result. In single-shot mode one
 * saved frame is sent straight to FProcessMultiInvoiceActivity. In multi-shot mode frames pile up
 * in filePathList behind a thumbnail and count badge until the done button, the thumbnail list
 * screen or an album pick forwards them with the launch extras.
 */
package com.landalin.invoiceocrlib.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.common.photo.JFPicturePickPhotoWallActivity;
import com.ef.mobile.utils.SelectFileProcessor;
import com.landalin.invoiceocrlib.R;
import com.landalin.invoiceocrlib.utils.ImageUtil;
import com.landalin.invoiceocrlib.utils.camerautils.AlbumHelper;
import com.landalin.invoiceocrlib.utils.camerautils.CameraManager;
import com.landalin.invoiceocrlib.utils.camerautils.CameraViewNN;
import com.landalin.invoiceocrlib.utils.camerautils.DrawView;
import com.landalin.invoiceocrlib.utils.camerautils.FocusImageView;
import com.landalin.invoiceocrlib.utils.camerautils.ICameraOperation;
import com.landalin.invoiceocrlib.utils.camerautils.SensorControler;
import com.pf.utilcode.util.ImageUtils;
import com.pf.utilcode.util.PathUtils;
import com.pf.utilcode.util.TimeUtils;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * - 图标呼出记账单照相类
 */
public class NewInvoiceCameraActivity extends InvoiceBaseActivity implements ICameraOperation, View.OnClickListener {
    /**
     * Delay in milliseconds between an autofocus result and unlocking the sensor focus lock, so
     * sensor-driven refocus is held off for this long after each focus.
     */
    public static final int RESETMASK_DELY = 1000;
    private File mFile;
    private CameraViewNN mCameraView;
    private LinearLayout view;
    private DrawView drawView;
    private boolean safeToTakePicture = false;
    private boolean safeToDetectionPicture = false;
    private boolean isAlreadyTakePicture = false;
    /**
     * Gates only the sensor-triggered focus; it starts true and retakePicture sets it true again,
     * and no shown code sets it false.
     */
    private boolean isPreviewing = true;
    private FocusImageView mFocusImageView;
    private List<View> viewList = new ArrayList<>();
    private SensorControler mSensorControler;
    private AlbumHelper helper;
    private TextView tv_custom;
    private TextView tv_auto;
    private int mFocusSoundId;
    private boolean mFocusSoundPrepared;
    private TextView tv_manu;
    private GestureDetector gestureDetector;
    private DisplayMetrics mDisplayMetrics;
    private int screenWidth;
    private CameraManager mCameraManager;
    private boolean isTakePicByManu;
    private LinearLayout progressLayout;

    /* 照相相关 */
    public static final int MODE_SINGLE_SHOT = 0; //单次照相模式
    public static final int MODE_MULTI_SHOT = 1;  //多次照相模式 拍照 底部提示小红点
    private ImageView ivPhoto; //底部左下角 压缩预览图  （拍照后生成）
    private int mode = MODE_SINGLE_SHOT; //照相模式，默认单次模式
    private boolean hasTaken = false; //多次照片 是否已经第一次拍照
    private ArrayList<String> filePathList = new ArrayList<>(); //拍照路径list
    private RadioButton rbSingleShot;
    /**
     * Count badge attached to ivPhoto in multi-shot mode; its number is filePathList.size() after
     * each capture.
     */
    private QBadgeView badgeView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_camera);
        // The camera manager must exist before initView, which binds the flash button to it;
        // initView in turn must run before initData, which attaches the touch listener to
        // mCameraView found in initView.
        mCameraManager = CameraManager.getInstance(this);
        initView();
        initData();
    }

    /**
     * billId is put only when invoiceId is non-null, while clipId is always put even if null;
     * later reads of absent extras through getStringExtra return null.
     */
    public static void start(Context context, String clipId, String invoiceId) {
        Intent intent = new Intent(context, NewInvoiceCameraActivity.class);
        if (invoiceId!=null){
            intent.putExtra("billId", invoiceId);
        }
        intent.putExtra("clipId", clipId);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument start but also passes folderName, which is forwarded unchanged to
     * FProcessMultiInvoiceActivity.
     */
    public static void start(Context context, String clipId, String invoiceId, String folderName) {
        Intent intent = new Intent(context, NewInvoiceCameraActivity.class);
        if (invoiceId!=null){
            intent.putExtra("billId", invoiceId);
        }
        intent.putExtra("clipId", clipId);
        intent.putExtra("folderName", folderName);
        context.startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preview runs only while the activity is resumed; onPause stops it again.
        mCameraView.startPreview();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sensor listening and the camera view's own start/stop follow onStart/onStop, so
        // movement-triggered focus only happens while the screen is visible.
        mSensorControler.onStart();
        if (mCameraView != null) {
            mCameraView.onStart();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        mCameraView.stopPreview();
    }

    @Override
    public void onStop() {
        super.onStop();
        mSensorControler.onStop();
        if (mCameraView != null) {
            mCameraView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending focus messages and unlock runnables must be removed first, because releaseCamera
        // sets mHandler to null right after.
        mHandler.removeCallbacksAndMessages(null);
        releaseCamera();
        mSensorControler.release();
        mCameraManager.releaseAll();
    }

    private void initData() {
        helper = AlbumHelper.getHelper();
        helper.init(getApplicationContext());

        // A single tap refocuses at the touched point with the focus indicator shown; unlocking
        // first lets a tap override a lock still held from a previous focus.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    isShowFocusImage = true;
                    mSensorControler.unlockFocus();
                    Point point = new Point((int) e.getX(), (int) (e.getY()));
                    onCameraFocus(point);
                }
                return super.onSingleTapUp(e);
            }
        });
        // Returning true consumes every touch so the detector receives the whole down/up sequence
        // it needs to recognise a single tap.
        mCameraView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }

    private void initView() {
        badgeView = new QBadgeView(this);
        badgeView.setBadgeBackgroundColor(getResources().getColor(R.color.invoice_rect_blue));

        findViewById(R.id.picture).setOnClickListener(this);
        findViewById(R.id.tv_pick_photo).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_done).setOnClickListener(this);

        SegmentedGroup segmented2 = (SegmentedGroup) findViewById(R.id.segmented2);

        rbSingleShot = (RadioButton) findViewById(R.id.button21);
        RadioButton rbMultiShot = (RadioButton) findViewById(R.id.button22);

        rbSingleShot.setTextColor(Color.BLACK);
        // mode and the done button's visibility only change when this listener sees rbSingleShot's
        // checked state flip; the done button is hidden in single-shot mode because each shot is
        // forwarded at once.
        rbSingleShot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbSingleShot.setTextColor(Color.BLACK);
                    rbMultiShot.setTextColor(Color.WHITE);
                    mode = MODE_SINGLE_SHOT;
                    findViewById(R.id.tv_done).setVisibility(View.INVISIBLE);
                } else {
                    rbSingleShot.setTextColor(Color.WHITE);
                    rbMultiShot.setTextColor(Color.BLACK);
                    mode = MODE_MULTI_SHOT;
                    findViewById(R.id.tv_done).setVisibility(View.VISIBLE);
                }
            }
        });

        ivPhoto = (ImageView) findViewById(R.id.iv_photo);
        ivPhoto.setOnClickListener(this);

        // 默认选中多次拍摄模式
        rbSingleShot.setChecked(false);
        rbMultiShot.setChecked(true);
        TextView tvLight = (TextView) findViewById(R.id.tv_flash);
        tvLight.setOnClickListener(this);
        // The flash state the manager tracks through this view is read on every preview frame and
        // applied with turnLight.
        mCameraManager.bindOptionMenuView(tvLight);

        mCameraView = (CameraViewNN) findViewById(R.id.cameraView);
        mCameraView.bindActivity(this);
        mFocusImageView = (FocusImageView) findViewById(R.id.focusImageView);
        mSensorControler = SensorControler.getInstance(this);
        mDisplayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = mDisplayMetrics.widthPixels;
        // Movement-driven refocus always aims at the horizontal screen centre and the vertical
        // centre of the camera view, e.g. a 1080-pixel-wide screen gives x = 540, and it hides the
        // focus indicator.
        mSensorControler.setCameraFocusListener(new SensorControler.CameraFocusListener() {
            @Override
            public void onFocus() {
                Point point = new Point(screenWidth / 2, mCameraView.getMeasuredHeight() / 2);
                if (isPreviewing) {
                    isShowFocusImage = false;
                    onCameraFocus(point);
                }
            }
        });
        // Both listeners are also set again in retakePicture.
        mCameraView.setOnCameraPrepareListener(onCameraPrepareListener);
        mCameraView.setPreviewCallback(previewCallback);
    }


    /**
     * Once the back camera is ready, focuses once at the centre of the preview; a front camera
     * gets no automatic focus here.
     */
    private CameraViewNN.OnCameraPrepareListener onCameraPrepareListener = new CameraViewNN.OnCameraPrepareListener() {
        @Override
        public void onPrepare(CameraManager.CameraDirection direction) {
            if (direction == CameraManager.CameraDirection.CAMERA_BACK) {
                Point point = new Point(screenWidth / 2, mCameraView.getMeasuredHeight() / 2);
                onCameraFocus(point);
            }
        }
    };

    /**
     * Shared between tap focus (sets true) and sensor focus (sets false); the autofocus callback
     * reads whichever value is current when the result arrives.
     */
    private boolean isShowFocusImage = true;


    private void onCameraFocus(Point point) {
        onCameraFocus(point, false);
    }

    /**
     * Message 0 arrives 300 ms after a successful autofocus and marks the focus as settled for
     * frame capture.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                isFocusCallBack = true;
            }
        }

    };
    /**
     * A frame is captured only once this is true; no shown code sets it back to false, so one
     * successful autofocus since the activity started is enough for later shots.
     */
    boolean isFocusCallBack;


    /**
     * 调整焦距。
     *
     * @param point
     * @param isPictureMode
     */
    public void onCameraFocus(Point point, boolean isPictureMode) {
        // Does nothing while the sensor controller holds the focus lock; the lock is taken only if
        // the camera view accepts the focus request, and autoFocusCallback releases it
        // RESETMASK_DELY ms after the result.
        if (!mSensorControler.isFocusLocked()) {
            boolean success = mCameraView.onFocus(point, autoFocusCallback);
            if (success) {
                mSensorControler.lockFocus();
                if (isShowFocusImage) {
                    mFocusImageView.startFocus(point);
                }
            }
        }
    }


    /**
     * 自动对焦回调
     */
    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // Success updates the indicator and, 300 ms later, lets the preview callback capture;
            // failure only updates the indicator, so capture stays blocked until some focus
            // succeeds.
            if (success) {
                if (isShowFocusImage) {
                    mFocusImageView.onFocusSuccess();
                }

                mHandler.sendEmptyMessageDelayed(0, 300);
            } else {
                if (isShowFocusImage) {
                    mFocusImageView.onFocusFailed();
                }
            }
            // Runs on success and failure alike, so the lock taken in onCameraFocus is always
            // released about one second after the result.
            mHandler.postDelayed(unlockFocusThread, RESETMASK_DELY);
        }
    };
    /**
     * Posted through mHandler and removed by removeCallbacksAndMessages in onDestroy.
     */
    Runnable unlockFocusThread = new Runnable() {
        @Override
        public void run() {
            mSensorControler.unlockFocus();
        }
    };

    /**
     * Restores the preview state for a new shot; the focus point uses screenWidth / 2 for both
     * coordinates, e.g. (540, 540) on a 1080-pixel-wide screen.
     */
    private void retakePicture() {
        mSensorControler.unlockFocus();
        onCameraFocus(new Point(screenWidth / 2, screenWidth / 2));
        isAlreadyTakePicture = false;
        mCameraView = (CameraViewNN) findViewById(R.id.cameraView);
        safeToTakePicture = false;
        mCameraView.startPreview();
        isPreviewing = true;
        mCameraView.setOnCameraPrepareListener(onCameraPrepareListener);
        mCameraView.setPreviewCallback(previewCallback);
    }

    public void setMaskOn() {
    }

    public void setMaskOff() {
    }

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Runs on every preview frame, re-applying the flash state before checking whether a
            // shot is pending.
            mCameraView.turnLight(mCameraManager.getLightStatus());
            previewCallBackAutoOrManu(data, camera);
        }
    };

    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
        }
    };

        /**
         * Turns one preview frame into the photo. All three flags must be set: a shutter tap
         * (isTakePicByManu, isShowScreenPic) and a settled focus (isFocusCallBack).
         */
        private void previewCallBackAutoOrManu(final byte[] data, final Camera camera) {
            // 手动拍摄、对焦完成、需要截取预览帧时保存当前画面
            if (isTakePicByManu && isFocusCallBack && isShowScreenPic) {
                // Cleared before the slow work so later frames arriving during the save are not
                // captured as duplicate shots; each shutter tap yields exactly one file.
                isShowScreenPic = false;
                Bitmap bitmap = ImageUtil.convertToBitmap(camera, data);

                // Stops the preview while the bitmap is written; multi-shot mode restarts it at
                // the end, while single-shot mode finishes the activity instead.
                mCameraView.stopPreview();
                // Each shot gets its own name from the current time in milliseconds, e.g.
                // <external-first files dir>/invoice/<millis>.jpg.
                mFile = new File(PathUtils.getFilesPathExternalFirst(), "invoice/" + TimeUtils.getNowMills() + ".jpg");
                ImageUtils.save(bitmap, mFile, Bitmap.CompressFormat.JPEG);

                // Single-shot mode sends a list holding only this file, cleared first so no
                // earlier path leaks in, and closes the camera.
                if (mode == MODE_SINGLE_SHOT) {
                    filePathList.clear();
                    filePathList.add(mFile.getAbsolutePath());
                    FProcessMultiInvoiceActivity.start(NewInvoiceCameraActivity.this, getIntent().getStringExtra("clipId"), filePathList, getIntent().getStringExtra("billId"), getIntent().getStringExtra("folderName"));
                    finish();
                } else {
                    // First multi-shot capture: disabling the single-shot button locks the mode,
                    // so the list cannot be mixed with single-shot behaviour.
                    if (!hasTaken) {
                        hasTaken = true;
                        rbSingleShot.setEnabled(false);
                        ivPhoto.setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_pick_photo).setVisibility(View.GONE);
                    }
                    findViewById(R.id.tv_pick_photo).setVisibility(View.GONE);
                    ivPhoto.setVisibility(View.VISIBLE);
                    badgeView.setVisibility(View.VISIBLE);
                    LXGlideImageLoader.getInstance().displayRoundCornerImage(this, ivPhoto, mFile.getAbsolutePath(), R.drawable.invoice_default_image, R.drawable.invoice_default_image, 100);
                    filePathList.add(mFile.getAbsolutePath());
                    // Badge count equals the list size, e.g. the third capture shows 3.
                    badgeView.bindTarget(ivPhoto).setBadgeNumber(filePathList.size());

                    // Preview resumes so the next shutter tap can grab another frame.
                    mCameraView.startPreview();
                }
            }
        }


    /**
     * Armed by the shutter button and consumed by the first qualifying preview frame.
     */
    private boolean isShowScreenPic; //显示拍摄照片副本。

    /**
     * 前后置切换
     */
    @Override
    public void switchCamera() {
        mCameraView.switchCamera();
    }

    @Override
    public boolean takePicture() {
        // 开启拍摄遮蔽罩
        setMaskOn();
        // If the camera view refuses the shot, the focus lock is released at once instead of
        // waiting for the autofocus timeout.
        boolean flag = mCameraView.takePicture();
        if (!flag) {
            mSensorControler.unlockFocus();
        }
        // 关闭拍摄遮蔽罩
        setMaskOff();
        return flag;
    }

    @Override
    public int getMaxZoom() {
        return mCameraView.getMaxZoom();
    }

    @Override
    public void setZoom(int zoom) {
        mCameraView.setZoom(zoom);
    }

    @Override
    public int getZoom() {
        return mCameraView.getZoom();
    }


    /**
     * Activity 离开相机页面时候
     */
    @Override
    public void releaseCamera() {
        // Nulls mHandler, so onDestroy clears its queued messages before calling this.
        if (mCameraView != null) {
            mHandler = null;
            mCameraView.releaseCamera();
        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        //拍照按钮，手动拍摄
        if (i == R.id.picture) {
            // The shutter only arms flags; the actual capture happens in the preview callback on
            // the next frame after focus has succeeded.
            isTakePicByManu = true;
            isShowScreenPic = true;
        }
        //关闭按钮，多次拍摄且已有照片时先确认
        else if (i == R.id.iv_close) {
            // Leaving multi-shot mode with unsent photos asks for confirmation first; cancelling
            // keeps the activity and its list.
            if (mode == MODE_MULTI_SHOT && filePathList.size() > 0) {
                AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.invoice_hint).setMessage(R.string.invoice_multi_shot_back_hint).
                        setPositiveButton(R.string.invoice_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).setNegativeButton(R.string.invoice_cancel, null).setCancelable(false).show();
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                finish();
            }

        }
        //相册取读图片按钮
        else if (i == R.id.tv_pick_photo) {
           pickPhoto();
        } else if (i == R.id.tv_done) {
            // Forwards all collected paths and closes; with an empty list only a hint dialog is
            // shown and nothing is sent.
            if (filePathList.size() > 0) {
                FProcessMultiInvoiceActivity.start(NewInvoiceCameraActivity.this, getIntent().getStringExtra("clipId"), filePathList, getIntent().getStringExtra("billId"), getIntent().getStringExtra("folderName"));

                finish();
            } else {
                AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.invoice_hint).setMessage(R.string.invoice_no_image_hint).setPositiveButton(R.string.invoice_ok, null).setCancelable(false).show();
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
            }

        } else if (i == R.id.iv_photo) {
            // Opens the thumbnail list with the current paths; its result (request 101) replaces
            // filePathList in onActivityResult.
            Intent activity = new Intent(this, InvoiceMultiShotListActivity.class);
            activity.putExtra("pictures", filePathList);
            startActivityForResult(activity, 101);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the close button so the same unsent-photo confirmation applies.
        findViewById(R.id.iv_close).performClick();
    }

    /* 从相册选择图片 */
    private void pickPhoto() {
        Intent intentPick = new Intent(this, JFPicturePickPhotoWallActivity.class);
        // The picker is limited to 9 images and answers with request code 2897.
        intentPick.putExtra("maxNum", 9);
        intentPick.putExtra("showRawPic", false);
        intentPick.putExtra("sendBtnName", getResources().getString(R.string.invoice_ok));
        intentPick.putExtra("select_mode", 102);
        startActivityForResult(intentPick, 2897);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Album result: each picked Uri is copied into the private invoice folder and the copied
        // paths are forwarded, replacing any camera shots; an empty selection keeps the camera
        // open.
        if (resultCode == Activity.RESULT_OK && requestCode == 2897) {
            ArrayList<Uri> uris = data.getParcelableArrayListExtra("resultUris");
            if (uris.size() > 0) {
                ArrayList<String> strings = new ArrayList<>();
                // Copies go to the same invoice folder the camera writes to, so the next screen
                // gets plain file paths rather than content Uris.
                for (Uri uri : uris) {
                    //将所选文件复制到私有目录
                    strings.add(SelectFileProcessor.copyPublicFileToPrivate(uri, PathUtils.getFilesPathExternalFirst() + "/invoice/"));
                }
                FProcessMultiInvoiceActivity.start(NewInvoiceCameraActivity.this, getIntent().getStringExtra("clipId"), strings, getIntent().getStringExtra("billId"), getIntent().getStringExtra("folderName"));
                finish();
            }

        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // The list screen returns the pictures still kept; a non-empty list is forwarded at
            // once instead of returning to the camera.
            ArrayList<String> strings = (ArrayList<String>) data.getSerializableExtra("pictures");
            filePathList.clear();
            filePathList.addAll(strings);
            if (filePathList.size() > 0) {
                FProcessMultiInvoiceActivity.start(NewInvoiceCameraActivity.this, getIntent().getStringExtra("clipId"), filePathList, getIntent().getStringExtra("billId"), getIntent().getStringExtra("folderName"));
                finish();
            } else {
                // All pictures were removed, so the screen goes back to its no-photo look with the
                // album button shown and the thumbnail and badge hidden.
                findViewById(R.id.tv_pick_photo).setVisibility(View.VISIBLE);
                badgeView.setVisibility(View.GONE);
                ivPhoto.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public boolean immersionBarEnabled() {
        // Always returns true, so the base activity's immersive bar handling applies to this
        // screen.
        return true;
    }


}
