/*
 * A pass-through screen. start() launches it with a fully qualified class name, and onCreate
 * reflectively calls that class's start method with this activity, then closes itself at once.
 */
package com.ef.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ef.mobilecomps.R;
import com.pf.utilcode.util.ReflectUtils;

public class BlankActivity extends AppCompatActivity {

    /**
     * 跳转
     *
     * @param context   context
     * @param className 全路径Activity名称
     */
    public static void start(Context context, String className) {
        Intent intent = new Intent(context, BlankActivity.class);
        intent.putExtra("className", className);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mobilelib_activity_blank);
        try {
            // Invokes the method named start on the class named by the extra, with this activity
            // as the argument. Any Exception, such as a missing class or method, is printed and
            // swallowed, so finish() still runs.
            ReflectUtils.reflect(getIntent().getStringExtra("className")).method("start", this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
