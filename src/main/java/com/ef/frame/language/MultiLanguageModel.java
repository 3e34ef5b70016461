/*
 * One entry of the language list. MultiLanguageUtil fills instances from the
 * multi_language_list.json asset, then resolves languageName from multiLanguageKey and sets
 * isSelect each time the list is requested.
 */
package com.ef.frame.language;

import java.io.Serializable;

public class MultiLanguageModel implements Serializable {

    /**
     * Country code that getLocaleByCountry compares with the saved system country; entries with a
     * null value are skipped by that check.
     */
    private String locale;

    /**
     * Name of a string resource in R.string; getLanguageList looks it up to fill languageName.
     */
    private String multiLanguageKey;

    /**
     * 语言名称
     */
    private String languageName;

    /**
     * 语言
     */
    private int languageType;

    /**
     * 是否选中
     */
    private boolean isSelect;

    /**
     * A no-argument constructor lets the JSON parser in MultiLanguageUtil create entries before
     * filling their fields.
     */
    public MultiLanguageModel() {
    }

    public MultiLanguageModel(String languageName, int languageType, boolean isSelect) {
        this.languageName = languageName;
        this.languageType = languageType;
        this.isSelect = isSelect;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public int getLanguageType() {
        return languageType;
    }

    public void setLanguageType(int languageType) {
        this.languageType = languageType;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getMultiLanguageKey() {
        return multiLanguageKey;
    }

    public void setMultiLanguageKey(String multiLanguageKey) {
        this.multiLanguageKey = multiLanguageKey;
    }
}
