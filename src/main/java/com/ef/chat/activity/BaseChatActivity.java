/*
 * Base for chat screens that keeps chatUserId and chatPassword in EnvironmentVariable after the
 * process is recreated. It copies them into the saved state bundle and puts them back in onCreate
 * and onRestoreInstanceState. When the screen is finishing, it cancels pending requests in both
 * HTTP helpers.
 */
package com.ef.chat.activity;

import android.os.Bundle;

import com.ef.base.PmBaseActivity;
import com.ef.common.http.GetHttpUtil;
import com.ef.common.http.OpenEthRequest;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.LogUtils;

public class BaseChatActivity extends PmBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bundle is null on a fresh start, so the properties are only overwritten when the
        // activity is being recreated.
        if (savedInstanceState != null) {
            EnvironmentVariable.setProperty("chatUserId",savedInstanceState.getString("userId"));
            EnvironmentVariable.setProperty("chatPassword",savedInstanceState.getString("password"));
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing separates really leaving the screen from a temporary pause, so requests
        // survive a pause such as a dialog or app switch.
        if (isFinishing()){
            GetHttpUtil.cannelRequest();
            OpenEthRequest.cannelRequest();
        }
    }

    /**
     * 在此增加下面两个方法，是为了防止activity在销毁的时候保存的EnvironmentVariable中的属性丢失
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("userId",EnvironmentVariable.getProperty("chatUserId"));
        outState.putString("password", EnvironmentVariable.getProperty("chatPassword"));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // A failure in the framework's restore is only logged, so the two properties below are
        // still restored.
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        // No null check is needed, since the framework calls this only when saved state exists.
        EnvironmentVariable.setProperty("chatUserId",savedInstanceState.getString("userId"));
        EnvironmentVariable.setProperty("chatPassword",savedInstanceState.getString("password"));
    }


}
