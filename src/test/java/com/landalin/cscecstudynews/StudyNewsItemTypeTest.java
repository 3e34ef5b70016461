package com.landalin.cscecstudynews;

import static org.junit.Assert.assertEquals;

import com.landalin.cscecstudynews.model.AFFIXBean;
import com.landalin.cscecstudynews.model.AQ_XXQA_XWZX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * News lists: an article's row shows a picture when its body holds an image (the
 * last one is the thumbnail), none without; a video attachment makes it a video row, an audio
 * attachment an audio row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StudyNewsItemTypeTest {

    private static AQ_XXQA_XWZX article(String body) {
        AQ_XXQA_XWZX news = new AQ_XXQA_XWZX();
        news.setF_ZW(body);
        return news;
    }

    @Test
    public void rowTypeFollowsBodyImagesAndAttachments() {
        AQ_XXQA_XWZX withImages = article("<p>正文</p><img class=\"a\" src=\"http://h/1.png\"><IMG SRC='http://h/2.jpg'/>");
        assertEquals(1, withImages.getItemType());
        assertEquals("http://h/2.jpg", withImages.getThumbnailUrl());

        AQ_XXQA_XWZX plain = article("<p>只有文字</p>");
        assertEquals(2, plain.getItemType());
        assertEquals("", plain.getThumbnailUrl());

        AFFIXBean video = new AFFIXBean();
        video.setF_WJLX("6");
        AQ_XXQA_XWZX videoNews = article("<p>视频</p>");
        videoNews.setAFFIX(Collections.singletonList(video));
        assertEquals(4, videoNews.getItemType());

        AFFIXBean audio = new AFFIXBean();
        audio.setF_WJLX("7");
        AQ_XXQA_XWZX audioNews = article("<p>音频</p>");
        audioNews.setAFFIX(Collections.singletonList(audio));
        assertEquals(6, audioNews.getItemType());
    }
}
