package com.ef.model;

import java.util.List;

/**
 * A section of a menu list: its name as the header row, then its items.
 */
public class Category {

    private final String name;
    private final List<ChildModel> items;

    public Category(String name, List<ChildModel> items) {
        this.name = name;
        this.items = items;
    }

    /**
     * The rows the section takes: the header and one per item.
     */
    public int getItemCount() {
        return items.size() + 1;
    }

    /**
     * Row 0 is the name, row i the item i - 1.
     */
    public Object getItem(int position) {
        return position == 0 ? name : items.get(position - 1);
    }

    /**
     * One menu item of a section: its title, its icon file and its badge count (-1 for a dot).
     */
    public static class ChildModel {
        private final String title;
        private final String menuIcon;
        private final int badgeNum;

        public ChildModel(String title, String menuIcon, int badgeNum) {
            this.title = title;
            this.menuIcon = menuIcon;
            this.badgeNum = badgeNum;
        }

        public String getTitle() {
            return title;
        }

        public String getMenuIcon() {
            return menuIcon;
        }

        public int getBadgeNum() {
            return badgeNum;
        }
    }
}
