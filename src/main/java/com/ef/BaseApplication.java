/*
 * Sets up process-wide libraries when the application starts and responds to later system events.
 * A static block registers default pull-to-refresh header and footer factories before any instance
 * exists. onCreate then initializes the utility library, the configuration hook, an extra
 * environment data source, language settings, the Android 9 warning suppression and router debug
 * mode, and ends with initOthers. The utility and language steps run only in the main process, as
 * checked by shouldInit. Later, memory callbacks can drop Glide's in-memory cache, and
 * configuration changes reapply the language and make the skin follow the system light or dark
 * mode through ThemeManager.
 */
package com.ef;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.ef.frame.language.MultiLanguageUtil;
import com.ef.frame.manager.ThemeManager;
import com.ef.util.EnvSupportManager;
import com.ef.utils.EnvironmentRemoteResDataSource;
import com.jaltatec.constant.EnvironmentDataSourceManager;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.BaseDeviceUtils;
import com.jaltatec.util.LogUtils;
import com.pf.utilcode.util.EncryptUtils;
import com.pf.utilcode.util.ProcessUtils;
import com.pf.utilcode.util.Utils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.crashreport.CrashReport;
import com.therouter.TheRouter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import skin.support.SkinCompatManager;

/**
 * 初始化其他sdk，第三方sdk
 */
public class BaseApplication extends AppContext {
    private static final String TAG = "BaseApplication";

    static {
        //使用智能刷新
        initSmartRefreshLayout();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化工具类
        if (shouldInit()) {
            // Only the main process initializes the utility library here, so code running in other
            // processes of the app cannot rely on it being set up by this call.
            Utils.init(this);
        }
        // Empty in this class, so it acts as an overridable hook. It runs before the data source
        // is added and before any later step reads EnvironmentVariable.
        loadSettingProperties();

        // This registration is not gated by shouldInit, so it happens in every process of the app.
        EnvironmentDataSourceManager.getInstance().addDataSource(
                new EnvironmentRemoteResDataSource());
        //多语言资源
        initMutiLanguage();
        // android P版本无法反射的处理
        closeAndroidPDialog();
        initArouter();
        //将其他需要延迟到onCreate执行的放在这里面
        initOthers();
    }


    protected void initOthers() {
        // With skin support off, the default night mode is pinned to light for the whole app, so
        // system dark mode is ignored. Overrides should call super to keep this.
        if (!EnvSupportManager.isSupportSkin()) {
            //项目不支持换肤功能，强制使用亮色模式
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * 开启严苛模式策略检查违规操作，用来优化
     */
    protected void openStrictMode() {
        // A thread policy applies only to the thread that calls this method. Detected disk,
        // network and custom slow calls on that thread are logged and flash the screen.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectCustomSlowCalls() //自定义慢调用
                .detectDiskReads() //磁盘读取操作，比如在主线程读文件
                .detectDiskWrites()//磁盘写入操作
                .detectNetwork() //网络请求
                .penaltyLog()//打印logcat
                .penaltyFlashScreen()//屏幕闪光提醒
                .build());
    }

    /**
     * 初始化 SmartRefresh
     * 使用静态块的形式
     */
    protected static void initSmartRefreshLayout() {
        // This runs from the static initializer, so the factory is in place before any
        // SmartRefreshLayout is inflated. Each layout gets a new ClassicsHeader built with that
        // layout's context.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshLayout) {
                //设置 Header 为 经典样式 不然下拉刷新不显示
                return new ClassicsHeader(context);
            }
        });
        // Works the same way as the header factory: each layout gets its own ClassicsFooter.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout refreshLayout) {
                //指定为经典Footer
                return new ClassicsFooter(context);
            }
        });
    }

    //app多语言
    private void initMutiLanguage() {
        // Secondary processes skip the whole language setup and keep the system locale.
        if (!shouldInit()) {
            return;
        }
        //操作本地化的初始化
        MultiLanguageUtil.init(this);
        // The system language is saved after init and before setApplicationLanguage and setLocal
        // apply the app's language.
        MultiLanguageUtil.saveSystemCurrentLanguage(this);
        MultiLanguageUtil.setApplicationLanguage(this);
        MultiLanguageUtil.setLocal(this);
    }

    protected void initArouter() {
        if (LogUtils.isDebugModel(this)) {
            TheRouter.setDebug(true);
        }
    }

    protected void initBugly() {
        // The "" default makes a missing buglyAppid count as empty. In that case nothing is
        // reported, and the else branch only logs.
        if (!TextUtils.isEmpty(EnvironmentVariable.getProperty("buglyAppid",""))) {
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
            // The device ID and model are put on the strategy before initCrashReport receives it.
            // The false argument turns off Bugly's debug mode.
            strategy.setDeviceID(BaseDeviceUtils.getUniqueId(getApplicationContext()));
            strategy.setDeviceModel(BaseDeviceUtils.getDeviceModel());
            //初始化bugly
            CrashReport.initCrashReport(this, EnvironmentVariable.getProperty("buglyAppid"), false, strategy);
            CrashReport.putUserData(this, "userId", EnvironmentVariable.getUserName());

            // The password is attached only as a SHA-256 hex string, and only when it is
            // non-empty.
            if (!TextUtils.isEmpty(EnvironmentVariable.getPassword())) {
                CrashReport.putUserData(this, "auth", EncryptUtils.encryptSHA256ToString(
                        EnvironmentVariable.getPassword()));
            }
            CrashReport.putUserData(this, "imId", EnvironmentVariable.getProperty("chatUserId"));
            if (!TextUtils.isEmpty(EnvironmentVariable.getProperty("chatPassword"))) {
                CrashReport.putUserData(this, "ImAuth", EncryptUtils.encryptAES2HexString(EnvironmentVariable.getProperty("chatUserId").getBytes(),
                        "AES_KEY_16_BYTES".getBytes(),
                        "AES/ECB/PKCS5Padding",
                        null));
            }
        } else {
            com.pf.utilcode.util.LogUtils.d("\u672a\u914d\u7f6ebugly appid");
            return;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        Log.i(TAG, "--------onTrimMemory");

        // Only an exact match with TRIM_MEMORY_MODERATE (60) clears the cache. For example,
        // TRIM_MEMORY_COMPLETE (80) fails the equality test and is only logged.
        if (level == TRIM_MEMORY_MODERATE) {
            //当前内存已经内存不足，但是没有退出应用 清除glide内存缓存
            clearGlideMemoryCache();
        }
    }

    @Override
    public void onTerminate() {
        Log.i(TAG, "--------onTerminate");

        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        // Unlike onTrimMemory, this callback does not clear the Glide cache.
        Log.i(TAG, "--------onLowMemory");
        super.onLowMemory();
    }

    /**
     * glide清理内存缓存
     */
    private void clearGlideMemoryCache() {
        com.pf.utilcode.util.LogUtils.i("\u5185\u5b58\u4e0d\u8db3\uff0cglide\u6e05\u9664\u5185\u5b58\u7f13\u5b58");
        try {
            // Failures from Glide are caught and printed, so trimming never ends in a crash.
            Glide.get(this).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 禁止弹框
     */
    public void closeAndroidPDialog() {
        // Any SDK level other than 28 (Android 9) returns before any reflection runs.
        if (Build.VERSION.SDK_INT != 28) return;
        try {
            // If this lookup fails, the exception is printed and ignored, so the second block
            // still runs.
            Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The current ActivityThread comes from its static currentActivityThread method. Its
            // mHiddenApiWarningShown flag is then set to true, so the warning dialog counts as
            // already shown. Any Throwable here is swallowed silently.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Throwable e) {
        }
    }


    /**
     * @return Determine whether the current process is the main process.
     * If there is a resident process subprocess in the application, there is no need to initialize other functions.
     */
    public boolean shouldInit() {
        // Returns true only in the app's main process, as reported by ProcessUtils.
        return ProcessUtils.isMainProcess();
    }


    @Override
    public void onConfigurationChanged(Configuration config) {
        Log.i(TAG, "--------onConfigurationChanged");
        super.onConfigurationChanged(config);
        //app多语言监听
        MultiLanguageUtil.onConfigurationChanged(this);
        // Only onFailed does anything: if a skin fails to load, ThemeManager restores the default
        // theme. onStart and onSuccess are empty.
        SkinCompatManager.SkinLoaderListener skinLoaderListener = new SkinCompatManager.SkinLoaderListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String errMsg) {
                ThemeManager.getInstance(AppContext.getInstance()).restoreDefaultTheme();
            }

        };
        //app主题监听
        switch (config.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            // The mask keeps only the night bits. For example, uiMode 0x21 & 0x30 = 0x20, which is
            // UI_MODE_NIGHT_YES. Light and dark both pass the same listener to
            // changeSkinFollowSystem. UI_MODE_NIGHT_UNDEFINED (0) reaches the default branch,
            // which only logs the masked value.
            case Configuration.UI_MODE_NIGHT_NO:
                com.pf.utilcode.util.LogUtils.e("\u5f53\u524d\u7cfb\u7edf\u662f\u4eae\u8272\u6a21\u5f0f");
                ThemeManager.getInstance(AppContext.getInstance()).changeSkinFollowSystem(skinLoaderListener);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                com.pf.utilcode.util.LogUtils.e("\u5f53\u524d\u7cfb\u7edf\u662f\u6df1\u8272\u6a21\u5f0f");
                ThemeManager.getInstance(AppContext.getInstance()).changeSkinFollowSystem(skinLoaderListener);
                break;
            default:
                com.pf.utilcode.util.LogUtils.e("\u5f53\u524d\u7cfb\u7edf\u6a21\u5f0f:" + (config.uiMode & Configuration.UI_MODE_NIGHT_MASK));
        }

    }

    /**
     * 加载配置文件属性
     */
    public void loadSettingProperties() {
    }
}
