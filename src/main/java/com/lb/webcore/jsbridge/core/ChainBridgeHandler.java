/*
 * Chain of responsibility for JS bridge messages. Each handler links to the next one, and dispatch
 * tries the rest of the chain before the handler itself. Dispatch stops at the first
 * handlerJsMessage that returns true.
 */
package com.lb.webcore.jsbridge.core;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

public abstract class ChainBridgeHandler extends BridgeHandler {
    private static final String TAG = "ChainBridgeHandler";
    public ChainBridgeHandler nextBridgeHandler;

    public ChainBridgeHandler(ChainBridgeHandler nextBridgeHandler) {
        this.nextBridgeHandler = nextBridgeHandler;
    }

    public ChainBridgeHandler() {
        this(null);
    }

    /**
     * Inserts the new handler right after this one, so A→B plus C gives A→C→B. In that case the
     * inserted handler's own next link is overwritten.
     */
    public void addChainBridgeHandler(ChainBridgeHandler nextBridgeHandler) {
        if (this.nextBridgeHandler == null) {
            this.nextBridgeHandler = nextBridgeHandler;
        } else {
            ChainBridgeHandler temp = this.nextBridgeHandler;
            this.nextBridgeHandler = nextBridgeHandler;
            nextBridgeHandler.nextBridgeHandler = temp;
        }
    }


    @Override
    public boolean handler(Context context, WebView view, String handlerName, String data, CallBackFunction function) {
        // Because the call recurses first, the tail answers first: for A→C→B, dispatch on A runs
        // B's handlerJsMessage, then C's, then A's.
        if (this.nextBridgeHandler != null) {
            Log.d(TAG, nextBridgeHandler.getClass().getSimpleName());
            if (this.nextBridgeHandler.handler(context, view, handlerName, data, function)) {
                return true;
            }
        }
        return handlerJsMessage(context,view, handlerName, data, function);
    }

    public abstract boolean handlerJsMessage(Context context, WebView view, String handlerName, String data, CallBackFunction function);
}
