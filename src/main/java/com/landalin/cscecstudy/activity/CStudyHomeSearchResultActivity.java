/*
 * Search-result screen that puts a CStudyHotNewstemFragment, created with "AQQY" and an empty
 * second argument, into the fm_news container. The activity sets a white status bar with dark
 * icons through ImmersionBar. Tapping cancel closes the screen.
 */
package com.landalin.cscecstudy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ef.view.StatusPlaceholderView;
import com.gyf.immersionbar.ImmersionBar;
import com.landalin.cscecstudy.base.StudyBaseActivity;
import com.landalin.cscecstudy.view.CsSearchView;
import com.landalin.cscecstudynews.ui.fragment.CStudyHotNewstemFragment;
import com.landalin.mobilestudy.R;

@Deprecated
public class CStudyHomeSearchResultActivity extends StudyBaseActivity implements View.OnClickListener {

    private StatusPlaceholderView statusBarView;
    private TextView tv_cancel;
    private CsSearchView searchView;
    private FrameLayout fmNews;

    @Override
    protected void setStatusBarColor() {
    }

    @Override
    protected void setStatusBarFontColor() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cstudy_activity_search_result);
        initData();
    }

    private void initData() {
        statusBarView = findViewById(R.id.status_bar_view);
        tv_cancel = findViewById(R.id.tv_cancel);
        searchView = findViewById(R.id.searchView);
        tv_cancel.setOnClickListener(this);
        fmNews = findViewById(R.id.fm_news);
        // The fragment is added only when the container is empty, so a recreated activity keeps
        // its restored fragment and does not add a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.fm_news) == null) {
            CStudyHotNewstemFragment fragment = CStudyHotNewstemFragment.newInstance("AQQY", "");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fm_news, fragment).commit();
        }
    }

    @Override
    public void onClick(View v) {
        // Handles clicks by view id. The search-icon branch uses add rather than replace, so each
        // time it runs, a new fragment is stacked in fm_news.
        int id = v.getId();
        if (id == R.id.iv_content_search) {
            CStudyHotNewstemFragment fragment = CStudyHotNewstemFragment.newInstance("AQQY", "");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fm_news, fragment).commit();
        } else if (id == R.id.tv_cancel) {
            finish();
        }
    }
}
