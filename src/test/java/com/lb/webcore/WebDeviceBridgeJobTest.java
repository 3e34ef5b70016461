package com.lb.webcore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ef.chat.ui.conversation.ConversationActivity;
import com.ef.common.component.scan.ScanHelper;
import com.ef.common.component.share.ShareActionMenuInfo;
import com.ef.common.webcore.WebConstant;
import com.ef.model.event.CommonWebEvent;
import com.galvolia.zxing.CustomCaptureActivity;
import com.google.zxing.Result;
import com.ef.frame.bean.CameraResultBean;
import com.jaltatec.AppDriver;
import com.lb.cameralib.CameraxTakeActivity;
import com.lb.webcore.ui.CommonWebCoreActivity;
import com.lb.webcore.ui.WebNewConstant;
import com.lb.webcore.window.WebWindowManager;
import com.pf.devops.common.data.DataOperationWrapper;
import com.pf.devops.nettrace.NetTrace;
import com.pf.devops.nettrace.bean.NetworkTraceBean;
import com.pf.devops.nettrace.db.NetTraceDBManager;
import com.pf.utilcode.util.PathUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The JS bridge from the app's start: a scanned link opens the in-app browser, and the page's
 * bridge calls for device data, a native HTTP request, installed apps, the
 * location and a database are answered where the page's bridge receives them; a
 * file it links to is downloaded, and the page closes its window. Further calls,
 * one test a job: a second window pops back to the first with data, a page goes back and opens
 * a chat; the user's data and network; title bar, menu, screen and loading dialog;
 * scan; download and save picture; share; notifications; a file input
 * takes a picture with the app's camera.
 */
@RunWith(RobolectricTestRunner.class)
public class WebDeviceBridgeJobTest {

    private static final String PAGE = "http://127.0.0.1:18080/pages/policy.html";
    private static final String PICTURE = "http://127.0.0.1:18080/pages/site.png";

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)"); // as Android's runtime sets it
    }

    @Test
    public void scannedLinkOpensThePageAndItsBridgeCallsAreAnswered() {
        // the page's database goes under the app's external data folder, as on a phone
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Activity splash = AppDriver.launch();
        AppDriver.run(1000);
        Activity web = AppDriver.openWebPage(splash, PAGE);
        WebView page = AppDriver.webView(web.getWindow().getDecorView());

        JSONObject device = AppDriver.callBridge(page, WebNewConstant.HANDLER_DEVICE_INFO, "{}", "cb_1");
        assertEquals(web.getString(com.pm.app.R.string.app_name), device.getJSONObject("data").getString("appName"));

        JSONObject fetched = AppDriver.callBridge(page, WebNewConstant.HANDLER_WEB_REQUEST, "{\"url\":\"" + PAGE + "\",\"method\":\"GET\"}", "cb_2");
        assertEquals(0, fetched.getIntValue("code"));
        assertTrue(fetched.getString("data"), fetched.getString("data").contains("<html"));

        JSONObject apps = AppDriver.callBridge(page, WebNewConstant.HANDLER_WEB_CHECK_APP, "[\"" + web.getPackageName() + "\",\"com.none.app\"]", "cb_3");
        assertEquals("{\"" + web.getPackageName() + "\":\"1\",\"com.none.app\":\"0\"}", apps.getString("data"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
        JSONObject location = AppDriver.callBridge(page, WebNewConstant.HANDLER_WEB_GPS, "{}", "cb_4");
        assertEquals(location.toJSONString(), 0, location.getIntValue("code"));
        assertEquals(30.5, location.getJSONObject("data").getDoubleValue("lat"), 1e-6);
        assertEquals(114.3, location.getJSONObject("data").getDoubleValue("lng"), 1e-6);

        // the page keeps rows in a database of its own and reads them back
        assertEquals(0, AppDriver.callBridge(page, WebNewConstant.HANDLER_SQLITE_MANAGER, "{\"type\":\"simpleExecuteSql\",\"dbName\":\"h5\","
                + "\"sql\":[\"create table notes(k text, v text)\",\"insert into notes values('a','1')\"]}", "cb_6").getIntValue("code"));
        assertEquals("[{\"v\":\"1\"}]", AppDriver.callBridge(page, WebNewConstant.HANDLER_SQLITE_MANAGER,
                "{\"type\":\"simpleSelectSql\",\"dbName\":\"h5\",\"sql\":\"select v from notes where k='a'\"}", "cb_7").getString("data"));

        // a file the page links to is handed to the system's download manager under its own name
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        shadowOf(page).getDownloadListener().onDownloadStart(PAGE + "?download=1", "Dalvik/2.1.0",
                "attachment; filename=\"安全报告.pdf\"", "application/pdf", 1024);
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getDestination().toString().endsWith("/安全报告.pdf"));

        // the page closes its window
        AppDriver.sendBridgeMessage(page, WebNewConstant.HANDLER_POP_WINDOW, "{}", "cb_5");
        AppDriver.run(300);
        assertTrue(web.isFinishing());
    }

    /**
     * After login, a page opened from the drawer's scan reads the user, the data its window was
     * opened with, and the network, and opens a second window.
     */
    @Test
    public void pageReadsTheLoggedInUser() {
        AppDriver.scanFromDrawer(AppDriver.loginToHome("lisi", "Ls123456"), PAGE);
        Activity web = AppDriver.next(5_000);
        assertTrue(String.valueOf(web), web instanceof CommonWebCoreActivity);
        WebView page = AppDriver.webView(web.getWindow().getDecorView());
        AppDriver.pageFinished(page, PAGE);
        assertEquals("lisi", AppDriver.callBridge(page, WebNewConstant.HANDLER_GET_USER_DATA, "{}", "cb_1").getJSONObject("data").getString("userName"));
        assertEquals("lisi", AppDriver.callBridge(page, WebConstant.HANDLER_GET_USER_INFO, "{}", "cb_2").getString("userName"));
        assertEquals("{}", AppDriver.callBridge(page, WebNewConstant.HANDLER_GET_EXTRA_DATA, "{}", "cb_3").getString("data"));
        assertTrue(AppDriver.callBridge(page, WebNewConstant.HANDLER_NETWORK_STATUS, "{}", "cb_4").getJSONObject("data").getBooleanValue("networkConnected"));
        assertEquals(0, AppDriver.callBridge(page, WebNewConstant.HANDLER_OPEN_NEW_WEB_PAGE, "{\"url\":\"" + PAGE + "?step=2\"}", "cb_5").getIntValue("code"));
        Activity second = AppDriver.next(5_000);
        assertEquals(PAGE + "?step=2", shadowOf(AppDriver.webView(second.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /**
     * A second window, pushed with the title its page gives it, closes back to the page that
     * opened it, which gets the data handed back when it shows again.
     */
    @Test
    public void secondWindowPopsBackToTheFirstWithData() {
        ScanHelper.getInstance().handlerResult(AppDriver.launch(), PAGE);
        AppDriver.run(300);
        ActivityController<CommonWebCoreActivity> first = Robolectric.buildActivity(CommonWebCoreActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        WebView page = AppDriver.webView(first.get().getWindow().getDecorView());
        AppDriver.pageFinished(page, PAGE);
        AppDriver.sendBridgeMessage(page, WebNewConstant.HANDLER_OPEN_NEW_WEB_PAGE, "{\"url\":\"" + PAGE + "?step=2\",\"param\":{\"defaultTitle\":\"下一页\",\"readTitle\":false}}", "cb_1");
        Activity second = AppDriver.next(5_000);
        assertEquals("下一页", AppDriver.<android.widget.TextView>view(second, "tv_title").getText().toString());
        first.pause();
        WebView next = AppDriver.webView(second.getWindow().getDecorView());
        AppDriver.pageFinished(next, PAGE + "?step=2");

        assertEquals(-1, AppDriver.callBridge(next, WebNewConstant.HANDLER_POP_TO, "{\"url\":\"http://127.0.0.1:18080/none\"}", "cb_2").getIntValue("code"));
        AppDriver.sendBridgeMessage(next, WebNewConstant.HANDLER_POP_TO, "{\"url\":\"" + PAGE + "\",\"data\":\"已签收\"}", "cb_3");
        AppDriver.run(200);
        assertTrue(second.isFinishing());
        first.resume();
        assertEquals("已签收", AppDriver.messageToPage(page, "handlerName", "resume").getString("data"));
    }

    /** The page goes back in its history, and with none left, or when asked to, closes its window. */
    @Test
    public void pageGoesBackThenClosesItsWindow() {
        Activity web = AppDriver.openWebPage(AppDriver.launch(), PAGE);
        WebView page = AppDriver.webView(web.getWindow().getDecorView());
        shadowOf(page).pushEntryToHistory(PAGE); // the page went on to its second step
        shadowOf(page).pushEntryToHistory(PAGE + "?step=2");
        assertEquals(0, AppDriver.callBridge(page, WebNewConstant.HANDLER_BACK, "{}", "cb_1").getIntValue("code"));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(web.isFinishing());
        assertEquals(0, AppDriver.callBridge(page, WebNewConstant.HANDLER_BACK, "{\"closeWindow\":true}", "cb_2").getIntValue("code"));
        assertTrue(web.isFinishing());
    }

    /** The page opens the app's own chat conversation by its page name. */
    @Test
    public void pageOpensAChatConversation() {
        Activity web = AppDriver.openWebPage(AppDriver.launch(), PAGE);
        WebView page = AppDriver.webView(web.getWindow().getDecorView());
        AppDriver.sendBridgeMessage(page, WebConstant.HANDLER_OPEN_SYSTEM_PAGE, "{\"pageName\":\"" + WebConstant.PAGE_NAME_CHAT_CONVERSATION
                + "\",\"params\":{\"id\":1002,\"chatType\":0}}", "cb_1");
        assertEquals("success", AppDriver.messageToPage(page, "responseId", "cb_1").getString("responseData"));
        android.content.Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(1002, chat.getIntExtra("id", 0));
        assertEquals(0, chat.getByteExtra("chattype", (byte) -1));
    }

    /**
     * The page sets its menu, hears the menu's tap and hides it, hides the title bar and colours
     * the status bar, turns the screen and stops the loading dialog.
     */
    @Test
    public void pageControlsTitleBarMenuScreenAndLoadingDialog() {
        Activity web = AppDriver.openWebPage(AppDriver.launch(), PAGE);
        WebView page = AppDriver.webView(web.getWindow().getDecorView());
        AppDriver.sendBridgeMessage(page, WebNewConstant.HANDLER_OPTION_MENU, "{\"title\":\"保存\"}", "cb_1");
        AppDriver.run(200);
        assertEquals(View.VISIBLE, AppDriver.view(web, "view_option_menu").getVisibility());
        assertTrue(AppDriver.tapText(web, "保存")); // the menu's tap goes to the page
        assertEquals(0, JSON.parseObject(AppDriver.messageToPage(page, "handlerName", WebNewConstant.HANDLER_OPTION_MENU).getString("data")).getIntValue("index"));
        AppDriver.sendBridgeMessage(page, WebNewConstant.HANDLER_HIDE_OPTION_MENU, "{}", "cb_2");
        AppDriver.run(200);
        assertEquals(View.GONE, AppDriver.view(web, "view_option_menu").getVisibility());
        assertEquals("1", AppDriver.callBridge(page, WebNewConstant.HANDLER_STATUS_BAR, "{\"type\":\"isImmersion\"}", "cb_3").getString("data"));
        assertEquals(0, AppDriver.callBridge(page, WebNewConstant.HANDLER_STATUSBAR_CONTROL, "{\"showTitleBar\":\"0\",\"statusBarShowMode\":2}", "cb_4").getIntValue("code"));
        assertEquals(View.GONE, AppDriver.view(web, "ll_titlebar").getVisibility());
        assertEquals("0", AppDriver.callBridge(page, WebNewConstant.HANDLER_STATUS_BAR, "{\"type\":\"isImmersion\"}", "cb_5").getString("data"));

        assertEquals(2, AppDriver.callBridge(page, WebNewConstant.HANDLER_SCREEN_STATE, "{}", "cb_6").getIntValue("data"));
        AppDriver.sendBridgeMessage(page, WebNewConstant.HANDLER_SCREEN_CHANGE, "{\"orientation\":1}", "cb_7");
        AppDriver.run(200);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, web.getRequestedOrientation());

        assertEquals(0, AppDriver.callBridge(page, WebNewConstant.HANDLER_WEB_DIALOG, "{\"isShow\":false}", "cb_8").getIntValue("code"));
        assertFalse(WebWindowManager.getInstance().getWebLoadingView().allowShow());
    }

    /** The page opens the scanner and gets the code read, or hears that the scan was cancelled. */
    @Test
    public void pageScansACode() {
        Activity web = AppDriver.openWebPage(AppDriver.launch(), PAGE);
        WebView page = AppDriver.webView(web.getWindow().getDecorView());
        AppDriver.sendBridgeMessage(page, WebNewConstant.HANDLER_OPEN_SCAN, "{\"isSelfHandler\":true}", "cb_1");
        CustomCaptureActivity capture = (CustomCaptureActivity) AppDriver.next(5_000);
        capture.onScanResultCallback(new Result("库房A-12", null, null, null));
        JSONObject scanned = AppDriver.answerToPage(page, "cb_1");
        assertEquals(0, scanned.getIntValue("code"));
        assertEquals("库房A-12", scanned.getString("data"));
        assertTrue(capture.isFinishing());

        AppDriver.sendBridgeMessage(page, WebNewConstant.HANDLER_OPEN_SCAN, "{\"isSelfHandler\":true}", "cb_2");
        AppDriver.tap(AppDriver.next(5_000), "iv_close");
        JSONObject cancelled = AppDriver.answerToPage(page, "cb_2");
        assertEquals(-1, cancelled.getIntValue("code"));
        assertEquals("扫码取消", cancelled.getString("msg"));
    }

    /** The page downloads a file and saves a picture; both land in the app's download folder. */
    @Test
    public void pageDownloadsAFileAndSavesAPicture() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        Activity web = AppDriver.openWebPage(AppDriver.launch(), PAGE);
        WebView page = AppDriver.webView(web.getWindow().getDecorView());
        byte[] picture = Files.readAllBytes(Paths.get("stubs/server/pages/site.png"));

        JSONObject downloaded = AppDriver.callBridge(page, WebNewConstant.HANDLER_FILE_DOWNLOAD, "{\"url\":\"" + PICTURE + "\",\"isAutoOpen\":false}", "cb_1");
        assertEquals(0, downloaded.getIntValue("code"));
        assertArrayEquals(picture, Files.readAllBytes(Paths.get(downloaded.getString("data"))));

        assertEquals(0, AppDriver.callBridge(page, WebNewConstant.HANDLER_SAVE_IMAGE, "{\"url\":\"" + PICTURE + "\",\"fileName\":\"现场.png\"}", "cb_2").getIntValue("code"));
        assertArrayEquals(picture, Files.readAllBytes(Paths.get(PathUtils.getExternalAppDownloadPath(), "现场.png")));
    }

    /** A download that leaves out isAutoOpen is made, and one that asks for it opens the file when done. */
    @Test
    public void pageDownloadsAFileThatOpensWhenDone() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Activity web = AppDriver.openWebPage(AppDriver.launch(), PAGE);
        WebView page = AppDriver.webView(web.getWindow().getDecorView());
        String pdf = "http://127.0.0.1:18080/pages/wechat-invoice-044031900111-30000001.pdf";
        assertEquals(0, AppDriver.callBridge(page, WebNewConstant.HANDLER_FILE_DOWNLOAD, "{\"url\":\"" + pdf + "\"}", "cb_1").getIntValue("code"));
        String file = AppDriver.callBridge(page, WebNewConstant.HANDLER_FILE_DOWNLOAD, "{\"url\":\"" + pdf + "\",\"isAutoOpen\":true}", "cb_2").getString("data");
        android.content.Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.galvolia.preview.pdf.PdfPriviewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(file, open.getStringExtra("source"));
    }

    /** The page shares itself; the share board's copy-link button puts its link on the clipboard. */
    @Test
    public void pageSharesItsLink() {
        Activity web = AppDriver.openWebPage(AppDriver.launch(), PAGE);
        WebView page = AppDriver.webView(web.getWindow().getDecorView());
        AppDriver.sendBridgeMessage(page, WebNewConstant.HANDLER_WEB_SHARE, "{\"shareData\":{\"type\":\"web\",\"url\":\"" + PAGE + "\",\"title\":\"安全制度\"}}", "cb_1");
        AppDriver.run(300);
        ListView board = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) { // the share board (the splash's policy dialog shows too)
                board = ((AlertDialog) dialog).getListView();
            }
        }
        assertTrue(AppDriver.clickItem(board, ShareActionMenuInfo.COPY_URL_NAME));
        JSONObject shared = AppDriver.answerToPage(page, "cb_1");
        assertEquals(0, shared.getIntValue("code"));
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(PAGE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A notification from the page reaches the app's listeners as a web event. */
    @Test
    public void pageNotificationReachesTheApp() {
        Activity web = AppDriver.openWebPage(AppDriver.launch(), PAGE);
        WebView page = AppDriver.webView(web.getWindow().getDecorView());
        WebEvents listener = new WebEvents();
        List<CommonWebEvent> events = listener.events;
        EventBus.getDefault().register(listener);
        try {
            AppDriver.sendBridgeMessage(page, WebConstant.HANDLER_WEB_NOTIFICATION, "{\"type\":\"TaskPendingRefresh\",\"param\":\"1\"}", "cb_1");
            assertEquals("success", AppDriver.messageToPage(page, "responseId", "cb_1").getString("responseData"));
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertEquals(1, events.size());
        assertEquals("TaskPendingRefresh", events.get(0).getEventType());
    }

    public static class WebEvents {
        final List<CommonWebEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(CommonWebEvent event) {
            events.add(event);
        }
    }

    /**
     * The page's HTTP and timing logs need no API grant; the app's start runs NetTrace
     * offline (no devops SDK init), so the HTTP log is answered but kept neither in the upload
     * store nor sent, and the timing log is dropped unanswered.
     */
    @Test
    public void pageLogsAreTakenAndKeptOffline() {
        // the start sets NetTrace up after the policy
        Activity web = AppDriver.openWebPage(AppDriver.loginPage(), "http://127.0.0.1:18080/h5/index.html"); // a page that asks for no grant
        WebView page = AppDriver.webView(web.getWindow().getDecorView());
        assertTrue(NetTrace.INSTANCE.isInit() && NetTrace.INSTANCE.getOffLineMode());

        assertEquals(0, AppDriver.callBridge(page, WebNewConstant.HANDLER_WEB_HTTP_LOG,
                "{\"url\":\"" + PICTURE + "\",\"method\":\"GET\",\"statusCode\":200,\"elapsedTime\":35}", "cb_1").getIntValue("code"));
        for (NetworkTraceBean kept : NetTraceDBManager.getInstance().queryNetworkTraceList(0)) {
            assertFalse(PICTURE.equals(kept.getUrl()));
        }
        AppDriver.sendBridgeMessage(page, WebNewConstant.HANDLER_PERFORMANCE_TIMEING_LOG, "{\"loadEventEnd\":1200}", "cb_2");
        AppDriver.run(300);
        assertFalse(shadowOf(page).getLastEvaluatedJavascript().contains("cb_2"));
        assertFalse(DataOperationWrapper.getString("events", "[]").contains("$h5performance"));
    }

    /** A page's file input that captures a picture opens the app's camera; the picture taken goes back to the page. */
    @Test
    public void fileInputTakesAPictureWithTheAppCamera() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity web = AppDriver.openWebPage(AppDriver.launch(), PAGE);
        WebView page = AppDriver.webView(web.getWindow().getDecorView());
        List<Uri[]> chosen = new ArrayList<>();
        assertTrue(shadowOf(page).getWebChromeClient().onShowFileChooser(page, chosen::add, new android.webkit.WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return true; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public android.content.Intent createIntent() { return null; }
        }));
        CameraxTakeActivity camera = (CameraxTakeActivity) AppDriver.next(5_000);
        assertEquals(com.lb.cameralib.CameraxTakeFragment.IMAGE, camera.getIntent().getIntExtra("mode", -1));
        assertEquals(1, camera.getIntent().getIntExtra("maxSize", 0));
        // the screen set CameraX up from the manifest's configuration; this machine has no camera to preview
        AppDriver.run(1000);
        assertEquals(0, androidx.camera.lifecycle.ProcessCameraProvider.getInstance(camera).get(5, java.util.concurrent.TimeUnit.SECONDS)
                .getAvailableCameraInfos().size());
        // FileProvider keeps the folders it read first, and each test has a data folder of its own
        org.robolectric.util.ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        File photo = new File(web.getCacheDir(), "现场照片.jpg");
        assertTrue(photo.createNewFile());
        ArrayList<CameraResultBean> taken = new ArrayList<>();
        taken.add(new CameraResultBean(photo.getPath(), false));
        camera.takeResult(taken);
        assertEquals(1, chosen.size());
        assertEquals(1, chosen.get(0).length);
        assertEquals("现场照片.jpg", chosen.get(0)[0].getLastPathSegment());
        assertTrue(camera.isFinishing());
    }
}
