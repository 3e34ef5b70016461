package com.ef.model.event;

/**
 * Clears the badge of the menu node nodeId.
 */
public class ClearBadgeEvent {

    private final String nodeId;

    public ClearBadgeEvent(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeId() {
        return nodeId;
    }
}
