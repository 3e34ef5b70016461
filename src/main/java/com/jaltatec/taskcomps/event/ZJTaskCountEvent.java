/*
 * Pairs a menu position with a badge count as a mutable value holder. MainStyleAbstructFragment
 * declares refreshBadge as an EventBus subscriber for this event type on the main thread.
 */
package com.jaltatec.taskcomps.event;

public class ZJTaskCountEvent {

    private int menuPosition;
    private int badgeCount;

    public ZJTaskCountEvent(int menuPosition, int badgeCount) {
        this.menuPosition = menuPosition;
        this.badgeCount = badgeCount;
    }

    public int getMenuPosition() {
        return menuPosition;
    }

    public void setMenuPosition(int menuPosition) {
        this.menuPosition = menuPosition;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }
}
