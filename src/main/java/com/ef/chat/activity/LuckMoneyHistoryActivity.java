/*
 * Shows the red packet history as two swipeable pages, "receive" and "send", each a
 * LuckMoneyHistoryFragment chosen by position. Tapping the record button on the detail screen
 * opens it through start. The titles array sets the page count, and SegmentedTab is bound to the
 * ViewPager so that tabs and pages stay in step.
 */
package com.ef.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ef.chat.R;
import com.ef.chat.fragment.LuckMoneyHistoryFragment;
import com.ef.utils.ResStringUtil;
import com.galvatro.android.widget.SegmentedTab;

import java.util.ArrayList;
import java.util.List;

public class LuckMoneyHistoryActivity extends BaseChatActivity {

    private RelativeLayout tabsLl;
    private ImageView ivBack;
    private SegmentedTab segmentControl;
    private ViewPager viewPager;

    /**
     * Resolved once, when the activity object is created, and its length is the adapter's page
     * count.
     */
    private String[] titles = {
            ResStringUtil.getString(R.string.wechatview_i_receive),
            ResStringUtil.getString(R.string.wechatview_i_send_out)
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wechatview_activity_luck_money_history);
        initView();
        initListener();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LuckMoneyHistoryActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        tabsLl = (RelativeLayout) findViewById(R.id.tabs_ll);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        segmentControl = (SegmentedTab) findViewById(R.id.segment_control);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    private void initData() {
        // The adapter is attached before the tab is bound, so the tab sees a pager that already
        // has its pages.
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        List<String> list=new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            list.add(titles[i]);
        }
        segmentControl.setupWithViewPager(viewPager);
        segmentControl.setup(list);
    }

    private void initListener() {

    }


    /**
     * Builds a page's fragment only when the FragmentPagerAdapter asks for that position.
     */
    public class MyAdapter extends FragmentPagerAdapter {


        public MyAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // Position 0 loads received records and position 1 loads sent ones; getCount keeps any
            // other position out of range.
            if (position == 0) {
                return LuckMoneyHistoryFragment.newInstance("receive");
            } else if (position == 1) {
                return LuckMoneyHistoryFragment.newInstance("send");
            } else {
                return null;

            }

        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
