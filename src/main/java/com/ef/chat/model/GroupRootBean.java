package com.ef.chat.model;

/**
 * A configured group function (registry "GroupRoot"/group menu): its icon file, the page it opens
 * (AndroidShow) and how it opens (viewType, e.g. "display").
 */
public class GroupRootBean {
    private String icon;
    private String show;
    private String viewType;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
