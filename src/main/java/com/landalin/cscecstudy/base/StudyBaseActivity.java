/*
 * Resizes a video player view to suit the current orientation, and gathers RxJava subscriptions so
 * they can be torn down together. updatePlayerViewMode reads the configuration, then sets window
 * flags, system UI flags and the player's layout params. isStrangePhone excludes listed devices
 * from the fullscreen flags. addDisposable collects subscriptions into a container it creates on
 * first use, and onDestroy disposes them before the superclass finishes.
 */
package com.landalin.cscecstudy.base;

import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ef.base.PmBaseActivity;
import com.pf.aliyunplayer.AliYunPlayerView;
import com.pf.aliyunplayer.utils.ScreenUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class StudyBaseActivity extends PmBaseActivity {

  private CompositeDisposable compositeDisposable;

  /**
   * The player's parent must be a ConstraintLayout because its layout params are cast to that
   * type. A null view does nothing, and any orientation other than portrait or landscape changes
   * nothing.
   */
  protected void updatePlayerViewMode(AliYunPlayerView mAliyunVodPlayerView) {
    if (mAliyunVodPlayerView != null) {
      //根据配置情况，更新UI
      Configuration config = getResources().getConfiguration();
      if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
        //竖屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // View.VISIBLE is 0, so this clears every immersive flag that the landscape branch sets.
        mAliyunVodPlayerView.setSystemUiVisibility(View.VISIBLE);
        // Height is a 16:9 box based on the width, e.g. width 1080 gives 1080 * 9 / 16 = 607.5,
        // truncated to 607.
        ConstraintLayout.LayoutParams params =
            (ConstraintLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
        //这里的屏幕高度使用非全屏下的宽
        params.height = (int) ((ScreenUtils.getWidth(this) * 9.0f) / 16);
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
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

        // Listed devices skip the fullscreen flags above but still get a player that fills its
        // parent.
        ConstraintLayout.LayoutParams params =
            (ConstraintLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
        params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
      }
    }
  }

  /**
   * True when Build.DEVICE matches one of five codenames, ignoring case, or one of two more
   * codenames together with a matching Build.MANUFACTURER.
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
  /**
   * 新增异步资源释放
   */
  public void addDisposable(Disposable disposable) {
    if (compositeDisposable == null) {
      compositeDisposable = new CompositeDisposable();
    }
    if (disposable != null) {
      compositeDisposable.add(disposable);
    }
  }
  /**
   * 解除异步任务释放
   */
  public void dispose() {
    if (compositeDisposable != null) {
      compositeDisposable.dispose();
    }
    // A disposed CompositeDisposable disposes anything added to it at once, so the reference is
    // dropped and the next addDisposable builds a new container.
    compositeDisposable = null;
  }

  @Override protected void onDestroy() {
    // Runs before super so subscriptions are cancelled while the activity is still intact.
    dispose();
    super.onDestroy();
  }
}
