package com.ef.model;

import com.core.xml.StubObject;

import java.util.List;

/**
 * One group of the home menu grid: its title, its icon and the menu items of its grid.
 */
public class CurrencyGroupBean {

    private String title;
    private String menuIcon;
    private List<StubObject> gridView;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    public List<StubObject> getGridView() {
        return gridView;
    }

    public void setGridView(List<StubObject> gridView) {
        this.gridView = gridView;
    }
}
