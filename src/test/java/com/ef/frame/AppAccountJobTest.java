package com.ef.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.core.xml.StubObject;
import com.ef.frame.activity.helper.EFAppAccountMainActivityHelper;
import com.ef.frame.activity.manager.EFAppAccountMainActivityFragmentManager;
import com.ef.frame.fragment.EFAppAccountPagerSlidingTabFragment;
import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.frame.widget.EFArcMenuSuperScriptItem;
import com.ef.frame.xmlparse.EFAppAccountRegistry;
import com.ef.mobilemanager.R;
import com.ef.utils.PublicAccoutDown;
import com.ef.utils.PublicAccoutDownInterface;
import com.jaltatec.util.AppContext;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Job 3.1 (open an app account): the account's downloaded package is unpacked into its folder,
 * its app_frame.xml gives the bottom tabs, and each tab shows its child menus as pages with the
 * floating menu. The manifest's Application is not built yet, so AppContext runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class AppAccountJobTest {

    private static final int ACCOUNT = 7;
    private static final String FRAME = "<frame>"
            + "<main_frame id=\"main_frame\" initPosition=\"0\"/>"
            + "<menuRoot>"
            + "<home id=\"home\" caption=\"首页\" isShowArcMenu=\"1\" menuId=\"homeArc\">"
            + "<news id=\"news\" caption=\"新闻\"/><notice id=\"notice\" caption=\"公告\"/>"
            + "</home>"
            + "<mine id=\"mine\" caption=\"我的\"/>"
            + "</menuRoot>"
            + "<homeArc><cart id=\"cart\" caption=\"购物车\" menuIcon=\"cart.png\"/></homeArc>"
            + "</frame>";

    private FragmentActivity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EFAppAccountUtils.saveAppAccountID(ACCOUNT);
        EFAppAccountUtils.deleteAppAccountRoot(ACCOUNT);
    }

    @Test
    public void downloadedPackageOpensAsTabsWithPagesAndFloatingMenu() throws Exception {
        File zip = zip("app_frame.xml", FRAME);
        unpack(zip);
        assertEquals("[unZIPOVER]", calls.toString());
        assertTrue(new File(EFAppAccountUtils.getAppAccountAppFramePath(ACCOUNT)).exists());

        activity.setContentView(R.layout.ef_activity_main);
        EFAppAccountMainActivityHelper helper = new EFAppAccountMainActivityHelper();
        helper.initRegistry();
        List<StubObject> tabs = EFAppAccountRegistry.getStubListByElementName("menuRoot");
        EFAppAccountMainActivityFragmentManager manager =
                new EFAppAccountMainActivityFragmentManager(activity.getSupportFragmentManager());
        manager.setEfTabBar(helper.createTabBar(activity, tabs));
        EFAppAccountPagerSlidingTabFragment home = manager.showFragment(0, tabs.get(0), true);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = findPager(home.getView());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("公告", pager.getAdapter().getPageTitle(1));
        assertTrue(home.getArcMenu().getItem(0) instanceof EFArcMenuSuperScriptItem);
        home.gotoViewPagerFragment(1);
        assertEquals(1, pager.getCurrentItem());

        EFAppAccountPagerSlidingTabFragment mine = manager.showFragment(1, tabs.get(1), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isHidden());
        assertEquals(1, findPager(mine.getView()).getAdapter().getCount());
        assertEquals(0, mine.getArcMenu().getChildCount());
    }

    @Test
    public void packageEntryOutsideTheAccountFolderIsRefused() throws Exception {
        File zip = zip("../escaped.txt", "x");
        unpack(zip);
        assertEquals("[error]", calls.toString());
        assertFalse(new File(EFAppAccountUtils.getAppAccountAppsPath(), "escaped.txt").exists());
    }

    /**
     * Serves the zip as the back end's /APPS/<app>/Android/<account>.zip, downloads it and, as
     * AppAccountResDownloader does, unpacks it once downloaded.
     */
    private void unpack(File zip) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = Files.readAllBytes(zip.toPath());
        server.createContext("/APPS/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        final PublicAccoutDown down = new PublicAccoutDown(activity);
        try {
            down.start("http://127.0.0.1:" + server.getAddress().getPort() + "/APPS/app/Android/" + ACCOUNT + ".zip",
                    new PublicAccoutDownInterface() {
                        @Override
                        public void updateProgress(float progress) {
                        }

                        @Override
                        public void stop() {
                            calls.add("stop");
                        }

                        @Override
                        public void downloadOver(String path) {
                            down.unzipAndEncryptFile(path, EFAppAccountUtils.getAppAccountAppsPath() + "/" + ACCOUNT + ".zip");
                        }

                        @Override
                        public void error() {
                            calls.add("error");
                        }

                        @Override
                        public void startDown(float progress) {
                        }

                        @Override
                        public void unZIPOVER() {
                            calls.add("unZIPOVER");
                        }
                    });
            for (int i = 0; i < 500 && calls.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }
    }

    private File zip(String entry, String text) throws IOException {
        File file = new File(activity.getCacheDir(), ACCOUNT + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return file;
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager pager = findPager(((ViewGroup) view).getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }
}
