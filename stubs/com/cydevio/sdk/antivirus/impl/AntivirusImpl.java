// Stand-in for the antivirus engine (a scanning engine with its own signature database, which
// can't be had here). A scan walks the installed packages and has no signatures to match, so it
// finds nothing; each scan is logged with its time and count, as the engine's operate log is.
package com.cydevio.sdk.antivirus.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydevio.sdk.antivirus.AntiScanCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AntivirusImpl {

    private static final String PREFS = "cydevio_antivirus";
    private volatile boolean stopped;

    public void startScan(Context context, String appId, String antiVirusUrl, AntiScanCallback callback) {
        stopped = false;
        context.getPackageManager().getInstalledPackages(0);
        JSONArray found = new JSONArray();
        if (stopped) {
            return;
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        try {
            JSONArray log = new JSONArray(sp.getString("log", "[]"));
            JSONObject entry = new JSONObject();
            entry.put("id", String.valueOf(log.length() + 1));
            entry.put("operatetime", now);
            entry.put("viruscount", String.valueOf(found.length()));
            log.put(entry);
            sp.edit().putString("log", log.toString()).putString("result", found.toString()).putString("date", now).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callback != null) {
            callback.onScanFinished(found.length(), found.toString());
        }
    }

    public void stopScan() {
        stopped = true;
    }

    public List<Map<String, String>> getOperateLog(Context context) {
        if (context == null) {
            return null;
        }
        List<Map<String, String>> list = new ArrayList<>();
        try {
            JSONArray log = new JSONArray(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("log", "[]"));
            for (int i = 0; i < log.length(); i++) {
                JSONObject o = log.getJSONObject(i);
                Map<String, String> map = new HashMap<>();
                map.put("id", o.optString("id"));
                map.put("operatetime", o.optString("operatetime"));
                map.put("viruscount", o.optString("viruscount"));
                list.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public String getVirusResult(Context context) {
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("result", null);
    }

    public String getVirusDate(Context context) {
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("date", null);
    }
}
