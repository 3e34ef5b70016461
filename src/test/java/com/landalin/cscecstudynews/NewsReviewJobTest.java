package com.landalin.cscecstudynews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaltatec.AppDriver;
import com.landalin.cscecstudy.activity.CStudyHotNewsExamineActivity;
import com.landalin.cscecstudy.bean.CSNewsExamine2Bean;
import com.landalin.cscecstudynews.ui.activity.CStudyNewsDetailsActivity;
import com.landalin.cscecstudynews.model.AQ_XXQA_XWZX;
import com.landalin.cscecstudynews.ui.fragment.CStudyHotNewItemExamineFragment;
import com.landalin.cscecstudynews.ui.fragment.CStudyHotNewstemFragment;
import com.landalin.mobilestudy.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Reviewing news before publishing: the work grid's 新闻审核 (menu registry) lists the news
 * waiting for the user's review; one agreed goes on to the flow's next node, one returned goes back
 * to its writer, each leaves the to-do list, and both then show under 已办列表.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsReviewJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void agreeAndReturnFromTheWorkGrid() {
        Activity home = AppDriver.loginToHome();
        assertNotNull(home);
        AppDriver.bindAudioPlayer();

        Activity review = openReview(home);
        assertEquals("[项目部开展消防应急演练, 安全帽佩戴专项检查通报]", titles(review, 0, 2).toString());

        act(review, "项目部开展消防应急演练", "btn_agree", R.id.tv_confirm);
        JsonObject agreed = AppDriver.store().find("newsTasks", "id", "XW001");
        assertEquals("N2", agreed.get("node").getAsString());
        assertEquals("running", agreed.get("state").getAsString());
        assertEquals("[安全帽佩戴专项检查通报]", titles(review, 0, 1).toString());

        act(review, "安全帽佩戴专项检查通报", "btn_reject", R.id.tv_tuihui);
        assertEquals("returned", AppDriver.store().find("newsTasks", "id", "XW002").get("state").getAsString());
        assertEquals("[]", titles(review, 0, 0).toString());

        Activity again = openReview(home);
        assertTrue(AppDriver.tapText(again, "已办列表"));
        assertEquals("[项目部开展消防应急演练, 安全帽佩戴专项检查通报, 年度安全生产先进集体表彰]", titles(again, 1, 3).toString());
    }

    /**
     * The news review to its end: the flow's last reviewer (李四, through her work grid's 新闻审核) agrees,
     * and the news is published: the study tab's
     * 安全头条 list shows it once pulled down.
     */
    @Test
    public void newsAgreedAtTheLastNodeShowsInTheHeadlines() {
        Activity home = AppDriver.loginToHome("lisi", "Ls123456");
        assertNotNull(home);
        AppDriver.bindAudioPlayer();
        Activity review = openReview(home);
        // (with the other test run first, the news agreed there waits here too)
        assertTrue(titles(review, 0, 1).contains("年度安全生产先进集体表彰"));
        act(review, "年度安全生产先进集体表彰", "btn_agree", R.id.tv_confirm);
        assertEquals("done", AppDriver.store().find("newsTasks", "id", "XW003").get("state").getAsString());

        review.finish();
        assertTrue(AppDriver.tapText(home, "学习"));
        AppDriver.run(500);
        CStudyHotNewstemFragment headlines = AppDriver.fragment((FragmentActivity) home, CStudyHotNewstemFragment.class);
        assertNotNull("study tab with its headlines", headlines);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) headlines.getView().findViewById(R.id.sr_common)).autoRefresh();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 60 && !shown.contains("年度安全生产先进集体表彰"); i++) {
            AppDriver.run(100);
            shown.clear();
            RecyclerView rows = headlines.getView().findViewById(R.id.rv_common);
            for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
                shown.add(((AQ_XXQA_XWZX) row).getF_BT());
            }
        }
        assertTrue(shown.toString(), shown.contains("年度安全生产先进集体表彰") && shown.contains("高处坠落事故警示"));
    }

    private static Activity openReview(Activity home) {
        assertTrue(AppDriver.tapText(home, "工作"));
        AppDriver.run(1500);
        assertTrue(AppDriver.tapText(home, "新闻审核"));
        Activity review = AppDriver.next(5_000);
        assertTrue(String.valueOf(review), review instanceof CStudyHotNewsExamineActivity);
        return review;
    }

    /** Opens the row's article, taps the review button and confirms in the opinion dialog; the article closes. */
    private static void act(Activity review, String title, String button, int dialogButton) {
        AppDriver.layout(review.getWindow().getDecorView(), 1920);
        assertTrue(AppDriver.tapText(review, title));
        Activity details = AppDriver.next(5_000);
        assertTrue(String.valueOf(details), details instanceof CStudyNewsDetailsActivity);
        for (int i = 0; i < 50 && details.findViewById(R.id.ll_examine) == null; i++) AppDriver.run(100);
        AppDriver.run(500);
        assertEquals(View.VISIBLE, AppDriver.view(details, "ll_examine").getVisibility());
        AppDriver.tap(details, button);
        Dialog opinion = ShadowDialog.getLatestDialog();
        opinion.findViewById(dialogButton).performClick();
        for (int i = 0; i < 50 && !details.isFinishing(); i++) AppDriver.run(100);
        assertTrue(AppDriver.describe(details), details.isFinishing());
    }

    /** The titles the review page's list (0 to-do, 1 done) holds, once it holds this many. */
    private static List<String> titles(Activity review, int page, int count) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            AppDriver.run(100);
            titles.clear();
            for (Fragment f : ((FragmentActivity) review).getSupportFragmentManager().getFragments()) {
                if (f instanceof CStudyHotNewItemExamineFragment && f.getArguments().getInt("position") == page && f.getView() != null) {
                    RecyclerView rows = f.getView().findViewById(R.id.rv_common);
                    // while loading, the list shows a skeleton's adapter
                    if (!(rows.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter)) continue;
                    for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
                        titles.add(((CSNewsExamine2Bean) row).getXWZX().getF_BT());
                    }
                }
            }
            if (titles.size() == count) break;
        }
        return titles;
    }
}
