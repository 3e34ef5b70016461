package com.ef.chat.model;

/** A function shown in the group settings grid: its local icon path and caption. */
public class GroupFunction {
    private final String icon;
    private final String caption;

    public GroupFunction(String icon, String caption) {
        this.icon = icon;
        this.caption = caption;
    }

    public String getIcon() {
        return icon;
    }

    public String getCaption() {
        return caption;
    }
}
