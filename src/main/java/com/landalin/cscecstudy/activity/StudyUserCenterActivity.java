/*
 * Screen that only shows the activity_user_center layout; start launches it from any given
 * Context.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ef.base.PmBaseActivity;
import com.landalin.mobilestudy.R;

/**
 * 个人中心首页
 */
public class StudyUserCenterActivity extends PmBaseActivity {

    public static void start(Context context){
        Intent intent = new Intent(context,StudyUserCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
    }
}
