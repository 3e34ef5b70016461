/*
 * Runs a portrait, back-camera card scanner: CameraPreview hosts the camera SurfaceView and a
 * ClipRectView overlay that dims the screen around a guide rectangle and marks its corners. Frames
 * arrive through a one-shot preview callback, are copied into a shared NV21 buffer and passed
 * through a one-slot queue to DetectThread. DetectThread maps the guide rectangle into frame
 * pixels, calls detectBorder, rotates the returned corners and tests them against the rectangle
 * with isMatch; a match leads to recognizeCard. The thread re-arms the callback after each frame
 * it finishes, so frames are handled one at a time until it stops. Camera opening and release
 * follow onResume and onPause, and a Handler requests autofocus every two seconds while a camera
 * is open.
 */
package com.pelrofen.sdk.vpumorecardpicprekv.ccrengine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Size;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrofen.sdk.vpumorecardpicprekv.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Implements PreviewCallback so onPreviewFrame receives frames; the callback is registered
 * one-shot, so it has to be re-armed after every frame.
 */
public class ISBaseScanActivity extends Activity implements Camera.PreviewCallback {
  private static final String TAG = "ISBaseScanActivity";

  /**
   * Base corner tolerance in rotated preview-frame pixels, used by DetectThread. It is static and
   * onCreate overwrites it from the EXTRA_DEFAULT_CARD_VALID_RANGE extra, so a value set by one
   * launch stays for later instances in the same process.
   */
  private static int DEFAULT_CARD_VALID_RANGE = 300;

  /**
   * Shift applied to the guide rectangle in ClipRectView.onSizeChanged; at 0 neither shift branch
   * is taken, so the rectangle stays centred.
   */
  private static final int OFFSET_X = 0;
  private static final int OFFSET_Y = 0;

  public static final String EXTRA_KEY_ORIENTATION = "EXTRA_KEY_ORIENTATION";
  public static final String EXTRA_KEY_SHOW_CLOSE = "EXTRA_KEY_SHOW_CLOSE";
  public static final String EXTRA_KEY_COLOR_MATCH = "EXTRA_KEY_COLOR_MATCH";
  public static final String EXTRA_KEY_COLOR_NORMAL = "EXTRA_KEY_COLOR_NORMAL";
  public static final String EXTRA_KEY_TIPS = "EXTRA_KEY_TIPS";
  public static final String EXTRA_KEY_TIPS_FONT_SIZE = "EXTRA_KEY_TIPS_FONT_SIZE";
  public static final String EXTRA_KEY_TIPS_FONT_COLOR = "EXTRA_KEY_TIPS_FONT_COLOR";
  public static final String EXTRA_KEY_BOOL_ALL_SCREEN = "EXTRA_KEY_BOOL_ALL_SCREEN";
  public static final String EXTRA_KEY_APP_KEY = "EXTRA_KEY_APP_KEY";
  public static final String EXTRA_DEFAULT_CARD_VALID_RANGE = "EXTRA_DEFAULT_CARD_VALID_RANGE";


  //调试模式
  public static final String EXTRA_KEY_DEBUG_MODE = "EXTRA_KEY_DEBUG_MODE";
  /**
   * Values for EXTRA_KEY_ORIENTATION; only ORIENTATION_VERTICAL changes behaviour, by turning on
   * mSmallCardRectMode.
   */
  public static final String ORIENTATION_HORIZONTAL = "ORIENTATION_HORIZONTAL";
  public static final String ORIENTATION_VERTICAL = "ORIENTATION_VERTICAL";
  
  /**
   * When true, CameraPreview.onLayout stretches the surface over the whole view; when false it
   * letterboxes it to the chosen preview size's aspect ratio.
   */
  private boolean boolAllScreen = true;

  public int tipFontSize;
  private int tipFontColor = Color.WHITE;

  /**
   * numberOfCameras is filled in onCreate; cameraCurrentlyLocked records the id opened in
   * onResume.
   */
  public int numberOfCameras;
  public int cameraCurrentlyLocked;

  private String mTips = null;
  private boolean mPreviewForBankCard = false;

  /**
   * Whenever an Intent is present, onCreate replaces these defaults, falling back to white for
   * match and green for normal when the extras are missing.
   */
  private int mColorNormal = 0xFF2A7DF3;
  private int mColorMatch = 0xFF01D2FF;

  /**
   * Id of the first back-facing camera found in onCreate; stays 0 if there is none.
   */
  public int defaultCameraId;
  public final int TYPE_BANKCARD = 0;
  public final int TYPE_IDCARD = 1;

  /**
   * Opened in onResume and set to null before release in onPause; the handler, click listeners and
   * detect thread check it for null before use.
   */
  public Camera mCamera;
  private CameraPreview mPreview;
  public DetectThread mDetectThread;
  public RelativeLayout mRootView;
  public int previewWidth;
  public int previewHeight;
  /**
   * NV21 copy of the latest frame, allocated on the first frame and reused afterwards; the same
   * array is offered to the detect queue each time.
   */
  public byte[] previewData = null;
  public boolean mDebugMode = false;
  public boolean mSmallCardRectMode = false;
  public boolean mHasAddTips = false;
  public boolean mShowClose = false;
  /**
   * Torch state for the flash button; it starts false, matching the button's initial off image.
   */
  public boolean isFlight = false;
  /**
   * False until the first onResume completes, and surfaceDestroyed sets it back to false. While it
   * is true, onResume drives the surface callbacks itself.
   */
  public boolean mNeedInitCameraInResume = false;

  /**
   * Only TYPE_BANKCARD (0) sets the bank-card flag; every other value clears it.
   */
  public void setCardType(int type) {
    mPreviewForBankCard = type == TYPE_BANKCARD;
  }

  /**
   * Re-arms the one-shot callback so the next frame is delivered. DetectThread calls it after each
   * processed frame, which keeps at most one frame in flight. It is skipped once the camera is
   * released or the activity is finishing, and a camera error is only printed.
   */
  private void resumePreviewCallback() {
    if (mCamera != null && !isFinishing())
      try {
        mCamera.setOneShotPreviewCallback(this);
      } catch (Exception e) {
        e.printStackTrace();
      }
  }

  /**
   * Returns false for a null list; otherwise it does a linear equals search.
   */
  public boolean isSupported(String value, List<String> supported) {
    return supported == null ? false : supported.indexOf(value) >= 0;
  }

  /**
   * Sets the flash mode to OFF only if it is not already OFF. A null supported-modes list means
   * the camera has no flash, so nothing changes, and setParameters is called only when the mode
   * actually changes.
   */
  public static void turnLightOff(Camera mCamera) {
    if (mCamera == null) {
      return;
    }
    Camera.Parameters parameters = mCamera.getParameters();
    if (parameters == null) {
      return;
    }
    List<String> flashModes = parameters.getSupportedFlashModes();
    String flashMode = parameters.getFlashMode();
    // Check if camera flash exists
    if (flashModes == null) {
      return;
    }
    if (!Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
      // Turn off the flash
      if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        mCamera.setParameters(parameters);
      } else {
        LogUtils.log(TAG, "turnLightOff", "FLASH_MODE_OFF not supported");
      }
    }
  }

  /**
   * Uses TORCH mode for continuous light. Like turnLightOff, it does nothing when there is no
   * flash or the mode is already TORCH, and it quietly skips cameras without torch support.
   */
  public static void turnLightOn(Camera mCamera) {
    if (mCamera == null) {
      return;
    }
    Camera.Parameters parameters = mCamera.getParameters();
    if (parameters == null) {
      return;
    }
    List<String> flashModes = parameters.getSupportedFlashModes();
    String flashMode = parameters.getFlashMode();
    // Check if camera flash exists
    if (flashModes == null) {
      return;
    }
    if (!Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
      // Turn on the flash
      if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        mCamera.setParameters(parameters);
      }
    }
  }

  /*
   * add for tips view
   */
  public void addTipsView(int basePosition) {
    // Builds the tips text and, when mShowClose is set, a close button and a flash toggle, placed
    // differently for the two rectangle modes. ClipRectView.onSizeChanged calls this with the
    // guide rectangle's top, and mHasAddTips turns later calls into no-ops. basePosition is only
    // used in small-card mode.
    if (mHasAddTips) {
      return;
    }
    final TextView tips = new TextView(this);
    tips.setTextSize(tipFontSize);
    tips.setTextColor(tipFontColor);
    tips.setText(mTips);
    final ImageView closeImageView = new ImageView(this);
    final ImageView flashImageView = new ImageView(this);

    RelativeLayout.LayoutParams flashLayout = null;
    RelativeLayout.LayoutParams closeLayout = null;

    // Horizontal mode: the tips text runs vertically along the right edge, with the close button
    // bottom-right and the flash button top-right.
    if(mSmallCardRectMode ==false){ 
      int width = this.getResources().getDisplayMetrics().widthPixels;
      float density = this.getResources().getDisplayMetrics().density;

      // tips will be rotated, so the layout is as wide as the screen
      RelativeLayout.LayoutParams tipsLayout = new RelativeLayout.LayoutParams(width, -2);
      // Rotation pivots around the view's centre, so the full-width view is pushed right by half
      // its width and then brought back 20dp. For example, width 1080 and density 3 give 60 − 540
      // = −480, which leaves the rotated text as a column 20dp from the right edge.
      tipsLayout.rightMargin = (int) (20 * density) - (width / 2);
      tips.setRotation(90);
      tips.setGravity(Gravity.CENTER);//中心

      tipsLayout.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
      tipsLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

      mRootView.addView(tips, tipsLayout);

      if (mShowClose) {
        try {
          BitmapFactory.Options options = new BitmapFactory.Options();
          options.inSampleSize = 1;

          InputStream iStream = getAssets().open("cui_close.png");
          closeImageView.setImageBitmap(BitmapFactory
              .decodeStream(iStream, null, options));
          iStream.close();

          closeLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
          closeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
              RelativeLayout.TRUE);
          closeLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
              RelativeLayout.TRUE);
          LogUtils.log(TAG, "density", density + "");
          LogUtils.log(TAG, "width", width + "");
          closeLayout.rightMargin = (int) (20 * density);
          closeLayout.bottomMargin = (int) (30 * density);
          closeImageView.setFocusableInTouchMode(false);
          closeImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              LogUtils.log(TAG, "closeImageViewonClick", "onClick");
              // Goes to the closePreviewUI hook, which is empty in this class, whereas the
              // small-card close button finishes the activity itself.
              closePreviewUI();
            }
          });

          BitmapFactory.Options optionsFlash = new BitmapFactory.Options();
          optionsFlash.inSampleSize = 1;
          iStream = getAssets().open("cui_flash.png");
          Bitmap iBitmap = BitmapFactory.decodeStream(iStream, null, optionsFlash);
          iStream.close();
          iStream = getAssets().open("cui_flash_close.png");
          Bitmap iBitmap_close = BitmapFactory.decodeStream(iStream, null, optionsFlash);
          iStream.close();
          // If either flash image fails to decode, the method returns here, so neither button is
          // added and mHasAddTips stays false.
          if (iBitmap == null)
            return;
          if (iBitmap_close == null)
            return;
          flashImageView.setImageBitmap(iBitmap_close);

          flashLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
          flashLayout.addRule(RelativeLayout.ALIGN_TOP,
              RelativeLayout.TRUE);
          flashLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
              RelativeLayout.TRUE);

          LogUtils.log(TAG, "density", density + "");
          LogUtils.log(TAG, "width", width + "");
          flashLayout.rightMargin = (int) (20 * density);
          flashLayout.topMargin = (int) (30 * density);
          flashImageView.setFocusableInTouchMode(false);
          flashImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              // Each click swaps both the icon and the torch state, and isFlight holds the current
              // state. turnLightOn and turnLightOff return quietly if the camera has been
              // released.
              if (isFlight == true) {
                flashImageView.setImageBitmap(iBitmap_close);
                turnLightOff(mCamera);
                isFlight = false;
              } else {
                flashImageView.setImageBitmap(iBitmap);
                turnLightOn(mCamera);
                isFlight = true;
              }
            }
          });
        } catch (IOException ex) {
          ex.printStackTrace();
        }
      }
    }
    else{
       // Small-card mode: the tips are centred horizontally just above the guide rectangle. For
       // example, a rectangle top of 304 at density 3 gives a top margin of 304 − 96 = 208.
       RelativeLayout.LayoutParams tipsLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
       tips.setGravity(Gravity.CENTER_HORIZONTAL);//中心
       tipsLayout.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
       tipsLayout.topMargin = (int) (basePosition - getResources().getDisplayMetrics().density * 32);
       mRootView.addView(tips, tipsLayout);

       float density = this.getResources().getDisplayMetrics().density;
       if (mShowClose) {
         try {
           BitmapFactory.Options options = new BitmapFactory.Options();
           options.inSampleSize = 1;
           InputStream iStream = getAssets().open("cui_close.png");
           closeImageView.setImageBitmap(BitmapFactory.decodeStream(iStream, null, options));
           iStream.close();

           closeLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
           // The close button sits top-left and ends the activity directly with RESULT_CANCELED.
           closeLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
           closeLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
           closeLayout.leftMargin = (int) (20 * density);
           closeLayout.topMargin = (int) (30 * density);
           closeImageView.setFocusableInTouchMode(false);
           closeImageView.setOnClickListener(new OnClickListener() {
             @Override
             public void onClick(View v) {
               LogUtils.log(TAG, "closeImageViewonClick", "onClick");
               setResult(Activity.RESULT_CANCELED);
               finish();
             }
           });

           BitmapFactory.Options optionsFlash = new BitmapFactory.Options();
           optionsFlash.inSampleSize = 1;
           iStream = getAssets().open("cui_flash.png");
           Bitmap iBitmap = BitmapFactory.decodeStream(iStream, null, optionsFlash);
           iStream.close();
           iStream = getAssets().open("cui_flash_close.png");
           Bitmap iBitmap_close = BitmapFactory.decodeStream(iStream, null, optionsFlash);
           iStream.close();
           if (iBitmap == null)
             return;
           if (iBitmap_close == null)
             return;
           flashImageView.setImageBitmap(iBitmap_close);

           flashLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
           flashLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
           flashLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
           flashLayout.rightMargin = (int) (20 * density);
           flashLayout.topMargin = (int) (30 * density);
           flashImageView.setFocusableInTouchMode(false);
           flashImageView.setOnClickListener(new OnClickListener() {
             @Override
             public void onClick(View v) {
               if (isFlight == true) {
                 flashImageView.setImageBitmap(iBitmap_close);
                 turnLightOff(mCamera);
                 isFlight = false;
               } else {
                 flashImageView.setImageBitmap(iBitmap);
                 turnLightOn(mCamera);
                 isFlight = true;
               }
             }
           });
         } catch (IOException ex) {
           ex.printStackTrace();
         }
       }
    }

    // A layout stays null when asset loading threw, so a button is added only after its setup
    // completed.
    if (mShowClose == true) {
      if (closeLayout != null)
        mRootView.addView(closeImageView, closeLayout);
      if (flashLayout != null)
        mRootView.addView(flashImageView, flashLayout);
    }

    mHasAddTips = true;
  }

  /*
   * end of tips view
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // requestWindowFeature has to run before any content is set, so it comes first.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);

    // The fixed 90° clockwise rotation that DetectThread applies to corner points relies on
    // portrait being forced here.
    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    final Window win = getWindow();
    win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //屏幕常亮
    win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Hides the system bars; in sticky immersive mode a swipe brings them back only for a moment.
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

    win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

    Intent extra = getIntent();

    String orientation = null;

    // Extras are read only when an Intent exists, and a missing extra falls back to the default
    // given, for example font size 16.
    if (extra != null) {
      orientation = extra.getStringExtra(EXTRA_KEY_ORIENTATION);

      mColorMatch = extra.getIntExtra(EXTRA_KEY_COLOR_MATCH, Color.WHITE);
      mColorNormal = extra.getIntExtra(EXTRA_KEY_COLOR_NORMAL, Color.GREEN);
      mTips = extra.getStringExtra(EXTRA_KEY_TIPS);
      mShowClose = extra.getBooleanExtra(EXTRA_KEY_SHOW_CLOSE, false);
      tipFontSize = extra.getIntExtra(EXTRA_KEY_TIPS_FONT_SIZE, 16);
      tipFontColor = extra.getIntExtra(EXTRA_KEY_TIPS_FONT_COLOR, tipFontColor);

      boolAllScreen = extra.getBooleanExtra(EXTRA_KEY_BOOL_ALL_SCREEN, true);
      DEFAULT_CARD_VALID_RANGE = extra.getIntExtra(EXTRA_DEFAULT_CARD_VALID_RANGE, DEFAULT_CARD_VALID_RANGE);
    }

    if (orientation != null) {
      //根据方向设置矩形边框比例
      if (orientation.equals(ORIENTATION_VERTICAL)) {
        mSmallCardRectMode = true;
      }
    }
    
    // CameraPreview holds the surface and the guide overlay; its camera field is filled in later
    // by onResume.
    mPreview = new CameraPreview(this);

    // 添加布局
    final float scale = this.getResources().getDisplayMetrics().density; //缩放因子
    RelativeLayout mainLayout = new RelativeLayout(this);

    mainLayout.setBackgroundColor(0xAA666666);

    RelativeLayout.LayoutParams previewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    // The preview fills the root layout, and addTipsView later adds its views on top of it through
    // mRootView.
    mainLayout.addView(mPreview, previewLayout);

    RelativeLayout.LayoutParams tipsLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    tipsLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    tipsLayout.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    tipsLayout.bottomMargin = (int) (50 * scale);

    setContentView(mainLayout);
    mRootView = mainLayout;


    // Find the ID of the default camera
    numberOfCameras = Camera.getNumberOfCameras();
    // Picks the first back-facing camera; if there is none, defaultCameraId keeps its initial 0.
    CameraInfo cameraInfo = new CameraInfo();
    for (int i = 0; i < numberOfCameras; i++) {
      Camera.getCameraInfo(i, cameraInfo);
      if (cameraInfo.facing == CameraInfo.CAMERA_FACING_BACK) {
        defaultCameraId = i;
        break;
      }
    }

    // A tap on the preview requests a single autofocus; an error from a released camera is only
    // printed.
    mPreview.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        try {
          if (null != mCamera) {
            mCamera.autoFocus(null);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  @Override
  public void onDestroy() {
    // Stops the detect thread with its sentinel frame and cancels any pending autofocus tick; the
    // camera itself was already released in onPause.
    super.onDestroy();

    if (mDetectThread != null) {
      mDetectThread.terminate();
      mDetectThread = null;
    }
    previewData = null;

    mHandler.removeMessages(100);
  }

  /**
   * Created on the main thread together with the activity, so its messages run there. Message 100
   * requests autofocus and reschedules itself every 2000 ms while a camera is open. It stops once
   * onPause nulls mCamera, and onDestroy removes any pending message.
   */
  public Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 100) {
        try {
          if (mCamera != null) mCamera.autoFocus(null);
        } catch (Exception e) {
          e.printStackTrace();
        }

        if (mCamera != null) mHandler.sendEmptyMessageDelayed(100, (long) 2000);
      }
      super.handleMessage(msg);
    }
  };

  @Override
  public void onPause() {
    super.onPause();

    // Because the Camera object is a shared resource, it's very
    // important to release it when the activity is paused.
    if (mCamera != null) {
      // mCamera is cleared before release so the detect thread, handler and listeners see null
      // rather than a released camera. The preview's reference is cleared for the same reason, so
      // later surface callbacks skip the camera.
      Camera camera = mCamera;
      mCamera = null;
      try {
        camera.setOneShotPreviewCallback(null);
        mPreview.camera = null;
        camera.release();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onPreviewFrame(byte[] data, Camera camera) {
    Camera.Parameters parm = camera.getParameters();
    Camera.Size rawsize = parm.getPreviewSize();

    LogUtils.log(TAG, "onPreviewFrame, size w: " + rawsize.width + ", h: " + rawsize.height + ", data len: " + data.length);

    previewWidth = rawsize.width;
    previewHeight = rawsize.height;

    if (previewData == null) {
      // NV21 is a full-size Y plane plus an interleaved VU plane of half that size, so it needs
      // w*h*3/2 bytes; for example, 1280×720 gives 1,382,400 bytes.
      previewData = new byte[((previewWidth * previewHeight) * 3) / 2];
    }

    System.arraycopy(data, 0, previewData, 0, (previewWidth * previewHeight * 3) / 2);

    if (mDetectThread == null) {
      mDetectThread = new DetectThread();
      mDetectThread.start();
      mHandler.sendEmptyMessageDelayed(100, (long) 100);
    }
    mDetectThread.frameQueue.offer(previewData);
  }

  // inner class, which mean where use the sub class, it must be init with a parent class
  public class DetectThread extends Thread {
    /**
     * Capacity 1, so at most one frame waits to be processed.
     */
    public ArrayBlockingQueue<byte[]> frameQueue = new ArrayBlockingQueue<byte[]>(1);

    public int height;
    public int width;

    /**
     * The queue is emptied first because add throws when a full capacity-1 queue gets another
     * item. The one-byte array is the stop sentinel, which run recognises by its length because
     * real frames are far larger.
     */
    public void terminate() {
      if (frameQueue.size() >= 1) {
        frameQueue.clear();
      }
      byte[] tmp = new byte[1];
      tmp[0] = 0;
      LogUtils.log(TAG, "xxx adddetect -1 -1");
      frameQueue.add(tmp);
    }

    /**
     * Count of consecutive frames with at least three matching corners; any failing frame resets
     * it to 0.
     */
    public int matchCount = 0;

    // check if card matches the frame in the clip rect
    public boolean isMatch(float left, float top, float right, float bottom, float xDis, float yDis, int[] qua) {
      LogUtils.log(TAG, width, height, "isMatch() called with: left = [" + left + "], top = [" + top + "], right = [" + right + "], bottom = [" + bottom + "], wDif = [" + xDis + "], hDif = [" + yDis + "], qua = [" + Arrays.toString(qua) + "]");
      // check if qua near frame //
      int index = 0;
      // Rejects any point within 30 pixels of the rotated frame's border. Even indices (x) are
      // checked against height and odd ones (y) against width, because the rotation swaps the
      // axes; for a 1280×720 frame, x must lie in [30, 690] and y in [30, 1250].
      while (index < qua.length) {
        int blankSize = 30;

        if (qua[index] < blankSize ||
            (blankSize + qua[index]) > ((index % 2 == 0) ? height : width)) {
          LogUtils.log(TAG, "过滤太贴边的数据", index, qua[index]);
          return false;
        }
        index++;
      }

      int num = 0;
      if (Math.abs(left - qua[(3 * 2)]) < xDis && Math.abs(top - qua[(3 * 2) + 1]) < yDis) {
        num++;
      }
      if (Math.abs(right - qua[0]) < xDis && Math.abs(top - qua[1]) < yDis) {
        num++;
      }
      if (Math.abs(right - qua[2]) < xDis && Math.abs(bottom - qua[3]) < yDis) {
        num++;
      }
      if (Math.abs(left - qua[(2 * 2)]) < xDis && Math.abs(bottom - qua[(2 * 2) + 1]) < yDis) {
        num++;
      }

      LogUtils.log(TAG, "isMatch: num", num);

      // At least three of the four corners must match, and with the threshold at 1 a single such
      // frame is enough.
      if (num > 2) {
        matchCount++;
      } else {
        matchCount = 0;
      }
      return matchCount >= 1;
    }

    @Override
    public void run() {
      try {
        // The frame size is read once when the thread starts and used for every later frame.
        height = previewHeight;
        width = previewWidth;

        RectF rect = mPreview.clipView.clipRect;

        LogUtils.log(TAG, "clip in view range: " + rect.toShortString());

        // The frame is shown rotated 90°, so the view's width maps to the frame's height and the
        // view's height to the frame's width. For example, a 1280×720 frame in a 1080×1920 view
        // gives 720/1080 = 1280/1920 ≈ 0.667 for both scales.
        float xscale = (float) height / mPreview.getWidth();
        float yscale = (float) width / mPreview.getHeight();
        LogUtils.log(TAG, "preview relative view scale: [" + xscale + ", " + yscale + "]");

        // Clip rectangle converted into rotated-frame pixels.
        float scale_x1 = rect.left * xscale;
        float scale_x2 = rect.right * xscale;
        float scale_y1 = rect.top * yscale;
        float scale_y2 = rect.bottom * yscale;

        LogUtils.log(TAG, "clip in view range: [" + scale_x1 + ", " + scale_y1 + ", " + scale_x2 + ", " + scale_y2 + "]");

        float clipWidth = scale_x2 - scale_x1;
        float clipHeight = scale_y2 - scale_y1;
        // previewProp is the clip's height/width after scaling, and cardProp is the same ratio in
        // view pixels; they differ only when the two scales differ.
        float previewProp = clipHeight / clipWidth;
        float cardProp = rect.height() / rect.width();

        float cardValidWidth, cardValidHeight;

        // The tolerance grows on the looser axis by half the slack between the clip and a card of
        // ratio cardProp fitted inside it. For example, clipWidth 540, clipHeight 900 and cardProp
        // 1.8 give a height tolerance of 300 and a width tolerance of 300 + (540 − 500)/2 = 320.
        if (cardProp > previewProp) { // card setting height limit
          cardValidHeight = DEFAULT_CARD_VALID_RANGE;
          cardValidWidth = DEFAULT_CARD_VALID_RANGE + (clipWidth - (clipHeight / cardProp)) / 2;
        } else { // card setting width limit
          cardValidWidth = DEFAULT_CARD_VALID_RANGE;
          cardValidHeight = DEFAULT_CARD_VALID_RANGE + (clipHeight - (clipWidth * cardProp)) / 2;
        }

        LogUtils.log(TAG, "clip in view ratio: " + cardProp + ", preview ratio: " + previewProp +
            "\ncard valid recognize range: [" + cardValidWidth + ", " + cardValidHeight + "]");

        // 进入循环

        while (true) {
          // take blocks until onPreviewFrame or terminate supplies an array.
          byte[] frameData = frameQueue.take();
          if (frameData.length == 1) {
            break;
          }

          // 检测边框
          int[] points = detectBorder(frameData, width, height, (int) scale_y1, (int) (height - scale_x2), (int) scale_y2, (int) (height - scale_x1));

          if (points == null) {
            mPreview.clipView.matched = false;
            mPreview.clipView.postInvalidate();//刷新
          } else {
            // 顺时针旋转90度
            int tx, ty;

            // Rotates each corner 90° clockwise into screen orientation, so (x, y) becomes (height
            // − y, x); with height 720, (100, 200) becomes (520, 100).
            for (int i = 0; i < 4; i++) {
              tx = points[(i * 2)];
              ty = points[(i * 2) + 1];
              points[(i * 2)] = height - ty;
              points[(i * 2) + 1] = tx;
            }

            boolean matched = isMatch(scale_x1, scale_y1, scale_x2, scale_y2, cardValidWidth, cardValidHeight, points);
            // matched is written on this thread and read by onDraw on the UI thread;
            // postInvalidate is the redraw request that may be made off the UI thread.
            mPreview.clipView.matched = matched;
            mPreview.clipView.postInvalidate();//刷新

            if (matched) {
              int result = recognizeCard(frameData, width, height);
              // A positive result ends the loop and the thread before the callback is re-armed, so
              // preview frames stop arriving.
              if (result > 0) {
                break;
              }
            }
          }

          // Because the callback is re-armed only after processing, the next frame comes only once
          // this one is done.
          resumePreviewCallback();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

  }

  /**
   * Overlay that dims everything outside clipRect and draws L-shaped corner marks whose colour
   * shows whether the last checked frame matched.
   */
  public class ClipRectView extends View {
    public Path clipPath = new Path();
    public RectF clipRect = new RectF();
    public float strokeWidth = 0;
    public float cornerLength = 80;
    public Paint paint = null;
    public boolean matched = false;
    /**
     * Colours for the corner marks; onDraw picks matchColor when matched is true.
     */
    public int normalColor = 0xFF01D2FF;
    public int matchColor = 0xFF2A7DF3;


    public ClipRectView(Context context) {
      super(context);

      paint = new Paint();
      paint.setColor(Color.RED);

      strokeWidth = 4 * getResources().getDisplayMetrics().density;

      // Software rendering keeps clipPath with Region.Op.DIFFERENCE working, which hardware
      // acceleration did not support on older Android versions.
      setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void onDraw(Canvas canvas) {
      canvas.save();
      // DIFFERENCE clips to everything outside the rectangle, so the translucent black fill dims
      // only the surroundings. restore then drops the clip before the corners are drawn.
      canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
      canvas.drawColor(0xAA000000);
      canvas.drawRoundRect(clipRect, 0, 0, paint);
      canvas.restore();

      if (matched) {
        paint.setColor(matchColor);
      } else {
        paint.setColor(normalColor);
      }

      float left, top, right, bottom;
      final float CORNER_LENGTH = cornerLength;
      final float CORNER_STROKE_WIDTH = strokeWidth;

      // Each corner is two lines of cornerLength px, inset by half the stroke so the stroke lies
      // inside clipRect; at density 3 the stroke is 12 px and the lines sit 6 px in.
      paint.setStrokeWidth(CORNER_STROKE_WIDTH);

      left = clipRect.left;
      top = clipRect.top;
      canvas.drawLine(left, top + CORNER_STROKE_WIDTH / 2,
          left + CORNER_LENGTH + CORNER_STROKE_WIDTH / 2,
          top + CORNER_STROKE_WIDTH / 2, paint);

      left = clipRect.left + CORNER_STROKE_WIDTH / 2;
      top = clipRect.top;
      canvas.drawLine(left, top + CORNER_STROKE_WIDTH / 2,
          left, top + CORNER_LENGTH + CORNER_STROKE_WIDTH / 2, paint);

      left = clipRect.right;
      top = clipRect.top;
      canvas.drawLine(left - CORNER_LENGTH - CORNER_STROKE_WIDTH / 2, top + CORNER_STROKE_WIDTH / 2,
          left, top + CORNER_STROKE_WIDTH / 2, paint);
      left = clipRect.right - CORNER_STROKE_WIDTH / 2;
      top = clipRect.top;
      canvas.drawLine(left, top + CORNER_STROKE_WIDTH / 2,
          left, top + CORNER_LENGTH + CORNER_STROKE_WIDTH / 2, paint);

      left = clipRect.right;
      top = clipRect.bottom;
      canvas.drawLine(left - CORNER_LENGTH - CORNER_STROKE_WIDTH / 2, top - CORNER_STROKE_WIDTH / 2,
          left, top - CORNER_STROKE_WIDTH / 2, paint);
      canvas.drawLine(clipRect.right - CORNER_STROKE_WIDTH / 2,
          clipRect.bottom - CORNER_LENGTH - CORNER_STROKE_WIDTH / 2,
          clipRect.right - CORNER_STROKE_WIDTH / 2, clipRect.bottom - CORNER_STROKE_WIDTH / 2, paint);

      canvas.drawLine(clipRect.left, clipRect.bottom - CORNER_STROKE_WIDTH / 2,
          clipRect.left + CORNER_LENGTH + CORNER_STROKE_WIDTH / 2,
          clipRect.bottom - CORNER_STROKE_WIDTH / 2, paint);
      canvas.drawLine(clipRect.left + CORNER_STROKE_WIDTH / 2,
          clipRect.bottom - CORNER_LENGTH - CORNER_STROKE_WIDTH / 2,
          clipRect.left + CORNER_STROKE_WIDTH / 2, clipRect.bottom - CORNER_STROKE_WIDTH / 2, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
      super.onSizeChanged(w, h, oldW, oldH);

      int width = getWidth();
      float height = getHeight();

      float bl_width = (float) 0.618;

      float leftPos, topPos, rightPos, bottomPos;
      float mHeight = (height - 0.05f * height * 2);

      // For example, in a 1080×1920 view: left 135, right 945, height 810/0.618 ≈ 1310.7, top ≈
      // 304.6 and bottom ≈ 1615.4, which is within the 1728 limit.
      leftPos = (float) 0.125 * width;
      rightPos = width - leftPos;
      topPos = (height - (rightPos - leftPos) / bl_width) / 2;
      bottomPos = height - topPos;

      // For example, in a 1080×1200 view the limit is 1080, giving top 60, bottom 1140, width
      // 1080×0.618 ≈ 667.4 and left ≈ 206.3.
      if ((bottomPos - topPos) > mHeight) {
        topPos = (height - mHeight) / 2;
        bottomPos = height - topPos;
        leftPos = (width - (bottomPos - topPos) * bl_width) / 2;
        rightPos = width - leftPos;
      }

      int extra_w, extra_h;
      extra_w = extra_h = 0;

      if (Math.abs(OFFSET_X) > leftPos) {
        extra_w = (int) leftPos;
      }

      if (Math.abs(OFFSET_Y) > topPos) {
        extra_h = (int) topPos;
      }

      leftPos = leftPos + extra_w;
      rightPos = rightPos + extra_w;

      topPos = topPos + extra_h;
      bottomPos = bottomPos + extra_h;
      LogUtils.log(TAG, "clip range, left: " + leftPos + ", top: " + topPos + ", right: " + rightPos + ", bottom: " + bottomPos);

      RectF rf = new RectF(leftPos, topPos, rightPos, bottomPos);

      // clipPath and clipRect are reset together, so onDraw's mask and the rectangle that
      // DetectThread reads when it starts agree.
      clipPath.reset();
      clipRect.set(rf);
      clipPath.addRoundRect(clipRect, 0, 0, Path.Direction.CW);

      // update tips
      addTipsView((int) clipRect.top);
    }

  }

  /**
   * ViewGroup that stacks the camera SurfaceView, a tips TextView and the ClipRectView. It picks
   * the preview size in onMeasure and configures and starts the camera in surfaceChanged.
   */
  public class CameraPreview extends ViewGroup implements SurfaceHolder.Callback {
    public SurfaceView surfaceView = null;
    public SurfaceHolder surfaceHolder = null;
    public Size previewSize = null;
    public List<Size> supportedSizes = null;
    /**
     * Set by onResume and cleared by onPause; the surface callbacks skip the camera work while it
     * is null.
     */
    public Camera camera = null;
    public ClipRectView clipView = null;
    public TextView tipsView = null;

    public CameraPreview(Context context) {
      super(context);

      surfaceView = new SurfaceView(context);
      addView(surfaceView);

      tipsView = new TextView(context);
      addView(tipsView);

      clipView = new ClipRectView(context);
      addView(clipView);

      surfaceHolder = surfaceView.getHolder();
      surfaceHolder.addCallback(this);
    }

    /**
     * Lays out only the first child (the SurfaceView) and clipView, with the same bounds, so the
     * overlay's coordinates match the visible preview.
     */
    public void onLayout(boolean changed, int l, int t, int r, int b) {
      if (changed && getChildCount() > 0) {
        int index = 0;
        final View child = getChildAt(index);
        final int width = r - l;
        final int height = b - t;
        int previewWidth = width;
        int previewHeight = height;
        // In portrait the camera size is swapped, so the preview's height becomes the on-screen
        // width.
        if (!boolAllScreen) {
          if (previewSize != null) {
            previewWidth = previewSize.height;
            previewHeight = previewSize.width;
          }
        }

        // Compares aspect ratios by cross-multiplying instead of dividing. For example, a
        // 1080×2160 view with a 1280×720 preview (720 wide on screen) gives 1080×1280 < 2160×720,
        // so the height becomes 1080×1280/720 = 1920, centred from 120 to 2040.
        if (width * previewHeight > height * previewWidth) {
          final int scaledChildWidth = previewWidth * height / previewHeight;
          child.layout((width - scaledChildWidth) / 2, 0, (width + scaledChildWidth) / 2, height);
          clipView.layout((width - scaledChildWidth) / 2, 0, (width + scaledChildWidth) / 2, height);
        } else {
          final int scaledChildHeight = width * previewHeight / previewWidth;
          child.layout(0, (height - scaledChildHeight) / 2, width, (height + scaledChildHeight) / 2);
          clipView.layout(0, (height - scaledChildHeight) / 2, width, (height + scaledChildHeight) / 2);
        }
      }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // The size comes from the parent's spec; supportedSizes is null until onResume fills it, so
      // the first pass only measures.
      final int widthSize = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
      final int heightSize = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
      setMeasuredDimension(widthSize, heightSize);

      if (supportedSizes == null) {
        return;
      }

      // widthRate is the long side over the short side, so orientation does not matter, and a
      // third of the view's pixel count is the minimum a candidate needs.
      float widthRate = widthSize > heightSize ? widthSize : heightSize;
      widthRate /= widthSize > heightSize ? heightSize : widthSize;
      int sizeProduct = widthSize * heightSize;

      LogUtils.log("Preview", "view width: " + widthSize + ", height: " + heightSize + ", radio:" + widthRate + ", resolution:" + sizeProduct);

      // loose condition
      sizeProduct /= 3;

      // 解决部分手机预览变形问题
      float sub = 0;
      Size minSize = null, optimalSize = null;

      // Among sizes with at least that many pixels, the closest aspect ratio wins and ties go to
      // the larger area. For a 1080×1920 view (ratio 1.778, threshold 691,200), 1280×720 qualifies
      // with a difference of 0, while 640×480 is too small.
      for (Size itry : supportedSizes) {
        float ir = itry.width > itry.height ? itry.width : itry.height;
        ir /= itry.width > itry.height ? itry.height : itry.width;

        int ip = itry.width * itry.height;

        LogUtils.log("Preview", "preview width:" + itry.width + ", height:" + itry.height + ", ratio:" + ir + ", resolution:" + ip);
        if (ip >= sizeProduct) {
          float temp = Math.abs(widthRate - ir);
          LogUtils.log("Preview", "distortion rate: " + temp);
          if (optimalSize == null || temp < sub) {
            sub = temp;
            optimalSize = itry;
            continue;
          }
          if (temp == sub && ip > optimalSize.width * optimalSize.height) {
            optimalSize = itry;
          }
        }

        // keep the largest size as a fallback
        if (minSize != null && ip <= minSize.width * minSize.height) {
          continue;
        }

        minSize = itry;
      }

      // If no size met the threshold, every size reached the fallback step, so the largest one is
      // used.
      if (optimalSize == null) {
        LogUtils.log("Preview", "Don't find compatible, use max.");
        optimalSize = minSize;
      }

      LogUtils.log("Preview", "selected preview size, width: " + optimalSize.width + ", height: " + optimalSize.height);
      previewSize = optimalSize;
    }

    /**
     * Applies the size chosen in onMeasure, so onMeasure must have run with supportedSizes set
     * before this. NV21 matches the 3/2 buffer size used in onPreviewFrame.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      if (null != camera) {
        Camera.Parameters parameters = camera.getParameters();

        // setRotation affects captured pictures only, not preview frames.
        parameters.setRotation(90);
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        parameters.setPreviewFormat(ImageFormat.NV21);

        requestLayout();

        tipsView.setText("preview：" + previewSize.width + "," + previewSize.height);

        // Chooses the picture size whose pixel count is closest to 4,000,000. For example,
        // 2688×1512 (4,064,256, off by 64,256) beats 2560×1440 (3,686,400, off by 313,600).
        int closestSampledSize = Integer.MAX_VALUE;
        int desiredSize = 4000 * 1000;
        Size closestSize = null;
        List<Size> sampleSizes = parameters.getSupportedPictureSizes();
        for (Size previewSize : sampleSizes) {
          int sampleSize = previewSize.width * previewSize.height;

          int diff = Math.abs(sampleSize - desiredSize);
          if (diff < closestSampledSize) {
            closestSampledSize = diff;
            closestSize = previewSize;
          }
        }
        if (closestSize != null)
          parameters.setPictureSize(closestSize.width, closestSize.height);

        camera.setParameters(parameters);
        camera.startPreview();
      }
    }

    /**
     * Any failure to attach the preview shows the error dialog, which finishes the activity.
     */
    public void surfaceCreated(SurfaceHolder holder) {
      // The Surface has been created, tell the camera where to draw.
      try {
        if (camera != null) {
          camera.setPreviewDisplay(holder);
        }
      } catch (Exception exception) {
        showFailedDialogAndFinish();
        LogUtils.log("Preview", "IOException caused by setPreviewDisplay()", exception);
      }
    }

    /**
     * Clearing the flag makes the next onResume leave setup to the new surface's own callbacks.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
      // Surface will be destroyed when we return, so stop the preview.
      if (null != camera) {
        try {
          camera.stopPreview();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      mNeedInitCameraInResume = false;
    }

  }

  /**
   * The message language follows the default locale: Chinese for any zh locale, English otherwise.
   * The dialog cannot be cancelled, so OK, which finishes the activity, is the only way out.
   */
  public void showFailedDialogAndFinish() {
    new AlertDialog.Builder(this)
        .setMessage(Locale.getDefault().getLanguage().startsWith("zh") ? "无法连接到相机,请检查权限设置" : "Fail to connect to camera service, Please check system permission setting.")
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            ISBaseScanActivity.this.finish();
          }
        }).create().show();
  }

  /**
   * Opens the default camera and wires it to the preview. The loop runs once and exists so break
   * can leave early; a RuntimeException from open or updatePreviewUI skips the rest and shows the
   * failure dialog.
   */
  public void onResume() {
    super.onResume();

    boolean success = true;

    while (true) {
      try {
        mCamera = Camera.open(defaultCameraId);
        updatePreviewUI(mRootView, mCamera);
      } catch (RuntimeException e) {
        e.printStackTrace();
        success = false;
        break;
      }
      cameraCurrentlyLocked = defaultCameraId;

      mPreview.camera = mCamera;

      if (mCamera != null) {
        // Handing the preview its size list and requesting layout lets onMeasure pick a preview
        // size before the surface callbacks configure the camera.
        mPreview.supportedSizes = mCamera.getParameters().getSupportedPreviewSizes();
        mPreview.requestLayout();
      }

      setDisplayOrientation();

      try {
        mCamera.setOneShotPreviewCallback(this);
      } catch (Exception e) {
        e.printStackTrace();
      }

      // On the first resume the flag is false, and the surface callbacks do the setup. On later
      // resumes where the surface was kept, those callbacks do not fire again, so they are called
      // here and autofocus is restarted.
      if (mNeedInitCameraInResume) {
        // help reinit camera hw resources.
        mPreview.surfaceCreated(mPreview.surfaceHolder);
        mPreview.surfaceChanged(mPreview.surfaceHolder, 0,
            mPreview.surfaceView.getWidth(), mPreview.surfaceView.getHeight());

        mHandler.sendEmptyMessageDelayed(100, (long) 100);
      }

      mNeedInitCameraInResume = true;
      break;
    }

    if (!success) {
      showFailedDialogAndFinish();
    }
  }

  // Set the display orientation for display
  public void setDisplayOrientation() {
    // Create a new CameraInfo object
    CameraInfo info = new CameraInfo();
    // Get the information of defaultCameraId into info
    Camera.getCameraInfo(defaultCameraId, info);
    // Get the rotation of the screen
    int rotation = getWindowManager().getDefaultDisplay().getRotation();
    // Get the degrees corresponding to the rotation
    int degrees = 0;
    switch (rotation) {
      case Surface.ROTATION_0:
        degrees = 0;
        break;
      case Surface.ROTATION_90:
        degrees = 90;
        break;
      case Surface.ROTATION_180:
        degrees = 180;
        break;
      case Surface.ROTATION_270:
        degrees = 270;
        break;
    }
    // Get the angle for displaying
    int result;
    // Turns the screen rotation into the clockwise angle for the preview. A back camera mounted at
    // 90 gives 90 with rotation 0, and (90 − 90 + 360) % 360 = 0 with ROTATION_90; adding 360
    // keeps the value non-negative before the modulo.
    result = (info.orientation - degrees + 360) % 360;
    // set the orientation
    try {
      mCamera.setDisplayOrientation(result);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Hook called right after the camera opens; it is empty here, and a RuntimeException thrown from
   * it is handled like a failed open.
   */
  public void updatePreviewUI(RelativeLayout mRootView, Camera mCamera) {
  }

  /**
   * Hook for the horizontal-mode close button; empty here.
   */
  public void closePreviewUI() {
  }

  /**
   * Hook run on DetectThread for a matched frame, given the raw NV21 frame and its unrotated size;
   * a positive return stops detection. It returns 0 here.
   */
  public int recognizeCard(byte[] data, int width, int height) {
    return 0;
  }

  /**
   * Hook run on DetectThread for each frame; a non-null result is read as four x,y corner pairs in
   * unrotated frame pixels, and null means no card. It returns null here.
   */
  public int[] detectBorder(byte[] data, int width, int height, int topY, int rightX, int bottomY, int leftX) {
    return null;
  }

  /**
   * Converts an NV21 frame to a Bitmap through an in-memory JPEG at quality 80. When points are
   * given, it crops to the corners' bounding box and rotates by direction, adding another 90° in
   * small-card mode. Any failure, such as a box outside the image, returns null.
   */
  public Bitmap yuv2rgba(byte[] data, int rawWidth, int rawHeight, int[] points, int direction) {
    try {
      int width = rawWidth;
      int height = rawHeight;

      int code = ImageFormat.NV21;
      YuvImage image = new YuvImage(data, code, rawWidth, rawHeight, null);

      // 将nv21 压缩为jpeg
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      int quality = 80;
      Rect rect = new Rect(0, 0, width, height);
      image.compressToJpeg(rect, quality, stream);

      Bitmap bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());

      if (points == null) {
        return bitmap;
      }

      // 按边角的外接矩形裁剪并旋转
      Matrix matrix = new Matrix();
      matrix.postRotate(direction);
      if (mSmallCardRectMode) {
        matrix.postRotate(90);
      }

      int cat;
      int minX, maxX, minY, maxY;
      // min starts at MAX_VALUE and max at 0, so the first point sets both. For example, x values
      // from 100 to 500 and y values from 50 to 300 give a 400×250 crop before rotation.
      minX = minY = Integer.MAX_VALUE;
      maxX = maxY = 0;

      for (int i = 0; i < 4; i++) {
        cat = points[(i * 2)];
        if (minX > cat) {
          minX = cat;
        }
        if (maxX < cat) {
          maxX = cat;
        }

        cat = points[(i * 2) + 1];
        if (minY > cat) {
          minY = cat;
        }
        if (maxY < cat) {
          maxY = cat;
        }
      }

      Bitmap bmp = Bitmap.createBitmap(bitmap, minX, minY, maxX - minX, maxY - minY, matrix, false);

      bitmap.recycle();

      return bmp;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
}
