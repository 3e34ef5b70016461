/*
 * Base application that tracks the current activity for EFFrameUtils, starts or stops the
 * developer helper on each activity start according to the useDevMode preference, and ends
 * onCreate by calling loadDeviceOAID, which subclasses may override. The default hook stores valid
 * device MIIT ids in EnvironmentVariable. loadSettingProperties copies assets/setting.properties
 * into EnvironmentVariable on first run or while the file asks for reloads. It also holds a map
 * and a flag for callers.
 */
package com.jaltatec;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.ef.common.dev.DevHelper;
import com.ef.frame.manager.ThemeManager;
import com.ef.frame.utils.EFFrameUtils;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.BaseApplication;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ReflectUtils;
import com.pf.utilcode.util.SPUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang3.time.StopWatch;

public class BaseApp extends BaseApplication {
    private static final String TAG = "BaseApp";
    /**
     * Shared by every instance; created on first use by getDevHelper.
     */
    private static DevHelper devHelper;
    /**
     * Starts false and changes only through setSystemInited.
     */
    private boolean isSystemInited = false;
    private Map<String, Object> qxMap;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // A newly created activity becomes the current one.
                EFFrameUtils.setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Runs on every activity start, so a change to useDevMode takes effect at the next
                // start.
                initDevHelper();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // When the user returns to an earlier activity, that activity becomes current
                // again; the check skips the set when it already is.
                if (!activity.equals(EFFrameUtils.getCurrentActivity())) {
                    EFFrameUtils.setCurrentActivity(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // Called last, so an override sees the lifecycle callbacks already registered.
        loadDeviceOAID();
    }

    /**
     * Reads the device's MIIT ids (OAID, VAID, AAID) into the environment once the application is
     * created; an application that must not read them overrides this.
     */
    public void loadDeviceOAID() {
        new com.jaltatec.util.MiitHelper((isMiitSupported, oaid, miitVAID, miitAAID) -> {
            // Valid only when MIIT is supported and the OAID is non-null, non-empty and not made
            // up only of zeros.
            boolean valid = isMiitSupported && oaid != null && !oaid.isEmpty()
                    && !"00000000-0000-0000-0000-000000000000".equals(oaid);
            // When invalid, supportMiit becomes "0" but earlier miitOAID, miitVAID and miitAAID
            // values are left in place.
            EnvironmentVariable.setProperty("supportMiit", valid ? "1" : "0");
            if (valid) {
                EnvironmentVariable.setProperty("miitOAID", oaid);
                // VAID and AAID are stored as given, possibly null.
                EnvironmentVariable.setProperty("miitVAID", miitVAID);
                EnvironmentVariable.setProperty("miitAAID", miitAAID);
            }
        }).getDeviceIds(this);
    }

    protected void initDevHelper() {
        // The preference defaults to false, so without it the helper is stopped.
        if (SPUtils.getInstance().getBoolean("useDevMode", false)) {
            if (getDevHelper() != null) {
                getDevHelper().start();
            }
        } else {
            if (getDevHelper() != null) {
                getDevHelper().stop();
            }
        }
    }

    public static DevHelper getDevHelper() {
        if (null == devHelper) {
            // Built with AppContext's instance on the first call and reused afterwards.
            devHelper = new DevHelper(AppContext.getInstance());
        }
        return devHelper;
    }


    /**
     * 初始化第三方服务
     */
    private void initThirdService() {
        // Skin setup and TBS run on a new thread; a TBS exception is only logged.
        new Thread() {
            @Override
            public void run() {
                super.run();
                //初始化换肤框架
                initSkinSupport(BaseApp.this);
                try {
                    //初始化腾讯tbs
                    initTencentTbs();
                } catch (Exception e) {
                    Log.e(TAG, "腾讯tbs初始化失败");
                }

            }
        }.start();

        //初始化bugly
        initBugly();

        try {
            // The push class is loaded by name; any exception, such as the class not being
            // present, is logged and startup continues without push.
            ReflectUtils.reflect("com.ef.push.PushManager").newInstance(this)
                    .method("initPush");
        } catch (Exception e) {
            LogUtils.d("未启用push功能");
        }

    }

    /**
     * 腾讯tbs：记录加载结果为未加载
     */
    private void initTencentTbs() {
        EnvironmentVariable.setProperty("tbsLoadResult", "false");
        EnvironmentVariable.getProperty("initTbs", "0").equals("0");
    }

    /**
     * 初始化换肤框架
     */
    private void initSkinSupport(Application application) {
        ThemeManager.getInstance(application).initSkinSupport(GlobalAppPathManager.SKIN_DIR);
    }


    /**
     * 读取assets中的setting.properties，首次运行或需要重新加载时存入环境变量
     */
    @Override
    public void loadSettingProperties() {
        try {
            EnvironmentVariable.setProperty("customResUrl", "");
            // Defaults to "true", so a missing key counts as a first run.
            String isFirst = EnvironmentVariable.getProperty("isFirst", "true");
            Properties propsTest = new Properties();
            // The stream closes even when loading fails; a missing asset raises IOException,
            // caught below.
            try (InputStream in = getAssets().open("setting.properties")) {
                propsTest.load(in);
            }
            Map<String, String> dateMap = new HashMap<String, String>();
            StopWatch stopWatch = new StopWatch();
            stopWatch.start();
            // A first run always copies the file; on later runs it is copied when IsReload is
            // "true" or absent, and skipped when the file sets it to "false".
            if ("true".equals(isFirst) || "true".equals(propsTest.getProperty("IsReload", "true"))) {
                Enumeration<?> enums = propsTest.propertyNames();
                while (enums.hasMoreElements()) {
                    String strKey = (String) enums.nextElement();
                    // Properties loaded from a file hold only strings, so the cast holds.
                    String strvalue = (String) propsTest.get(strKey);
                    dateMap.put(strKey, strvalue);
                }
                EnvironmentVariable.saveMap(dateMap);
                stopWatch.stop();
                Log.e(TAG, "setting.properties存储env耗时：" + stopWatch.getTime());
                // Later launches then depend on the file's IsReload value.
                EnvironmentVariable.setProperty("isFirst", "false");
                propsTest.setProperty("IsReload", "false");
            }
        } catch (IOException ex) {
            // On failure customResUrl has already been cleared, and no entries from the file reach
            // the environment.
            LogUtils.e("setting.properties 配置文件读取失败：" + ex.toString());
        }
    }


    public Map<String, Object> getQxMap() {
        return qxMap;
    }

    public void setQxMap(Map<String, Object> qxMap) {
        this.qxMap = qxMap;
    }

    public boolean isSystemInited() {
        return isSystemInited;
    }

    public void setSystemInited(boolean systemInited) {
        isSystemInited = systemInited;
    }
}
