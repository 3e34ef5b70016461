package com.landalin.cscecstudy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltatec.AppDriver;
import com.landalin.cscecstudynews.utils.DownloadUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * A video's download on a news page. A class of its own (its own JVM): FileDownloader keeps its service
 * connection and database for the whole JVM, so in StudyLibraryJobsTest, after the course video's
 * download, a second test's download never finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsVideoDownloadJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /**
     * 警钟长鸣's video case, downloaded from its news page's 下载, is saved as the server serves it;
     * the page's 已下载 then opens 我的下载, whose 视频资源 lists the film as finished.
     */
    @Test
    public void newsVideoIsDownloadedFromItsPage() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Activity home = StudyLibraryJobsTest.home();
        StudyLibraryJobsTest.laidOut(AppDriver.view(home, "rv_grid_menu")).getChildAt(2).performClick();
        Activity warnings = AppDriver.next(5_000);
        for (int i = 0; i < 50 && !AppDriver.tapText(warnings, "高处坠落事故案例视频"); i++) AppDriver.run(100);
        Activity news = AppDriver.next(5_000);
        assertTrue(String.valueOf(news), news instanceof com.landalin.cscecstudynews.ui.activity.CStudyNewsDetailsActivity);
        for (int i = 0; i < 100 && !AppDriver.describe(news).contains("下载"); i++) AppDriver.run(100);
        TextView label = AppDriver.view(news, "iv_downloadtext");
        assertEquals("下载", label.getText().toString());

        StudyLibraryJobsTest.bindDownloadService();
        AppDriver.tap(news, "ll_download");
        String url = "http://127.0.0.1:" + server.StubServer.DEFAULT_PORT + "/fastdfs/group1/N004/N004.mp4";
        for (int i = 0; i < 100 && !"9".equals(DownloadUtil.queryStatus(url)); i++) AppDriver.run(100);
        assertEquals("9", DownloadUtil.queryStatus(url));
        byte[] served;
        try (InputStream in = new URL(url).openStream()) {
            served = in.readAllBytes();
        }
        java.io.File saved = new java.io.File(DownloadUtil.getCsDownLoadFileDir(), "高处坠落事故案例.mp4");
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));

        assertEquals("已下载", label.getText().toString());
        AppDriver.tap(news, "ll_download");
        Activity downloads = AppDriver.next(5_000);
        assertTrue(String.valueOf(downloads), downloads instanceof com.landalin.cscecstudy.activity.CStudyDownloadListActivity);
        RecyclerView videos = StudyLibraryJobsTest.downloads(downloads, "video");
        assertEquals(1, videos.getAdapter().getItemCount());
        // the finished row: the film's name, its module and its size
        String row = AppDriver.texts(StudyLibraryJobsTest.laidOut(videos).getChildAt(0));
        assertTrue(row, row.contains("高处坠落事故案例.mp4") && row.contains("警钟长鸣") && row.contains(served.length / 1024 + "K"));
    }
}
