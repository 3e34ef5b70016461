/*
 * Tree node for a filter list: each node has a display name, optional text and background colors
 * and child nodes, and leaf nodes carry a sql string. isHaveChild treats a node as a branch
 * whenever sql is null or empty, however many children it actually holds.
 */
package com.ef.frame.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

//查询条件列表
public class FilterNodeBean {

    private List<FilterNodeBean> childNodes;

    private String sql;//只有底层的id才能算，其它的都是属性名

    private String name;
    private String textColor;
    private String bgColor;

    public FilterNodeBean(String name) {
        childNodes = new ArrayList<>();
        this.name = name;
    }

    public List<FilterNodeBean> getChildNodes() {
        return childNodes;
    }

    public void addChild(FilterNodeBean childNode) {
        this.childNodes.add(childNode);
    }

    public void setChildNodes(List<FilterNodeBean> childNodes) {
        this.childNodes = childNodes;
    }

    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    @Override
    public String toString() {
        // Returns only the name, so anything that renders the node through toString, such as an
        // ArrayAdapter, shows its name.
        return name;
    }

    public boolean isHaveChild() {
        return TextUtils.isEmpty(sql);
    }

    public String getName() {
        return name;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
