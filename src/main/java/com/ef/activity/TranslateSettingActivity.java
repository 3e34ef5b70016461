/*
 * Picks the language that on-screen text is translated into and stores it as the
 * "translateLanguageType" property in EnvironmentVariable. iniData takes MultiLanguageUtil's
 * language list, preselects the stored type and drops type 4, and save stores the first selected
 * type and closes the screen. Static helpers let other code read the stored type, or its language
 * code as passed to the server, without opening this screen.
 */
package com.ef.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.adapter.MultiLanguageAdapter;
import com.ef.base.PmBaseActivity;
import com.ef.frame.language.MultiLanguageModel;
import com.ef.frame.language.MultiLanguageUtil;
import com.ef.mobilecomps.R;
import com.jaltatec.constant.EnvironmentVariable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 翻译语言
 */
public class TranslateSettingActivity extends PmBaseActivity implements View.OnClickListener {

    private RecyclerView recycler;
    private MultiLanguageAdapter multiLanguageAdapter;
    /**
     * Shadowed by a local of the same name in iniData; only filled at that method's end.
     */
    private List<MultiLanguageModel> multiLanguageModels = new ArrayList<>();

    public static void start(Context activity) {
        Intent starter = new Intent(activity, TranslateSettingActivity.class);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wechat_activity_translate_setting);
        iniData();
        initView();
    }

    private void iniData() {
        // The list from getLanguageList is modified in place: flags are reset and items removed.
        List<MultiLanguageModel> multiLanguageModels = MultiLanguageUtil.getInstance().getLanguageList();
        Iterator<MultiLanguageModel> iterator = multiLanguageModels.iterator();
        int currentTranlateLanguageType = getCurrentTranlateLanguageType();
        while (iterator.hasNext()) {
            MultiLanguageModel model = iterator.next();
            // Every flag is cleared first so only the model matching the stored type ends up
            // selected; with nothing stored the type defaults to 0.
            model.setSelect(false);
            if (currentTranlateLanguageType == model.getLanguageType()) {
                model.setSelect(true);
            }
            // Removal comes after selection, so a stored type of 4 leaves no remaining row
            // selected.
            if (model.getLanguageType() == 4) {//语言类型4不作为翻译目标语言
                iterator.remove();
            }
        }
        this.multiLanguageModels.addAll(multiLanguageModels);
    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(com.ef.thirdpartycomps.R.string.tab_menu_translate);
        TextView tvSave = findViewById(R.id.tv_save);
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
            for (MultiLanguageModel model : multiLanguageModels) {
                if (model.isSelect()) {
                    // Stored as a decimal string, e.g. type 3 becomes "3"; with nothing selected
                    // the screen stays open.
                    setCurrentTranlateLanguage(model.getLanguageType() + "");
                    finish();
                    break;
                }
            }
        }
    }

    /**
     * 获取当前界面上要翻译的语言
     */
    public static String getCurrentTranlateToLanguage() {
        // Type to Locale to language code, then fixups: Java reports Indonesian as the legacy
        // "in", sent as "id"; "hy" is sent as "en".
        int currentTranlateLanguageType = getCurrentTranlateLanguageType();
        String code = MultiLanguageUtil.getLocaleByLanguageType(currentTranlateLanguageType).getLanguage();

        if ("in".equals(code)) {//in-->id,传递给服务端为id
            code = "id";
        }

        if ("hy".equals(code)) {//hy-->en
            code = "en";
        }

        //如果要翻译的是系统语言(默认第一个)，并且当前语言类型为4的时候，转成en
        if (currentTranlateLanguageType == 0 && MultiLanguageUtil.getInstance().getLanguageType() == 4) {
            code = "en";
        }
        return code;
    }

    /**
     * 设置当前界面上要翻译的语言
     */
    public static void setCurrentTranlateLanguage(String language) {
        // Callers must pass a decimal integer string, because the getter parses it with
        // Integer.valueOf, which throws NumberFormatException otherwise.
        EnvironmentVariable.setProperty("translateLanguageType", language);
    }

    /**
     * 获取当前界面上要翻译的语言type
     */
    public static int getCurrentTranlateLanguageType() {
        // Defaults to "0" when the property was never set.
        return Integer.valueOf(EnvironmentVariable.getProperty("translateLanguageType", "0"));
    }

}
