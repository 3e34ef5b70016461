/*
 * Wraps the system resolver so IPv4 addresses come before IPv6 ones, and stores the reordered list
 * in DNSCacheManager when its cache is switched on.
 */
package com.landalin.cscecstudy.http;

import com.ef.common.manager.DNSCacheManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

/**
 * 通过拦截inetAddresses 的顺序，优先排列IpV4
 */
public class PreferenceIpv4Dns implements Dns {


    private static final String TAG = "PreferenceIpv4Dns";
    private static final Dns SYSTEM = Dns.SYSTEM;

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> inetAddresses;
        List<InetAddress> sortedList = new ArrayList<>();
        // Dns.SYSTEM throws UnknownHostException for a name it cannot resolve, and that exception
        // propagates to the caller.
        inetAddresses = SYSTEM.lookup(hostname);

        if (inetAddresses != null) {
            for (int index = 0; index < inetAddresses.size(); index++) {
                // Inserting each IPv4 address at index 0 puts all of them first but reverses their
                // order, while IPv6 addresses are appended in order. E.g. [A4, B4, C6] becomes
                // [B4, A4, C6].
                if (inetAddresses.get(index) instanceof Inet4Address) {
                    //ipv4在前面
                    sortedList.add(0, inetAddresses.get(index));

                } else {
                    //ipv6在后面
                    sortedList.add(inetAddresses.get(index));
                }
            }
        }

        // Cache failures are swallowed so the lookup still returns; an empty list is never cached.
        try {
            if (sortedList.size() > 0 && DNSCacheManager.getInstance().isOpenCache()) {
                DNSCacheManager.getInstance().put(hostname, sortedList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sortedList;
    }

}
