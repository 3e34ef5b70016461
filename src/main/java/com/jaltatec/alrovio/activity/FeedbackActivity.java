package com.jaltatec.alrovio.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltatec.alrovio.fragment.FeedbackFragment;

/**
 * 意见反馈: hosts FeedbackFragment.
 */
public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new FeedbackFragment())
                    .commit();
        }
    }
}
