/*
 * Wraps an Intent that carries a deep-link URI, exposing its scheme, host, port, path and query
 * parameters, and turning either the query or a "data" string extra into a JSONObject. Static
 * helpers check whether an intent has data, whether any activity resolves it, and hold one intent
 * to be handled later in a static slot until it is cleared.
 */
package com.ef.frame.manager;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UriSchemeHelper {
    private Intent intent;
    /**
     * A single static slot shared by all instances; each set replaces the previous intent.
     */
    private static Intent waitUseIntent;


    public static UriSchemeHelper build(Intent intent) {
        return new UriSchemeHelper(intent);
    }

    private UriSchemeHelper(Intent intent) {
        this.intent = intent;
    }

    public Uri getUri() {
        return intent.getData();
    }

    public String getScheme() {
        return intent.getScheme();
    }

    /**
     * These accessors call getUri without a null check, so they rely on the intent having data,
     * which hasUriScheme tests for.
     */
    public String getHost() {
        return getUri().getHost();
    }

    public int getPort() {
        return getUri().getPort();
    }

    public String getPath() {
        return getUri().getPath();
    }

    /**
     * Returns null when there is no URI. For a repeated key, getQueryParameter gives the first
     * value, so "?a=1&a=2" maps a to "1".
     */
    public Map<String, String> getQueryMap() {
        Map<String, String> queryMap = new HashMap<>();
        if (getUri() == null) {
            return null;
        }
        for (String key : getUri().getQueryParameterNames()) {
            queryMap.put(key, getUri().getQueryParameter(key));
        }
        return queryMap;
    }

    public String getQueryValue(String key) {
        return getUri().getQueryParameter(key);
    }

    public static boolean hasUriScheme(Intent intent) {
        if (intent.getData() == null) {
            return false;
        }
        LogUtils.i("UriScheme:  ", intent.getScheme(), intent.getDataString());
        return true;
    }

    /**
     * UrlScheme 是否有效
     *
     * @param intent
     */
    public static boolean checkUriSchemeValid(Intent intent) {
        // Returns true when at least one activity can handle the intent.
        List<ResolveInfo> list = AppContext.getInstance().getPackageManager()
                .queryIntentActivities(intent, 0);
        return !list.isEmpty();
    }

    /**
     * 保存待稍后处理的intent
     * @param intent
     */
    public static void setWaitUseIntent(Intent intent) {
        waitUseIntent = intent;
    }

    public static Intent getWaitUseIntent() {
        return waitUseIntent;
    }

    public static void clearWaitUseIntent() {
        waitUseIntent = null;
    }

    /**
     * Type 0 builds the object from the query map; any other type parses the "data" extra. A
     * missing or empty extra, or any exception while building the object, yields an empty
     * JSONObject.
     */
    public JSONObject getJsonData(int type){
        try {
            if (type==0){
                return new JSONObject(getQueryMap());
            }else {
                String data = intent.getStringExtra("data");
                if (!TextUtils.isEmpty(data)){
                    return new JSONObject(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }


}
