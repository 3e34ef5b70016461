package com.lb.webcore.jsbridge.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The registry of JS bridge handlers by name; registering a name again replaces its handler.
 */
public enum Bridge {
    INSTANCE;

    private final Map<String, BridgeHandler> messageHandlers = new ConcurrentHashMap<>();

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handlerName != null && handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public Map<String, BridgeHandler> getMessageHandlers() {
        return messageHandlers;
    }
}
