/*
 * Shows the app's language list in a RecyclerView and applies the choice when the save text is
 * tapped. iniData fills the shared model list, and initView hands that same list to
 * MultiLanguageAdapter, so onClick reads the models' isSelect flags. On save each selected type is
 * applied through MultiLanguageUtil, the IM server is told the resulting locale with an async GET,
 * and the app is routed back to the home screen.
 */
package com.ef.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.adapter.MultiLanguageAdapter;
import com.ef.base.PmBaseActivity;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.frame.language.MultiLanguageModel;
import com.ef.frame.language.MultiLanguageUtil;
import com.ef.mobilecomps.R;
import com.ef.util.HomeRouteUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.BaseDeviceUtils;
import com.pf.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MultiLanguageActivity extends PmBaseActivity implements View.OnClickListener {

    private RecyclerView recycler;
    private MultiLanguageAdapter multiLanguageAdapter;
    /**
     * Filled once by iniData; the adapter and onClick use this same list instance.
     */
    private List<MultiLanguageModel> multiLanguageModels = new ArrayList<>();

    public static void start(Context activity) {
        Intent starter = new Intent(activity, MultiLanguageActivity.class);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_language);
        // iniData must run before initView, because the adapter is built over the list it fills.
        iniData();
        initView();
    }

    private void iniData() {
        multiLanguageModels.addAll(MultiLanguageUtil.getInstance().getLanguageList());
    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.wechat_multi_language_list_title);
        TextView tvSave = findViewById(R.id.tv_save);
        tvSave.setText(com.ef.thirdpartycomps.R.string.common_text_set);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setOnClickListener(this);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        multiLanguageAdapter = new MultiLanguageAdapter(this, multiLanguageModels);
        recycler.setAdapter(multiLanguageAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {//保存
            // updateLanguage is called for every selected model; with none selected no language
            // changes, but the server call and home routing still run.
            for (MultiLanguageModel model : multiLanguageModels) {
                if (model.isSelect()) {
                    MultiLanguageUtil.getInstance().updateLanguage(this, model.getLanguageType());
                }
            }
            // Runs after updateLanguage so getSystemLocale reads the language just set.
            notifyServer();
            try {
                // A routing failure is only logged, leaving this screen open.
                HomeRouteUtil.routeToHomeActivity(this, true);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    private void notifyServer() {
        // Query parameters come from EnvironmentVariable properties and the device id; subAppId
        // falls back to an empty string.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", EnvironmentVariable.getProperty("chatUserId"));
        params.put("passWord", EnvironmentVariable.getProperty("chatPassword"));
        params.put("deviceId", BaseDeviceUtils.getUniqueId(AppContext.getInstance()));
        params.put("locale", getSystemLocale());
        params.put("subAppId", EnvironmentVariable.getProperty("subAppId", ""));
        // The endpoint is the IMBaseUrl property with a fixed path appended.
        String baseUrl = EnvironmentVariable.getProperty("IMBaseUrl") + "/IMServer/user/changeLocale";
        TCommonRequestManager.getInstance(this).requestGetByAsyn("notify", baseUrl, params, new BaseRequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {

            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

    //获取本地的locale String
    private String getSystemLocale() {
        // Taken from MultiLanguageUtil's chosen locale, not the device default; language "zh" with
        // country "CN" yields "zh_CN", and an empty country yields just "zh".
        Locale locale = MultiLanguageUtil.getSetLanguageLocale(AppContext.getInstance());
        String locale_language = locale.getLanguage();
        String locale_country = locale.getCountry();
        if (locale_country == null || TextUtils.isEmpty(locale.getCountry())) {
            return locale_language;
        } else {
            return locale_language + "_" + locale_country;
        }

    }

}
