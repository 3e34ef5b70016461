package com.landalin.cscecstudynews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jaltatec.AppDriver;
import com.jaltatec.news.fragment.NewsFragment;
import com.landalin.mobilestudy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * News tabs: from home, the work grid's 新闻 shows the four channel tabs, and a channel's page
 * lists its rows with a divider under each but the last, which ends in the bottom spacer.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyNewsTabsJobTest {

    @Test
    public void newsTabShowsTheChannelsAndAChannelsList() throws Exception {
        AppDriver.startServer();
        Activity home = AppDriver.loginToHome();
        AppDriver.tapText(home, "工作");
        AppDriver.run(1500);
        assertTrue(AppDriver.tapText(home, "新闻"));
        Activity host = AppDriver.next(5_000);
        AppDriver.run(1500);
        assertTrue(AppDriver.describe(host), ((FragmentActivity) host).getSupportFragmentManager()
                .getFragments().stream().anyMatch(f -> f instanceof NewsFragment));

        TabLayout tabs = host.findViewById(R.id.tb_study_news);
        assertEquals(4, tabs.getTabCount());
        assertEquals("公司新闻", tabs.getTabAt(0).getText().toString());
        assertEquals("重点项目", tabs.getTabAt(3).getText().toString());

        ViewPager pages = host.findViewById(R.id.vp_study_news);
        RecyclerView list = pages.findViewById(R.id.rv_study_news_item);
        AppDriver.layout(host.getWindow().getDecorView(), 20000);
        assertEquals(10, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals(10, list.getChildCount());
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_line_news).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.v_magin).getVisibility());
        assertEquals(View.GONE, last.findViewById(R.id.v_line_news).getVisibility());
        assertEquals(View.VISIBLE, last.findViewById(R.id.v_magin).getVisibility());
    }
}
