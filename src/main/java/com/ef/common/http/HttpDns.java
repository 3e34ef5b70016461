/*
 * Resolves host names for OkHttp by asking an HTTP DNS service first and falling back to the
 * system resolver. lookup calls getIpByHost, splits its text reply on semicolons, turns each entry
 * other than "0" into an address, and returns the list if at least one entry succeeds. An empty
 * reply, a network error or no usable entry all end in Dns.SYSTEM.
 */
package com.ef.common.http;

import android.text.TextUtils;
import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpDns implements Dns {

    private static final String TAG = "HttpDns";
    private static final Dns SYSTEM = Dns.SYSTEM;
    /**
     * Built with the default resolver, not this class, so the DNS query itself resolves normally.
     * One client is shared by every lookup.
     */
    private static OkHttpClient okHttpClient=new OkHttpClient().newBuilder()
            .build();

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        Log.i(TAG,"lookup:"+hostname);
        //通过HttpDns获取的IP来进行访问
        String ipByHost = getIpByHost(hostname);
        if(!TextUtils.isEmpty(ipByHost)){
            try {
                String[] split = ipByHost.split(";");
                if(split.length!=0){
                    List<InetAddress> inetAddresses=new ArrayList<>(split.length);
                    for (String address:split){
                        // Skips "0" entries; a reply of two entries where one is "0" yields a list
                        // of one address.
                        if(!"0".equals(address)){
                            try{
                                // An entry that fails to convert is only logged and skipped, and
                                // the other entries still count.
                                InetAddress byName = InetAddress.getByName(address);
                                inetAddresses.add(byName);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                    if(inetAddresses.size()>0){
                        Log.i(TAG,"inetAddresses:"+inetAddresses);
                        return inetAddresses;
                    }

                }


            }catch (Exception e){
                e.printStackTrace();
            }
        }
        Log.i(TAG,"使用系统lookup");
        return SYSTEM.lookup(hostname);

    }

    /**
     * Runs a blocking GET on the calling thread and returns the whole body as UTF-8 text. Any
     * exception, including one from a null body, gives null.
     */
    public static String getIpByHost(String hostName) {
        Request request = new Request.Builder()
                .url("http://119.29.29.29/d?dn="+hostName)
                .method("GET", null)
                .build();
        try {
            Response response = okHttpClient.newCall(request).execute();
            return new String(response.body().bytes(),"utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
