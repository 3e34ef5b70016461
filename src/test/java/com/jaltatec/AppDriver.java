package com.jaltatec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ImClient;
import server.StubServer;

/**
 * Drives the app as a person would under Robolectric: starts the launcher from the manifest,
 * follows each activity it starts, reads what a screen shows, types into its fields and taps its
 * buttons, against the stand-in server on the port the settings name.
 */
public final class AppDriver {
    private static StubServer server;
    private static int shots;

    /** Starts the stand-in server once per JVM, on the port setting.properties points at. */
    public static synchronized void startServer() throws Exception {
        // the port may be held a while by another run's server (whose data a test can't read): wait
        for (int tries = 0; server == null && tries < 240; tries++) {
            try {
                server = StubServer.start(StubServer.DEFAULT_PORT);
                System.setProperty("stubServer.started", "true");
            } catch (java.net.BindException alreadyRunning) {
                if (Boolean.getBoolean("stubServer.started")) {
                    break; // this JVM's server, started in another Robolectric sandbox (a test of another graphics mode)
                }
                Thread.sleep(1000);
            }
        }
        // still taken: the README's server command is running: use it
    }

    /** The running stand-in server's data, for what a person would read elsewhere (an SMS, a captcha). */
    public static server.Store store() {
        return server.store();
    }

    /**
     * Starts the launcher from the manifest. The system creates the manifest's content providers
     * (TheRouter starts from one) before the app runs; Robolectric doesn't, so this does it first.
     */
    public static Activity launch() {
        installProviders();
        // a fresh start: no login kept in memory from an earlier test of this JVM
        com.jaltatec.constant.EnvironmentVariable.setPassword("");
        // nor chat message views pooled (statically) by an earlier test's chat screen, which its exit would release
        com.ef.chat.item.manager.JFMessageItemManager.release();
        // every test's app is the user's one phone, bound at its first login to the stand-in server
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "robolectric-phone");
        RuntimeEnvironment.getApplication().getSharedPreferences("BaseDeviceUtils", 0).edit().clear().commit();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0).activityInfo.name;
        return start(new Intent().setClassName(RuntimeEnvironment.getApplication(), launcher));
    }

    private static boolean providersInstalled;

    @SuppressWarnings("unchecked")
    private static void installProviders() {
        if (providersInstalled) {
            return;
        }
        providersInstalled = true;
        try {
            android.content.pm.PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                            android.content.pm.PackageManager.GET_PROVIDERS);
            for (android.content.pm.ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider((Class<? extends android.content.ContentProvider>)
                        Class.forName(provider.name)).create(provider);
            }
        } catch (Exception e) {
            throw new AssertionError("manifest providers not created", e);
        }
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        installProviders();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>)
                    Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("started activity not built: " + intent.getComponent(), e);
        }
    }

    /** Lets the main looper and the app's background work run for the given time. */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Waits up to the given time for the next activity that the app starts, and builds it. */
    public static Activity next(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                return start(started);
            }
            run(100);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** What a screen shows: its texts, hints, the latest dialog and toast. */
    public static String describe(Activity activity) {
        List<String> lines = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), lines);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            lines.add("[dialog]");
            texts(dialog.getWindow().getDecorView(), lines);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            lines.add("[toast] " + toast);
        }
        return activity.getClass().getName() + "\n  " + String.join("\n  ", lines);
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            if (shown.isEmpty() && text.getHint() != null) {
                shown = "(" + text.getHint() + ")";
            }
            if (!shown.isEmpty()) {
                out.add(view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /** Saves a PNG of the screen under target/screens, where the native graphics draw it. */
    public static void screenshot(Activity activity) {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
            try (FileOutputStream png = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        } catch (Exception | LinkageError e) {
            System.out.println("  (no picture: " + e + ")");
        }
    }

    public static <T extends View> T view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        T view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError(idName + " not on " + activity.getClass().getName());
        }
        return view;
    }

    public static void type(Activity activity, String idName, String text) {
        EditText field = view(activity, idName);
        field.setText(text);
    }

    public static void tap(Activity activity, String idName) {
        view(activity, idName).performClick();
    }

    /**
     * Taps the first visible view, on the latest dialog or else on the screen, showing just the
     * text, or else the first whose text holds it.
     */
    public static boolean tapText(Activity activity, String text) {
        return tapText(activity, text, true) || tapText(activity, text, false);
    }

    /**
     * Taps the view showing just this text as a person can: laid out at the screen's size, it must
     * stand wholly on the screen with a height; false (and no tap) when it doesn't.
     */
    public static boolean tapShown(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        android.util.DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
        TextView shown = shownText(root, text);
        android.graphics.Rect seen = new android.graphics.Rect();
        return shown != null && shown.getHeight() > 0 && shown.getGlobalVisibleRect(seen)
                && seen.height() == shown.getHeight() && tapText(shown, text);
    }

    /** The first visible view under this one showing just the text, or null. */
    static TextView shownText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the first visible view under root showing just the text, or else the first whose text holds it. */
    public static boolean tapText(View root, String text) {
        return tapText(root, text, true) || tapText(root, text, false);
    }

    private static boolean tapText(Activity activity, String text, boolean whole) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null
                && tapText(dialog.getWindow().getDecorView(), text, whole)) {
            return true;
        }
        return tapText(activity.getWindow().getDecorView(), text, whole);
    }

    private static boolean tapText(View view, String text, boolean whole) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        String shown = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (shown != null && (whole ? shown.equals(text) : shown.contains(text))) {
            // a label inside a tab or list item: the item around it takes the tap
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.performClick()) {
                    return true;
                }
            }
            return false;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tapText(group.getChildAt(i), text, whole)) {
                    return true;
                }
            }
        }
        return false;
    }

    private AppDriver() {
    }

    /**
     * The IM part as the app's login leaves it: the IM account and server in the settings, then
     * ImHelper.initIMSDK. imBaseUrl is the server's address (http://host:port).
     */
    public static void imLogin(int chatUserId, String password, String imBaseUrl) {
        com.jaltatec.constant.EnvironmentVariable.setProperty("IMBaseUrl", imBaseUrl);
        com.jaltatec.constant.EnvironmentVariable.setProperty("chatUserId", String.valueOf(chatUserId));
        com.jaltatec.constant.EnvironmentVariable.setProperty("chatPassword", password);
        com.jaltatec.constant.EnvironmentVariable.setUserName("im" + chatUserId);
        com.jaltatec.constant.EnvironmentVariable.setPassword(password);
        com.jaltatec.constant.EnvironmentVariable.setUserID(String.valueOf(chatUserId));
        com.ef.common.http.im.ImHelper.initIMSDK();
    }

    /** The app's start as a person takes it: launcher, policy, seeded user's login; returns home. */
    public static Activity loginToHome() {
        return loginToHome("zhangsan", "Zs123456");
    }

    /** The same start, logging in as this seeded user. */
    public static Activity loginToHome(String user, String password) {
        return logIn(loginPage(), user, password);
    }

    /** The first WebView in the view tree under view, or null. */
    public static WebView webView(View view) {
        return find(view, WebView.class);
    }

    /** The first view of this type in the view tree under root (root itself first), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lays out the view tree under root as a screen 1080 px wide and height high would; Robolectric lays out none itself. */
    public static void layout(View root, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, height);
    }

    /** The texts of every text view in the view tree under root, shown or not, one a line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder(root instanceof TextView ? ((TextView) root).getText() + "\n" : "");
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Lets the main looper run what is due, its clock standing still, until the condition holds
     * or 5 s have passed; whether it holds.
     */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return condition.getAsBoolean();
    }

    /** Clicks the item of a dialog's list whose title is this one, then lets the main looper run what is due; whether it was there. */
    public static boolean clickItem(android.widget.ListView items, String title) {
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                boolean clicked = items.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return clicked;
            }
        }
        return false;
    }

    /** A system command (child type 100) as the IM server pushes it over the socket to toUserId, handed to the IM SDK. */
    public static void receiveImCommand(int toUserId, String json) {
        com.ef.imsdklib.message.core.manager.JFMessageManager.getInstance().messageReceive(
                imMessage(0, toUserId, com.ef.imsdklib.message.core.struct.IMStruct002.TO_USER_TYPE_PERSONAL, 100, json));
    }

    /** Opens a link of the app's schemes as the system hands it to the app: to the activity the manifest routes it to. */
    public static Activity openLink(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String handler = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, 0).activityInfo.name;
        return start(view.setClassName(RuntimeEnvironment.getApplication(), handler));
    }

    /** Sends one message the way a page's bridge does, through the web view's own client. */
    public static void sendBridgeMessage(WebView webView, String handlerName, String data, String callbackId) {
        com.alibaba.fastjson.JSONObject message = new com.alibaba.fastjson.JSONObject();
        message.put("handlerName", handlerName);
        message.put("data", data);
        message.put("callbackId", callbackId);
        com.alibaba.fastjson.JSONArray queue = new com.alibaba.fastjson.JSONArray();
        queue.add(message);
        ShadowWebView shadow = shadowOf(webView);
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "efjbscheme://__QUEUE_MESSAGE__/");
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue(
                com.lb.webcore.custom.WebViewBridgeHandler.escape(queue.toJSONString()));
    }

    /** What the photo wall hands back for one chosen picture: bitmap, saved as a PNG named name in the activity's cache. */
    public static Intent photoWallResult(Activity activity, String name, Bitmap bitmap) throws java.io.IOException {
        File picture = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<com.ef.mobile.model.UriFileBean> picked = new ArrayList<>();
        picked.add(new com.ef.mobile.model.UriFileBean().setUri(android.net.Uri.fromFile(picture)).setDisplayName(name));
        return new Intent().putExtra("mSelectedPics", picked);
    }

    /** Calls the stand-in server over HTTP as the app does and reads its JSON answer. */
    public static com.google.gson.JsonObject json(String method, String url, String body) throws Exception {
        return com.google.gson.JsonParser.parseString(new String(fetch(method, url, body), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Calls the stand-in server over HTTP (a body starting with '{' goes as JSON, else as a form) and reads its 200 answer. */
    public static byte[] fetch(String method, String url, String body) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            try (java.io.OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        org.junit.Assert.assertEquals(200, c.getResponseCode());
        try (java.io.InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    private static final String TO_PAGE = "ospjsBridge._handleMessageFromObjC(";

    /** Opens a link in the app's browser as a scanned code does (ScanHelper), and lets its page finish loading; the browser. */
    public static Activity openWebPage(Activity from, String url) {
        com.ef.common.component.scan.ScanHelper.getInstance().handlerResult(from, url);
        Activity web = next(5_000);
        org.junit.Assert.assertTrue(String.valueOf(web), web instanceof com.lb.webcore.ui.CommonWebCoreActivity);
        WebView page = webView(web.getWindow().getDecorView());
        org.junit.Assert.assertEquals(url, shadowOf(page).getLastLoadedUrl());
        pageFinished(page, url);
        return web;
    }

    private static final java.util.regex.Pattern PAGE_GRANT = java.util.regex.Pattern.compile("callHandler\\('ApiSecurity', (\\{.*?\\})");

    /**
     * The page at url finished loading: the app injects its bridge, and the page's script (which
     * Robolectric doesn't run) makes its first call, played here from the page's own source:
     * ApiSecurity with the app id it names, if it makes one, which the app must grant.
     */
    public static void pageFinished(WebView webView, String url) {
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        String source;
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            source = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException notServed) {
            return;
        }
        java.util.regex.Matcher call = PAGE_GRANT.matcher(source);
        if (call.find()) {
            org.junit.Assert.assertEquals(url, 0, callBridge(webView, "ApiSecurity", call.group(1), "cb_grant").getIntValue("code"));
        }
    }

    /** The last message the app's bridge sent to the page, or null when the page's last script was another. */
    private static com.alibaba.fastjson.JSONObject lastMessageToPage(WebView webView) {
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        if (script == null || !script.startsWith(TO_PAGE)) {
            return null;
        }
        return com.alibaba.fastjson.JSON.parseObject(com.lb.webcore.custom.WebViewBridgeHandler.unescape(
                script.substring(TO_PAGE.length(), script.length() - 1)));
    }

    /** Waits up to 5 s for the message to the page whose key has the value, looking after each task of the main thread. */
    public static com.alibaba.fastjson.JSONObject messageToPage(WebView webView, String key, String value) {
        org.robolectric.shadows.ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end; ) {
            com.alibaba.fastjson.JSONObject message = lastMessageToPage(webView);
            if (message != null && value.equals(message.getString(key))) {
                return message;
            }
            if (main.isIdle()) {
                run(20); // background work (downloads) posts its answer later
            } else {
                main.runOneTask();
            }
        }
        throw new AssertionError("no " + key + " " + value + ": " + shadowOf(webView).getLastEvaluatedJavascript());
    }

    /** Waits for the page's answer to its call callbackId, as the page receives it; its responseData as JSON. */
    public static com.alibaba.fastjson.JSONObject answerToPage(WebView webView, String callbackId) {
        return com.alibaba.fastjson.JSON.parseObject(messageToPage(webView, "responseId", callbackId).getString("responseData"));
    }

    /** Sends one message the way a page's bridge does and waits for the page's answer to it. */
    public static com.alibaba.fastjson.JSONObject callBridge(WebView webView, String handlerName, String data, String callbackId) {
        sendBridgeMessage(webView, handlerName, data, callbackId);
        return answerToPage(webView, callbackId);
    }

    /**
     * Home's 通讯录 tab, once the login's IM sync has brought the user's friends and groups: its list,
     * laid out on a tall screen (Robolectric's default one shows only the first rows under the tab's title).
     */
    public static android.widget.ListView contactsTab(Activity home) {
        for (int i = 0; i < 100 && (com.ef.imsdklib.message.api.IMSDKManager.getIMUserManager().queryFriendList().isEmpty()
                || com.ef.imsdklib.message.api.IMSDKManager.getIMGroupManager().queryMyGroupList().isEmpty()); i++) {
            run(200);
        }
        org.junit.Assert.assertTrue(tapText(home, "通讯录"));
        run(1_000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        layout(home.getWindow().getDecorView(), 2000);
        return (android.widget.ListView) ((ViewGroup) view(home, "country_lvcountry")).getChildAt(0);
    }

    /** Taps the list's shown row that holds a view showing just this text; whether it was there. */
    public static boolean clickRow(android.widget.ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (("\n" + texts(list.getChildAt(i))).contains("\n" + text + "\n")) {
                int position = list.getFirstVisiblePosition() + i;
                if (position < list.getHeaderViewsCount()) {
                    return tapText(list.getChildAt(i), text); // a header (a configured menu's rows) takes the tap on its own row
                }
                return list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
            }
        }
        return false;
    }

    /** A message as the IM server delivers it to toUserId: from fromUserId, of this child type, stamped now. */
    public static com.ef.imsdklib.message.core.struct.IMStruct002 imMessage(int fromUserId, int toUserId, byte toUserType,
            int childType, String body) {
        com.ef.imsdklib.message.core.struct.IMStruct002 message = new com.ef.imsdklib.message.core.struct.IMStruct002();
        message.setVersion((short) 1);
        message.setFromUserId(fromUserId);
        message.setToUserId(toUserId);
        message.setTime(System.currentTimeMillis());
        message.setServerTime(System.currentTimeMillis());
        message.setMsgId(body.hashCode());
        message.setToUserType(toUserType);
        message.setMessageChildType((short) childType);
        message.setBody(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        message.setPUserId(0);
        return message;
    }

    /** The next page the app opens, of this type, once it shows the texts. */
    public static Activity page(Class<? extends Activity> type, String... texts) {
        Activity a = next(10_000);
        org.junit.Assert.assertTrue(String.valueOf(a), type.isInstance(a));
        shows(a, texts);
        return a;
    }

    /** What the page shows, laid out on a tall screen, once it shows all the texts (up to 6 s). */
    public static String shows(Activity a, String... texts) {
        String shown = "";
        for (int i = 0; i < 60; i++) {
            run(100);
            layout(a.getWindow().getDecorView(), 20000);
            shown = describe(a);
            boolean all = true;
            for (String t : texts) all &= shown.contains(t);
            if (all) return shown;
        }
        throw new AssertionError("missing " + String.join(", ", texts) + " on " + shown);
    }

    /** Robolectric binds no service itself: an article binds the audio player's, as the system would hand it. */
    public static org.robolectric.android.controller.ServiceController<com.landalin.cscecstudy.view.voiceplayfloatwindow.VoicePlayFloatWindowService> bindAudioPlayer() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent player = new Intent(app, com.landalin.cscecstudy.view.voiceplayfloatwindow.VoicePlayFloatWindowService.class);
        org.robolectric.android.controller.ServiceController<com.landalin.cscecstudy.view.voiceplayfloatwindow.VoicePlayFloatWindowService> service =
                Robolectric.buildService(com.landalin.cscecstudy.view.voiceplayfloatwindow.VoicePlayFloatWindowService.class, player).create();
        shadowOf(app).setComponentNameAndServiceForBindService(player.getComponent(), service.get().onBind(player));
        return service;
    }

    /** The first resumed fragment of this type with its view, at any depth under the activity, or null. */
    public static <T extends androidx.fragment.app.Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        List<androidx.fragment.app.Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            androidx.fragment.app.Fragment f = all.get(i);
            if (type.isInstance(f) && f.isResumed() && f.getView() != null) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                all.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        return null;
    }

    /** Home's 工作 tab, its 应用分组, then the entry of this caption in one of the groups there; returns the page it opens. */
    public static Activity groupEntry(Activity home, String caption) {
        org.junit.Assert.assertTrue(tapText(home, "工作"));
        run(1500);
        org.junit.Assert.assertTrue(tapText(home, "应用分组"));
        Activity groups = next(5_000);
        run(1500);
        layout(groups.getWindow().getDecorView(), 4000);
        org.junit.Assert.assertTrue(describe(groups), tapGridItem(groups.getWindow().getDecorView(), caption));
        return next(5_000);
    }

    private static boolean tapGridItem(View view, String caption) {
        if (view instanceof android.widget.GridView) {
            android.widget.GridView grid = (android.widget.GridView) view;
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (("\n" + texts(grid.getChildAt(i))).contains("\n" + caption + "\n")) {
                    return grid.performItemClick(grid.getChildAt(i), i, i);
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapGridItem(((ViewGroup) view).getChildAt(i), caption)) {
                return true;
            }
        }
        return false;
    }

    /** Logs in on this login page as this seeded user; returns what the login opens (home). */
    public static Activity logIn(Activity login, String user, String password) {
        awaitResources();
        type(login, "login_usernameEdit", user);
        type(login, "login_passwordEdit", password);
        view(login, "checkbox_protocol").performClick();
        tap(login, "login_loginButton");
        return next(90_000);
    }

    /**
     * A person waits out the 资源更新中 that the login screen opens with (up to 20 s): a login answered
     * before the resource package it fetches is unpacked says "资源文件不完整" and stops.
     */
    public static void awaitResources() {
        for (int i = 0; i < 200 && !com.ef.util.BeforeLoginCheckUtils.checkProfileisFull(); i++) {
            run(100);
        }
    }

    /** The launcher's start past the privacy policy: the login page it opens. */
    public static Activity loginPage() {
        return loginPage(launch());
    }

    /** From this splash screen past the privacy policy to the login page it opens (up to 20 s). */
    public static Activity loginPage(Activity splash) {
        run(1500);
        tapText(splash, "同意");
        return next(20_000);
    }

    /** The latest toast's text, read from its own view where the app gave it one; null if none. */
    public static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        TextView shown = toast == null || toast.getView() == null ? null : find(toast.getView(), TextView.class);
        return shown != null ? shown.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Opens the scanner from home's drawer (扫一扫) and lets it read this text; returns the scanning screen. */
    public static Activity scanFromDrawer(Activity home, String text) {
        tap(home, "ll_saoyisao");
        next(5_000);
        com.galvolia.zxing.CustomCaptureActivity capture = (com.galvolia.zxing.CustomCaptureActivity) next(5_000);
        capture.onScanResultCallback(new com.google.zxing.Result(text, null, null, null));
        return capture;
    }

    /**
     * Opens a chat from home as a user does, once the login's IM sync brought the friends and
     * groups: the 通讯录 tab, then the friend's row and the profile's 发消息, or 群聊 and the group's row.
     */
    public static Activity openChat(Activity home, String name) {
        android.widget.ListView contacts = contactsTab(home);
        if (clickRow(contacts, name)) {
            Activity profile = next(5_000);
            run(1_000);
            tap(profile, "btn_sendmsg");
        } else {
            org.junit.Assert.assertTrue(describe(home), clickRow(contacts, "群聊"));
            Activity rooms = next(5_000);
            run(1_000);
            org.junit.Assert.assertTrue(describe(rooms), clickRow(view(rooms, "groupListView"), name));
        }
        Activity chat = next(5_000);
        org.junit.Assert.assertTrue(String.valueOf(chat), chat instanceof com.ef.chat.ui.conversation.ConversationActivity);
        run(1_500);
        return chat;
    }

    /** Opens the chat's more panel and picks the item of this name. */
    public static void tapChatMenuItem(Activity chat, String name) {
        tap(chat, "aurora_menuitem_ib_more");
        run(500);
        android.widget.GridView menu = find(view(chat, "menu_more_view"), android.widget.GridView.class);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (name.equals(((com.ef.chat.model.ChatMenuModel) menu.getAdapter().getItem(i)).getName())) {
                menu.performItemClick(null, i, i);
            }
        }
        run(1_500);
    }

    /** 李四 (10002) sends me (10001) the message from his phone; the chat's newest row, once the message shows there, holds the item of this type. */
    public static <T extends View> T received(Activity chat, com.ef.imsdklib.message.core.struct.IMStruct002 message, int msgId,
            Class<T> type) throws Exception {
        androidx.recyclerview.widget.RecyclerView messages = view(chat, "chatListView");
        int before = messages.getAdapter().getItemCount();
        T item = null;
        try (ImClient lisi = ImClient.connect("http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/IMServer/", 10002, "im10002")) {
            lisi.send(10001, msgId, message.getMessageChildType(), message.getBody());
            for (int i = 0; i < 100 && item == null; i++) {
                run(100);
                if (messages.getAdapter().getItemCount() > before) {
                    item = find(messages.getChildAt(messages.getChildCount() - 1), type);
                }
            }
        }
        return item;
    }

    /** 通讯录's 公众号 row, then the followed account of this name in its list: the account's page. */
    public static Activity publicAccountPage(Activity home, String name) {
        org.junit.Assert.assertTrue(describe(home), clickRow(contactsTab(home), "公众号"));
        Activity accounts = next(5_000);
        run(1_000);
        org.junit.Assert.assertTrue(describe(accounts),
                clickRow((android.widget.ListView) ((ViewGroup) view(accounts, "country_lvcountry")).getChildAt(0), name));
        Activity page = next(5_000);
        org.junit.Assert.assertTrue(String.valueOf(page), page instanceof com.ef.chat.activity.PublicNumerInfoActivity);
        return page;
    }

    /** That page's menu 查看 and 立即下载: the account's package comes down and the account opens with its own menu. */
    public static Activity appAccount(Activity home, String name) {
        Activity page = publicAccountPage(home, name);
        ((com.ef.view.CommonTitleBar) view(page, "commonTitleBar")).getRightImageView().performClick();
        org.junit.Assert.assertTrue(tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "查看"));
        run(1_000);
        org.junit.Assert.assertTrue(tapText(page, "立即下载"));
        Activity main = next(20_000);
        org.junit.Assert.assertTrue(String.valueOf(main), main instanceof com.ef.frame.activity.EFAppAccountMainActivity);
        for (int i = 0; i < 200 && !describe(main).contains("我的"); i++) {
            run(100);
        }
        return main;
    }

    /** The account 安全通知's 表单 tab, then its page of this caption: the page's form once it is built. */
    public static com.jaltatec.form.application.FormViewContainer appAccountForm(Activity account, String page) {
        org.junit.Assert.assertTrue(describe(account), tapText(account, "表单"));
        run(500);
        org.junit.Assert.assertTrue(describe(account), tapText(account, page));
        com.jaltatec.form.application.FormViewContainer form = null;
        for (int i = 0; i < 100 && form == null; i++) {
            run(100);
            List<androidx.fragment.app.Fragment> all = new ArrayList<>(((androidx.fragment.app.FragmentActivity) account).getSupportFragmentManager().getFragments());
            for (int f = 0; f < all.size(); f++) {
                if (all.get(f).isAdded()) all.addAll(all.get(f).getChildFragmentManager().getFragments());
                com.core.xml.StubObject stub = all.get(f).getArguments() == null ? null : (com.core.xml.StubObject) all.get(f).getArguments().getSerializable("stubObject");
                if (all.get(f) instanceof com.ef.chat.fragment.EFAppAccountFormListFragment && stub != null && page.equals(stub.getCaption())) {
                    form = find(all.get(f).getView(), com.jaltatec.form.application.FormViewContainer.class);
                }
            }
        }
        return form;
    }
}
