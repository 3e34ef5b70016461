/*
 * Theme entry holding a fallback title, a type code, a path name, a language key and a selected
 * flag, built through the nested Builder. getThemeTitle prefers a localized string: it looks up a
 * string resource by languageKey and falls back to the stored title when none is found. Setters
 * return this so changes such as toggling selection can be chained.
 */
package com.ef.frame.bean;

import com.ef.mobilemanager.R;
import com.ef.utils.ResStringUtil;

public class MyThemeBean {

    public static int TYPE_IN_APP = 1;
    public static int TYPE_OUT_APP = 2;
    public static int TYPE_IN_DEFAULT = 0;


    //标题
    private String themeTitle;

    //类型   1：软件内置
    //      2. 第三方软件内置
    //      0：默认主题
    private int type;

    //路径名称
    private String themeName;
    private String languageKey;//多语言的key
    private boolean isSelected;//是否被选中 true : 选中

    private MyThemeBean(Builder builder) {
        setThemeTitle(builder.themeTitle);
        setType(builder.type);
        setThemeName(builder.themeName);
        isSelected = builder.isSelected;
        languageKey = builder.languageKey;
    }

    public String getLanguageKey() {
        return languageKey;
    }

    public void setLanguageKey(String languageKey) {
        this.languageKey = languageKey;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public MyThemeBean setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    public String getThemeTitle() {
        // Looks up a field of R.string by the key name; an id of 0 is taken as no match and the
        // stored themeTitle is returned, any other id is resolved through ResStringUtil.getString.
        int id = ResStringUtil.getResIdByString(R.string.class, getLanguageKey());
        return id==0?themeTitle:ResStringUtil.getString(id);
    }

    public MyThemeBean setThemeTitle(String themeTitle) {
        this.themeTitle = themeTitle;
        return this;
    }

    public int getType() {
        return type;
    }

    public MyThemeBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getThemeName() {
        return themeName;
    }

    public MyThemeBean setThemeName(String themeName) {
        this.themeName = themeName;
        return this;
    }

    /**
     * One method per field; fields left unset keep Java defaults (null, 0, false), so type
     * defaults to 0, which equals TYPE_IN_DEFAULT. Each build call creates a new bean.
     */
    public static final class Builder {
        private String themeTitle;
        private int type;
        private String themeName;
        private String languageKey;
        private boolean isSelected;

        public Builder() {
        }

        public Builder themeTitle(String val) {
            themeTitle = val;
            return this;
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public Builder themeName(String val) {
            themeName = val;
            return this;
        }

        public Builder languageKey(String val) {
            languageKey = val;
            return this;
        }

        public Builder isSelected(boolean val) {
            isSelected = val;
            return this;
        }

        public MyThemeBean build() {
            return new MyThemeBean(this);
        }
    }
}
