package com.landalin.cscecstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonPrimitive;
import com.jaltatec.AppDriver;
import com.landalin.cscecstudy.activity.CStudyRulesActivity;
import com.landalin.cscecstudy.activity.CStudyRulesDetailsActivity;
import com.landalin.cscecstudy.activity.CsBrowseRecordsListActivity;
import com.landalin.cscecstudy.activity.CStudySelectAreaActivity;
import com.landalin.cscecstudy.activity.CsCollectionListActivity;
import com.landalin.cscecstudy.fragment.CStudyRulesFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The study library's jobs from the app's start: laws and standards from the study
 * tab's grid, the mine lists of collections and browsing history with deleting, the
 * resource library's count, the courseware (PPT) list and page, downloads, the warning
 * channels' manager, the user info that H5 pages get and a warning's video with its question.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyLibraryJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /**
     * The study tab's 法规标准 tile lists the server's laws (the first tab); a rule opens with
     * its text, its file is downloaded from the attachments, and its +订阅 subscribes to its unit,
     * whose page in 我的订阅 lists the unit's laws on its 法规标准 tab.
     */
    @Test
    public void rulesOpenWithTheirTextAndTheirUnitIsSubscribed() throws Exception {
        Activity rules = rulesPage();
        laidOut(AppDriver.view(rules, "recyclerview")).getChildAt(0).performClick();
        Activity details = AppDriver.next(5_000);
        assertTrue(String.valueOf(details), details instanceof CStudyRulesDetailsActivity);
        AppDriver.run(2_000);
        String shown = AppDriver.describe(details);
        assertTrue(shown, shown.contains("中华人民共和国安全生产法") && shown.contains("全国人民代表大会常务委员会"));
        // its file, from the attachments, is downloaded
        java.io.File saved = new java.io.File(com.landalin.cscecstudynews.utils.DownloadUtil.getCsDownLoadFileDir(), "中华人民共和国安全生产法.pdf");
        saved.delete();
        AppDriver.tap(details, "ll_attachment");
        AppDriver.run(500);
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) details).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.landalin.cscecstudy.dialog.CSRuleDetailsAttachDialog) {
                laidOut(f.getView().findViewById(id(details, "recyclerView"))).getChildAt(0).findViewById(id(details, "tv_download")).performClick();
            }
        }
        for (int i = 0; i < 50 && !saved.exists(); i++) AppDriver.run(100);
        AppDriver.run(300);
        assertTrue(new String(java.nio.file.Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).contains("防止和减少生产安全事故"));
        assertTrue(AppDriver.tapText(details, "+订阅"));
        for (int i = 0; i < 50 && !AppDriver.describe(details).contains("已订阅"); i++) AppDriver.run(100);
        assertTrue(AppDriver.describe(details), AppDriver.describe(details).contains("已订阅"));

        AppDriver.openLink("alrovio://open?type=mineList&id=mySubscription");
        Activity units = AppDriver.next(5_000);
        RecyclerView list = AppDriver.view(units, "rv");
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) AppDriver.run(100);
        laidOut(list);
        assertTrue(AppDriver.tapText(units, "全国人民代表大会常务委员会"));
        Activity unit = AppDriver.next(5_000);
        assertTrue(String.valueOf(unit), unit instanceof com.landalin.cscecstudy.activity.CStudySubscriptionDetailActivity);
        assertTrue(AppDriver.tapText(unit, "法规标准"));
        shown = "";
        for (int i = 0; i < 50 && !shown.contains("中华人民共和国安全生产法"); i++) {
            AppDriver.run(100);
            shown = AppDriver.describe(unit);
        }
        assertTrue(shown, shown.contains("中华人民共和国安全生产法") && !shown.contains("北京市安全生产条例"));
        // the rules list under it still pages from its own first page: refreshed and paged on, each law once
        CStudyRulesFragment laws = AppDriver.fragment((androidx.fragment.app.FragmentActivity) rules, CStudyRulesFragment.class);
        com.scwang.smart.refresh.layout.SmartRefreshLayout pages = laws.getView().findViewById(id(rules, "srl"));
        pages.autoRefresh();
        AppDriver.run(1_000);
        pages.autoLoadMore();
        AppDriver.run(1_000);
        assertEquals("[中华人民共和国安全生产法, 北京市安全生产条例]", titles(rules, laws));
    }

    /**
     * Each tab lists its own kind of rules (法律法规, 法规解读, 标准规范); under 法律法规 the
     * filter's 地方性法规 asks for an area, and the area picked leaves that area's rules.
     */
    @Test
    public void rulesFollowTheTabAndTheFilteredArea() {
        Activity rules = rulesPage();
        List<CStudyRulesFragment> tabs = new java.util.ArrayList<>();
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) rules).getSupportFragmentManager().getFragments()) {
            if (f instanceof CStudyRulesFragment) tabs.add((CStudyRulesFragment) f);
        }
        assertTrue(AppDriver.tapText(rules, "标准规范"));
        AppDriver.run(500);
        androidx.viewpager.widget.ViewPager pager = AppDriver.view(rules, "view_pager");
        assertEquals(2, pager.getCurrentItem());
        assertEquals("[建筑施工高处作业安全技术规范]", titles(rules, tabs.get(2)));
        assertEquals("[安全生产法修改要点解读]", titles(rules, tabs.get(1)));
        assertEquals("[中华人民共和国安全生产法, 北京市安全生产条例]", titles(rules, tabs.get(0)));

        assertTrue(AppDriver.tapText(rules, "法律法规"));
        tabs.get(0).getView().findViewById(id(rules, "filter_type")).performClick();
        AppDriver.run(500);
        laidOut((RecyclerView) tabs.get(0).getFilterListArea().getChildAt(0));
        assertTrue(AppDriver.tapText(rules, "地方性法规"));
        Activity area = AppDriver.next(5_000);
        assertTrue(String.valueOf(area), area instanceof CStudySelectAreaActivity);
        RecyclerView areas = AppDriver.view(area, "recyclerview");
        for (int i = 0; i < 50 && (areas.getAdapter() == null || areas.getAdapter().getItemCount() < 2); i++) AppDriver.run(100);
        laidOut(areas);
        assertTrue(AppDriver.tapText(area, "北京市"));
        assertTrue(area.isFinishing());
        shadowOf(rules).receiveResult(area.getIntent(), shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        for (int i = 0; i < 50 && titles(rules, tabs.get(0)).contains("法律"); i++) AppDriver.run(100);
        assertEquals("[北京市安全生产条例]", titles(rules, tabs.get(0)));
        assertEquals("北京市", ((android.widget.TextView) tabs.get(0).getView().findViewById(id(rules, "tv_type"))).getText().toString());
    }

    /** The 法规标准 page from the study tab's grid, once its first tab lists rules. */
    private static Activity rulesPage() {
        Activity home = home();
        laidOut(AppDriver.view(home, "rv_grid_menu")).getChildAt(0).performClick();
        Activity rules = AppDriver.next(5_000);
        assertTrue(String.valueOf(rules), rules instanceof CStudyRulesActivity);
        RecyclerView list = null;
        for (int i = 0; i < 50 && (list == null || list.getAdapter().getItemCount() == 0); i++) {
            AppDriver.run(100);
            list = AppDriver.view(rules, "recyclerview");
        }
        return rules;
    }

    /** The titles a tab of the rules lists, once its requests are answered. */
    private static String titles(Activity rules, CStudyRulesFragment tab) {
        AppDriver.run(500);
        RecyclerView list = tab.getView().findViewById(id(rules, "recyclerview"));
        List<String> titles = new java.util.ArrayList<>();
        for (Object rule : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((com.landalin.cscecstudy.bean.CStudyRulsBean) rule).getF_BT());
        }
        return titles.toString();
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * What the user collected is listed under 我的收藏, and deleting it there uncollects it; 浏览记录 lists
     * what the user browsed, each row with its title and time.
     */
    @Test
    public void collectionsAreListedAndDeleted() throws Exception {
        home();
        post("mobileServices/collection", "{\"ParamRoot\":{\"F_NRID\":\"R001\",\"F_OPUSER\":\"zhangsan\",\"TYPE\":\"IN\"}}");
        post("mobileServices/browserHistorySubmit", "{\"ParamRoot\":{\"F_XQID\":\"R001\",\"F_OPUSER\":\"zhangsan\"}}");
        AppDriver.openLink("alrovio://open?type=mineList&id=myCollection");
        Activity collections = AppDriver.next(5_000);
        assertTrue(String.valueOf(collections), collections instanceof CsCollectionListActivity);
        AppDriver.run(2_000);
        String shown = AppDriver.describe(collections);
        assertTrue(shown, shown.contains("建筑施工高处作业安全技术规范"));
        assertTrue(AppDriver.tapText(collections, "编辑"));
        CheckBox check = laidOut(AppDriver.view(collections, "rv")).getChildAt(0).findViewById(
                collections.getResources().getIdentifier("cb_edit", "id", collections.getPackageName()));
        check.performClick();
        AppDriver.tap(collections, "qmui_remove");
        for (int i = 0; i < 50 && collected("R001"); i++) {
            AppDriver.run(100);
        }
        assertFalse(collected("R001"));

        AppDriver.openLink("alrovio://open?type=mineList&id=browseRecord");
        Activity history = AppDriver.next(5_000);
        assertTrue(String.valueOf(history), history instanceof CsBrowseRecordsListActivity);
        AppDriver.run(2_000);
        shown = AppDriver.describe(history);
        assertTrue(shown, shown.contains("浏览记录") && shown.contains("建筑施工高处作业安全技术规范"));
        // the course and the courseware browsed too, each row with its title, unit and when it was browsed
        laidOut(AppDriver.view(history, "rv"));
        shown = AppDriver.describe(history);
        for (String row : new String[] {"施工现场安全教育", "第一工程局", "高处作业安全规范", "安全监督部", "浏览时间 2026-12-11 14:05"}) {
            assertTrue(row + " in\n" + shown, shown.contains(row));
        }
        assertFalse(shown, shown.contains("浏览时间 \n"));
        AppDriver.screenshot(history);
    }

    /** The study home's (工作 > 应用分组 > 学习中心) 资源库 tab counts the library's resources (rules and courseware) and searches them by tag. */
    @Test
    public void resourceLibraryCountsTheResources() {
        Activity study = AppDriver.groupEntry(home(), "学习中心");
        assertTrue(String.valueOf(study), study instanceof com.landalin.studysafe.StudyMainActivity);
        AppDriver.run(1_000);
        assertTrue(AppDriver.tapText(study, "资源库"));
        AppDriver.run(1_000);
        android.widget.TextView count = AppDriver.view(study, "tv_resource_count");
        for (int i = 0; i < 50 && !"6".equals(count.getText().toString()); i++) {
            AppDriver.run(100);
        }
        assertEquals("6", count.getText().toString());

        // its search, the 课件 tag ticked, lists the courseware found
        AppDriver.view(study, "checkbox4").performClick();
        com.landalin.cscecstudy.view.CsSearchView search = AppDriver.view(study, "cssearchview");
        search.getEtSearch().setText("高处");
        search.getEtSearch().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        String shown = AppDriver.shows(AppDriver.page(com.landalin.cscecstudy.activity.CsStudySearchResultActivity.class),
                "为您找到相关结果为1个", "安全监督部");
        // the row as the courseware adapter reads it: its title and its description
        assertTrue(shown, shown.contains("高处作业安全规范") && shown.contains("临边、洞口和攀登作业"));
    }

    /**
     * The courseware (PPT) tab of the courses lists the server's courseware; one opens with
     * its files. A file of it is downloaded, kept as a finished download, listed under
     * 我的下载's 文件资源 and opened from there.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // tells a PDF from a picture
    public void coursewareIsListedOpenedAndDownloaded() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        home();
        AppDriver.openLink("alrovio://open?type=learnPPT");
        Activity more = AppDriver.next(8_000);
        assertTrue(String.valueOf(more), more instanceof com.landalin.cscecstudy.activity.CStudyClassMoreActivity);
        RecyclerView list = null;
        for (int i = 0; i < 50 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            AppDriver.run(100);
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) more).getSupportFragmentManager().getFragments()) {
                if (f instanceof com.landalin.cscecstudy.fragment.CStudyClassPdfFragment && f.getView() != null) {
                    list = f.getView().findViewById(more.getResources().getIdentifier("rv", "id", more.getPackageName()));
                }
            }
        }
        assertNotNull(list);
        laidOut(list).getChildAt(0).performClick();
        Activity details = AppDriver.next(5_000);
        assertTrue(String.valueOf(details), details instanceof com.landalin.cscecstudy.activity.CStudyCoursewareDetailActivity);
        AppDriver.run(1_500);
        String shown = AppDriver.describe(details);
        assertTrue(shown, shown.contains("高处作业安全规范") && shown.contains("安全监督部"));

        // its file downloaded from the attachments is listed under 我的下载's files
        AppDriver.tap(details, "ll_attachment");
        AppDriver.run(500);
        View file = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) details).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.landalin.cscecstudy.dialog.CSKJDetailsAttachDialog) {
                file = laidOut(f.getView().findViewById(details.getResources().getIdentifier("recyclerView", "id", details.getPackageName()))).getChildAt(0);
            }
        }
        assertNotNull("attachments", file);
        file.findViewById(details.getResources().getIdentifier("tv_download", "id", details.getPackageName())).performClick();
        java.io.File saved = new java.io.File(com.landalin.cscecstudynews.utils.DownloadUtil.getCsDownLoadFileDir(), "高处作业安全规范.pdf");
        for (int i = 0; i < 50 && !saved.exists(); i++) {
            AppDriver.run(100);
        }
        assertTrue(saved.exists());
        assertTrue(new String(java.nio.file.Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).contains("临边、洞口和攀登作业"));
        AppDriver.run(500);
        // kept as a finished file download of the courses (继续教育) under its address
        String url = "http://127.0.0.1:" + server.StubServer.DEFAULT_PORT + "/fastdfs/group1/C002/高处作业安全规范.pdf";
        com.alibaba.fastjson.JSONObject record = com.alibaba.fastjson.JSON.parseObject(
                com.pf.utilcode.util.SPUtils.getInstance("LocalDownload").getString(url));
        assertEquals("file", record.getString("type"));
        assertEquals("9", record.getString("status"));
        assertEquals("继续教育", record.getString("F_MKFL"));

        // 我的下载's 文件资源 lists it; a tap hands the file to the phone's viewer
        AppDriver.openLink("alrovio://open?type=mineList&id=downloadList");
        Activity downloads = AppDriver.next(5_000);
        assertTrue(String.valueOf(downloads), downloads instanceof com.landalin.cscecstudy.activity.CStudyDownloadListActivity);
        RecyclerView files = downloads(downloads, "file");
        assertEquals(1, files.getAdapter().getItemCount());
        assertTrue(AppDriver.describe(downloads), AppDriver.describe(downloads).contains("高处作业安全规范"));
        laidOut(files).getChildAt(0).performClick();
        Intent viewer = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue(String.valueOf(viewer.getData()), viewer.getData().toString().endsWith(Uri.encode("高处作业安全规范.pdf")));
    }

    /**
     * A course's lesson downloaded from the course page is queued under
     * 下载中; paused there and started again it finishes, is listed under 我的下载's 视频资源 and
     * plays from there in the download player.
     */
    @Test
    public void courseVideoIsQueuedResumedListedAndPlayed() {
        // a phone with its storage: downloads go to the app's own folder, new for each test
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        home();
        AppDriver.openLink("alrovio://open?type=courseDetail&id=C001");
        Activity course = AppDriver.next(8_000);
        assertTrue(String.valueOf(course), course instanceof com.landalin.cscecstudy.activity.CStudyCourseDetailsActivity);
        for (int i = 0; i < 50 && AppDriver.view(course, "iv_start").getVisibility() != View.VISIBLE; i++) {
            AppDriver.run(100);
        }
        AppDriver.tap(course, "iv_start");
        bindDownloadService();
        String url = "http://127.0.0.1:" + server.StubServer.DEFAULT_PORT + "/fastdfs/group1/C001/C001-01.mp4";
        // the server busy (its state held) until the download is paused, as a slow line would keep it
        Activity queue;
        synchronized (AppDriver.store()) {
            AppDriver.tap(course, "ll_download");
            assertEquals("1", com.landalin.cscecstudynews.utils.DownloadUtil.queryStatus(url));
            // 下载中, from the course page while it runs: 全部暂停
            AppDriver.tap(course, "ll_download");
            queue = AppDriver.next(5_000);
            assertTrue(String.valueOf(queue), queue instanceof com.landalin.cscecstudy.activity.CStudyDownloadDetailActivity);
            assertTrue(AppDriver.describe(queue), AppDriver.describe(queue).contains("安全帽的正确佩戴"));
            assertTrue(AppDriver.tapText(queue, "全部暂停"));
        }
        AppDriver.run(1_000);
        assertEquals("0", com.landalin.cscecstudynews.utils.DownloadUtil.queryStatus(url));
        assertTrue(AppDriver.tapText(queue, "全部开始"));
        for (int i = 0; i < 100 && !"9".equals(com.landalin.cscecstudynews.utils.DownloadUtil.queryStatus(url)); i++) {
            AppDriver.run(100);
        }
        assertEquals("9", com.landalin.cscecstudynews.utils.DownloadUtil.queryStatus(url));

        AppDriver.openLink("alrovio://open?type=mineList&id=downloadList");
        Activity downloads = AppDriver.next(5_000);
        RecyclerView videos = downloads(downloads, "video");
        assertEquals(1, videos.getAdapter().getItemCount());
        laidOut(videos).getChildAt(0).performClick();
        Activity player = AppDriver.next(5_000);
        assertTrue(String.valueOf(player), player instanceof com.landalin.cscecstudynews.ui.activity.CStudyDownloadPlayerActivity);
        com.pf.aliyunplayer.AliYunPlayerView view = AppDriver.view(player, "ali_player_view");
        for (int i = 0; i < 50 && view.getDuration() <= 0; i++) {
            AppDriver.run(100);
        }
        assertEquals(2_000, view.getDuration());
    }

    /**
     * 警钟长鸣's video case opens on the video news page and plays; at its
     * marked point (00:10) the video stops at its question: a wrong pick leaves it there, the right
     * one goes on with the video. The page offers the case's film to download.
     */
    @Test
    public void videoNewsStopsAtItsQuestion() {
        soundPlaysInTime();
        Activity home = home();
        laidOut(AppDriver.view(home, "rv_grid_menu")).getChildAt(2).performClick();
        Activity warnings = AppDriver.next(5_000);
        for (int i = 0; i < 50 && !AppDriver.tapText(warnings, "高处坠落事故案例视频"); i++) AppDriver.run(100);
        Activity news = AppDriver.next(5_000);
        assertTrue(String.valueOf(news), news instanceof com.landalin.cscecstudynews.ui.activity.CStudyNewsDetailsActivity);
        for (int i = 0; i < 300 && !AppDriver.describe(news).contains("必须正确系挂的是"); i++) AppDriver.run(100);
        com.pf.aliyunplayer.AliYunPlayerView player = AppDriver.view(news, "ali_player_view");
        int stopped = player.getCurrentPosition();
        assertTrue(AppDriver.describe(news), AppDriver.describe(news).contains("必须正确系挂的是") && stopped / 1000 == 10);
        assertTrue(AppDriver.tapText(news, "安全帽"));
        AppDriver.run(1_500);
        assertTrue(AppDriver.describe(news).contains("[dialog]"));
        assertEquals(stopped, player.getCurrentPosition());
        assertTrue(AppDriver.tapText(news, "安全带"));
        AppDriver.run(1_500);
        assertFalse(AppDriver.describe(news).contains("[dialog]"));
        assertTrue(String.valueOf(player.getCurrentPosition()), player.getCurrentPosition() > stopped);
        // its film may be downloaded (NewsVideoDownloadJobTest takes the download to its end)
        assertEquals(View.VISIBLE, AppDriver.view(news, "ll_download").getVisibility());
    }

    /**
     * An H5 page's getUserInfoDES call, taken by the handler the app registers with the
     * JS bridge, answers the logged-in user's info sealed with the settings' DES key.
     */
    @Test
    public void h5PagesGetTheSealedUserInfo() throws Exception {
        Activity home = home();
        String[] answer = new String[1];
        com.lb.webcore.jsbridge.core.Bridge.INSTANCE.getMessageHandlers().get("getUserInfoDES")
                .handler(home, new android.webkit.WebView(home), "getUserInfoDES", "{}", data -> answer[0] = data);
        assertFalse(answer[0].contains("zhangsan"));
        com.google.gson.JsonObject info = com.google.gson.JsonParser.parseString(
                com.landalin.cscecstudy.utils.CryptoUtil.decrypt(answer[0])).getAsJsonObject();
        assertEquals("zhangsan", info.get("userName").getAsString());
        assertEquals("Zs123456", info.get("passWord").getAsString());
        assertEquals("10001", info.get("IMUserName").getAsString());
    }

    /**
     * In the accident warnings (study tab's 警钟长鸣) the channel manager reorders the
     * server's channels by dragging: the tabs follow and the order is kept; a tap opens a channel.
     */
    @Test
    public void warningChannelsAreReorderedByDragging() {
        Activity home = home();
        laidOut(AppDriver.view(home, "rv_grid_menu")).getChildAt(2).performClick();
        Activity warnings = AppDriver.next(5_000);
        assertTrue(String.valueOf(warnings), warnings instanceof com.landalin.cscecstudy.activity.CStudyWarningActivity);
        androidx.viewpager.widget.ViewPager pager = AppDriver.view(warnings, "vPager");
        for (int i = 0; i < 50 && (pager.getAdapter() == null || pager.getAdapter().getCount() < 2); i++) {
            AppDriver.run(100);
        }
        assertEquals("高处坠落", pager.getAdapter().getPageTitle(0).toString());
        AppDriver.tap(warnings, "iv_channel");
        AppDriver.run(500);
        com.landalin.cscecstudy.fragment.StudyChannelManagerFragment manager = (com.landalin.cscecstudy.fragment.StudyChannelManagerFragment)
                ((androidx.fragment.app.FragmentActivity) warnings).getSupportFragmentManager().findFragmentByTag("StudyChannelManagerFragment");
        RecyclerView channels = laidOut(manager.getView().findViewById(warnings.getResources().getIdentifier("recyclerView", "id", warnings.getPackageName())));
        // the drag as the list's touch helper reports it: the second channel moved onto the first
        com.chad.library.adapter.base.module.BaseDraggableModule drag =
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) channels.getAdapter()).getDraggableModule();
        RecyclerView.ViewHolder second = channels.getChildViewHolder(channels.getChildAt(1));
        drag.onItemDragStart(second);
        drag.onItemDragMoving(second, channels.getChildViewHolder(channels.getChildAt(0)));
        drag.onItemDragEnd(second);
        AppDriver.run(500);
        assertEquals("物体打击", pager.getAdapter().getPageTitle(0).toString());
        assertTrue(com.pf.utilcode.util.SPUtils.getInstance("aqxx").getString("jzcm_channel").matches("(?s).*物体打击.*高处坠落.*"));
        laidOut(channels).getChildAt(1).performClick();
        AppDriver.run(300);
        assertEquals(1, pager.getCurrentItem());
    }

    private static boolean collected(String id) {
        com.google.gson.JsonObject s = AppDriver.store().find("studyState", "userId", "zhangsan");
        return s != null && s.getAsJsonArray("collections").contains(new JsonPrimitive(id));
    }

    /** What the user did elsewhere in the app, sent to the study server as the app sends it. */
    private static void post(String path, String body) throws Exception {
        AppDriver.fetch("POST", "http://127.0.0.1:" + server.StubServer.DEFAULT_PORT + "/safestudy/rest/" + path, body);
    }

    static Activity home() {
        Activity home = AppDriver.loginToHome();
        assertNotNull(home);
        AppDriver.run(2_000);
        return home;
    }

    /**
     * Robolectric runs no service of its own: FileDownloader's binding to its download service
     * gets the service the app's manifest names, created here.
     */
    static void bindDownloadService() {
        Class<?> type = com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class;
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), type);
        android.app.Service service = (android.app.Service) org.robolectric.Robolectric.buildService(
                type.asSubclass(android.app.Service.class), bind).create().get();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, bind.getComponent(), service.onBind(bind));
    }

    /**
     * Robolectric's audio track plays a sound the moment it is written, so a film ends as it
     * starts: here its play head moves with the clock, as a speaker's does, and stands while paused.
     */
    private static void soundPlaysInTime() {
        java.util.Map<android.media.AudioTrack, long[]> tracks = new java.util.concurrent.ConcurrentHashMap<>(); // bytes written, played
        org.robolectric.shadows.ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            long[] t = tracks.computeIfAbsent(track, k -> new long[2]);
            synchronized (t) {
                t[0] += data.length;
                playHead(track, t[1]);
            }
        });
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                tracks.forEach((track, t) -> {
                    int state = track.getPlayState();
                    synchronized (t) {
                        if (state == android.media.AudioTrack.PLAYSTATE_PLAYING || state == android.media.AudioTrack.PLAYSTATE_STOPPED && t[1] > 0) {
                            t[1] = Math.min(t[0], t[1] + track.getSampleRate() * track.getChannelCount() * 2L / 100);
                            playHead(track, t[1]);
                        }
                    }
                });
                main.postDelayed(this, 10);
            }
        });
    }

    private static void playHead(android.media.AudioTrack track, long bytes) {
        org.robolectric.util.ReflectionHelpers.setField(org.robolectric.shadow.api.Shadow.extract(track), "numBytesReceived", (int) bytes);
    }

    /** The list of 我的下载's page of this type (video or file), once it shows. */
    static RecyclerView downloads(Activity downloads, String type) {
        AppDriver.run(1_000);
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) downloads).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.landalin.cscecstudy.fragment.CStudydownloadFragment && type.equals(f.getArguments().getString("type"))) {
                return f.getView().findViewById(downloads.getResources().getIdentifier("rv", "id", downloads.getPackageName()));
            }
        }
        throw new AssertionError("no " + type + " downloads on " + downloads);
    }

    /** Robolectric lays out no list on its own: sizes it as a phone screen would. */
    static RecyclerView laidOut(RecyclerView list) {
        AppDriver.layout(list, 1920);
        return list;
    }
}
