package com.ef.chat.model;

/**
 * EventBus event telling screens that user data changed: type 3 means avatars or names changed
 * (lists redraw), type 4 that the chat user changed (the conversation reloads it).
 */
public class UserEvent {
    private final int eventType;

    public UserEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
