/*
 * Lets the user pick an app skin from ThemeManager's theme list, with a "follow system" entry
 * placed at index 0. iniData builds the list and marks the current choice, the inner adapter keeps
 * exactly one row selected on tap, and onClick applies the selected entry. Both index 0 (follow
 * system) and any other index (a named skin) report through the shared loaderListener, which shows
 * a loading state, then routes home on success or shows a retry toast on failure.
 */
package com.ef.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.base.PmBaseActivity;
import com.ef.frame.bean.MyThemeBean;
import com.ef.frame.manager.ThemeManager;
import com.ef.mobilecomps.R;
import com.ef.util.HomeRouteUtil;
import com.ef.utils.ResStringUtil;
import com.ef.view.recycleviewhelper.CommonAdapter;
import com.ef.view.recycleviewhelper.base.ViewHolder;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.LogUtils;

import java.util.List;

import skin.support.SkinCompatManager;

/**
 * 主题设置
 */
public class ThemePreferenceActivity extends PmBaseActivity implements View.OnClickListener {

    private RecyclerView recycler;
    private ThemeListAdapter themeListAdapter;
    /**
     * Index 0 is always the follow-system entry added in iniData; other indices are skins from
     * ThemeManager.
     */
    private List<MyThemeBean> myThemeBeans;

    public static void start(Context context) {
        Intent starter = new Intent(context, ThemePreferenceActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_toggle);
        iniData();
        initView();
    }

    private void iniData() {
        // The returned list is changed in place: an entry is inserted at index 0 and every item's
        // selected flag is set.
        myThemeBeans = ThemeManager.getThemeList();
        MyThemeBean followSystemBean = new MyThemeBean.Builder().themeTitle(ResStringUtil.getString(com.ef.mobilemanager.R.string.common_skin_follow_system)).build();
        myThemeBeans.add(0, followSystemBean);
        // Read once; only used when the app is not in follow-system mode.
        MyThemeBean currentSkin = ThemeManager.getCurrentSkin();
        // In follow-system mode only index 0 is selected; otherwise a row is selected when its
        // theme name equals the current skin's, e.g. current "dark" selects only the item named
        // "dark".
        for (int i = 0; i < myThemeBeans.size(); i++) {
            //如果当前是跟随系统皮肤，则判断下表是否为0，是则选中
            if (ThemeManager.SKIN_MODE_FLLOW_SYSTEM == ThemeManager.getAppSkinMode()) {
                if (i == 0) {
                    myThemeBeans.get(i).setSelected(true);
                } else {
                    myThemeBeans.get(i).setSelected(false);
                }
            } else {//当前是用户选择的皮肤，则判断是否是所选的皮肤
                if (currentSkin.getThemeName().equals(myThemeBeans.get(i).getThemeName())) {
                    myThemeBeans.get(i).setSelected(true);
                } else {
                    myThemeBeans.get(i).setSelected(false);
                }
            }


        }
    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.wechatview_theme);
        TextView tvSave = findViewById(R.id.tv_save);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setOnClickListener(this);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Reuses the language-list row layout, which is why convert looks up tv_language_name and
        // rb_language_select.
        themeListAdapter = new ThemeListAdapter(this, R.layout.item_multi_language, myThemeBeans);
        recycler.setAdapter(themeListAdapter);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {//保存
            // Only the first selected index is applied, then the loop stops; with nothing selected
            // the tap does nothing.
            for (int i = 0; i < myThemeBeans.size(); i++) {
                if (myThemeBeans.get(i).isSelected()) {
                    if (i == 0) {//就改成跟随系统
                        // The follow-system flag is set before the skin change starts, in both
                        // branches.
                        ThemeManager.setSkinFollowSytem(true);
                        ThemeManager.getInstance(AppContext.getInstance()).changeSkinFollowSystem(loaderListener);
                    } else {
                        ThemeManager.setSkinFollowSytem(false);
                        ThemeManager.getInstance(getApplication()).changeSkin(myThemeBeans.get(i), loaderListener);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Shared by both save branches; as a field initializer it exists before any click can reach
     * onClick.
     */
    SkinCompatManager.SkinLoaderListener loaderListener = new SkinCompatManager.SkinLoaderListener() {
        @Override
        public void onStart() {
            showLoading(com.ef.thirdpartycomps.R.string.common_text_please_wait);
        }

        @Override
        public void onSuccess() {
            dismissLoading();
            try {
                // On success the app is routed to the home screen; a routing failure is only
                // logged.
                HomeRouteUtil.routeToHomeActivity(ThemePreferenceActivity.this);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }

        @Override
        public void onFailed(String errMsg) {
            dismissLoading();
            // On failure the screen stays open with the user's selection intact, so save can be
            // tapped again.
            ToastUtil.showToast(getApplicationContext(), com.ef.thirdpartycomps.R.string.common_text_failed_please_retry);
        }
    };

    /**
     * Built over myThemeBeans itself, so adapter positions equal list indices and onClick sees the
     * flags changed here.
     */
    private class ThemeListAdapter extends CommonAdapter<MyThemeBean> {

        public ThemeListAdapter(Context context, int layoutId, List<MyThemeBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, MyThemeBean bean, final int position) {
            TextView tvLanguageName = holder.getView(R.id.tv_language_name);
            RadioButton rdLanguageSelect = holder.getView(R.id.rb_language_select);
            // Looks up a string resource whose name is the bean's language key; a result of 0
            // means none was found, and the theme title is shown instead.
            int labelId = ResStringUtil.getResIdByString(R.string.class, bean.getLanguageKey());
            tvLanguageName.setText(labelId == 0 ? bean.getThemeTitle() : ResStringUtil.getString(labelId));
            rdLanguageSelect.setChecked(bean.isSelected());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single-choice rule: the tapped position becomes the only selected item, e.g.
                    // tapping row 2 clears rows 0, 1 and 3.
                    for (int i = 0; i < myThemeBeans.size(); i++) {
                        MyThemeBean myThemeBean = myThemeBeans.get(i);
                        if (position == i) {
                            myThemeBean.setSelected(true);
                        } else {
                            myThemeBean.setSelected(false);
                        }
                    }
                    // Refreshes every row so each radio button matches its bean's new flag.
                    notifyDataSetChanged();
                }
            });
        }
    }

}
