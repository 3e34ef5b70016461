package com.ef.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.jaltatec.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs of com.ef.frame reached from home after the app's own login (kept apart from
 * CommonJobsTest, whose tests start at the launcher's privacy policy).
 */
@RunWith(RobolectricTestRunner.class)
public class FrameJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /**
     * The app account 安全通知's 我的 tab (its registry's viewType attendance)
     * shows the attendance statistics fragment, whose page comes with the account's package and
     * gets the signed-in IM user and the nickname home keeps from the IM.
     */
    @Test
    public void statisticsPageOfTheAppAccountLoadsItsPageWithTheUser() throws Exception {
        Activity account = AppDriver.appAccount(AppDriver.loginToHome(), "安全通知");
        assertTrue(AppDriver.tapText(account, "我的"));
        AppDriver.run(1000);
        WebView page = AppDriver.webView(account.getWindow().getDecorView());
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("file://" + com.ef.frame.utils.EFAppAccountUtils.getAppAccountRootPath() + "/html/EF_Mine.html", url);
        assertTrue(url, new java.io.File(url.substring("file://".length())).isFile());
        String chatUserId = com.jaltatec.constant.EnvironmentVariable.getProperty("chatUserId");
        Object plugin = shadowOf(page).getJavascriptInterface("OSPPlugin");
        String user = (String) plugin.getClass().getMethod("getUserInfo").invoke(plugin);
        assertEquals(chatUserId, com.alibaba.fastjson.JSON.parseObject(user).getString("IMUserName"));
        assertEquals("张三", com.alibaba.fastjson.JSON.parseObject(user).getString("nickName"));
    }

    /**
     * An app account's web page that is one of its own local H5 pages (a menu url relative to the accounts' Apps
     * folder) loads from the folder the account's package was unpacked to.
     */
    @Test
    public void appAccountWebPageLoadsItsLocalPageFromTheAccountsFolder() {
        Activity account = AppDriver.appAccount(AppDriver.loginToHome(), "安全通知");
        com.core.xml.StubObject entry = new com.core.xml.StubObject();
        entry.setString("url", com.ef.frame.utils.EFAppAccountUtils.getAppAccountID() + "/html/EF_Mine.html");
        ((androidx.fragment.app.FragmentActivity) account).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, com.ef.frame.fragment.EFAPPWebFragment.newInstance(0,
                        new java.util.ArrayList<>(java.util.Collections.singletonList(entry)))).commitNow();
        WebView page = AppDriver.webView(((androidx.fragment.app.FragmentActivity) account).getSupportFragmentManager()
                .getFragments().stream().filter(com.ef.frame.fragment.EFAPPWebFragment.class::isInstance).findFirst().get().getView());
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("file://" + com.ef.frame.utils.EFAppAccountUtils.getAppAccountRootPath() + "/html/EF_Mine.html", url);
        assertTrue(url, new java.io.File(url.substring("file://".length())).isFile());
    }

    /** 表单 pages each built on their own (no isInitAllForm) whose form files are gone end their loading. */
    @Test
    public void formPagesWithoutTheirFilesEndTheirLoading() {
        Activity account = AppDriver.appAccount(AppDriver.loginToHome(), "安全通知");
        com.ef.frame.xmlparse.EFAppAccountRegistry.getStubByID("forms").setString("isInitAllForm", "0");
        for (String form : new String[] {"jcjl.xml", "llsq.xml"}) {
            assertTrue(new java.io.File(com.ef.frame.utils.EFAppAccountUtils.getAppAccountFormPath(), form).delete());
        }
        assertTrue(AppDriver.tapText(account, "表单"));
        AppDriver.run(1000);
        android.view.View loading = AppDriver.find(((com.ef.frame.activity.EFWithDrawerActivity) account).getEFTitleView(),
                android.widget.ProgressBar.class);
        assertEquals(android.view.View.GONE, loading.getVisibility());
    }

}
