/*
 * Abstract MVVM base activity that hides the loading skeleton after network errors and sizes a
 * video player view for the current orientation. The one-argument updatePlayerViewMode derives a
 * 16:9 height from the screen width and passes it to the two-argument form. That form applies
 * window flags, system UI flags and layout params, and checks isStrangePhone in landscape.
 */
package com.landalin.cscecstudy.base;

import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import com.ef.base.mvvm.BaseMvvmActivity;
import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.pf.aliyunplayer.AliYunPlayerView;
import com.pf.aliyunplayer.utils.ScreenUtils;

public abstract class StudyMvvmBaseActivity<VM extends BaseViewModel, V extends ViewDataBinding>
    extends BaseMvvmActivity<VM, V> {

  /**
   * The superclass handles the error first; hiding the skeleton afterwards keeps a failed load
   * from leaving the placeholder on screen.
   */
  @Override protected void commonNetworkErrorListener(Throwable excption) {
    super.commonNetworkErrorListener(excption);
    hideSkeleton();
  }

  /**
   * Width 720 gives 720 * 9 / 16 = 405 pixels of height.
   */
  protected void updatePlayerViewMode(AliYunPlayerView mAliyunVodPlayerView) {
    int height = (int) ((ScreenUtils.getWidth(this) * 9.0f) / 16);
    updatePlayerViewMode(mAliyunVodPlayerView,height);
  }
  /**
   * Uses plain ViewGroup.LayoutParams, so any parent layout works. The given height applies only
   * in portrait; in landscape the player always fills its parent.
   */
  protected void updatePlayerViewMode(AliYunPlayerView mAliyunVodPlayerView,int height) {
    ScreenUtils.getWidth(this);
    if (mAliyunVodPlayerView != null) {
      //根据配置情况，更新UI
      Configuration config = getResources().getConfiguration();
      if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
        //竖屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The value 0 clears the immersive flags that the landscape branch sets.
        mAliyunVodPlayerView.setSystemUiVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = mAliyunVodPlayerView.getLayoutParams();
        params.height = height;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
      } else if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        //横屏
        if (!isStrangePhone()) {
          getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
          mAliyunVodPlayerView.setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        ViewGroup.LayoutParams params = mAliyunVodPlayerView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
      }
    }
  }

  /**
   * Holds the same device list as StudyBaseActivity.isStrangePhone, so change both together.
   */
  protected boolean isStrangePhone() {
    if ("mx5".equalsIgnoreCase(Build.DEVICE)
        || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
        || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
        || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
        || "hermes".equalsIgnoreCase(Build.DEVICE)
        || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
        || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(
        Build.MANUFACTURER))) {
      return true;
    }
    return false;
  }

}
