/*
 * Sets up the application process on top of BaseApp's startup. onCreate first runs BaseApp's
 * startup, then in order sets empty-state icons, a video cache folder and the version checker;
 * adds three interceptors to the shared OkHttp client manager; maps URI scheme names and scan
 * result types to their processors; and registers JavaScript bridge handlers. The other private
 * initialisers each prepare one SDK or service (identity, Retrofit URL switching, WeChat, sharing,
 * DNS and log filtering, monitoring, downloads, OCR, watermark). Most of their keys, ids and
 * switches are read from EnvironmentVariable.
 */
package com.jaltatec;

import android.content.Context;
import android.graphics.Color;

import androidx.multidex.MultiDex;

import com.ef.common.FilterLoggingInterceptor;
import com.ef.common.OkHttpClientManager;
import com.ef.common.component.scan.ScanHelper;
import com.ef.common.component.webview.WebViewParamBean;
import com.ef.common.http.im.ImHelper;
import com.ef.common.start.AppVersionManager;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.frame.utils.UriSchemeFactory;
import com.ef.interfaces.ImConversationSchemeProcessor;
import com.ef.router.RouterFactory;
import com.ef.util.AppCacheDirManager;
import com.ef.view.EmptyImageView;
import com.ef.view.Watermark;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.alrovio.bridgehandler.CSOCRRecognizeCardHandler;
import com.jaltatec.alrovio.bridgehandler.CSScanCodePreHandler;
import com.jaltatec.alrovio.bridgehandler.CSVoiceRecognitioneHandler;
import com.jaltatec.alrovio.impl.AlrovioCheckVersionImpl;
import com.jaltatec.alrovio.schemes.CourseDetailsScheme;
import com.jaltatec.alrovio.schemes.LearnToSafeScheme;
import com.jaltatec.alrovio.schemes.PPTDetailScheme;
import com.jaltatec.alrovio.schemes.SafetyFgbzDetailsScheme;
import com.jaltatec.alrovio.schemes.TaskDetailScheme;
import com.jaltatec.alrovio.schemes.TaskOpenAppScheme;
import com.jaltatec.alrovio.schemes.XwzxDetailsScheme;
import com.jaltatec.alrovio.utils.ALROVIOHandleQRUtils;
import com.ef.view.CustomWebLoadingView;
import com.jaltatec.util.AlrovioAddHeaderInterceptor;
import com.jaltatec.util.AlrovioTimeoutInterceptor;
import com.pelrofen.sdk.vpumorecardpicprekv.utils.ICCardUtil;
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
import com.pf.utilcode.util.PathUtils;
import com.pf.utilcode.util.SPUtils;
import com.cydevio.security.sdk.CydevioSDK;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * BaseApp.onCreate calls loadDeviceOAID, so the empty override below replaces the device-id lookup
 * for this application.
 */
public class ALROVIOApplication extends BaseApp {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after the base context is attached, so classes kept in secondary dex files can load
        // on platforms without built-in multidex support.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        // The base setup runs first: activity tracking and the device-id hook are in place before
        // anything below is configured.
        super.onCreate();
        //初始化其他
        initOther();

        //设置okhttp拦截器
        setOkHttpInterceptor();
        //注册自定义scheme
        registerUrlScheme();
        //注册jsHandler
        registerJsHandler();
    }

    /**
     * Both values fall back to an empty string when unset; the URL is passed to the SDK before the
     * app id.
     */
    private void init4AIDaaS() {
        String mAppID = EnvironmentVariable.getProperty("xdsdkAppID", "");
        String mURL = EnvironmentVariable.getProperty("xdsdkURL", "");
        CydevioSDK.init(this, mURL, mAppID);
    }

    @Override
    public void loadSettingProperties() {
        // Cleared before the base loader runs; the base loader clears it again, and when it copies
        // setting.properties a customResUrl entry in that file replaces the empty value.
        EnvironmentVariable.setProperty("customResUrl", "");
        super.loadSettingProperties();
    }

    private void initOther() {
        // Passes the no-more-data icon for the first two slots and the network-error icon for the
        // last.
        EmptyImageView.setImageResId(com.ef.liveapp.R.drawable.cs_icon_no_moredata,
                com.ef.liveapp.R.drawable.cs_icon_no_moredata, com.ef.liveapp.R.drawable.cs_icon_net_error);
        // The folder is video-cache under the external cache path when one is available, else
        // under the internal one, registered in group groupOther under key alrovioVideo.
        AppCacheDirManager.getInstance().registerCacheDir("groupOther", "alrovioVideo", PathUtils.getCachePathExternalFirst()+ File.separator+"video-cache");

        // Version checks made through AppVersionManager use the Alrovio implementation.
        AppVersionManager.setCheckVersionImpl(new AlrovioCheckVersionImpl());
    }

    private void initRetrofitUrl() {
        // Advanced mode treats BASE_URL_OSP, path included, as the prefix RetrofitUrlManager swaps
        // when another base URL is set.
        RetrofitUrlManager.getInstance().startAdvancedModel(StudyUrlConstants.BASE_URL_OSP);
    }

    /**
     * 注册微信
     */
    private void registerWechat() {
        RegistWechatInfo registWechatInfo = new RegistWechatInfo();
        // WX_APPID is read without a default, so the registration gets null when the setting is
        // missing.
        registWechatInfo.getApi(ALROVIOApplication.this, EnvironmentVariable.getProperty("WX_APPID"));
    }

    /**
     * 设置okhttp拦截器
     */
    private void setOkHttpInterceptor() {
        // Three interceptors are added to the shared manager in this order: study, timeout, then
        // header.
        OkHttpClientManager.getInstance().addInterceptor(new CStudyInterceptor());
        OkHttpClientManager.getInstance().addInterceptor(new AlrovioTimeoutInterceptor());
        OkHttpClientManager.getInstance().addInterceptor(new AlrovioAddHeaderInterceptor());
    }

    /**
     * 注册自定义UrlScheme
     */
    private void registerUrlScheme() {
        //注册自定义UrlScheme
        UriSchemeFactory.getInstance().setSchemeTypeKey("type");
        // Names may share a processor class, each registration with its own instance; these three
        // task names all go to TaskDetailScheme.
        UriSchemeFactory.getInstance().registerScheme("taskDetail", new TaskDetailScheme());
        UriSchemeFactory.getInstance().registerScheme("tasklist", new TaskDetailScheme());
        UriSchemeFactory.getInstance().registerScheme("taskDetails", new TaskDetailScheme());
        UriSchemeFactory.getInstance().registerScheme("openApp", new TaskOpenAppScheme());
        UriSchemeFactory.getInstance().registerScheme("xwzxDetail", new XwzxDetailsScheme());
        UriSchemeFactory.getInstance().registerScheme("safetyFgbzDetail", new SafetyFgbzDetailsScheme());
        UriSchemeFactory.getInstance().registerScheme("courseDetail", new CourseDetailsScheme());
        UriSchemeFactory.getInstance().registerScheme("PPTDetail", new PPTDetailScheme());
        // Ten names, from learnToSafeMain through learnPPT, each go to their own LearnToSafeScheme
        // instance.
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

        //固定UrlScheme
        UriSchemeFactory.getInstance().registerScheme("conversation", new ImConversationSchemeProcessor());


        //注册扫码处理
        //将扫码监听回调给处理类
        ScanHelper.getInstance().registerScanHandler("qrlogin", new ALROVIOHandleQRUtils());
        // Each scan type, qrlogin, cnpcBill and newDeviceLogin, gets a separate
        // ALROVIOHandleQRUtils instance.
        ScanHelper.getInstance().registerScanHandler("cnpcBill", new ALROVIOHandleQRUtils());
        ScanHelper.getInstance().registerScanHandler("newDeviceLogin", new ALROVIOHandleQRUtils());

        //将扫码前置监听回调给处理类
        ScanHelper.getInstance().registerScanPreHandler(new CSScanCodePreHandler());

    }

    /**
     * 注册路由
     */
    private void registerRouter() {
        // Route keys are mapped to their page paths.
        RouterFactory.registerRouter("KEY_CHANGE_PWD", "/app/alrovioChangePassword");
        RouterFactory.registerRouter("KEY_APP_HOME", "/app/tabHome");
    }

    private void registerJsHandler() {
        // The Alrovio voice handler is chained onto the shared voice-recognition bridge handler.
        VoiceRecognitionHandler.getInstance().addChainBridgeHandler(new CSVoiceRecognitioneHandler());
        // The loading flag is set before the loading view is configured, so web windows built
        // afterwards show CustomWebLoadingView.
        WebViewParamBean.SHOW_WEB_LOADING = true;
        WebWindowManager.withConfig().setWebLoadingView(new CustomWebLoadingView()).build();
        Bridge.INSTANCE.registerHandler("getUserInfoDES", new CSGetUserInfoHandler());
        // the deployment's grants (app id -> origins of its pages) that ApiSecurityBridgeHandler reads;
        // the package's own pages load from the URL WebViewParamBean makes (file: + UNZIP_DIR + page): the
        // bridge grants a local page that lies in a granted folder, so APPID gets that folder (file:///...)
        String grants = EnvironmentVariable.getProperty("apiSecurityLocalHost");
        try {
            org.json.JSONObject table = new org.json.JSONObject(grants);
            table.getJSONArray(EnvironmentVariable.getProperty("APPID")).put("file://" + GlobalAppPathManager.UNZIP_DIR);
            grants = table.toString();
        } catch (org.json.JSONException noTable) {
            // no table for this app: the settings' value as it is
        }
        // Written under the same key whether or not the table was extended, so a value that is not
        // a JSON object, or has no array for APPID, is saved unchanged.
        SPUtils.getInstance().put("apiSecurityLocalHost", grants);
    }

    private void initUShare() {
        // WeChat sharing uses the app id and secret from the settings, read without defaults.
        PlatformConfig.setWeixin(EnvironmentVariable.getProperty("WX_APPID"), EnvironmentVariable.getProperty("WX_APP_SECRET"));

        // WeChat and QQ both get the same provider authority, the package name plus
        // .pf.utilcode.provider.
        PlatformConfig.setWXFileProvider(AppUtils.getAppPackageName() + ".pf.utilcode.provider");

        PlatformConfig.setQQZone(EnvironmentVariable.getProperty("QQ_APP_ID"), EnvironmentVariable.getProperty("QQ_APP_KEY"));
        PlatformConfig.setQQFileProvider(AppUtils.getAppPackageName() + ".pf.utilcode.provider");
        // Logging is turned off before the SDK starts.
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, 1, "");
    }


    private void initHttpdns() {
        OkHttpClientManager.setTimeOutSecond(20, 30, 30);
        // Host lookups for the shared client go through PreferenceIpv4Dns.
        OkHttpClientManager.getInstance().setHttpDNS(new PreferenceIpv4Dns());
        String url = "https://app-prod.example/BSServer/resources";
        // Requests to the production and test resource endpoints are kept out of
        // FilterLoggingInterceptor's log.
        FilterLoggingInterceptor.addNoLogUrl(url);
        String url2 = "https://app-uat.example/BSServer/resources";
        FilterLoggingInterceptor.addNoLogUrl(url2);
    }

    /**
     * 初始化OSPMobile
     */
    private void initOSPMobileSDK() {
        // Debug mode follows whether the app build is debuggable.
        OSPMobileSdk.setDebug(AppUtils.isAppDebug());
        OSPMobileSdk.setLogLevel(4);
        //预初始化sdk
        OSPMobileSdk.INSTANCE.preInitWithMetaData(this);
        // Push token and user name fall back to an empty string; a null user name is replaced
        // explicitly.
        OSPMobileSdk.withPushToken(EnvironmentVariable.getProperty("pushToken", ""));
        OSPMobileSdk.withIMUserId(EnvironmentVariable.getChatUserId(""));
        OSPMobileSdk.withUserId(EnvironmentVariable.getUserName() != null ? EnvironmentVariable.getUserName() : "");
        NetTrace.INSTANCE.init(true);
        // Calls made through the shared client report their network events to
        // DevopsNetEventListener once tracing is on.
        OkHttpClientManager.getInstance().setEventListenerFactory(DevopsNetEventListener.FACTORY);

        // The IM SDK starts after the monitoring SDK has its user ids.
        ImHelper.initIMSDK();
    }

    private void initFileDownloader() {
        // Downloads use URL connections that give up after 15,000 ms on connect and on read.
        FileDownloader.setupOnApplicationOnCreate(this).
                connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15_000) // set connection timeout.
                        .readTimeout(15_000)) // set read timeout.
                ).commit();
    }

    /**
     * Left empty so the device's MIIT ids are never read here; supportMiit, miitOAID and related
     * settings keep whatever EnvironmentVariable already holds.
     */
    @Override
    public void loadDeviceOAID() {
    }


    /**
     * 初始化第三方OCRSDK
     */
    private void initOCR() {
        // Only the value "1" enables OCR; any other value, or none, skips both the recognizer and
        // its bridge handler.
        if ("1".equals(EnvironmentVariable.getProperty("initOCR", ""))) {
            // The recognizer starts on a pool thread; the bridge handler below is registered right
            // away, without waiting for that task.
            ThreadPoolUtil.execute(() -> {
                //注册智能文档识别-身份证、名片识别初始化
                ICCardUtil.initICCardRecognizer(getApplicationContext(), EnvironmentVariable.getProperty("ocrKey", ""));
            });
            Bridge.INSTANCE.registerHandler("ocrRecognizeCard", new CSOCRRecognizeCardHandler());
        }
    }

    private void initWaterMark() {

        // Only the value "1" shows the watermark.
        if ("1".equals(EnvironmentVariable.getProperty("showWatermark", ""))) {
            List<String> mWaterMarkContens = new ArrayList<>();
            mWaterMarkContens.add(" ");
            // The text list holds a single space; #14666666 is ARGB, so grey 666666 at alpha 0x14
            // (20 of 255, about 8% opacity).
            Watermark.getInstance()
                    .setText(mWaterMarkContens)
                    //水印文字颜色
                    .setTextColor(Color.parseColor("#14666666"))
                    //水印文字大小
                    .setTextSize(14)
                    //水印旋转角度
                    .setRotation(-30)
                    .setDiagonalProportion(4)
                    //水印间距
                    .setSpacing(100);

        }
    }
}
