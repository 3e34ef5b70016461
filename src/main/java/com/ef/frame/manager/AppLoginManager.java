/*
 * Decides whether the user counts as logged in, opens login, and holds an action back until login
 * succeeds. A LoginStatusDisposeListener is created by reflection from a class name, both when the
 * class loads and whenever the name is set. When it is missing, built-in defaults handle the login
 * check, the login screen and clearing credentials. viewNeedLoginClick runs an action at once when
 * logged in, and otherwise stores it in a static field so that checkUnprocessedClick can run it
 * after login.
 */
package com.ef.frame.manager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.thirdpartycomps.R;
import com.ef.util.BeforeLoginCheckUtils;
import com.ef.util.EnvSupportManager;
import com.ef.util.LoginStatusDisposeListener;
import com.ef.util.PackgeFileCheckUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ReflectUtils;

import java.io.File;

/**
 * 登录管理器
 */
public class AppLoginManager {

  /**
   * Fully qualified name of the class to instantiate; it must implement LoginStatusDisposeListener
   * and have a no-argument constructor.
   */
  private static String loginDisposeClassName = "com.ef.LoginStatusDisposeListenerImpl";
  /**
   * Stays null when reflection fails on first load; the methods that use it then take their
   * default paths.
   */
  private static LoginStatusDisposeListener loginStatusDisposeListener;

  static {
    // Runs once when the class is first used, so the implementation is looked up before any method
    // runs.
    initLoginStatusDisposeListener();
  }

  /**
   * 设置自定义的login状态处理回调实现类名 设置之后会调用该类中LoginStatusDisposeListener的实现类，
   * 不设置则使用默认的LoginStatusDisposeListenerImpl
   * @param loginDisposeClassName 实现类名的包名.类名
   */
  public static void setLoginDisposeClassName(String loginDisposeClassName) {
    AppLoginManager.loginDisposeClassName = loginDisposeClassName;
    initLoginStatusDisposeListener();
  }

  /**
   * 初始化login状态监听
   */
  private static void initLoginStatusDisposeListener() {
    //通过反射构建实例对象
    try {
      // The field is assigned only on success; when reflection fails, the exception is logged and
      // the previous instance is kept, which is null on first load.
      loginStatusDisposeListener =
          (LoginStatusDisposeListener) ReflectUtils.reflect(loginDisposeClassName)
              .newInstance().get();
    } catch (ReflectUtils.ReflectException e) {
      LogUtils.w("loginDisposeClassName无效，未找到loginCheckCallback接口的实现类");
    }
  }

  /**
   * Without a listener the action runs only when already logged in and is not kept for later. With
   * a listener the action is stored first; a logged-in user runs and clears it at once, otherwise
   * the listener opens login and checkUnprocessedClick must be called afterwards to run it.
   */
  public static void viewNeedLoginClick(Context context,
      AppLoginManager.ILoginListener iLoginListenerObj) {
    boolean loginStaus = isUserLogined();
    if (loginStatusDisposeListener == null) {
      LogUtils.e("未找到loginCheckCallback接口的实现类");
      if (loginStaus) {
        iLoginListenerObj.onlogin();
      } else {
        goToLogin(context);
      }
      return;
    }
    AppLoginManager.iLoginListenerObj = iLoginListenerObj;
    if (loginStaus) {
      if (AppLoginManager.iLoginListenerObj != null) {
        AppLoginManager.iLoginListenerObj.onlogin();
        AppLoginManager.iLoginListenerObj = null;
      }
    } else { //未登录
      loginStatusDisposeListener.goToLogin(context);
    }
  }

  /**
   * 检测登录状态,如果登录成功,执行未完成的事
   */
  public static void checkUnprocessedClick() {
    // Runs the stored action once the listener reports login, then releases it. When the user is
    // still not logged in, the action is dropped, so each stored action is checked at most once.
    if (loginStatusDisposeListener == null) {
      LogUtils.e("未找到loginCheckCallback接口的实现类");
      return;
    }
    if (loginStatusDisposeListener.isLogined()) {
      if (iLoginListenerObj != null) {
        iLoginListenerObj.onlogin();
        release();
      }
    } else {
      release();
    }
  }

  /*保存执行的动作接口 因为要先判断是否登录,登录后再执行相关操作*/
  private static ILoginListener iLoginListenerObj;

  public interface ILoginListener {
    void onlogin();
  }

  public static void release() {
    if (iLoginListenerObj != null) {
      iLoginListenerObj = null;
      LogUtils.e("iLoginObj已被释放");
    }
  }

  /**
   * 判断用户是否登陆 判断登录时需要满足以下条件 1.主框架包体完整 2.主框架包目录存在
   * @return true已登录，false未登录
   */
  public static boolean isUserLogined() {
    // The package checks come first: an incomplete main package or a missing package directory
    // returns false even when the listener would report login.
    String HTTPCLIENT_PACKAGE_PATH = GlobalAppPathManager.PACKAGE_DIR;
    File pathDirFile = new File(HTTPCLIENT_PACKAGE_PATH);
    // 检测主框架包体是否完整
    boolean isPackageOK = PackgeFileCheckUtil.checkFileIsFull(AppContext.getInstance());
    boolean packageDirExist = pathDirFile.exists();
    if (!(isPackageOK && packageDirExist)) {
      return false;
    }
    if (loginStatusDisposeListener != null) {
      return loginStatusDisposeListener.isLogined();
    } else { //默认判断逻辑
      // The default check needs both an IM account and a login account when IM is supported,
      // otherwise only a login account.
      if (EnvSupportManager.isSupportIM()) {
        if (!BeforeLoginCheckUtils.checkHasIMUserAccount() ||
            !BeforeLoginCheckUtils.checkHasLoginAccount()) {
          return false;
        }
      } else {
        if (!BeforeLoginCheckUtils.checkHasLoginAccount()) {
          return false;
        }
      }
      return true;
    }

  }


  public static void goToLogin(Context context) {
    if (loginStatusDisposeListener != null) {
      loginStatusDisposeListener.goToLogin(context);
    } else {
      try {
        // The default login screen is looked up by name at runtime; when the class is absent, the
        // exception is printed and no screen opens.
        Intent intent = new Intent(context, Class.forName("com.ef.activity.Login_withTitle"));
        ActivityUtils.startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

  }

  public static void clearLoginInfo() {
    if (loginStatusDisposeListener != null) {
      loginStatusDisposeListener.clearLoginInfo();
    } else {
      // The default clear empties the stored password and user id and both chat credentials.
      EnvironmentVariable.setPassword("");
      EnvironmentVariable.setUserID("");
      EnvironmentVariable.setProperty("chatUserId", "");
      EnvironmentVariable.setProperty("chatPassword", "");
    }
  }

  /**
   * 重新启动App
   */
  private static void relaunchApp() {
    AppUtils.relaunchApp();
  }

  /**
   * Cannot be cancelled by the user: "go to login" relaunches the whole app, while cancel finishes
   * the activity and ends the process; context must be an Activity for the cast in the cancel
   * path.
   */
  public static void showNotLogInDialog(final Context context) {
    //未登录提示对话框
    new AlertDialog.Builder(context).setTitle(R.string.common_text_hint)
        .setCancelable(false)
        .setMessage(ResStringUtil.getString(com.ef.mobilemanager.R.string.wechatview_not_login_please))
        .setPositiveButton(ResStringUtil.getString(com.ef.mobilemanager.R.string.chat_go_login),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                relaunchApp();

              }
            })
        .setNegativeButton(R.string.common_text_cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            ((Activity) context).finish();
            System.exit(0);
          }
        })
        .create().show();
  }

}
