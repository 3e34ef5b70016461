package com.landalin.cscecstudynews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonPrimitive;
import com.jaltatec.AppDriver;
import com.landalin.cscecstudynews.model.AQ_XXQA_XWZX;
import com.landalin.cscecstudynews.ui.activity.CStudyNewsDetailsActivity;
import com.landalin.cscecstudynews.ui.fragment.CStudyHotNewstemFragment;
import com.landalin.cscecstudynews.ui.fragment.CStudyNewsDetailsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;



/**
 * News lists, an article with likes and collections: from the app's start the seeded
 * user's home opens on the study tab (menu registry), whose 安全头条 list shows the headline news
 * of the stand-in server; tapping it opens the article, whose like button likes it there and
 * shows the count, and the share panel's 收藏 keeps it in the user's collections, listed in 我的收藏 with how many collected it.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyNewsJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void headlineFromTheStudyTabIsReadLikedAndCollected() {
        Activity home = AppDriver.loginToHome();
        assertNotNull(home);
        CStudyHotNewstemFragment headlines = null;
        for (int i = 0; i < 100 && (headlines == null || rows(headlines).getAdapter().getItemCount() == 0); i++) {
            AppDriver.run(100);
            headlines = AppDriver.fragment((FragmentActivity) home, CStudyHotNewstemFragment.class);
        }
        assertNotNull("study tab with its news lists", headlines);
        RecyclerView list = rows(headlines);
        AQ_XXQA_XWZX first = (AQ_XXQA_XWZX) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("高处坠落事故警示", first.getF_BT());
        AppDriver.layout(list, 1920);
        AppDriver.bindAudioPlayer();
        list.getChildAt(0).performClick();

        Activity details = AppDriver.next(5_000);
        assertTrue(String.valueOf(details), details instanceof CStudyNewsDetailsActivity);
        CStudyNewsDetailsFragment article = null;
        for (int i = 0; i < 100 && article == null; i++) {
            AppDriver.run(100);
            article = AppDriver.fragment((FragmentActivity) details, CStudyNewsDetailsFragment.class);
        }
        assertNotNull("article page", article);
        AppDriver.run(500);
        AppDriver.tap(details, "ll_link");
        TextView likes = AppDriver.view(details, "tv_like_num");
        for (int i = 0; i < 50 && !"1".equals(likes.getText().toString()); i++) {
            AppDriver.run(100);
        }
        assertEquals("1", likes.getText().toString());
        assertTrue(state("likes").contains(new JsonPrimitive("N003")));

        // the share board's 收藏 collects it, and it shows in 我的收藏 (智慧安全, the avatar's 我的)
        AppDriver.tap(details, "iv_more");
        assertTrue(AppDriver.clickItem(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView(), "收藏"));
        for (int i = 0; i < 50 && !state("collections").contains(new JsonPrimitive("N003")); i++) {
            AppDriver.run(100);
        }
        assertTrue(state("collections").contains(new JsonPrimitive("N003")));
        details.finish();
        AppDriver.tapText(home, "工作");
        AppDriver.run(1500);
        assertTrue(AppDriver.tapText(home, "智慧安全"));
        AppDriver.tap(AppDriver.page(com.landalin.smartsafe.SmartSafeMainActivity.class, "法规标准"), "iv_avatar");
        AppDriver.tap(AppDriver.page(com.landalin.cscecstudy.activity.CsMineActivity.class, "我的收藏"), "rl_collection");
        AppDriver.screenshot(AppDriver.page(com.landalin.cscecstudy.activity.CsCollectionListActivity.class, "我的收藏", "高处坠落事故警示", "收藏 1"));
    }

    /** The study links' 阅读文章 (learnXWZX) opens the news on two tabs, 安全头条 listing the headlines. */
    @Test
    public void readArticlesLinkOpensTheNewsOnTwoTabs() {
        assertNotNull(AppDriver.loginToHome());
        AppDriver.openLink("alrovio://open?type=learnXWZX");
        AppDriver.page(com.landalin.cscecstudy.activity.CStudyNewsMoreActivity.class, "阅读文章", "安全头条", "企业动态", "高处坠落事故警示");
    }

    private static com.google.gson.JsonArray state(String kind) {
        com.google.gson.JsonObject s = AppDriver.store().find("studyState", "userId", "zhangsan");
        return s == null ? new com.google.gson.JsonArray() : s.getAsJsonArray(kind);
    }

    private static RecyclerView rows(Fragment fragment) {
        return fragment.getView().findViewById(com.landalin.mobilestudy.R.id.rv_common);
    }
}
