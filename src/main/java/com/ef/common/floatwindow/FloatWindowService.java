/*
 * Runs a started background service that keeps a list of floating windows over the app and shows
 * or hides them as the app moves between foreground and background. Callers check the overlay
 * permission with checkOverLayPermission, then start the service through startFloatService, which
 * passes the window and view class names as intent extras. Each start command builds one window by
 * reflection: the view class is constructed with the top activity, and the window class with that
 * view. The window joins floatWindowList, and its view gets a close listener that destroys and
 * removes it. The status listener registered in onCreate walks the same list, and onDestroy hides,
 * destroys and clears it.
 */
package com.ef.common.floatwindow;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.ef.thirdpartycomps.R;
import com.ef.util.EnvSupportManager;
import com.ef.utils.EasyPermissionUtils;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ReflectUtils;
import com.pf.utilcode.util.ServiceUtils;
import com.pf.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class FloatWindowService extends Service {
    private static final String TAG = "FloatWindowService";
    /**
     * Request code given to startActivityForResult when the user is sent to the app's settings
     * page, so the calling activity can recognise the result.
     */
    public static final int REQUEST_CODE_PERMISSON_OVERLAY = 2019;
    /**
     * Written by the app status listener; it stays true until the first background event.
     */
    protected boolean isOnForeground = true;

    /**
     * Windows created by onStartCommand. Each is shown on foreground and hidden on background,
     * then destroyed either by its close listener or in onDestroy.
     */
    private List<IFloatWindow> floatWindowList = new ArrayList<>();

    /**
     * 检查悬浮窗权限
     *
     * @param mustSupportFloat 是否是必须的
     */
    public static boolean checkOverLayPermission(final Activity activity,boolean mustSupportFloat) {
        // Returns true only when the permission is already granted. Every other path returns
        // false, including the one that shows the dialog, so a caller must check again after the
        // user comes back from settings.
        if (!EnvSupportManager.isSupportFloatWindow() && mustSupportFloat) {
            //环境不支持悬浮窗且mustSupportFloat为true时，直接返回false
            return false;
        }

        if (EasyPermissionUtils.checkOverLayPermission()) {
            return true;
        }
        //用户选择不再提示
        String notTipOverLay = EnvironmentVariable.getProperty("notTipOverLay", "0");
        if (notTipOverLay.equals("1")) {
            return false;
        }
        // The dialog is attached to the current top activity, while the settings result goes to
        // the activity passed in; these two may differ.
        new AlertDialog.Builder(ActivityUtils.getTopActivity())
                .setTitle(R.string.common_text_hint)
                .setMessage(R.string.permission_overlay)
                .setPositiveButton(R.string.common_text_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Opens the app details settings page for this package. If starting it
                            // throws, a toast is shown instead.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", AppUtils.getAppPackageName(), null));
                            activity.startActivityForResult(intent, REQUEST_CODE_PERMISSON_OVERLAY);
                        } catch (Exception e) {
                            ToastUtil.showToast(AppContext.getInstance(), R.string.wechatview_access_fail);
                        }
                    }
                })
                .setNegativeButton(R.string.common_text_cancel, null)
                .setNeutralButton(R.string.common_text_not_tips, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EnvironmentVariable.setProperty("notTipOverLay", "1");
                    }
                })
                .create()
                .show();


        return false;
    }

    /**
     * 只需要调用一次就行了，不需要频繁调用
     */
    public static void startHomeFloatService(Context context) {
        // The service is looked up by its canonical class name, so a call while it already runs
        // starts nothing; the log line below is written either way.
        boolean serviceRunning = ServiceUtils.isServiceRunning(FloatWindowService.class.getCanonicalName());
        if (EnvSupportManager.isSupportFloatWindow() && !serviceRunning) {
            // The window and view class names come from string resources, so the default home
            // floating window is chosen by resources.
            String floatWindowClass = context.getResources().getString(com.ef.mobilecomps.R.string.default_app_float_window_class);
            String floatViewClass = context.getResources().getString(com.ef.mobilecomps.R.string.default_app_float_window_view_class);
            startFloatService(context,floatWindowClass,floatViewClass);
        }
        LogUtils.e("home页面启动悬浮窗");

    }
    /**
     * Each call sends one start command, and the service builds one more window per command, so
     * two calls with the same classes give two windows.
     */
    public static void startFloatService(Context context,String floatWindowClass,String floatViewClass){
        Intent intent = new Intent(context, FloatWindowService.class);
        intent.putExtra("floatWindowClass", floatWindowClass);
        intent.putExtra("floatViewClass", floatViewClass);
        context.startService(intent);
    }

    /**
     * Reduces both classes to canonical names, which getIFloatWindow later turns back into
     * instances by reflection.
     */
    public static void startFloatService(Context context, Class class_floatWindow, Class class_floatView) {
        String floatWindowClass = class_floatWindow.getCanonicalName();
        String floatViewClass = class_floatView.getCanonicalName();
        startFloatService(context, floatWindowClass, floatViewClass);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through startService.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers for foreground and background changes once per service instance; onDestroy
        // unregisters the same listener object.
        registerAppStatus();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e("floatwindiwservice onStartCommand");
        // A null intent comes when the system restarts the service after it was killed; no window
        // is built in that case.
        if (intent == null) {
            return START_STICKY;
        }
        //生成floatview或者floatwindow
        IFloatWindow floatWindow = getIFloatWindow(intent.getStringExtra("floatWindowClass"), intent.getStringExtra("floatViewClass"));
        if (floatWindow != null) {
            floatWindowList.add(floatWindow);
        }
        //关闭悬浮窗的监听
        ClostFloatListener clostFloatListener = new ClostFloatListener() {
            @Override
            public void closeFloat() {
                if (floatWindow != null && floatWindowList.contains(floatWindow)) {
                    floatWindow.destroy();
                    floatWindowList.remove(floatWindow);
                }
            }
        };
        if (floatWindow!=null){
            // The view decides whether to keep the listener; ImageFloatView ignores it.
            floatWindow.getFloatView().setCloseFloatListener(clostFloatListener);
        }


        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册监听前后台
        AppUtils.unregisterAppStatusChangedListener(appStatusChangedListener);
        //先隐藏
        for (int i = 0; i < floatWindowList.size(); i++) {
            if (floatWindowList.get(i).isShowing()) {
                floatWindowList.get(i).hide();
            }
            floatWindowList.get(i).destroy();
        }
        floatWindowList.clear();
    }

    protected void registerAppStatus() {
        //注册监听前后台
        AppUtils.registerAppStatusChangedListener(appStatusChangedListener);

    }

    /**
     * Shared by both callbacks; show or hide is called on every window in the list, even one
     * already in that state.
     */
    Utils.OnAppStatusChangedListener appStatusChangedListener = new Utils.OnAppStatusChangedListener() {
        @Override
        public void onForeground(Activity activity) {
            isOnForeground = true;
            for (int i = 0; i < floatWindowList.size(); i++) {
                floatWindowList.get(i).show();
            }
        }

        @Override
        public void onBackground(Activity activity) {
            isOnForeground = false;
            for (int i = 0; i < floatWindowList.size(); i++) {
                floatWindowList.get(i).hide();
            }

        }
    };


    /**
     * Builds the view first by calling the view class's constructor with the top activity, then
     * the window class's constructor with that view. Any exception, such as an unknown class, a
     * missing constructor or a failed cast, is printed and null is returned.
     */
    protected IFloatWindow getIFloatWindow(String floatWindowClass, String floatViewClass) {
        try {
            return (IFloatWindow) ReflectUtils.reflect(floatWindowClass)
                    .newInstance((IFloatView) ReflectUtils.reflect(floatViewClass).newInstance(ActivityUtils.getTopActivity()).get())
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
