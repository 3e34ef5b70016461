/*
 * Drives app skinning on top of the skin-support library's SkinCompatManager: it sets up the
 * library with view inflaters and an SD-card loader, lists built-in skins from string resources
 * plus external skins from the "skins" registry, and switches between them. The selected skin
 * type, skin name and follow-system mode are kept in SPUtils under "skinType", "skinName" and
 * "skinMode", so the static methods read the selection without an instance. initSkinSupport must
 * run first, because it sets skinDir, which external skins are looked up in. In follow-system
 * mode, index 1 of the theme list is used when the system is dark and index 0 otherwise.
 * Registered SkinChangedListeners are told about skin changes.
 */
package com.ef.frame.manager;

import android.app.Application;
import android.content.res.Configuration;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.core.xml.StubObject;
import com.ef.frame.bean.MyThemeBean;
import com.ef.mobilemanager.R;
import com.ef.util.EnvSupportManager;
import com.ef.widget.skinview.SkinCustomViewInflater;
import com.jaltatec.service.Registry;
import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.SPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.app.SkinCardViewInflater;
import skin.support.constraint.app.SkinConstraintViewInflater;
import skin.support.design.app.SkinMaterialViewInflater;

public class ThemeManager {

    private static final String TAG = "ThemeManager";

    /**
     * Created lazily by getInstance; once it exists, the Application passed to later calls has no
     * effect.
     */
    private static volatile ThemeManager themeManager;

    private Application applicationContext;

    private ThemeManager(Application applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static ThemeManager getInstance(Application applicationContext) {
        if (themeManager == null) {
            themeManager = new ThemeManager(applicationContext);
        }
        return themeManager;
    }

    private CustomSDCardLoader customSDCardLoader;

    /**
     * Listeners are notified in the order they were added; ArrayList allows duplicates, so a
     * listener added twice is notified twice.
     */
    private List<SkinChangedListener> skinChangedListeners = new ArrayList<>();

    /**
     * 皮肤文件夹路径
     */
    private String skinDir;

    /**
     * When skin support is disabled, this forces light night mode and returns before skinDir is
     * set or the library is configured.
     */
    public void initSkinSupport(String skinPath) {
        if (!EnvSupportManager.isSupportSkin()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            return;
        }
        skinDir = skinPath;
        customSDCardLoader = new CustomSDCardLoader(skinPath);
        SkinCompatManager.withoutActivity(applicationContext)                         // 基础控件换肤初始化
                .addStrategy(customSDCardLoader)                 // 自定义加载策略, 指定SDCard路径
                .addInflater(new SkinCustomViewInflater())    // 自定义属性
                .addInflater(new SkinAppCompatViewInflater())           // 基础控件换肤初始化
                .addInflater(new SkinMaterialViewInflater())            // material design 控件换肤初始化[可选]
                .addInflater(new SkinConstraintViewInflater())          // ConstraintLayout 控件换肤初始化[可选]
                .addInflater(new SkinCardViewInflater())                // CardView v7 控件换肤初始化[可选]
                .setSkinStatusBarColorEnable(true)                     // 开启状态栏换肤[可选]
                .loadSkin();
        // 自动加载被选中的皮肤
        if (EnvSupportManager.isSupportSkin()) {
            initSelectedSkin();
        }
    }

    /**
     * These values are stored under "skinMode"; getAppSkinMode defaults to follow system when
     * nothing is stored.
     */
    public static int SKIN_MODE_FLLOW_SYSTEM = 0;
    public static int SKIN_MODE_USER_CUSTOM = 1;


    /**
     * Built-in skins come first, in resource-array order, followed by registry entries, which are
     * always TYPE_OUT_APP. The title and suffix arrays are read by the same index, so the suffix
     * array needs at least as many entries as the title array.
     */
    public static List<MyThemeBean> getThemeList() {
        List<MyThemeBean> list = new ArrayList<>();
        MyThemeBean currentSkin = getCurrentSkin();
        //获取内置皮肤资源
        String[] themeTitles = AppContext.getInstance().getResources()
                .getStringArray(R.array.app_theme_title);
        String[] themeNames = AppContext.getInstance().getResources()
                .getStringArray(R.array.app_theme_suffix);
        for (int i = 0; i < themeTitles.length; i++) {
            String themeName = themeNames[i];
            int type = MyThemeBean.TYPE_IN_APP;
            // A built-in whose suffix is "default" becomes the default skin type; every other
            // built-in is TYPE_IN_APP.
            if (themeName.equals("default")) {
                type = MyThemeBean.TYPE_IN_DEFAULT;
            }
            MyThemeBean themeBean = new MyThemeBean.Builder()
                    .themeTitle(themeTitles[i])
                    .themeName(themeName)
                    .type(type)
                    .build();
            // When the saved skin is the default type, the default entry is marked selected
            // whatever its name; otherwise an entry is selected only when both type and name match
            // the saved skin. For example, with a saved type of TYPE_IN_APP and a saved name
            // "blue", only the built-in "blue" entry is selected.
            if (currentSkin.getType() == MyThemeBean.TYPE_IN_DEFAULT
                    && themeBean.getType() == MyThemeBean.TYPE_IN_DEFAULT) {
                themeBean.setSelected(true);
            } else if (currentSkin.getType() == themeBean.getType()
                    && currentSkin.getThemeName().equals(themeBean.getThemeName())) {
                themeBean.setSelected(true);
            }
            list.add(themeBean);
        }
        List<StubObject> stubObjectList = null;
        try {
            // If reading the registry throws, the error is printed and only the built-in skins are
            // returned.
            stubObjectList = Registry.getRegEntryList("skins");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (stubObjectList != null) {
            for (int i = 0; i < stubObjectList.size(); i++) {
                int type = MyThemeBean.TYPE_OUT_APP;
                MyThemeBean themeBean = new MyThemeBean.Builder()
                        .themeTitle(stubObjectList.get(i).getCaption())
                        .themeName(stubObjectList.get(i).getString("skinName", ""))
                        .languageKey(stubObjectList.get(i).getString("multiLanguageKey", ""))
                        .type(type)
                        .build();
                // The first branch cannot match here, because registry entries are always
                // TYPE_OUT_APP; selection depends only on the type-and-name match.
                if (currentSkin.getType() == MyThemeBean.TYPE_IN_DEFAULT
                        && themeBean.getType() == MyThemeBean.TYPE_IN_DEFAULT) {
                    themeBean.setSelected(true);
                } else if (currentSkin.getType() == themeBean.getType()
                        && currentSkin.getThemeName().equals(themeBean.getThemeName())) {
                    themeBean.setSelected(true);
                }
                list.add(themeBean);
            }
        }
        return list;
    }

    /**
     * In follow-system mode with at least two themes, the skin is chosen from the system dark
     * setting. Otherwise the saved skin is applied again, and the code falls back to the default
     * theme when the saved skin is the default one or fails to load.
     */
    private void initSelectedSkin() {
        MyThemeBean skin = getCurrentSkin();
        if (getAppSkinMode() == SKIN_MODE_FLLOW_SYSTEM && getThemeList().size() > 1) {
            changeSkinFollowSystem(null);
            return;
        }
        if (skin.getType() != MyThemeBean.TYPE_IN_DEFAULT) {
                /*不是默认皮肤*/
            try {

                changeSkin(skin, new SkinCompatManager.SkinLoaderListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess() {
                    }


                    @Override
                    public void onFailed(String errMsg) {
                        restoreDefaultTheme();
                    }
                });
            } catch (Exception e) {
                Log.e(TAG, "换肤失败");
                restoreDefaultTheme();
            }
        } else {
            restoreDefaultTheme();
        }
    }

    /**
     * 判断跟随系统，更新皮肤
     *
     * @param loaderListener
     */
    public void changeSkinFollowSystem(SkinCompatManager.SkinLoaderListener loaderListener) {
        // Does nothing unless the app is in follow-system mode, skin support is on, and the list
        // has at least two themes, because index 1 is read below.
        if (getAppSkinMode() != SKIN_MODE_FLLOW_SYSTEM || !EnvSupportManager.isSupportSkin() || getThemeList().size() <= 1) {
            LogUtils.e("不跟随系统，不更新皮肤");
            return;
        }


        try {
            //深色模式使用皮肤列表中索引为1的皮肤，否则使用索引为0的皮肤
            if (isDarkMode()) {
                // On the dark path, listeners are notified before the already-dark check, so they
                // hear about index 1 even when no reload follows.
                MyThemeBean skin = getThemeList().get(1);
                notifySkinChanged(skin);

                // isDarkSkin reads the saved skin name, so "already dark" means the saved name is
                // "dark.skin".
                if (isDarkSkin() && isDarkMode()) {
                    LogUtils.e("都是深色，跟随系统不更新皮肤");
                    return;
                }
                changeSkin(skin, loaderListener);
                // The skin is saved as soon as changeSkin returns, whatever the outcome of the
                // loader.
                setCurrentSkin(skin);

            } else {
                MyThemeBean skin = getThemeList().get(0);
                // On the light path, the check comes first, so listeners are notified only when a
                // switch actually happens.
                if (!isDarkSkin() && !isDarkMode()) {
                    LogUtils.i("都不是深色，跟随系统不更新皮肤");
                    return;
                }
                notifySkinChanged(skin);
                changeSkin(skin, loaderListener);
                setCurrentSkin(skin);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 获取当前选中皮肤名称和类型
     */

    public static MyThemeBean getCurrentSkin() {
        //皮肤类型
        int type = SPUtils.getInstance().getInt("skinType", MyThemeBean.TYPE_IN_DEFAULT);
        //皮肤名称
        String name = SPUtils.getInstance().getString("skinName", "default");
        // An empty saved name forces the default type, while the name itself stays empty.
        if (name.equals("")) {
            type = MyThemeBean.TYPE_IN_DEFAULT;
        }
        MyThemeBean skinBean = new MyThemeBean.Builder()
                .themeName(name)
                .type(type)
                .build();
        return skinBean;
    }

    /**
     * Compares names only, across built-in and external skins, and returns the title of the first
     * match, or "" when none matches.
     */
    public static String getSkinTitleBySkinName(String skinName) {
        List<MyThemeBean> themeList = getThemeList();
        for (int i = 0; i < themeList.size(); i++) {
            MyThemeBean bean = themeList.get(i);
            if (bean.getThemeName().equals(skinName)) {
                return bean.getThemeTitle();
            }
        }
        return "";
    }

    /**
     * 记住当前选中皮肤
     *
     * @param skin
     */
    public static void setCurrentSkin(MyThemeBean skin) {
        SPUtils.getInstance().put("skinType", skin.getType());
        SPUtils.getInstance().put("skinName", skin.getThemeName());
    }

    public static void setSkinFollowSytem(boolean followSystem) {
        // Follow-system is written as 0 and user-custom as 1 under "skinMode".
        SPUtils.getInstance().put("skinMode", followSystem ? SKIN_MODE_FLLOW_SYSTEM : SKIN_MODE_USER_CUSTOM);
    }

    public static int getAppSkinMode() {
        return SPUtils.getInstance().getInt("skinMode", SKIN_MODE_FLLOW_SYSTEM);
    }


    /**
     * 根据皮肤类型和名称切换皮肤
     *
     * @param skin           皮肤bean
     * @param skinLoaderListener 成功或失败的回调函数
     */
    public void changeSkin(MyThemeBean skin, SkinCompatManager.SkinLoaderListener skinLoaderListener) {
        // A null skin returns without calling the listener at all.
        if (skin == null) {
            return;
        }

        // The default skin is restored right away, and success is reported before this method
        // returns.
        if (skin.getType() == MyThemeBean.TYPE_IN_DEFAULT) {
            /*默认皮肤*/
            restoreDefaultTheme();
            if (skinLoaderListener != null) {
                skinLoaderListener.onSuccess();
            }
        } else if (skin.getType() == MyThemeBean.TYPE_IN_APP) {
            //内置皮肤
            setCurrentSkin(skin);
            SkinCompatManager.getInstance().loadSkin(skin.getThemeName(), notifyOnSuccess(skin, skinLoaderListener), 1);
        } else if (skin.getType() == MyThemeBean.TYPE_OUT_APP) {
            //外置皮肤
            File skinFile = new File(skinDir, skin.getThemeName());
            // External skins must exist as a file named after the skin in skinDir; a missing file
            // is reported only when a listener was given.
            if (skinFile.exists()) {
                SkinCompatManager.getInstance().loadSkin(skin.getThemeName(), new SkinCompatManager.SkinLoaderListener() {
                    @Override
                    public void onStart() {

                        if (skinLoaderListener != null) {
                            skinLoaderListener.onStart();
                        }
                    }

                    @Override
                    public void onSuccess() {
                        // External skins are saved only once they load. "dark.skin" turns night
                        // mode on; any other skin turns it off only when the system is currently
                        // dark.
                        setCurrentSkin(skin);
                        if ("dark.skin".equals(skin.getThemeName())) {
                            // 深色皮肤
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        } else {
                            if (isDarkMode()) {
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                            }
                        }
                        notifySkinChanged(skin);

                        if (skinLoaderListener != null) {
                            skinLoaderListener.onSuccess();
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {

                        if (skinLoaderListener != null) {
                            skinLoaderListener.onFailed(errMsg);
                        }
                    }
                }, Integer.MAX_VALUE);

            } else if (skinLoaderListener != null) {
                skinLoaderListener.onFailed("skin file not found");
            }

        }
    }


    /**
     * 重置默认皮肤
     */

    public void restoreDefaultTheme() {
        // Clears the library skin, saves the default selection, forces light mode and notifies
        // listeners with a default-type bean that has no theme name set.
        SkinCompatManager.getInstance().restoreDefaultTheme();
        SPUtils.getInstance().put("skinType", MyThemeBean.TYPE_IN_DEFAULT);
        SPUtils.getInstance().put("skinName", "default");
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        MyThemeBean skinBean = new MyThemeBean.Builder()
                .type(MyThemeBean.TYPE_IN_DEFAULT)
                .build();
        notifySkinChanged(skinBean);
    }

    public String getSkinDir() {
        return skinDir;
    }

    /**
     * 是否深色模式
     * return true则是深色 false不是深色
     */
    public static boolean isDarkMode() {
        // Reads the night bits of the application's current resource configuration, not an
        // activity's.
        return (AppContext.getInstance().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }


    /**
     * 当前皮肤是否为深色皮肤
     */
    public static boolean isDarkSkin() {
        String darkSkinName = getCurrentSkin().getThemeName();
        if ("dark.skin".equals(darkSkinName)) {
            return true;
        }
        return false;
    }

    private void notifySkinChanged(MyThemeBean skin) {
        for (int i = 0; i < skinChangedListeners.size(); i++) {
            skinChangedListeners.get(i).onSkinChanged(skin);
        }
    }

    /**
     * Used for built-in skins: on success, listeners are notified first and then the success is
     * passed on; start and failure events are only forwarded.
     */
    private SkinCompatManager.SkinLoaderListener notifyOnSuccess(MyThemeBean skin, SkinCompatManager.SkinLoaderListener listener) {
        return new SkinCompatManager.SkinLoaderListener() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onSuccess() {
                notifySkinChanged(skin);
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (listener != null) {
                    listener.onFailed(errMsg);
                }
            }
        };
    }

    public void remove(SkinChangedListener skinChangedListener) {
        skinChangedListeners.remove(skinChangedListener);
    }

    public void addSkinChangedListener(SkinChangedListener skinChangedListener) {
        skinChangedListeners.add(skinChangedListener);
    }

    public interface SkinChangedListener {
        void onSkinChanged(MyThemeBean skin);
    }


}
