package com.ef.common.manager;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the addresses that DNS look-ups found per host name, while the cache is switched on. */
public class DNSCacheManager {

    private static final DNSCacheManager INSTANCE = new DNSCacheManager();

    private volatile boolean openCache;
    private final Map<String, List<InetAddress>> cache = new ConcurrentHashMap<>();

    public static DNSCacheManager getInstance() {
        return INSTANCE;
    }

    public void setOpenCache(boolean open) {
        openCache = open;
        if (!open) {
            cache.clear();
        }
    }

    public boolean isOpenCache() {
        return openCache;
    }

    public void put(String hostname, List<InetAddress> addresses) {
        cache.put(hostname, addresses);
    }
}
