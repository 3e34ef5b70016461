/*
 * Hosts a single CStudyHotNewstemFragment, created with "AQTT", four empty strings and false,
 * under a title bar whose back arrow closes the screen. initView runs before the fragment is
 * added, so the title is set even when a restored fragment already exists.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ef.view.CommonTitleBar;
import com.landalin.cscecstudy.base.StudyBaseActivity;
import com.landalin.cscecstudynews.ui.fragment.CStudyHotNewstemFragment;
import com.landalin.mobilestudy.R;

public class CStudyHotNewsActivity extends StudyBaseActivity {
    private CommonTitleBar commonTitleBar;

    public static void start(Context context){
        Intent starter = new Intent(context, CStudyHotNewsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cstudy_activity_hot_news);
        initView();
        // Checking the container first prevents a second fragment from being stacked over the
        // restored one after recreation.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container_view_tag) == null) {
            CStudyHotNewstemFragment fragment = CStudyHotNewstemFragment.newInstance("AQTT","","","","",false);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container_view_tag, fragment)
                    .commit();
        }
    }

    private void initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar);
        commonTitleBar.setCenterTextViewText("安全头条");
        commonTitleBar.getLeftImageView().setOnClickListener(v -> {
            finish();
        });

    }
}
