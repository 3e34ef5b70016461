package com.pf.utilcode.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's copy of AndroidUtilCode's NetworkUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.NetworkUtils (its network types and listeners are mapped to this
 * class's own).
 */
public final class NetworkUtils {

    private static final Map<OnNetworkStatusChangedListener, com.blankj.utilcode.util.NetworkUtils.OnNetworkStatusChangedListener>
            LISTENERS = new ConcurrentHashMap<>();

    private NetworkUtils() {
    }

    public static String getNetworkOperatorName() {
        return com.blankj.utilcode.util.NetworkUtils.getNetworkOperatorName();
    }

    public static NetworkType getNetworkType() {
        return NetworkType.of(com.blankj.utilcode.util.NetworkUtils.getNetworkType());
    }

    public static boolean isConnected() {
        return com.blankj.utilcode.util.NetworkUtils.isConnected();
    }

    public static boolean isRegisteredNetworkStatusChangedListener(final OnNetworkStatusChangedListener listener) {
        return LISTENERS.containsKey(listener);
    }

    public static void registerNetworkStatusChangedListener(final OnNetworkStatusChangedListener listener) {
        if (listener == null || LISTENERS.containsKey(listener)) return;
        com.blankj.utilcode.util.NetworkUtils.OnNetworkStatusChangedListener bridge =
                new com.blankj.utilcode.util.NetworkUtils.OnNetworkStatusChangedListener() {
                    @Override
                    public void onDisconnected() {
                        listener.onDisconnected();
                    }

                    @Override
                    public void onConnected(com.blankj.utilcode.util.NetworkUtils.NetworkType networkType) {
                        listener.onConnected(NetworkType.of(networkType));
                    }
                };
        LISTENERS.put(listener, bridge);
        com.blankj.utilcode.util.NetworkUtils.registerNetworkStatusChangedListener(bridge);
    }

    public static void unregisterNetworkStatusChangedListener(final OnNetworkStatusChangedListener listener) {
        if (listener == null) return;
        com.blankj.utilcode.util.NetworkUtils.OnNetworkStatusChangedListener bridge = LISTENERS.remove(listener);
        if (bridge != null) {
            com.blankj.utilcode.util.NetworkUtils.unregisterNetworkStatusChangedListener(bridge);
        }
    }

    public enum NetworkType {
        NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_5G, NETWORK_4G, NETWORK_3G, NETWORK_2G,
        NETWORK_UNKNOWN, NETWORK_NO;

        static NetworkType of(final com.blankj.utilcode.util.NetworkUtils.NetworkType type) {
            return type == null ? null : valueOf(type.name());
        }
    }

    public interface OnNetworkStatusChangedListener {
        void onDisconnected();

        void onConnected(NetworkType networkType);
    }
}
