package com.zhy.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * One item of a tree's data: its id, its parent's id (null for a root), its label, whether its
 * row has a check box, and free attributes that go on to its node.
 */
public class TreeBean {

    private final String id;
    private final String pId;
    private final String name;
    private boolean hasCheckBox;
    private int icon = -1;
    private final Map<String, Object> attrs = new HashMap<>();

    public TreeBean(String id, String pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public boolean isHasCheckBox() {
        return hasCheckBox;
    }

    public void setHasCheckBox(boolean hasCheckBox) {
        this.hasCheckBox = hasCheckBox;
    }

    public int getIcon() {
        return icon;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }
}
