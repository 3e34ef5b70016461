package com.landalin.cscecstudy.bean;

/**
 * An entry of the study home's grid: its title and icon.
 */
public class CStudyHomeGridBean {
    private final String title;
    private final int icon;

    public CStudyHomeGridBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
