package com.ef.chat.model;

import com.core.xml.StubObject;

/**
 * One entry of the chat "more" menu (picture, camera, file, ... or a configured menu item, type
 * 10, that carries its registry StubObject).
 */
public class ChatMenuModel {
    private int type;
    private String name;
    private int icon;
    private String localIcon;
    private StubObject stubObject;

    public ChatMenuModel() {
    }

    public ChatMenuModel(int type, String name, int icon) {
        this.type = type;
        this.name = name;
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getLocalIcon() {
        return localIcon;
    }

    public void setLocalIcon(String localIcon) {
        this.localIcon = localIcon;
    }

    public StubObject getStubObject() {
        return stubObject;
    }

    public void setStubObject(StubObject stubObject) {
        this.stubObject = stubObject;
    }
}
