package com.landalin.cscecstudynews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landalin.cscecstudynews.model.CStudyDownloadBean;
import com.landalin.cscecstudynews.utils.DownloadUtil;
import com.landalin.cscecstudynews.utils.StoreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Downloads, queued and resumed: a download is recorded under its URL with
 * its module, name and status, its progress is written into the same record, and the download
 * lists pick records by type and status; a finished video whose file is gone is not listed.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyDownloadRecordsTest {

    private static CStudyDownloadBean record(String url, String type, String status) {
        CStudyDownloadBean bean = new CStudyDownloadBean();
        bean.setUrl(url);
        bean.setId("7");
        bean.setF_MKFL("继续教育");
        bean.setF_NAME("安全帽的正确佩戴");
        bean.setType(type);
        bean.setStatus(status);
        bean.setThumbnailUrl("");
        return bean;
    }

    @Test
    public void recordsAreListedByTypeAndStatusWithProgress() {
        assertTrue(StoreUtil.insertDownloadTask(record("http://h/a.mp4", "video", "1")));
        assertTrue(StoreUtil.insertDownloadTask(record("http://h/b.pdf", "file", "1")));
        assertTrue(StoreUtil.setValue("http://h/a.mp4", "current", "512"));
        assertTrue(StoreUtil.setValue("http://h/a.mp4", "total", "2048"));

        List<CStudyDownloadBean> downloading = DownloadUtil.queryTasks("video", "", "1");
        assertEquals(1, downloading.size());
        CStudyDownloadBean a = downloading.get(0);
        assertEquals("http://h/a.mp4", a.getUrl());
        assertEquals("继续教育", a.getF_MKFL());
        assertEquals("512", a.getCurrent());
        assertEquals("2048", a.getTotal());
        assertTrue(DownloadUtil.queryTasks("video", "", "9").isEmpty());
        assertEquals(1, DownloadUtil.queryTasks("file", "安全帽").size());
        assertTrue(DownloadUtil.queryTasks("file", "消防").isEmpty());
    }

    @Test
    public void finishedVideoWithoutFileIsNotListed() {
        assertTrue(StoreUtil.insertDownloadTask(record("http://h/c.mp4", "video", "9")));
        assertTrue(StoreUtil.setValue("http://h/c.mp4", "path", "/nowhere/c.mp4"));
        assertTrue(DownloadUtil.queryTasks("video", "", "9").isEmpty());
    }
}
