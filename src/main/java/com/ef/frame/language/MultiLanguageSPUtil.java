package com.ef.frame.language;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/** Stores the chosen language type and the system's locale in the app's preferences. */
public class MultiLanguageSPUtil {

    private static final String SP_NAME = "multi_language";
    private static final String KEY_SYSTEM_LANGUAGE = "system_language";
    private static final String KEY_SYSTEM_COUNTRY = "system_country";
    private static volatile MultiLanguageSPUtil instance;

    private final SharedPreferences preferences;

    private MultiLanguageSPUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static MultiLanguageSPUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (MultiLanguageSPUtil.class) {
                if (instance == null) {
                    instance = new MultiLanguageSPUtil(context);
                }
            }
        }
        return instance;
    }

    /** One of {@link LanguageType}; following the system until one is chosen. */
    public int getSelectLanguage() {
        return preferences.getInt(MultiLanguageUtil.SAVE_LANGUAGE, LanguageType.LANGUAGE_FOLLOW_SYSTEM);
    }

    public void saveLanguage(int languageType) {
        preferences.edit().putInt(MultiLanguageUtil.SAVE_LANGUAGE, languageType).apply();
    }

    public Locale getSystemCurrentLocal() {
        Locale fallback = Locale.getDefault();
        return new Locale(preferences.getString(KEY_SYSTEM_LANGUAGE, fallback.getLanguage()),
                preferences.getString(KEY_SYSTEM_COUNTRY, fallback.getCountry()));
    }

    public void setSystemCurrentLocal(Locale locale) {
        preferences.edit().putString(KEY_SYSTEM_LANGUAGE, locale.getLanguage())
                .putString(KEY_SYSTEM_COUNTRY, locale.getCountry()).apply();
    }
}
