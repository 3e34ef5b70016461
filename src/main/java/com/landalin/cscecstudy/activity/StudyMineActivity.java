/*
 * Opens the study_activity_mine layout through the static start helper. onCreate sets the layout
 * and calls an empty initView, and onResume calls only the base implementation, so no views, data
 * or listeners are added.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.landalin.cscecstudy.base.StudyBaseActivity;
import com.landalin.mobilestudy.R;

public class StudyMineActivity extends StudyBaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, StudyMineActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.study_activity_mine);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initView() {

    }
}
