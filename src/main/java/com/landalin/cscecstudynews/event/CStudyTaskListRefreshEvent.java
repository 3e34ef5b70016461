package com.landalin.cscecstudynews.event;

/**
 * Posted when an item of a review list has been handled; position is the item to remove.
 */
public class CStudyTaskListRefreshEvent {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
