package com.landalin.cscecstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jaltatec.AppDriver;
import com.landalin.cscecstudy.activity.CStudyCourseMainActivity;
import com.landalin.cscecstudy.activity.CStudyPointsActivity;
import com.landalin.cscecstudy.activity.CStudyProgressActivity;
import com.landalin.cscecstudy.activity.CStudyRankListActivity;
import com.landalin.cscecstudy.activity.CStudySearchActivity;
import com.landalin.cscecstudy.activity.CStudySubscriptionListActivity;
import com.landalin.cscecstudy.activity.CStudySystemDocumentActivity;
import com.landalin.cscecstudy.activity.CsStudySearchResultActivity;
import com.landalin.cscecstudy.activity.CsStudyTaskListActivity;
import com.landalin.cscecstudy.fragment.CStudyCommonWebFragment;
import com.landalin.cscecstudy.view.voiceplayfloatwindow.VoicePlayFloatWindowService;
import com.landalin.cscecstudynews.ui.activity.CStudyNewsDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The study jobs as the seeded user reaches them from home: the study tab's banner,
 * grid (system documents, accident warnings, continuing education and its progress) and search,
 * and the pages that links open (subscriptions, study tasks, points and the ranking).
 */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    /** Home on the study tab, laid out on a tall screen so that the whole grid shows. */
    private static Activity studyHome() {
        Activity home = AppDriver.loginToHome();
        assertNotNull(home);
        AppDriver.run(2000);
        AppDriver.layout(home.getWindow().getDecorView(), 20000);
        return home;
    }

    /** 制度文件 lists the system documents, not the standards. */
    @Test
    public void systemDocumentsFromTheGrid() {
        Activity home = studyHome();
        assertTrue(AppDriver.tapText(home, "制度文件"));
        Activity docs = AppDriver.page(CStudySystemDocumentActivity.class, "安全生产责任制管理办法");
        assertTrue(!AppDriver.describe(docs).contains("建筑施工高处作业安全技术规范"));
    }

    /**
     * 继续教育 shows the hot video courses and one section per tag, each paged on its own, its
     * documents (courseware) on the page's 文档课程 tab; 学习进度 the video courses begun, each with
     * how far it is learned. The video lists hold no document: each of their courses opens the
     * video course page, which reads the course's first chapter.
     */
    @Test
    public void continuingEducationAndProgress() {
        Activity home = studyHome();
        assertTrue(AppDriver.tapText(home, "继续教育"));
        Activity courses = AppDriver.page(CStudyCourseMainActivity.class, "热门课程", "安全教育", "专项培训", "施工现场安全教育", "高处作业安全防护");
        assertTrue(AppDriver.describe(courses), !AppDriver.describe(courses).contains("高处作业安全规范"));
        moreOf(courses.getWindow().getDecorView(), "专项培训").performClick();
        Activity special = AppDriver.page(com.landalin.cscecstudy.activity.CStudyClassMoreActivity.class, "文档课程");
        assertTrue(AppDriver.tapText(special, "文档课程"));
        AppDriver.shows(special, "高处作业安全规范");
        AppDriver.screenshot(special);
        AppDriver.shows(courses, "高处作业安全防护");
        assertTrue(AppDriver.tapText(courses, "高处作业安全防护"));
        AppDriver.screenshot(AppDriver.page(com.landalin.cscecstudy.activity.CStudyCourseDetailsActivity.class, "高处作业安全防护", "李明"));
        // a tag's 查看更多 pages through that tag's courses
        AppDriver.shows(courses, "查看更多");
        assertTrue(AppDriver.tapText(courses, "查看更多"));
        AppDriver.page(com.landalin.cscecstudy.activity.CStudyClassMoreActivity.class, "施工现场安全教育");
        assertTrue(AppDriver.tapText(courses, "学习进度"));
        String progress = AppDriver.shows(AppDriver.page(CStudyProgressActivity.class), "施工现场安全教育", "0.00%");
        assertTrue(progress, !progress.contains("高处作业安全规范"));
    }

    /** 全部课程's 文档课程 opens a document course on its document, as the file preview server shows it. */
    @Test
    public void documentCourseShowsItsDocument() throws Exception {
        Activity home = studyHome();
        assertTrue(AppDriver.tapText(home, "继续教育"));
        assertTrue(AppDriver.tapText(AppDriver.page(CStudyCourseMainActivity.class, "全部课程"), "全部课程"));
        Activity all = AppDriver.page(com.landalin.cscecstudy.activity.CStudyClassMoreActivity.class, "全部课程", "文档课程");
        assertTrue(AppDriver.tapText(all, "文档课程"));
        AppDriver.shows(all, "高处作业安全规范");
        assertTrue(AppDriver.tapText(all, "高处作业安全规范"));
        Activity course = AppDriver.page(com.landalin.cscecstudy.activity.CStudyCoursewareDetailActivity.class, "高处作业安全规范");
        View document = AppDriver.fragment((androidx.fragment.app.FragmentActivity) course, CStudyCommonWebFragment.class).getView();
        String url = org.robolectric.Shadows.shadowOf(AppDriver.webView(document)).getLastLoadedUrl();
        String page = new String(AppDriver.fetch("GET", url, null), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(page, page.contains("高处作业安全规范.pdf") && page.contains("临边、洞口和攀登作业的防护要求"));
    }

    /** The 查看更多 of the section of this title: the one beside the title. */
    private static View moreOf(View view, String section) {
        int more = view.getResources().getIdentifier("tv_more", "id", view.getContext().getPackageName());
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View child = ((android.view.ViewGroup) view).getChildAt(i);
            if (child instanceof TextView && section.equals(((TextView) child).getText().toString())) {
                for (int j = 0; j < ((android.view.ViewGroup) view).getChildCount(); j++) {
                    if (((android.view.ViewGroup) view).getChildAt(j).getId() == more) return ((android.view.ViewGroup) view).getChildAt(j);
                }
            }
            View found = moreOf(child, section);
            if (found != null) return found;
        }
        return null;
    }

    /** A course of 继续教育 opens its page, whose 讲义 lists the course's lecture notes; one is downloaded to read. */
    @Test
    public void lectureNotesFromTheCoursePage() throws Exception {
        // downloads go to the test's own storage, not the machine's /Download (unmounted, the app falls back to it)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Activity home = studyHome();
        assertTrue(AppDriver.tapText(home, "继续教育"));
        Activity courses = AppDriver.page(CStudyCourseMainActivity.class, "施工现场安全教育");
        assertTrue(AppDriver.tapText(courses, "施工现场安全教育"));
        Activity course = AppDriver.page(com.landalin.cscecstudy.activity.CStudyCourseDetailsActivity.class, "施工现场安全教育", "王建国");
        java.io.File saved = new java.io.File(com.landalin.cscecstudynews.utils.DownloadUtil.getCsDownLoadFileDir(), "施工现场安全教育讲义.pdf");
        saved.delete();
        assertTrue(AppDriver.tapText(course, "讲义"));
        Activity notes = AppDriver.page(com.landalin.cscecstudy.activity.CSLectureListActivity.class, "施工现场安全教育讲义.pdf", "下载");
        AppDriver.tap(notes, "tv_download");
        for (int i = 0; i < 50 && !saved.exists(); i++) AppDriver.run(100);
        AppDriver.run(300);
        assertTrue(new String(java.nio.file.Files.readAllBytes(saved.toPath()), java.nio.charset.StandardCharsets.UTF_8).contains("必须正确佩戴安全帽"));
    }

    /** The hot words are the most searched; one searched finds the standard and the video course. */
    @Test
    public void searchByAHotWord() {
        Activity home = studyHome();
        AppDriver.tap(home, "ll_search");
        Activity search = AppDriver.page(CStudySearchActivity.class, "高处作业", "安全帽");
        assertTrue(AppDriver.tapText(search, "高处作业"));
        Activity results = AppDriver.page(CsStudySearchResultActivity.class, "建筑施工高处作业安全技术规范");
        // 课程库 lists the video courses: the courseware (a document) of that word is none of them
        assertTrue(AppDriver.tapText(results, "课程库"));
        assertTrue(!AppDriver.shows(results, "高处作业安全防护").contains("高处作业安全规范"));
        // the search was kept: the word is counted once more
        int searched = 0;
        for (com.google.gson.JsonElement e : AppDriver.store().list("dict:AQ_XXQA_SSJL")) {
            if ("高处作业".equals(e.getAsJsonObject().get("F_SSGJC").getAsString())) searched++;
        }
        assertEquals(3, searched);
    }

    /** A cleared search history holds only the words searched after it was cleared. */
    @Test
    public void clearedSearchHistoryStaysCleared() {
        Activity home = studyHome();
        AppDriver.tap(home, "ll_search");
        Activity search = AppDriver.page(CStudySearchActivity.class, "高处作业", "安全帽");
        AppDriver.tap(search, "iv_delete_history");
        assertTrue(AppDriver.tapText(search, "高处作业"));
        AppDriver.tap(search, "iv_delete_history");
        assertTrue(AppDriver.tapText(search, "安全帽"));
        AppDriver.shows(search);
        assertEquals("安全帽\n", AppDriver.texts(AppDriver.view(search, "recyclerview_hsitory")));
    }

    /** The banner shows the server's banners; tapping one opens its news. */
    @Test
    public void bannerOpensItsNews() {
        Activity home = studyHome();
        com.youth.banner.Banner<?, ?> banner = AppDriver.view(home, "banner");
        for (int i = 0; i < 50 && banner.getRealCount() < 2; i++) AppDriver.run(100);
        assertEquals(2, banner.getRealCount());
        // the banner turns its slides by itself: the user waits for this one to show, then taps it
        boolean tapped = false;
        for (int i = 0; i < 50 && !(tapped = AppDriver.tapText(home, "安全生产月")); i++) AppDriver.run(100);
        assertTrue(tapped);
        Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CStudyNewsDetailsActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Subscribing to an article's unit puts the unit in 我的订阅, with how many subscribed. */
    @Test
    public void subscribeFromAnArticle() {
        studyHome();
        AppDriver.bindAudioPlayer();
        AppDriver.openLink("alrovio://open?type=xwzxDetail&id=N001");
        Activity article = AppDriver.page(CStudyNewsDetailsActivity.class, "+订阅");
        assertTrue(AppDriver.tapText(article, "+订阅"));
        AppDriver.shows(article, "已订阅");
        AppDriver.openLink("alrovio://open?type=mineList&id=mySubscription");
        AppDriver.screenshot(AppDriver.page(CStudySubscriptionListActivity.class, "第一工程局", "订阅 1"));
    }

    /** An article's audio button plays its audio, as the stand-in serves it, in the floating player. */
    @Test
    public void articleAudioPlaysInTheFloatingPlayer() {
        String audio = "http://127.0.0.1:" + server.StubServer.DEFAULT_PORT + "/fastdfs/news/N002/winter.wav";
        // the player takes the audio's length from what the stand-in serves at the source it is given, and plays to its end
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            if (!source.equals(org.robolectric.shadows.util.DataSource.toDataSource(audio))) return null;
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(wavMillis(audio), 0);
            info.scheduleEventAtOffset(info.duration, (player, shadow) -> { });
            return info;
        });
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        studyHome();
        ServiceController<VoicePlayFloatWindowService> service = AppDriver.bindAudioPlayer();
        AppDriver.openLink("alrovio://open?type=xwzxDetail&id=N002");
        Activity article = AppDriver.page(CStudyNewsDetailsActivity.class, "冬季施工安全提示");
        AppDriver.tap(article, "iv_audio");
        // the system runs the service with the start that the button made
        Intent start = null;
        for (Intent i; (i = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (i.hasExtra("audioUrl")) start = i;
        }
        assertNotNull(start);
        service.withIntent(start).startCommand(0, 1);
        View panel = null;
        org.robolectric.shadows.ShadowWindowManagerImpl windows = org.robolectric.shadow.api.Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE));
        for (View v : windows.getViews()) {
            if (v instanceof com.landalin.cscecstudy.view.voiceplayfloatwindow.VoicePlayFloatView) panel = v;
        }
        assertNotNull(panel);
        assertEquals("冬季施工安全提示", ((TextView) panel.findViewById(com.landalin.mobilestudy.R.id.tv_title)).getText().toString());
        assertEquals("01:30", ((TextView) panel.findViewById(com.landalin.mobilestudy.R.id.tv_duration)).getText().toString());
        assertEquals(View.VISIBLE, AppDriver.view(article, "fl_playing").getVisibility());
        // the panel's button pauses, and the article shows its audio button again
        panel.findViewById(com.landalin.mobilestudy.R.id.iv_pause).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(com.landalin.mobilestudy.R.drawable.cstudy_icon_play, org.robolectric.Shadows.shadowOf(
                ((android.widget.ImageView) panel.findViewById(com.landalin.mobilestudy.R.id.iv_pause)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, AppDriver.view(article, "iv_audio").getVisibility());
    }

    /** The study requests after login fetch the platform's token for the user by itself, and then carry it. */
    @Test
    public void studyRequestsCarryThePlatformToken() throws Exception {
        studyHome();
        for (int i = 0; i < 50 && com.pf.utilcode.util.SPUtils.getInstance().getString("osptoken").isEmpty(); i++) AppDriver.run(100);
        String[] sent = new String[1];
        okhttp3.OkHttpClient client = com.ef.common.OkHttpClientManager.getInstance().getOkHttpClient().newBuilder().addNetworkInterceptor(chain -> {
            sent[0] = chain.request().header("Authorization");
            return chain.proceed(chain.request());
        }).build();
        okhttp3.Request news = new okhttp3.Request.Builder().url(com.landalin.cscecstudy.constants.StudyUrlConstants.BASE_URL_OSP + "rest/mobileServices/geXwzxList")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), "{}")).build();
        try (okhttp3.Response answer = client.newCall(news).execute()) {
            assertEquals(200, answer.code());
        }
        assertTrue(String.valueOf(sent[0]), String.valueOf(sent[0]).startsWith("Bearer "));
        assertEquals("zhangsan", AppDriver.store().tokens.get(sent[0].substring("Bearer ".length())));
    }

    /** The length of a WAV file at this address: its data size over its byte rate. */
    private static int wavMillis(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(in.readNBytes(44)).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            return (int) (header.getInt(40) * 1000L / header.getInt(28));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** 我的学习 lists the unit's study tasks with their items; an item opens. */
    @Test
    public void studyTasks() {
        studyHome();
        AppDriver.bindAudioPlayer();
        AppDriver.openLink("alrovio://open?type=mineList&id=studyTask");
        Activity tasks = AppDriver.page(CsStudyTaskListActivity.class, "冬季施工安全提示", "施工现场安全教育");
        assertTrue(AppDriver.tapText(tasks, "冬季施工安全提示"));
        // the article shown (its audio player bound here, not in the next test)
        AppDriver.page(CStudyNewsDetailsActivity.class, "冬季施工安全提示");
    }

    /** A task whose item is gone (its XX list empty) gets no row, which would have nothing to open. */
    @Test
    public void studyTaskWithoutItemsIsLeftOut() {
        com.google.gson.JsonObject task = AppDriver.store().list("studyTasks").get(0).getAsJsonObject().deepCopy();
        task.addProperty("id", "ST009");
        task.add("items", com.google.gson.JsonParser.parseString("[\"N999\"]"));
        AppDriver.store().list("studyTasks").add(task);
        studyHome();
        AppDriver.openLink("alrovio://open?type=mineList&id=studyTask");
        Activity tasks = AppDriver.page(CsStudyTaskListActivity.class, "冬季施工安全提示", "施工现场安全教育");
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) AppDriver.view(tasks, "rv")).getAdapter().getItemCount());
    }

    /**
     * The study home's 积分 counter opens the platform's points page, which shows the user's points; the
     * points page shows the total, its title and the day's tasks; the company ranking orders by points.
     */
    @Test
    public void pointsAndRanking() throws Exception {
        Activity home = studyHome();
        AppDriver.tap(home, "ll_integral");
        Activity web = AppDriver.next(5_000);
        assertTrue(String.valueOf(web), web instanceof com.lb.webcore.ui.CommonWebCoreActivity);
        android.webkit.WebView view = AppDriver.webView(web.getWindow().getDecorView());
        String url = org.robolectric.Shadows.shadowOf(view).getLastLoadedUrl();
        // the page as the web view fetches it, with its user agent (this WebView loads nothing itself)
        java.net.URLConnection page = new java.net.URL(url).openConnection();
        page.setRequestProperty("User-Agent", view.getSettings().getUserAgentString());
        try (java.io.InputStream in = page.getInputStream()) {
            String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(html, html.contains("张三：12 分"));
        }
        AppDriver.openLink("alrovio://open?type=learnScore");
        Activity points = AppDriver.page(CStudyPointsActivity.class, "12", "积分头衔：安全新兵", "每日一题", "积分答题");
        assertTrue(AppDriver.tapText(points, "股份积分榜"));
        Activity rank = AppDriver.page(CStudyRankListActivity.class, "周榜", "总榜");
        assertTrue(AppDriver.tapText(rank, "总榜"));
        AppDriver.shows(rank, "李四", "张三");
    }
}
