package com.ef.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;

import com.ef.frame.fragment.EFAppAccountPagerSlidingTabFragment;
import com.ef.frame.utils.EFAppAccountUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.ef.common.http.log.OkhttpEventLogFloatView;
import com.landalin.cscecstudy.http.log.OkHttpEventStatHelper;
import com.pf.devops.nettrace.bean.NetworkTraceBean;
import java.util.ArrayList;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import static org.robolectric.Shadows.shadowOf;

import com.ef.frame.manager.ThemeManager;
import com.jaltatec.AppDriver;
import com.jaltatec.constant.EnvironmentVariable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings jobs reached from home: the drawer's settings screen with its translation
 * language and theme rows, the watermark over home and other screens, and the mine tab's
 * default-screen choice; the developer screen (工作 > 应用分组 > 开发者模式) and its network monitor, whose next start traces each call; the master-data files from an app account's drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellSettingsJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static Activity settingsFromHome() {
        Activity home = AppDriver.loginToHome();
        AppDriver.run(1000);
        AppDriver.tap(home, "ll_setting");
        return AppDriver.next(5_000);
    }

    @Test
    public void translationLanguageIsSavedForMessages() {
        Activity settings = settingsFromHome();
        assertTrue(AppDriver.tapText(settings, "翻译语言"));
        Activity languages = AppDriver.next(5_000);
        AppDriver.run(300);
        RecyclerView list = AppDriver.view(languages, "recycler");
        // Armenian (type 4) is no translation target, so Spanish (type 6) is the sixth row
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        AppDriver.tap(languages, "tv_save");

        assertTrue(languages.isFinishing());
        assertEquals("es", TranslateSettingActivity.getCurrentTranlateToLanguage());
    }

    @Test
    public void chosenThemeIsKeptAndHomeReopens() {
        Activity settings = settingsFromHome();
        assertTrue(AppDriver.tapText(settings, "主题"));
        Activity themes = AppDriver.next(5_000);
        AppDriver.run(300);
        RecyclerView list = AppDriver.view(themes, "recycler");
        // follow the system, then the built-in day and night skins
        assertEquals(3, list.getAdapter().getItemCount());

        assertTrue(AppDriver.tapText(themes, "夜间模式"));
        AppDriver.tap(themes, "tv_save");
        Activity home = AppDriver.next(10_000);

        assertEquals(TabBottomActivity.class, home.getClass());
        assertEquals("dark.skin", ThemeManager.getCurrentSkin().getThemeName());
        assertEquals(ThemeManager.SKIN_MODE_USER_CUSTOM, ThemeManager.getAppSkinMode());

        // 跟随系统 afterwards (the system is light) brings the day skin back
        AppDriver.tap(home, "ll_setting");
        Activity again = AppDriver.next(5_000);
        assertTrue(AppDriver.tapText(again, "主题"));
        themes = AppDriver.next(5_000);
        AppDriver.run(300);
        assertTrue(AppDriver.tapText(themes, "跟随系统"));
        AppDriver.tap(themes, "tv_save");
        AppDriver.next(10_000);
        assertEquals("default", ThemeManager.getCurrentSkin().getThemeName());
    }

    @Test
    public void watermarkCoversScreens() {
        Activity home = AppDriver.loginToHome();
        ViewGroup homeContent = home.findViewById(android.R.id.content);
        View mark = homeContent.getChildAt(homeContent.getChildCount() - 1);
        assertTrue(mark instanceof android.widget.FrameLayout && mark.getBackground() != null);
        AppDriver.run(1000);
        AppDriver.tap(home, "ll_setting");
        Activity settings = AppDriver.next(5_000);
        ViewGroup content = settings.findViewById(android.R.id.content);
        View overlay = content.getChildAt(content.getChildCount() - 1);
        // the watermark is an empty frame over the screen whose background draws the text
        assertTrue(overlay instanceof android.widget.FrameLayout && ((ViewGroup) overlay).getChildCount() == 0);
        assertNotNull(overlay.getBackground());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getLayoutParams().height);
    }

    @Test
    public void defaultScreenChosenOnMineTabIsSaved() {
        Activity home = AppDriver.loginToHome();
        assertTrue(AppDriver.tapText(home, "我的"));
        AppDriver.run(1500);
        AppDriver.tap(home, "ll_def_tag");
        Activity chooser = AppDriver.next(5_000);
        AppDriver.run(500);
        ListView list = AppDriver.view(chooser, "setDefalutDisPlaylist");
        // 学习, 工作, 通讯录, 我的, 基站 (the chooser lists every tab of the registry, rights aside): the contacts tab
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        AppDriver.tap(chooser, "saveDefaultDisplay");

        assertEquals(5, list.getCount());
        assertEquals("tab_contacts", EnvironmentVariable.getProperty("currentDisplayFrag"));
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void developerNetworkMonitorShowsTheHttpLogWindowFromTheNextStart() throws Exception {
        DevModeActivity dev = (DevModeActivity) AppDriver.groupEntry(AppDriver.loginToHome(), "开发者模式");
        QMUICommonListItemView monitor = dev.qmuiCommonListItemViewList.get(5);
        assertEquals("网络请求监测", monitor.getText().toString());
        monitor.getSwitch().setChecked(true);
        // the phone's overlay page offers its switch (turned on here) only to an app that requests the permission
        android.app.Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(java.util.Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions).contains(android.Manifest.permission.SYSTEM_ALERT_WINDOW));
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

        Activity splash = AppDriver.launch();
        Intent window = null;
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (OkhttpEventLogFloatView.class.getCanonicalName().equals(started.getStringExtra("floatViewClass"))) {
                window = started;
            }
        }
        assertNotNull(window);

        // the devops event listener traces each call of that start (URL, status, phase times) for the window's list
        AppDriver.logIn(AppDriver.loginPage(splash), "zhangsan", "Zs123456");
        NetworkTraceBean login = null;
        for (NetworkTraceBean bean : new ArrayList<>(OkHttpEventStatHelper.INSTANCE.getLogs())) {
            if (bean.getFullUrl().matches(".*/BSServer/(user|USER/v1)/login.*")) {
                login = bean;
            }
        }
        assertNotNull(login);
        assertEquals(200, login.getStatusCode());
        assertTrue(login.getTraceItemList().containsKey("totalTime"));
        assertTrue(login.getTraceItemList().containsKey("responseBody"));

        // the window lists each call by its address (port and all); a GET's row opens its detail, with no body
        org.robolectric.Robolectric.buildService(com.ef.common.floatwindow.FloatWindowService.class, window).create().startCommand(0, 1);
        RecyclerView rows = null;
        org.robolectric.shadows.ShadowWindowManagerImpl windows = org.robolectric.shadow.api.Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE));
        for (View v : windows.getViews()) {
            if (v.findViewById(com.ef.mobilecomps.R.id.recycler_view) != null) rows = v.findViewById(com.ef.mobilecomps.R.id.recycler_view);
        }
        AppDriver.run(500);
        java.util.List<?> logs = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        int get = 0;
        while (!"GET".equals(((NetworkTraceBean) logs.get(get)).getMethod())) get++;
        rows.scrollToPosition(get);
        AppDriver.layout(rows, 1920);
        android.widget.TextView row = rows.findViewHolderForAdapterPosition(get).itemView.findViewById(com.ef.mobilecomps.R.id.tv_logs);
        assertTrue(row.getText().toString(), row.getText().toString().contains("请求地址:http://127.0.0.1:" + server.StubServer.DEFAULT_PORT + "/"));
        row.performClick();
        AppDriver.run(500);
        String detail = AppDriver.texts(AppDriver.fragment((FragmentActivity) com.pf.utilcode.util.ActivityUtils.getTopActivity(),
                com.ef.common.http.log.OkHttpLogDetailDialogFragment.class).getView());
        assertTrue(detail, detail.contains("method：GET") && detail.contains("请求体：\n"));
    }

    @Test
    public void masterDataRowWritesItsFile() throws Exception {
        Activity account = AppDriver.appAccount(AppDriver.loginToHome(), "安全通知");
        // the account's page: its title row's first view opens the drawer, whose 主数据 row its package declares
        Fragment page = AppDriver.fragment((FragmentActivity) account, EFAppAccountPagerSlidingTabFragment.class);
        ((ViewGroup) ((ViewGroup) page.getView()).getChildAt(0)).getChildAt(0).performClick();
        // the drawer slides open as the screen draws its frames
        for (int i = 0; i < 20 && !AppDriver.describe(account).contains("主数据"); i++) {
            AppDriver.run(100);
            account.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
        assertTrue(AppDriver.describe(account), AppDriver.tapText(account, "主数据"));
        Activity masterData = AppDriver.next(5_000);
        assertTrue(String.valueOf(masterData), masterData instanceof MasterDataActivity);
        AppDriver.run(300);
        ListView files = AppDriver.view(masterData, "master_listview");
        // one row per master-data file the account's opening downloaded
        File mdm = new File(EFAppAccountUtils.getAppAccountMDMPath());
        assertTrue(files.getCount() > 0);
        assertEquals(mdm.list().length, files.getCount());
        View row = files.getAdapter().getView(0, null, files);
        File first = new File(mdm, ((android.widget.TextView) row.findViewById(com.ef.mobilecomps.R.id.master_name)).getText().toString());
        assertTrue(!"这是写入的数据".equals(new String(Files.readAllBytes(first.toPath()), StandardCharsets.UTF_8).trim()));
        row.findViewById(com.ef.mobilecomps.R.id.button).performClick();

        assertEquals("这是写入的数据", new String(Files.readAllBytes(first.toPath()), StandardCharsets.UTF_8).trim());
    }
}
