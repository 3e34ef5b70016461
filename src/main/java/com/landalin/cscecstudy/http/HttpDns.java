/*
 * Resolves host names for OkHttp by first asking a fixed HTTP endpoint for the host's addresses,
 * falling back to the system resolver. lookup passes the name to getIpByHost and parses the
 * ;-separated reply into addresses. It returns them if at least one parses; otherwise, or when the
 * HTTP call fails, Dns.SYSTEM answers.
 */
package com.landalin.cscecstudy.http;

import android.text.TextUtils;
import android.util.Log;

import com.pf.utilcode.util.LogUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * httpdns接口，返回当前地址对应ip
 */
public class HttpDns  implements Dns {
    private static final String TAG = "HttpDns";
    private static final Dns SYSTEM = Dns.SYSTEM;
    /**
     * A plain client with default settings, so the HTTP query itself resolves through the system
     * resolver and never re-enters this class.
     */
    private static OkHttpClient okHttpClient=new OkHttpClient().newBuilder().build();

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        Log.i(TAG,"lookup:"+hostname);
        String ipByHost = getIpByHost(hostname);
        List<InetAddress> inetAddresses=null;
        if (!TextUtils.isEmpty(ipByHost)){
            try {
                String[] split= ipByHost.split(";");
                if (split.length!=0){
                    inetAddresses=new ArrayList<>(split.length);
                    for (String ip: split){
                        // Entries of "0" are skipped, and an entry that throws while parsing is
                        // dropped while the others are kept.
                        if (!"0".equals(ip)){
                            //这里不强判断ip类型了,如果是IPV4，返回的就是IPV4,如果是IPV6，返回的就是IPV6
                            try {
                                InetAddress inetAddress=InetAddress.getByName(ip);
                                inetAddresses.add(inetAddress);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                    // A reply of only "0" or only invalid entries leaves the list empty and falls
                    // through to the system resolver.
                    if (inetAddresses.size()>0){
                        Log.i(TAG,"inetAddresses:"+inetAddresses);
                        return inetAddresses;
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        Log.i(TAG,"使用系统lookup");
        return  SYSTEM.lookup(hostname);

    }

    public static String getIpByHost(String hostName) {
        // Blocking GET on the calling thread; the whole response body is returned as UTF-8 text,
        // whatever the status code. Any failure returns null, which lookup treats as no answer.
        Request request= new Request.Builder().url("http://119.29.29.29/d?dn="+hostName).method("GET",null).build();
        try {
            Response response=okHttpClient.newCall(request).execute();
            return new String(response.body().bytes(),"utf-8");
        } catch (Exception e) {
            //httpdns请求失败
            LogUtils.e("httpdns请求失败");
        }
        return null;
    }


}
