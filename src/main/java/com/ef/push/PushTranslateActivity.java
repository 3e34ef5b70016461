/*
 * Forwards a push tap: when chat and login credentials are stored it opens the activity named by a
 * string resource, otherwise it launches the app normally, and in both cases it then finishes
 * itself.
 */
package com.ef.push;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltatec.constant.EnvironmentVariable;
import com.huawei.android.hms.agent.R;
import com.pf.utilcode.util.AppUtils;

/**
 * 推送中继activity
 */
@Deprecated
public class PushTranslateActivity extends AppCompatActivity {

    public static final String TAG = "PushTranslateActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            String imUserIdStr = EnvironmentVariable.getProperty("chatUserId");
            String chatpwd = EnvironmentVariable.getProperty("chatPassword");
            String token = EnvironmentVariable.getPassword();
            EnvironmentVariable.getUserName();

            // Null and empty values are both treated as missing; any one missing sends the user
            // through the normal launcher entry.
            if (imUserIdStr == null || "".equals(imUserIdStr) || chatpwd == null || "".equals(chatpwd) || token == null || "".equals(token)) {
                AppUtils.launchApp(AppUtils.getAppPackageName());
                finish();
                return;
            }
            // The target class is loaded by name from a resource, so a name that resolves to no
            // class throws here and the catch below only prints the trace.
            Class mianActivityNew = Class.forName(getResources().getString(R.string.from_group_backto_first));
            Intent intent = new Intent(PushTranslateActivity.this, mianActivityNew);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
