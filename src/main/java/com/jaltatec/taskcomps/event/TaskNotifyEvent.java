/*
 * Holds a notification type and a count. Both setters return the same instance so calls can be
 * chained, and TYPE_AGENDA_COUNT is the one type constant declared here.
 */
package com.jaltatec.taskcomps.event;

public class TaskNotifyEvent {

    public static final int TYPE_AGENDA_COUNT = 0;

    private int type;
    private int count;

    /**
     * Arguments come count first, then type, the reverse of the field order.
     */
    public TaskNotifyEvent(int count, int type) {
        this.count = count;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public TaskNotifyEvent setType(int type) {
        this.type = type;
        return this;
    }

    public int getCount() {
        return count;
    }

    public TaskNotifyEvent setCount(int count) {
        this.count = count;
        return this;
    }
}
