package com.ef.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ef.frame.baseui.EFActivity;
import com.ef.mobilecomps.R;
import com.ef.mobilecomps.databinding.ActivityAboutNewBinding;
import com.ef.view.BaseTitleBar;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.AppUtils;

/**
 * 关于: the app's icon, name, version and resource version, and its privacy policy (policy_url)
 * and terms (terms_url) pages, opened in the browser; a page whose address is not set is hidden.
 * The side drawer's "about" item opens it.
 */
public class AboutActivityNew extends EFActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutNewBinding binding = ActivityAboutNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.commTitleBar.setCenterTextViewText(getString(R.string.about_title));
        binding.commTitleBar.setOnTitleBarListener((v, action) -> {
            if (action == BaseTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        binding.ivAppIcon.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        binding.tvAppName.setText(AppUtils.getAppName());
        binding.tvVersionName.setText(getString(R.string.about_version, AppUtils.getAppVersionName()));
        binding.tvResVersion.setText(getString(R.string.about_res_version,
                EnvironmentVariable.getProperty("res_version", "")));
        showPage(binding.tvPrivacy, R.string.about_privacy, EnvironmentVariable.getProperty("policy_url", ""));
        showPage(binding.tvTerms, R.string.about_terms, EnvironmentVariable.getProperty("terms_url", ""));
    }

    private void showPage(TextView view, int text, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText(text);
        view.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }
}
