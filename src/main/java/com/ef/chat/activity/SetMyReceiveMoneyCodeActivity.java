/*
 * Shows a collection-code screen with two pages, each a SetMoneyCodeFragment created for one
 * channel key, "weixin" or "zhifubao". A ViewPager holds the pages and a SegmentedTab bound to it
 * shows the titles from titles1 as switchable tabs. onCreate must run initView before initData,
 * because initData writes into the views that initView looks up. When the screen is finishing,
 * onStop cancels pending OpenEthRequest calls.
 */
package com.ef.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ef.chat.fragment.SetMoneyCodeFragment;
import com.ef.common.http.OpenEthRequest;
import com.ef.utils.ResStringUtil;
import com.galvatro.android.widget.SegmentedTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 收钱二维码
 */

public class SetMyReceiveMoneyCodeActivity extends BaseChatActivity implements View.OnClickListener {

    private TextView tvTitle, tvSave;
    private ImageView ivBack, ivClose, ivSearch, ivAdd, ivDetail;
    private RelativeLayout title;
    private SegmentedTab segmentControl;
    private ViewPager mPager;

    /**
     * Filled at field initialization, before onCreate, so ResStringUtil must already be able to
     * resolve strings; the order matches pager positions 0 and 1.
     */
    private String[] titles1 = new String[]{ResStringUtil.getString(com.ef.chat.R.string.chat_we_chat), ResStringUtil.getString(com.ef.chat.R.string.chat_pay_for)};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ef.chat.R.layout.wechatview_activity_set_my_money_code1);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            // Cancels only when the activity is really finishing, so requests keep running while
            // the screen is merely in the background.
            OpenEthRequest.cannelRequest();
        }
    }

    private void initView() {
        tvTitle = findViewById(com.ef.chat.R.id.tv_title);
        title = findViewById(com.ef.chat.R.id.title);
        ivBack = findViewById(com.ef.chat.R.id.iv_back);
        ivClose = findViewById(com.ef.chat.R.id.iv_close);
        tvTitle = findViewById(com.ef.chat.R.id.tv_title);
        ivAdd = findViewById(com.ef.chat.R.id.iv_add);
        ivSearch = findViewById(com.ef.chat.R.id.iv_search);
        ivDetail=findViewById(com.ef.chat.R.id.iv_detail);
        // Looked up through the mobilecomps R class, unlike the other ids in this screen.
        tvSave = findViewById(com.ef.mobilecomps.R.id.tv_save);
        segmentControl = findViewById(com.ef.chat.R.id.segment_control);
        mPager = (ViewPager) findViewById(com.ef.chat.R.id.pager);

    }


    private void initData() {
        tvTitle.setText(com.ef.chat.R.string.chat_collection_code);
        // The adapter is set before the tab control is bound, so the pager already has its two
        // pages when setupWithViewPager runs.
        mPager.setAdapter(new MyAdapter(getSupportFragmentManager()));

        // Copies the fixed titles array into the List form that SegmentedTab.setup takes.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < titles1.length; i++) {
            titles.add(titles1[i]);
        }
        segmentControl.setupWithViewPager(mPager);
        segmentControl.setup(titles);
    }

    private void refreshView() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * FragmentPagerAdapter calls getItem only for a position that has no fragment yet, so each
     * channel fragment is created once per FragmentManager.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the first title in titles1 and position 1 the second; the channel key
            // passed to newInstance selects which code the fragment handles.
            if (position == 0) {
                return SetMoneyCodeFragment
                        .newInstance("weixin");
            } else if (position == 1) {
                return SetMoneyCodeFragment
                        .newInstance("zhifubao");
            }

            // Because getCount returns 2, the pager only asks for positions 0 and 1 and never
            // reaches this branch.
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }


}
