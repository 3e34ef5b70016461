package com.landalin.cscecstudy.bean;

/**
 * Title and subtitle of the "continue studying" hint dialog.
 */
public class CStudyContinueHintBean {
    private final String title;
    private final String subTitle;

    public CStudyContinueHintBean(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
