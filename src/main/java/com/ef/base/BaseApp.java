/*
 * Sets up the application process: when the inherited shouldInit check passes, it runs third-party
 * setup, partly on a background thread and partly on the calling thread. It then registers
 * activity lifecycle callbacks that keep EFFrameUtils pointing at the current activity and turn
 * the shared developer helper on or off each time an activity starts. loadSettingProperties copies
 * the bundled setting.properties asset into EnvironmentVariable on first run, or whenever the
 * asset's IsReload entry is missing or "true". It also holds a caller-supplied qxMap and a
 * system-initialized flag for other code to read and write.
 */
package com.ef.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.ef.BaseApplication;
import com.ef.common.dev.DevHelper;
import com.ef.frame.manager.ThemeManager;
import com.ef.frame.utils.EFFrameUtils;
import com.ef.frame.utils.GlobalAppPathManager;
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
     * Starts false and changes only through setSystemInited.
     */
    private boolean isSystemInited=false;
    private Map<String, Object> qxMap;
    /**
     * Static, so the process shares one helper; it is created on the first getDevHelper call.
     */
    private static DevHelper devHelper;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Third-party setup is skipped entirely when the inherited shouldInit returns false, but
        // the lifecycle callbacks below are still registered.
        if (shouldInit()) {
            initThirdService();
        }
        registerActivityLifecycleCallbacks( new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                EFFrameUtils.setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Reads the preference again on every activity start, so a change to "useDevMode"
                // takes effect the next time any activity starts.
                initDevHelper();
            }
            @Override
            public void onActivityResumed(Activity activity) {
                // Covers returning to an activity created earlier: A is created, B is created, B
                // finishes, A resumes, and the current activity becomes A again.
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
    }

    protected  void initDevHelper(){
        // 检查sp中是否使用开发者工具，若使用则启动，否则停止
        boolean useDev=SPUtils.getInstance().getBoolean("useDevMode", false);
        // Both branches act on the same shared instance: it is started when the flag is true and
        // stopped otherwise, with false as the default when the key is absent.
        if (useDev) {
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
        // Built with the AppContext instance rather than this application object, then reused on
        // every later call.
        if (devHelper == null) {
            devHelper=new DevHelper(AppContext.getInstance());
        }
        return devHelper;
    }

    /**
     * 初始化第三方服务
     */
    private void initThirdService() {
        // Skin setup and the initTencentTbs step run on a new thread so onCreate doesn't wait for
        // them; an exception from the initTencentTbs step is only logged.
        new Thread() {
            @Override
            public void run() {
                super.run();
                initSkinSupport(BaseApp.this);
                try {
                    initTencentTbs();
                }catch (Exception e){
                    Log.e(TAG,"腾讯tbs初始化失败");
                }
            }
        }.start();
        // Runs on the calling thread, possibly while the background thread is still working.
        initBugly();
        try {
            // The push class is looked up by name and constructed with this application before
            // initPush is invoked; any exception is logged as "push not enabled", so startup
            // continues without the push module.
            ReflectUtils pushManagerClass = ReflectUtils.reflect("com.ef.push.PushManager");
            pushManagerClass.newInstance(this).method("initPush");
        }catch (Exception e){
            LogUtils.d("未启用push功能");
        }

    }


    /**
     * 腾讯tbs初始化
     */
    private void initTencentTbs() {
        // tbsLoadResult is reset to "false" on each call, and initTbs defaults to "0" when unset.
        EnvironmentVariable.setProperty("tbsLoadResult","false");
        String  initTbs = EnvironmentVariable.getProperty("initTbs","0");
        if (initTbs.equals("0")) {

        }
    }

    /**
     * 设置皮肤
     */
    private void initSkinSupport(Application application) {
        ThemeManager.getInstance(application).initSkinSupport(GlobalAppPathManager.SKIN_DIR);
    }

    /**
     * 加载本地setting.properties文件
     */
    @Override
    public void loadSettingProperties() {
        try {
            // customResUrl is cleared on every call, before the first-run check and even if the
            // asset can't be read.
            EnvironmentVariable.setProperty("customResUrl", "");
            // A missing isFirst counts as "true", so the very first launch always copies the
            // properties.
            String isFirst = EnvironmentVariable.getProperty("isFirst", "true");//判断是否是第一次运行程序
            Properties props = new Properties();
            try (InputStream in = getAssets().open("setting.properties")) {
                props.load(in);
            }
            Map<String, String> map = new HashMap<String, String>();
            /** 统计用时 */
            org.apache.commons.lang3.time.StopWatch stopWatch = new StopWatch();
            stopWatch.start();
            // Copies when either condition holds; for example, isFirst "false" with IsReload
            // "false" in the asset skips the copy.
            if ("true".equals(isFirst) || "true".equals(props.getProperty("IsReload", "true"))) {
                Enumeration<?> en = props.propertyNames();
                while (en.hasMoreElements()) {
                    String key = (String) en.nextElement();
                    String Value = (String) props.get(key);
                    map.put(key, Value);
                }
                EnvironmentVariable.saveMap(map);
                stopWatch.stop();
                Log.e(TAG, "setting.properties存储env耗时：" + stopWatch.getTime());
                // Marking isFirst "false" after saving makes later launches skip the copy unless
                // the asset's IsReload is missing or "true".
                EnvironmentVariable.setProperty("isFirst", "false");
                props.setProperty("IsReload", "false");
            }
        } catch (IOException e) {
            LogUtils.e("setting.properties 配置文件读取失败：" + e.toString());
        }
    }

    /**
     * Returns whatever map was last passed to setQxMap, or null if none was set.
     */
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
