package com.zhy.tree.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A node of a tree list: its item's id, label and attributes, its parent and children, and its
 * row's state (expanded, checked). A root's level is 0, its children's 1, and so on.
 */
public class TreeNode {

    private final String id;
    private final String pId;
    private final String name;
    private int icon = -1;
    private boolean hasCheckBox;
    private boolean checked;
    private boolean expand;
    private TreeNode parent;
    private final List<TreeNode> children = new ArrayList<>();
    private Map<String, Object> attrs = new HashMap<>();

    public TreeNode(String id, String pId, String name) {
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

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isHasCheckBox() {
        return hasCheckBox;
    }

    public void setHasCheckBox(boolean hasCheckBox) {
        this.hasCheckBox = hasCheckBox;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * Collapsing a node collapses everything below it too.
     */
    public void setExpand(boolean expand) {
        this.expand = expand;
        if (!expand) {
            for (TreeNode child : children) {
                child.setExpand(false);
            }
        }
    }

    public TreeNode getParent() {
        return parent;
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /**
     * Shown when every node above it is expanded.
     */
    public boolean isParentExpand() {
        return parent == null || (parent.isExpand() && parent.isParentExpand());
    }

    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }

    @Override
    public String toString() {
        return name + "(" + id + ")";
    }
}
