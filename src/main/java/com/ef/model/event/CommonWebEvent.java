package com.ef.model.event;

/**
 * A notification a web page sends to the native screens (e.g. "TaskPendingRefresh"), with its
 * parameter text.
 */
public class CommonWebEvent {

    private final String eventType;
    private final String param;

    public CommonWebEvent(String eventType, String param) {
        this.eventType = eventType;
        this.param = param;
    }

    public String getEventType() {
        return eventType;
    }

    public String getParam() {
        return param;
    }
}
