/*
 * Settings screen with rows for language, translation language, currency, exchange, skin and
 * logout, plus notification and cache rows that start hidden. initView binds the views and click
 * handlers once in onCreate. initData runs on every onResume, so values changed in the sub-screens
 * this one opens are re-read when the user returns, and rows are hidden according to
 * EnvSupportManager flags and the APPID property. onClick routes each row by view id to its
 * sub-screen, reaching some screens and managers by class name through reflection. The clear-cache
 * confirmation does its disk cleanup on a worker thread.
 */
package com.ef.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.ef.base.PmBaseActivity;
import com.ef.frame.bean.MyThemeBean;
import com.ef.frame.language.MultiLanguageUtil;
import com.ef.frame.manager.ThemeManager;
import com.ef.mobilecomps.R;
import com.ef.util.AppCacheDirManager;
import com.ef.util.CommonSettingManager;
import com.ef.util.CommonThreadPoolUtils;
import com.ef.util.EnvSupportManager;
import com.ef.util.WebProxyUtils;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.PathUtils;
import com.pf.utilcode.util.ReflectUtils;

public class CommonSettingActivity extends PmBaseActivity implements View.OnClickListener {
    protected static final String TAG = "LxSettingActivity";
    protected Button btnExitApp;
    protected TextView tvCachesize;
    protected LinearLayout llMenuParent;

    //语言
    protected ConstraintLayout clLanguage;
    protected TextView tvLanguageValue;

    //主题
    protected ConstraintLayout clSkin;
    protected TextView tvSkinValue;

    //大脑偏好
    protected ConstraintLayout clSetBrainWord;

    //货币
    protected ConstraintLayout clCurrency;
    //货币代码
    protected TextView tvCurrentyCode;
    //交易所
    protected ConstraintLayout clBourse;
    //交易所名称
    protected TextView tvBourseName;

    //铃声
    protected ConstraintLayout clRing;
    //振动
    protected ConstraintLayout clVibrate;
    //清理缓存
    protected ConstraintLayout clClearcache;
    //勿扰模式
    protected ConstraintLayout clNobother;

    //铃声
    protected SwitchCompat switchRing;
    //振动
    protected SwitchCompat switchVibrate;
    //勿扰模式
    protected SwitchCompat switchNoBrother;

    //翻译语言类型
    protected ConstraintLayout clTranslateLanguage;
    //翻译语言值
    protected TextView tvTranslateLanguageValue;

    protected TextView tvTitle;

    /**
     * The cast means context must be an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CommonSettingActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wechatview_activity_setting);
        // Views are bound once here; their contents are filled in onResume.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume picks up language, skin, currency or translation changes made
        // in the screens this one launches.
        initData();
    }

    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llMenuParent = (LinearLayout) findViewById(R.id.ll_menu_parent);
        clLanguage = (ConstraintLayout) findViewById(R.id.cl_language);
        tvLanguageValue = (TextView) findViewById(R.id.tv_language_value);
        clCurrency = (ConstraintLayout) findViewById(R.id.cl_currency);
        tvCurrentyCode = (TextView) findViewById(R.id.tv_currenty_code);
        clBourse = (ConstraintLayout) findViewById(R.id.cl_bourse);
        tvBourseName = (TextView) findViewById(R.id.tv_bourse_name);
        clSkin = (ConstraintLayout) findViewById(R.id.cl_skin);
        tvSkinValue = (TextView) findViewById(R.id.tv_skin_value);
        clSetBrainWord = (ConstraintLayout) findViewById(R.id.cl_set_brain_word);
        clTranslateLanguage = (ConstraintLayout) findViewById(R.id.cl_translate_language);
        tvTranslateLanguageValue = (TextView) findViewById(R.id.tv_translate_language_value);
        btnExitApp = (Button) findViewById(R.id.exit_app);

        // All these rows share this activity as their click listener; onClick tells them apart by
        // view id.
        clLanguage.setOnClickListener(this);
        clCurrency.setOnClickListener(this);
        clBourse.setOnClickListener(this);
        clSkin.setOnClickListener(this);
        btnExitApp.setOnClickListener(this);
        clSetBrainWord.setOnClickListener(this);
        clTranslateLanguage.setOnClickListener(this);
        //========================消息通知=======================================
        clRing = (ConstraintLayout) findViewById(R.id.cl_ring);
        switchRing = (SwitchCompat) findViewById(R.id.switch_ring);
        clVibrate = (ConstraintLayout) findViewById(R.id.cl_vibrate);
        switchVibrate = (SwitchCompat) findViewById(R.id.switch_vibrate);
        clNobother = (ConstraintLayout) findViewById(R.id.cl_nobother);
        switchNoBrother = (SwitchCompat) findViewById(R.id.switch_no_brother);
        clClearcache = (ConstraintLayout) findViewById(R.id.cl_clearcache);
        tvCachesize = (TextView) findViewById(R.id.tv_cachesize);

        //隐藏这些设置项
        clRing.setVisibility(View.GONE);
        clVibrate.setVisibility(View.GONE);
        clClearcache.setVisibility(View.GONE);
        clNobother.setVisibility(View.GONE);
        clRing.setOnClickListener(this);
        clVibrate.setOnClickListener(this);
        clClearcache.setOnClickListener(this);
        clNobother.setOnClickListener(this);
    }

    protected void initData() {
        tvTitle.setText(com.ef.thirdpartycomps.R.string.common_text_setting);
        //只有国际化的功能才显示多语言设置项
        if (EnvSupportManager.isSupportMultiLanguage()) {
            tvLanguageValue.setText(MultiLanguageUtil.getInstance().getCurrentLanguageName());
        } else {
            clLanguage.setVisibility(View.GONE);
        }

        if (EnvSupportManager.isSupportTranslate()) {
            // Shows the display name of the stored translation language type, read through
            // TranslateSettingActivity.
            tvTranslateLanguageValue.setText(MultiLanguageUtil.getLanguageNameByType(TranslateSettingActivity.getCurrentTranlateLanguageType()));
        } else {
            clTranslateLanguage.setVisibility(View.GONE);
        }

        //非指定APPID时隐藏货币和交易所设置项
        if (!EnvironmentVariable.getProperty("APPID", "").equals(AppContext.getInstance().getString(R.string.special_appid))) {
            clCurrency.setVisibility(View.GONE);
            clBourse.setVisibility(View.GONE);
        }

        try {
            // Calls a static getter on a manager class named only by string, and the returned
            // value's string form fills the row. Any Exception, such as the class being absent, is
            // printed and leaves the text unchanged. This runs even when the currency row was
            // hidden above.
            String currencyUnitCode = ReflectUtils.reflect("com.pf.openplanet.manager.CurrencyAndBourseManager").method("getCurrencyUnitCode").toString();
            tvCurrentyCode.setText(currencyUnitCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Same reflective lookup, here for the current exchange name.
            String currentMaketName = ReflectUtils.reflect("com.pf.openplanet.manager.MarketExchangeSiteManager")
                    .method("getCurrentMaketName").toString();
            tvBourseName.setText(currentMaketName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //只有支持换肤的app才显示皮肤设置项
        if (EnvSupportManager.isSupportSkin()) {
            MyThemeBean currentSkin = ThemeManager.getCurrentSkin();

            String skinNameValue;

            // The built-in default skin shows the generic default label; any other skin shows the
            // title looked up by its theme name.
            if (currentSkin.getType() == MyThemeBean.TYPE_IN_DEFAULT) {
                skinNameValue = ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_default);
            } else {
                skinNameValue = ThemeManager.getSkinTitleBySkinName(currentSkin.getThemeName());
            }

            // Follow-system mode overrides both cases: with a named skin selected but the mode set
            // to follow system, the row still shows the follow-system label.
            if (ThemeManager.getAppSkinMode() == ThemeManager.SKIN_MODE_FLLOW_SYSTEM) {
                skinNameValue = ResStringUtil.getString(com.ef.mobilemanager.R.string.common_skin_follow_system);
            }

            tvSkinValue.setText(skinNameValue);
        } else {
            clSkin.setVisibility(View.GONE);
        }

        // The cache size text is recomputed on each resume.
        String formatCacheSize = AppCacheDirManager.getInstance().getAppFormatCacheSize("");
        tvCachesize.setText(formatCacheSize);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Each branch compares the clicked view's id. Ids with no branch, such as the ring or
        // vibrate rows, do nothing.
        int id = v.getId();
        if (id == R.id.cl_language) {
            MultiLanguageActivity.start(this);
        } else if (id == R.id.cl_currency) {
            try {
                // The target screen is resolved by name at run time. If the class cannot be found,
                // the exception is printed and nothing opens.
                startActivity(new Intent(this, Class.forName("com.pf.openplanet.activity.CurrencyAndBourseActivity")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.cl_bourse) {
            try {
                // Same lookup by name, here for the exchange selection screen.
                startActivity(new Intent(this, Class.forName("com.pf.openplanet.activity.MarketSelectActivity")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.cl_skin) {
            ThemePreferenceActivity.start(this);
        } else if (id == R.id.cl_translate_language) {
            //翻译语言设置
            TranslateSettingActivity.start(this);
        } else if (id == R.id.exit_app) {
            quitApp();
        } else if (id == R.id.cl_clearcache) {
            // Clearing asks for confirmation first; cancel simply dismisses the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setNegativeButton(com.ef.thirdpartycomps.R.string.common_text_cancel, null)
                    .setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //清空webview缓存
                            WebProxyUtils.clearWebViewAllCache(AppContext.getInstance());

                            // Disk work runs on the thread pool because Glide's clearDiskCache
                            // must not run on the main thread, and deleting directories can take a
                            // while.
                            CommonThreadPoolUtils.execute(new Runnable() {
                                @Override
                                public void run() {
                                    //清除glide磁盘缓存
                                    Glide.get(CommonSettingActivity.this).clearDiskCache();
                                    //清空指定目录下文件
                                    AppCacheDirManager.getInstance().clearAllCacheDir();
                                    //清空缓存目录
                                    FileUtils.delete(PathUtils.getCachePathExternalFirst());
                                }
                            });

                            // The toast and the 0.00B label appear at once, before the background
                            // deletion has necessarily finished. The label is therefore a reset,
                            // not a fresh measurement.
                            ToastUtil.showToast(getResources().getString(R.string.left_fragment_tip_clear_cache_success));
                            tvCachesize.setText("0.00B");
                        }
                    })
                    .setTitle(com.ef.thirdpartycomps.R.string.common_text_hint)
                    .setMessage(getResources().getString(R.string.left_fragment_tip_clear_cache)).show();
        }
    }

    protected void quitApp() {
        // Exit and logout confirmation is delegated to CommonSettingManager, which is built with
        // this activity.
        CommonSettingManager manager = new CommonSettingManager(this);
        manager.showExitLoginDialog();
    }
}
