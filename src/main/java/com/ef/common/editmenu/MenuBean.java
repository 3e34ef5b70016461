/*
 * Data holder for one menu entry: an icon file name, a display name, a class name, a
 * multi-language key, an id, the Registry StubObject it came from, and an isShow flag.
 * EditApplicationActivity builds it from StubObject values, uses the name as the key that links
 * entries across lists, and writes lists of it to preferences as JSON with fastjson. It also
 * parses those lists back into this class, which is why it offers a no-argument constructor and
 * setters.
 */
package com.ef.common.editmenu;

import com.core.xml.StubObject;

public class MenuBean {

    private String id;

    private String icon;

    /**
     * The activity compares names with equals to link top entries to full-list entries, so two
     * entries with the same name behave as one.
     */
    private String name;

    /**
     * The activity fills this from the stub's "AndroidShow" value.
     */
    private String className;

    /**
     * Holds the Registry object this bean was built from; beans parsed back from saved JSON get
     * theirs only from what was serialized.
     */
    private StubObject stubObject;

    /**
     * True while the entry is in the home-page list; AssetEditAppDragAdapter shows a minus image
     * for true and a plus image for false.
     */
    private boolean isShow;

    private String multiLanguageKey;

    public StubObject getStubObject() {
        return stubObject;
    }

    /**
     * Returns this, so the call can be chained after construction.
     */
    public MenuBean setStubObject(StubObject stubObject) {
        this.stubObject = stubObject;
        return this;
    }

    public MenuBean() {
    }

    public MenuBean(String name) {
        this.name = name;
    }

    public MenuBean(String icon, String name, String className) {
        this.icon = icon;
        this.name = name;
        this.className = className;
    }

    public MenuBean(String icon, String name, String className, boolean isShow) {
        this.icon = icon;
        this.name = name;
        this.className = className;
        this.isShow = isShow;
    }

    public MenuBean(String id, String icon, String name, String className, StubObject stubObject, boolean isShow) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.className = className;
        this.stubObject = stubObject;
        this.isShow = isShow;
    }

    public MenuBean(String icon, String name, String className, String multiLanguageKey) {
        this.icon = icon;
        this.name = name;
        this.className = className;
        this.multiLanguageKey = multiLanguageKey;
    }

    public MenuBean(String icon, String name, String className, String multiLanguageKey, boolean isShow) {
        this.icon = icon;
        this.name = name;
        this.className = className;
        this.isShow = isShow;
        this.multiLanguageKey = multiLanguageKey;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getMultiLanguageKey() {
        return multiLanguageKey;
    }

    public void setMultiLanguageKey(String multiLanguageKey) {
        this.multiLanguageKey = multiLanguageKey;
    }
}
