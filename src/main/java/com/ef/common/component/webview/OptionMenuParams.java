package com.ef.common.component.webview;

import java.io.Serializable;
import java.util.List;

/**
 * The web page's top-right menu as the page asked for it (setOptionMenu): shown or not, a settings
 * button or a title/icon with a red-dot count, and its sub-menus.
 */
public class OptionMenuParams implements Serializable {

    private boolean show;
    private boolean setting;
    private String title;
    private String color;
    private String icon;
    private int redDot;
    private boolean reset;
    private boolean preventDefault;
    private List<OptionMenuParams> menus;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isSetting() {
        return setting;
    }

    public void setSetting(boolean setting) {
        this.setting = setting;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getRedDot() {
        return redDot;
    }

    public void setRedDot(int redDot) {
        this.redDot = redDot;
    }

    public boolean isReset() {
        return reset;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public boolean isPreventDefault() {
        return preventDefault;
    }

    public void setPreventDefault(boolean preventDefault) {
        this.preventDefault = preventDefault;
    }

    public List<OptionMenuParams> getMenus() {
        return menus;
    }

    public void setMenus(List<OptionMenuParams> menus) {
        this.menus = menus;
    }
}
