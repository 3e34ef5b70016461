/*
 * Runs the app's startup splash screen and, once the user has accepted the privacy policy,
 * performs the one-time initialization of networking, routing, URL schemes, analytics, crash
 * reporting, sharing, OCR and environment properties before deciding where to go next. onCreate
 * triggers that initialization immediately when a stored policy flag is already 1; otherwise it
 * waits until onPrivacyPolicyAgreed is called. Most settings are read from and written back to the
 * shared EnvironmentVariable store, so the order of the init steps decides which values each step
 * sees. goToNext then routes either to the home screen or to the login screen, depending on stored
 * account checks.
 */
package com.jaltatec.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.ef.common.BaseRequestManager;
import com.ef.common.FilterLoggingInterceptor;
import com.ef.common.OkHttpClientManager;
import com.ef.common.TCommonRequestManager;
import com.ef.common.component.scan.ScanHelper;
import com.ef.common.component.webview.WebViewParamBean;
import com.ef.common.dev.DevHelper;
import com.ef.common.http.im.ImHelper;
import com.ef.common.splash.BaseSplashActivity;
import com.ef.common.start.AppAuthAndUpgradeManager;
import com.ef.common.start.AppVersionManager;
import com.ef.frame.language.MultiLanguageUtil;
import com.ef.frame.manager.ThemeManager;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.frame.utils.UriSchemeFactory;
import com.ef.interfaces.ImConversationSchemeProcessor;
import com.ef.liveapp.R;
import com.ef.router.RouterFactory;
import com.ef.util.AppCacheDirManager;
import com.ef.util.BeforeLoginCheckUtils;
import com.ef.util.EnvSupportManager;
import com.ef.util.HomeRouteUtil;
import com.ef.util.LogOutUtils;
import com.ef.utils.EnvironmentRemoteResDataSource;
import com.ef.view.EmptyImageView;
import com.jaltatec.constant.EnvironmentDataSourceManager;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.alrovio.bridgehandler.CSOCRRecognizeCardHandler;
import com.jaltatec.alrovio.bridgehandler.CSScanCodePreHandler;
import com.jaltatec.alrovio.bridgehandler.CSVoiceRecognitioneHandler;
import com.jaltatec.alrovio.impl.AlrovioCheckVersionImpl;
import com.jaltatec.alrovio.impl.AlrovioLogoutManager;
import com.jaltatec.alrovio.schemes.CourseDetailsScheme;
import com.jaltatec.alrovio.schemes.LearnToSafeScheme;
import com.jaltatec.alrovio.schemes.PPTDetailScheme;
import com.jaltatec.alrovio.schemes.SafetyFgbzDetailsScheme;
import com.jaltatec.alrovio.schemes.TaskDetailScheme;
import com.jaltatec.alrovio.schemes.TaskOpenAppScheme;
import com.jaltatec.alrovio.schemes.XwzxDetailsScheme;
import com.jaltatec.alrovio.utils.ALROVIOHandleQRUtils;
import com.jaltatec.alrovio.utils.InitNoMediaFilesUtils;
import com.ef.view.CustomWebLoadingView;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.BaseDeviceUtils;
import com.jaltatec.util.AlrovioAddHeaderInterceptor;
import com.jaltatec.util.AlrovioTimeoutInterceptor;
import com.jaltatec.util.LogUtils;
import com.jaltatec.util.MiitHelper;
import com.pelrofen.sdk.vpumorecardpicprekv.utils.ICCardUtil;
import com.lb.webcore.AgentWebConfig;
import com.lb.webcore.handler.VoiceRecognitionHandler;
import com.lb.webcore.jsbridge.core.Bridge;
import com.lb.webcore.window.WebWindowManager;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.landalin.cscecstudy.bridgehandler.CSGetUserInfoHandler;
import com.landalin.cscecstudy.constants.StudyUrlConstants;
import com.landalin.cscecstudy.http.CStudyInterceptor;
import com.landalin.cscecstudy.http.PreferenceIpv4Dns;
import com.landalin.invoiceocrlib.utils.RegistWechatInfo;
import com.landalin.invoiceocrlib.utils.ThreadPoolUtil;
import com.pf.devops.common.OSPMobileSdk;
import com.pf.devops.nettrace.DevopsNetEventListener;
import com.pf.devops.nettrace.NetTrace;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.EncryptUtils;
import com.pf.utilcode.util.PathUtils;
import com.pf.utilcode.util.ProcessUtils;
import com.pf.utilcode.util.ReflectUtils;
import com.pf.utilcode.util.SPUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.Utils;
import com.tencent.bugly.crashreport.CrashReport;
import com.therouter.TheRouter;
import com.therouter.router.Navigator;
import com.therouter.router.interceptor.NavigationCallback;
import com.cydevio.security.sdk.CydevioSDK;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import net.sf.json.JSONObject;

import org.apache.commons.lang3.time.StopWatch;

public class SplashActivity extends BaseSplashActivity {


    /**
     * Process-wide helper created lazily by getDevHelper with the application context from
     * AppContext; it is shared by every caller and is not synchronized.
     */
    private static DevHelper devHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored value of 1 means the policy was accepted before, so initialization runs
        // straight away. Any other value, including the -1 returned when the key is absent, leaves
        // initialization to a later call of onPrivacyPolicyAgreed.
        int showPolicy = SPUtils.getInstance().getInt("PRIVACY_POLICY_VERSION", -1);
        if (showPolicy == 1) {
            onPrivacyPolicyAgreed();
        }
    }

    @Override
    public List<Object> getImageList() {
        List<Object> imageList = new ArrayList<>();
        // The splash shows a single image, the launch background drawable.
        imageList.add(R.drawable.lunch_background);
        return imageList;
    }


    @Override
    public boolean isSupportPrivacyPolicy() {
        // Only the exact string "1" enables the policy step; a missing property gives null, which
        // returns false.
        return "1".equals(EnvironmentVariable.getProperty("showPolicy"));
    }

    @Override
    public void goToNext() {
        goToNextPage();
    }


    @Override
    public void onPrivacyPolicyAgreed() {

        // Third-party services, UtilCode init and language setup are guarded by the main-process
        // check; every other step below runs in whichever process starts this activity.
        if (shouldInit()) {
            //初始化第三方服务
            initThirdService();
        }

        //初始化Httpdns
        initHttpdns();

        //注册路由
        registerRouter();
        // Glide is wired to the OkHttp client here, after initHttpdns has already set that
        // client's timeouts and DNS.
        initOther();
        
        setOkHttpInterceptor();

        init4AIDaaS();

        initWaterMark();
        //友盟初始化
        initUShare();


        //注册统一域名scheme
        registerUrlScheme();


        //微信分享初始化
        registerWechat();

        //注册RetrofitUrlManager
        initRetrofitUrl();

        //OSPMobile统计
        initOSPMobileSDK();

        // Installs the logout manager that goToNextPage later uses to clear login info when the
        // stored account checks fail.
        LogOutUtils.getInstance().setLogOutManager(new AlrovioLogoutManager());
        initFileDownloader();
        //初始化OCR
        initOCR();
        // 初始化Id值
        loadDeviceOAID();

        /*
        初始化UtilCode
         */
        if (shouldInit()) {
            Utils.init(getApplication());
        }
        // 加载setting.properties其余属性
        loadSettingProperties();

        EnvironmentDataSourceManager.getInstance().addDataSource(new EnvironmentRemoteResDataSource());

        /*
        赋值多语言的本地语言环境
         */
        initMutiLanguage();
        // Does nothing on any Android version except 9.
        closeAndroidPDialog();

        //设置路由调试模式
        initArouter();
        initOthers();
    }

    protected void initOthers() {
        //设置黑暗模式
        if (!EnvSupportManager.isSupportSkin()) {
            // With skin support off, the app is forced into light mode so the system dark theme is
            // ignored.
            AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO);
        }
    }


    protected void initArouter() {
        // TheRouter debug output is switched on only in debug builds as reported by LogUtils.
        if (LogUtils.isDebugModel(this)) {
            //调试模式下开启TheRouter调试
            TheRouter.setDebug(true);
        }

    }

    public void closeAndroidPDialog() {
        // Only API level 28 (Android 9) gets past this check.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            return;
        }
        try {
            // Loads the hidden PackageParser$Package class and makes its String constructor
            // accessible; any failure is printed and the second step still runs.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // Gets the current ActivityThread through its static currentActivityThread method,
            // then sets its private mHiddenApiWarningShown flag to true; all errors are silently
            // ignored.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Throwable e) {
        }
    }


    private void initMutiLanguage() {
        //程序走到这里，用户已经选择同意了隐私政策
        if (!shouldInit())
            return;
        // The order matters: init first, then record the system language, then apply the app's
        // chosen language, then set the locale.
        MultiLanguageUtil.init(this);
        MultiLanguageUtil.saveSystemCurrentLanguage(this);
        MultiLanguageUtil.setApplicationLanguage(this);
        MultiLanguageUtil.setLocal(this);
    }

    /**
     * 读取设置信息 Properties
     */
    public void loadSettingProperties() {
        try {
            //设置默认的下载路径为空
            EnvironmentVariable.setProperty("customResUrl", "");
            // isFirst defaults to "true", so on a fresh install the file is always copied.
            String isFirst = EnvironmentVariable.getProperty("isFirst", "true");
            Properties properties = new Properties();
            try (InputStream in = getAssets().open("setting.properties")) {
                properties.load(in);
            }
            Map<String, String> maps = new HashMap<>();
            StopWatch watch = new StopWatch();
            watch.start();
            // Example: on a later launch isFirst is "false", so the copy happens only when the
            // file's IsReload is "true" or absent, since the default is "true". If IsReload is
            // "false", stored values are left untouched.
            if ("true".equals(isFirst) || "true".equals(properties.getProperty("IsReload", "true"))) {
                Enumeration<?> enumeration = properties.propertyNames();
                while (enumeration.hasMoreElements()) {
                    String key = (String) enumeration.nextElement();
                    // Properties.load stores keys and values as strings, so these casts hold for
                    // the bundled file.
                    maps.put(key, (String) properties.get(key));
                }
                EnvironmentVariable.saveMap(maps);
                watch.stop();
                // The copy time is logged at error level so it shows up in filtered logs.
                Log.e(TAG, "setting.properties存储env耗时：" + watch.getTime());
                // Set only after saveMap, so a crash during the copy makes the next launch copy
                // again.
                EnvironmentVariable.setProperty("isFirst", "false");
                properties.setProperty("IsReload", "false");
            }
        } catch (IOException e) {
            // A missing or unreadable settings.properties is only logged; startup continues with
            // whatever values are already stored.
            com.pf.utilcode.util.LogUtils.e("setting.properties 配置文件读取失败：" + e.toString());
        }
    }

    protected void initDevHelper() {
        // The useDevMode preference, default false, decides whether the shared helper is started
        // or stopped.
        boolean isUseDev = SPUtils.getInstance().getBoolean("useDevMode", false);
        if (isUseDev) {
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
        // Created on first use and then reused, so a non-null helper is returned from then on.
        if (devHelper == null) {
            devHelper = new DevHelper(AppContext.getInstance());
        }
        return devHelper;
    }

    public void loadDeviceOAID() {
        try {
            MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void onIdsAvalid(boolean isMiitSupported, String oaid, String miitVAID, String miitAAID) {
                    // The ids count as available only when the device reports support and the OAID
                    // is neither empty nor made only of zeros; in that case all three ids are
                    // stored along with supportMiit "1".
                    if (isMiitSupported && !TextUtils.isEmpty(oaid)
                            && !"00000000-0000-0000-0000-000000000000".equals(oaid)) {
                        EnvironmentVariable.setProperty("supportMiit", "1");
                        EnvironmentVariable.setProperty("miitOAID", oaid);
                        EnvironmentVariable.setProperty("miitVAID", miitVAID);
                        EnvironmentVariable.setProperty("miitAAID", miitAAID);
                    } else {
                        // Unsupported devices or unusable ids only set supportMiit to "0"; any ids
                        // stored earlier are left as they are.
                        EnvironmentVariable.setProperty("supportMiit", "0");
                    }
                }
            });
            miitHelper.getDeviceIds(this);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure to create the helper or request the ids is logged, and startup goes on
            // without device ids.
            Log.e(TAG, "-----------miitID获取失败，抛出异常。。当前版本1.0.25，参照 http://www.msa-alliance.cn/col.jsp?id=120 查看有无新版本");
        }

    }

    /**
     * 进入登录、主页
     */
    private void goToNextPage() {

        // Starts an asynchronous request; navigation below does not wait for its result.
        get4aExpiredTime();

        InitNoMediaFilesUtils.initNoMediaFiles();

        //对profile档案进行完善性检查
        boolean profileIsFull = BeforeLoginCheckUtils.checkProfileisFull();

        boolean hasIMUserAccount = BeforeLoginCheckUtils.checkHasIMUserAccount();

        boolean hasLoginAccount = BeforeLoginCheckUtils.checkHasLoginAccount();

        // All three stored checks must pass. Example: a complete profile and an IM account with no
        // login account sends the user to login.
        if (profileIsFull && hasIMUserAccount && hasLoginAccount) {
            // 直接进主页
            gotoMainHome();
        } else {
            // Stored login info is cleared before the login screen opens, and the splash finishes
            // so Back does not return to it.
            LogOutUtils.getInstance().getLogOutManager().clearLoginInfo();
            Intent intent = new Intent();
            intent.setClass(this, Login_withTitle.class);
            startActivity(intent);
            finish();
        }
    }

    private void get4aExpiredTime() {
        try {
            String urL = EnvironmentVariable.getProperty("ExpiredTime4AURL", "");
            // No URL is configured, so no request is sent.
            if (StringUtils.isEmpty(urL)) {
                return;
            }
            HashMap<String, String> paras = new HashMap<>();
            paras.put("appId", EnvironmentVariable.getProperty("APPID"));
            paras.put("deviceType", "android");
            // The request posts the configured APPID and device type "android" and is tagged
            // "xdExpiredTime".
            TCommonRequestManager.getInstance().requestPostByAsyn("xdExpiredTime", urL, paras, new BaseRequestManager.ReqCallBack<String>() {


                @Override
                public void onReqSuccess(String result) {
                    try {
                        JSONObject paramsObjects = JSONObject.fromObject(result.trim());
                        // A missing appUpgrade or android object makes this chain throw, which
                        // lands in the catch below; only a missing config object reaches the null
                        // check.
                        JSONObject androidObject = paramsObjects.optJSONObject("appUpgrade").optJSONObject("android")
                                .optJSONObject("config");
                        if (androidObject == null) return;
                        // Example: config {"a":"1","b":""} stores a=1 and skips b, because empty
                        // strings never overwrite an existing property.
                        for (Object key : androidObject.keySet()) {
                            if (!StringUtils.isEmpty(androidObject.optString((String) key))) {
                                EnvironmentVariable.setProperty((String) key, androidObject.optString((String) key));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 去主页
     */
    private void gotoMainHome() {
        try {
            // The splash finishes only when the router reports arrival, so it stays open if
            // navigation fails or throws.
            HomeRouteUtil.routeToHomeActivity(this, new NavigationCallback() {
                @Override
                public void onArrival(Navigator navigator) {
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init4AIDaaS() {
        try {
            // Both values default to empty strings; any exception from SDK init is swallowed and
            // startup continues.
            String appId = EnvironmentVariable.getProperty("xdsdkAppID", "");
            String url = EnvironmentVariable.getProperty("xdsdkURL", "");
            CydevioSDK.init(getApplication(), url, appId);
        } catch (Exception e) {
        }
    }

    private void initOther() {
        //设置在无网或有网但无数据情况下，界面展示样式
        EmptyImageView.setImageResId(R.drawable.cs_icon_no_moredata, R.drawable.cs_icon_no_moredata, R.drawable.cs_icon_net_error);
        // Registers the video cache directory under group "groupOther" and key "alrovioVideo",
        // inside the external cache path when available and the internal one otherwise.
        AppCacheDirManager.getInstance().registerCacheDir("groupOther", "alrovioVideo", PathUtils.getCachePathExternalFirst() + File.separator + "video-cache");
        AppVersionManager.setCheckVersionImpl(new AlrovioCheckVersionImpl());

        String bsUrl = EnvironmentVariable.getProperty("BSServerUrl");
        // Example: with BSServerUrl "B/" and checkLoginDevice "1", login goes to
        // "B/USER/v1/login"; any other value gives "B/user/login". The upgrade URL is always
        // BSServerUrl plus "user/appUpgrade".
        AppAuthAndUpgradeManager.setUrl("1".equals(EnvironmentVariable.getProperty("checkLoginDevice", ""))
                ? bsUrl + "USER/v1/login" : bsUrl + "user/login",
                EnvironmentVariable.getProperty("BSServerUrl", "") + "user/appUpgrade");

        // Image loads by GlideUrl are sent through the shared OkHttp client, so they use the DNS
        // and timeout settings applied to that client.
        Glide.get(getApplicationContext()).getRegistry()
                .append(
                        GlideUrl.class,
                        InputStream.class,
                        new OkHttpUrlLoader.Factory(OkHttpClientManager.getInstance().getOkHttpClient())
                );
        if (AppUtils.isAppDebug()) {
            AgentWebConfig.debug();
        }
    }

    private void initRetrofitUrl() {
        // Advanced mode lets the URL manager work with StudyUrlConstants.BASE_URL_OSP as the base
        // URL it may rewrite.
        RetrofitUrlManager.getInstance().startAdvancedModel(StudyUrlConstants.BASE_URL_OSP);
    }

    private void registerWechat() {
        RegistWechatInfo registWechatInfo = new RegistWechatInfo();
        String wxAppId = EnvironmentVariable.getProperty("WX_APPID");
        // The app id comes from WX_APPID, so this step depends on that property being loaded
        // beforehand.
        registWechatInfo.getApi(this, wxAppId);
    }

    private void setOkHttpInterceptor() {
        // Three interceptors are added to the shared client in this order; this method does not
        // guard against duplicates, so each extra call adds them again.
        OkHttpClientManager.getInstance().addInterceptor(new CStudyInterceptor());
        OkHttpClientManager.getInstance().addInterceptor(new AlrovioTimeoutInterceptor());
        OkHttpClientManager.getInstance().addInterceptor(new AlrovioAddHeaderInterceptor());
    }

    private void registerUrlScheme() {
        // Incoming scheme URIs are dispatched by the value of their "type" parameter. Several type
        // values map to the same processor class, and each registration gets its own instance.
        UriSchemeFactory.getInstance().setSchemeTypeKey("type");
        UriSchemeFactory.getInstance().registerScheme("taskDetail", new TaskDetailScheme());
        UriSchemeFactory.getInstance().registerScheme("tasklist", new TaskDetailScheme());
        UriSchemeFactory.getInstance().registerScheme("taskDetails", new TaskDetailScheme());
        UriSchemeFactory.getInstance().registerScheme("openApp", new TaskOpenAppScheme());
        UriSchemeFactory.getInstance().registerScheme("xwzxDetail", new XwzxDetailsScheme());
        UriSchemeFactory.getInstance().registerScheme("safetyFgbzDetail", new SafetyFgbzDetailsScheme());
        UriSchemeFactory.getInstance().registerScheme("courseDetail", new CourseDetailsScheme());
        UriSchemeFactory.getInstance().registerScheme("PPTDetail", new PPTDetailScheme());
        UriSchemeFactory.getInstance().registerScheme("learnToSafeMain", new LearnToSafeScheme());
        UriSchemeFactory.getInstance().registerScheme("learnScore", new LearnToSafeScheme());
        UriSchemeFactory.getInstance().registerScheme("mineList", new LearnToSafeScheme());
        UriSchemeFactory.getInstance().registerScheme("scoreDetail", new LearnToSafeScheme());
        UriSchemeFactory.getInstance().registerScheme("companyRank", new LearnToSafeScheme());
        UriSchemeFactory.getInstance().registerScheme("bureauRank", new LearnToSafeScheme());
        UriSchemeFactory.getInstance().registerScheme("deptRank", new LearnToSafeScheme());
        UriSchemeFactory.getInstance().registerScheme("learnXWZX", new LearnToSafeScheme());
        UriSchemeFactory.getInstance().registerScheme("learnVideo", new LearnToSafeScheme());
        UriSchemeFactory.getInstance().registerScheme("learnPPT", new LearnToSafeScheme());
        UriSchemeFactory.getInstance().registerScheme("conversation", new ImConversationSchemeProcessor());

        // QR results for these three keys are handled by the same class; the pre-handler is
        // registered once and applies to scans generally.
        ScanHelper.getInstance().registerScanHandler("qrlogin", new ALROVIOHandleQRUtils());
        ScanHelper.getInstance().registerScanHandler("cnpcBill", new ALROVIOHandleQRUtils());
        ScanHelper.getInstance().registerScanHandler("newDeviceLogin", new ALROVIOHandleQRUtils());
        ScanHelper.getInstance().registerScanPreHandler(new CSScanCodePreHandler());
    }

    private void registerRouter() {
        // Maps logical route keys to TheRouter paths so other modules can navigate by key.
        RouterFactory.registerRouter("KEY_CHANGE_PWD", "/app/alrovioChangePassword");
        RouterFactory.registerRouter("KEY_APP_HOME", "/app/tabHome");
    }

    private void registerJsHandler() {
        // Adds the app's voice handler to the chain, turns on the web loading indicator with a
        // custom view, and exposes getUserInfoDES to the JS bridge.
        VoiceRecognitionHandler.getInstance().addChainBridgeHandler(new CSVoiceRecognitioneHandler());
        WebViewParamBean.SHOW_WEB_LOADING = true;
        WebWindowManager.withConfig()
                .setWebLoadingView(new CustomWebLoadingView())
                .build();

        Bridge.INSTANCE.registerHandler("getUserInfoDES", new CSGetUserInfoHandler());
    }

    private void initUShare() {
        // WeChat and QQ keys are read from environment properties, so they are null if the
        // properties are not set yet.
        PlatformConfig.setWeixin(EnvironmentVariable.getProperty("WX_APPID"), EnvironmentVariable.getProperty("WX_APP_SECRET"));
        // Both platforms share the same file provider authority, made from the package name plus
        // ".pf.utilcode.provider".
        PlatformConfig.setWXFileProvider(AppUtils.getAppPackageName() + ".pf.utilcode.provider");
        PlatformConfig.setQQZone(EnvironmentVariable.getProperty("QQ_APP_ID"), EnvironmentVariable.getProperty("QQ_APP_KEY"));
        PlatformConfig.setQQFileProvider(AppUtils.getAppPackageName() + ".pf.utilcode.provider");
        UMConfigure.setLogEnabled(false);
        // 初始化友盟基础库
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    private void initHttpdns() {
        // Timeouts are set statically, before getInstance, so they are in place when the client is
        // configured with the custom IPv4-preferring DNS.
        OkHttpClientManager.setTimeOutSecond(20, 30, 30);
        // 初始化Httpdns
        OkHttpClientManager.getInstance().setHttpDNS(new PreferenceIpv4Dns());
        // Requests under these four resource prefixes are excluded from the filtering logging
        // interceptor.
        FilterLoggingInterceptor.addNoLogUrl("https://fip-mobile.corp.example/BSServer/resources");
        FilterLoggingInterceptor.addNoLogUrl("https://cwyth-uat.corp.example/BSServer/resources");
        FilterLoggingInterceptor.addNoLogUrl("https://isp-uatmobile.corp.example/BSServer/resources");
        FilterLoggingInterceptor.addNoLogUrl("https://isp-mobile.corp.example/BSServer/resources");
    }

    private void initOSPMobileSDK() {
        OSPMobileSdk.setDebug(AppUtils.isAppDebug());
// 设置打印日志级别
        OSPMobileSdk.setLogLevel(4);
        // Metadata pre-init comes before the push token and user ids are attached; a missing user
        // name is sent as an empty string.
        OSPMobileSdk.INSTANCE.preInitWithMetaData(this);
        OSPMobileSdk.withPushToken(EnvironmentVariable.getProperty("pushToken", ""));
        OSPMobileSdk.withIMUserId(EnvironmentVariable.getChatUserId(""));
        OSPMobileSdk.withUserId(EnvironmentVariable.getUserName() != null ? EnvironmentVariable.getUserName() : "");
        NetTrace.INSTANCE.init(true);
        // Network events of the shared client are reported through the devops listener after net
        // tracing has been enabled.
        OkHttpClientManager.getInstance().setEventListenerFactory(DevopsNetEventListener.FACTORY);
        //初始化IMSDK
        ImHelper.initIMSDK();
    }


    private void initFileDownloader() {
        // Both connect and read timeouts are 15,000 ms (15 s) for downloads.
        FileDownloader.setupOnApplicationOnCreate(getApplication())
                .connectionCreator(new FileDownloadUrlConnection
                        .Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15_000)
                        .readTimeout(15_000)))
                .commit();
    }


    private void initOCR() {
        // OCR is set up only when the initOCR property is exactly "1".
        if ("1".equals(EnvironmentVariable.getProperty("initOCR", ""))) {
            // The recognizer is initialized on a pool thread, while the bridge handler is
            // registered at once; registration does not wait for the background init to finish.
            ThreadPoolUtil.execute(() -> ICCardUtil.initICCardRecognizer(getApplicationContext(), EnvironmentVariable.getProperty("ocrKey", "")));
            Bridge.INSTANCE.registerHandler("ocrRecognizeCard", new CSOCRRecognizeCardHandler());
        }
    }

    private void initThirdService() {
        //子线程初始化
        new Thread() {
            @Override
            public void run() {
                super.run();
                initSkinSupport(getApplication());
                try {
                    initTencentTbs();
                } catch (Exception e) {
                    Log.e(TAG, "腾讯tbs初始化失败");
                }
            }
        }.start();
        // Bugly is initialized on the calling thread, so it runs right away.
        initBugly();
        try {
            // Push is optional: the class is looked up by name and constructed with this activity,
            // then initPush is called. If the class is absent the exception is caught and only a
            // debug line is logged.
            ReflectUtils.reflect("com.jaltatec.activity.PushManager").newInstance(this).method("initPush");
        } catch (Exception e) {
            com.pf.utilcode.util.LogUtils.d("未启用push功能");
        }
    }

    private void initTencentTbs() {
        // Records tbsLoadResult as "false" whenever this runs.
        EnvironmentVariable.setProperty("tbsLoadResult", "false");
        EnvironmentVariable.getProperty("initTbs", "0").equals("0");
    }

    private void initSkinSupport(Application application) {
        try {
            // Any failure loading skins from the global skin directory is silently ignored.
            ThemeManager.getInstance(application).initSkinSupport(GlobalAppPathManager.SKIN_DIR);
        } catch (Exception e) {

        }

    }


    /**
     * 判断当前进程是否是主进程
     */
    public boolean shouldInit() {
        // Used to keep one-time SDK and language setup out of secondary processes.
        return ProcessUtils.isMainProcess();
    }


    protected void initBugly() {
        // No Bugly app id configured means no crash reporting and no user data is attached.
        String auditUrl = EnvironmentVariable.getProperty("buglyAppid", "");
        if (TextUtils.isEmpty(auditUrl)) {
            com.pf.utilcode.util.LogUtils.d("未配置bugly appid");
            return;
        }
        // 通过UserStrategy设置设备信息
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // Crash reports carry the device's unique id and model through the user strategy.
        strategy.setDeviceID(BaseDeviceUtils.getUniqueId(getApplicationContext()));
        strategy.setDeviceModel(BaseDeviceUtils.getDeviceModel());
// 初始化Bugly
        CrashReport.initCrashReport(this, EnvironmentVariable.getProperty("buglyAppid"), false, strategy);

        CrashReport.putUserData(this, "userId", EnvironmentVariable.getUserName());

        if (!TextUtils.isEmpty(EnvironmentVariable.getPassword())) {
            // The stored password is never attached as-is; only its SHA-256 hex digest is sent as
            // "auth".
            String auth = EncryptUtils.encryptSHA256ToString(EnvironmentVariable.getPassword());
            CrashReport.putUserData(this, "auth", auth);
        }
        CrashReport.putUserData(this, "imId", EnvironmentVariable.getProperty("chatUserId"));
        if (!TextUtils.isEmpty(EnvironmentVariable.getProperty("chatPassword"))) {
            // When a chat password is stored, the chat user id is AES-encrypted in ECB mode with
            // PKCS5 padding, hex-encoded and attached as "ImAuth".
            String ImAuth = EncryptUtils.encryptAES2HexString(EnvironmentVariable.getProperty("chatUserId").getBytes(), "AES_KEY_16_BYTES".getBytes(), "AES/ECB/PKCS5Padding", null);
            CrashReport.putUserData(this, "ImAuth", ImAuth);
        }

    }


    private void initWaterMark() {
    }


    @Override
    public long getCountDownInterval() {
        // This matches getSplashDuration, so one interval spans the whole splash time.
        return 400;
    }

    @Override
    public int getDisplayMode() {
        return 0;
    }

    // 总时长,国际化单位为毫秒
    @Override
    public long getSplashDuration() {
        // The splash lasts 400 ms, with neither a countdown nor a skip button shown, as the two
        // overrides below set.
        return 400;
    }

    @Override
    public int getSplashMode() {
        return 0;
    }

    @Override
    public boolean isShowCountDownTimer() {
        return false;
    }

    @Override
    public boolean isShowSkipButton() {
        return false;
    }
}
