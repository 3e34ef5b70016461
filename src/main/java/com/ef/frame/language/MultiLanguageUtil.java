/*
 * Decides which Locale the app should use and applies it to Android resources. The first init call
 * parses the multi_language_list.json asset into the shared multiLanguageModels list and builds
 * the singleton; getInstance fails until then, and getLocaleByCountry and getLanguageList depend
 * on it. The saved choice and the saved system locale come from MultiLanguageSPUtil.
 * getSetLanguageLocale turns the choice into a Locale, and setLocal or setApplicationLanguage push
 * that Locale into a Context's configuration. onConfigurationChanged runs the whole refresh in
 * order.
 */
package com.ef.frame.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSONArray;
import com.ef.mobilemanager.R;
import com.ef.util.EnvSupportManager;
import com.ef.utils.ResStringUtil;
import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.ResourceUtils;

import java.util.List;
import java.util.Locale;

/**
 * @description 多语言工具类
 */
public class MultiLanguageUtil {

    /**
     * 多国json文件
     */
    private static final String MULTI_LANGUAGE_LIST = "multi_language_list.json";
    /**
     * Shared by all callers and changed in place by getLanguageList, which rewrites the names and
     * selection flags on every call.
     */
    public static List<MultiLanguageModel> multiLanguageModels;

    public static final String SAVE_LANGUAGE = "save_language";
    private static final String TAG = "MultiLanguageUtil";

    /**
     * Holds the Context passed to the init call that built the instance; later init calls return
     * that instance and ignore their argument.
     */
    private Context applicationContext;

    private static MultiLanguageUtil instance;

    /**
     * Double-checked locking reads the asset and builds the instance only on the first call that
     * finds no instance; every later call returns the same object.
     */
    public static MultiLanguageUtil init(Context context) {
        if (instance == null) {
            synchronized (MultiLanguageUtil.class) {
                if (instance == null) {
                    multiLanguageModels = JSONArray.parseArray(ResourceUtils.readAssets2String(MULTI_LANGUAGE_LIST), MultiLanguageModel.class);
                    instance = new MultiLanguageUtil(context);
                }
            }
        }
        return instance;
    }

    public static MultiLanguageUtil getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must be init MultiLanguageUtil first");
        }
        return instance;
    }

    private MultiLanguageUtil(Context context) {
        applicationContext = context;
    }

    /**
     * 获取系统当前的语言
     */
    public static Locale getSystemLocale(Context context) {
        // Returns the locale last stored by saveSystemCurrentLanguage, not a fresh reading from
        // the device.
        return MultiLanguageSPUtil.getInstance(context).getSystemCurrentLocal();
    }

    /**
     * 保存系统当前的语言
     */
    public static void saveSystemCurrentLanguage(Context context) {
        Locale locale;
        // On Android N and later the first entry of the default locale list is taken as the system
        // language; older versions offer only a single default Locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        MultiLanguageSPUtil.getInstance(context).setSystemCurrentLocal(locale);
    }

    /**
     * 获取设置的语言
     */
    public static Locale getSetLanguageLocale(Context context) {
        // When multi-language support is off, the saved choice is ignored and Chinese is returned.
        if (!EnvSupportManager.isSupportMultiLanguage()) {
            return Locale.CHINA;
        }
        switch (MultiLanguageSPUtil.getInstance(context).getSelectLanguage()) {
            case LanguageType.LANGUAGE_FOLLOW_SYSTEM:
                // Following the system resolves through the saved system country. For example, a
                // saved ru_RU gives country RU and so ru_RU, subject to the list check in
                // getLocaleByCountry.
                return getLocaleByCountry(getSystemLocale(context).getCountry());
            case LanguageType.LANGUAGE_EN:
                return Locale.US;
            case LanguageType.LANGUAGE_CHINESE_SIMPLIFIED:
                return Locale.CHINA;
            case LanguageType.LANGUAGE_RU:
                return new Locale("ru", "RU");
            case LanguageType.LANGUAGE_HY:
                return new Locale("hy", "HY");
            case LanguageType.LANGUAGE_TH:
                return new Locale("th", "TH");
            case LanguageType.LANGUAGE_ES:
                return new Locale("es", "ES");
            case LanguageType.LANGUAGE_PT:
                return new Locale("pt", "PT");
            case LanguageType.LANGUAGE_ID:
                return new Locale("id", "ID");
            case LanguageType.LANGUAGE_PL:
                return new Locale("pl", "PL");
            case LanguageType.LANGUAGE_KR:
                return new Locale("ko", "KR");
            case LanguageType.LANGUAGE_JP:
                return new Locale("ja", "JP");
            default:
                // Unknown codes fall back to Locale.ENGLISH, which has no country, whereas
                // getLocaleByLanguageType falls back to Locale.US.
                return Locale.ENGLISH;
        }
    }

    /**
     * 根据国家码获取语言
     */
    private static Locale getLocaleByCountry(String countryStr) {
        // Searches for an entry whose type equals the saved choice. On the FOLLOW_SYSTEM path that
        // choice is 0, so the list needs a type-0 entry, otherwise the method ends at the bottom
        // and saves English.
        int selectLanguage = MultiLanguageSPUtil.getInstance(AppContext.getInstance()).getSelectLanguage();
        MultiLanguageUtil languageUtil = MultiLanguageUtil.getInstance();
        // As a side effect, getLanguageList also refreshes the names and selection flags on the
        // shared list.
        List<MultiLanguageModel> languageList = languageUtil.getLanguageList();
        for (int i = 0; i < languageList.size(); i++) {
            if (languageList.get(i).getLanguageType() == selectLanguage) {
                // 先判断语言列表中是否配置了该国家
                boolean isHaveLocale = false;
                boolean isHaveServerLocale = false;
                if (multiLanguageModels != null) {
                    for (MultiLanguageModel multiLanguageModel : multiLanguageModels) {
                        String locale = multiLanguageModel.getLocale();
                        if (locale != null) {
                            if (locale.equals(countryStr)) {
                                isHaveLocale = true;
                            }
                            isHaveServerLocale = true;
                        }
                    }
                    // If any entry declares a locale and none of them equals the country, the
                    // country is treated as unsupported. For example, entries with CN and RU and a
                    // system country of JP give Locale.ENGLISH, even though JP is mapped below.
                    // When no entry declares a locale, the mapping below decides on its own.
                    if (!isHaveLocale && isHaveServerLocale) {
                        return Locale.ENGLISH;
                    }
                }
                if (countryStr.equals("RU")) {
                    return new Locale("ru", "RU");
                } else if (countryStr.equals("AM")) {
                    // Country AM maps to Armenian, built with region HY to match the LANGUAGE_HY
                    // case.
                    return new Locale("hy", "HY");
                } else if (countryStr.equals("TH")) {
                    return new Locale("th", "TH");
                } else if (countryStr.equals("ES")) {
                    return new Locale("es", "ES");
                } else if (countryStr.equals("PT")) {
                    return new Locale("pt", "PT");
                } else if (countryStr.equals("ID")) {
                    return new Locale("id", "ID");
                } else if (countryStr.equals("PL")) {
                    return new Locale("pl", "PL");
                } else if (countryStr.equals("CN")) {
                    return Locale.CHINA;
                } else if (countryStr.equals("KR")) {
                    return new Locale("ko", "KR");
                } else if (countryStr.equals("JP")) {
                    return new Locale("ja", "JP");
                } else {
                    return Locale.ENGLISH;
                }
            }
        }
        // Reached only when no list entry has the saved type. English is stored as the new choice,
        // so later lookups find the English entry if the list has one.
        MultiLanguageSPUtil.getInstance(AppContext.getInstance()).saveLanguage(LanguageType.LANGUAGE_EN);

        return Locale.ENGLISH;
    }

    public Locale getSetLanguageLocale() {
        // Unlike the static variant, this ignores EnvSupportManager and resolves FOLLOW_SYSTEM to
        // the saved system locale without the country check.
        return getLocaleByLanguageType(MultiLanguageSPUtil.getInstance(applicationContext).getSelectLanguage());
    }

    public static Locale getLocaleByLanguageType(int type) {
        switch (type) {
            case LanguageType.LANGUAGE_FOLLOW_SYSTEM:
                // Returns the saved system locale as it is, so its language and country need not
                // be one of the pairs below.
                return getSystemLocale(AppContext.getInstance());
            case LanguageType.LANGUAGE_EN:
                return Locale.US;
            case LanguageType.LANGUAGE_CHINESE_SIMPLIFIED:
                return Locale.CHINA;
            case LanguageType.LANGUAGE_RU:
                return new Locale("ru", "RU");
            case LanguageType.LANGUAGE_HY:
                return new Locale("hy", "HY");
            case LanguageType.LANGUAGE_TH:
                return new Locale("th", "TH");
            case LanguageType.LANGUAGE_ES:
                return new Locale("es", "ES");
            case LanguageType.LANGUAGE_PT:
                return new Locale("pt", "PT");
            case LanguageType.LANGUAGE_ID:
                return new Locale("id", "ID");
            case LanguageType.LANGUAGE_PL:
                return new Locale("pl", "PL");
            case LanguageType.LANGUAGE_KR:
                return new Locale("ko", "KR");
            case LanguageType.LANGUAGE_JP:
                return new Locale("ja", "JP");
            default:
                return Locale.US;
        }
    }

    /**
     * 改变语言
     */
    public void updateLanguage(Context context, int languageType) {
        // The choice is saved first because setApplicationLanguage reads it back through
        // getSetLanguageLocale.
        MultiLanguageSPUtil.getInstance(context).saveLanguage(languageType);
        setApplicationLanguage(context);
    }


    /**
     * 获取语言列表
     */
    public List<MultiLanguageModel> getLanguageList() {
        // The selection flag becomes true only on entries whose type equals the saved choice.
        int selectLanguage = getInstance().getLanguageType();

        for (MultiLanguageModel languageEntity : multiLanguageModels) {
            // The key names a string in R.string, so the display name follows the locale the
            // resources currently use.
            int key = ResStringUtil.getResIdByString(R.string.class, languageEntity.getMultiLanguageKey());
            languageEntity.setLanguageName(ResStringUtil.getString(key));

            int languageType = languageEntity.getLanguageType();
            languageEntity.setSelect(selectLanguage == languageType);
        }
        return multiLanguageModels;
    }

    /**
     * 获取当前选择的语言名称
     */
    public String getCurrentLanguageName() {
        int languageType = MultiLanguageSPUtil.getInstance(applicationContext).getSelectLanguage();
        return getLanguageNameByType(languageType);
    }

    public static String getLanguageNameByType(int languageType) {
        // FOLLOW_SYSTEM and any unknown code both get the auto label.
        if (languageType == LanguageType.LANGUAGE_EN) {
            return ResStringUtil.getString(R.string.wechat_setting_language_english);
        } else if (languageType == LanguageType.LANGUAGE_CHINESE_SIMPLIFIED) {
            return ResStringUtil.getString(R.string.wechat_setting_simplified_chinese);
        } else if (languageType == LanguageType.LANGUAGE_ES) {
            return ResStringUtil.getString(R.string.wechat_setting_language_spanish);
        } else if (languageType == LanguageType.LANGUAGE_RU) {
            return ResStringUtil.getString(R.string.wechat_setting_language_russian);
        } else if (languageType == LanguageType.LANGUAGE_HY) {
            return ResStringUtil.getString(R.string.wechat_setting_language_armenian);
        } else if (languageType == LanguageType.LANGUAGE_PT) {
            return ResStringUtil.getString(R.string.wechat_setting_language_portuguese);
        } else if (languageType == LanguageType.LANGUAGE_TH) {
            return ResStringUtil.getString(R.string.wechat_setting_language_thai);
        } else if (languageType == LanguageType.LANGUAGE_ID) {
            return ResStringUtil.getString(R.string.wechat_setting_language_indonesia);
        } else if (languageType == LanguageType.LANGUAGE_PL) {
            return ResStringUtil.getString(R.string.wechat_setting_language_polish);
        } else if (languageType == LanguageType.LANGUAGE_KR) {
            return ResStringUtil.getString(R.string.wechat_setting_language_korean);
        } else if (languageType == LanguageType.LANGUAGE_JP) {
            return ResStringUtil.getString(R.string.wechat_setting_language_japanese);
        } else {
            return ResStringUtil.getString(R.string.wechat_setting_language_auto);
        }
    }

    public int getLanguageType() {
        // Every branch returns the stored value itself, so the result always equals
        // getSelectLanguage().
        int langType = MultiLanguageSPUtil.getInstance(applicationContext).getSelectLanguage();
        if (langType == LanguageType.LANGUAGE_CHINESE_SIMPLIFIED) {
            return LanguageType.LANGUAGE_CHINESE_SIMPLIFIED;
        } else if (langType == LanguageType.LANGUAGE_FOLLOW_SYSTEM) {
            return LanguageType.LANGUAGE_FOLLOW_SYSTEM;
        } else if (langType == LanguageType.LANGUAGE_EN) {
            return LanguageType.LANGUAGE_EN;
        } else {
            return langType;
        }
    }

    public static Context setLocal(Context context) {
        // Callers must use the returned Context, because on Android N and later the locale reaches
        // only a new configuration context, not the one passed in.
        return updateResources(context, getSetLanguageLocale(context));
    }

    private static Context updateResources(Context context, Locale locale) {
        // This also changes the process-wide default Locale, which affects locale-sensitive
        // formatting outside resources.
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        // Working on a copy leaves the original resources untouched on Android N and later; before
        // N the copy is written back through updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            context = context.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        return context;
    }

    /**
     * 设置应用全局语言
     */
    public static void setApplicationLanguage(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The Configuration taken from the application's Resources is changed here and written
        // back by updateConfiguration at the end, which runs on every API level.
        Configuration configuration = resources.getConfiguration();
        Locale locale = getSetLanguageLocale(context);
        configuration.locale = locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            context.getApplicationContext()
                    .createConfigurationContext(configuration);
            // Before Android N this method leaves the default Locale unchanged.
            Locale.setDefault(locale);
        }
        resources.updateConfiguration(configuration, metrics);
    }

    /**
     * 配置变更时调用
     * 1.保存系统当前的语言设置
     * 2.重新应用App本地多语言设置
     */
    public static void onConfigurationChanged(Context context) {
        // The system locale is saved first, so that FOLLOW_SYSTEM resolution in the next two calls
        // uses the new device setting.
        saveSystemCurrentLanguage(context);
        setLocal(context);
        setApplicationLanguage(context);
    }
}
