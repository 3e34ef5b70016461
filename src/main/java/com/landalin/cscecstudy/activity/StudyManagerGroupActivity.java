/*
 * Displays the study_activity_manager_group layout, with no further views, data or listeners set
 * up.
 */
package com.landalin.cscecstudy.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ef.base.PmBaseActivity;
import com.landalin.mobilestudy.R;

public class StudyManagerGroupActivity extends PmBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.study_activity_manager_group);
    }
}
