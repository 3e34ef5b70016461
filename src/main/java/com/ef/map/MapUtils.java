/*
 * Reports which of three map apps, identified by package name, are installed, so that a picker
 * offers only those. getLocationMap checks each constant with AppUtils.isAppInstalled and adds a
 * PhoneMapBean for each one found, in the fixed order MAP_TYPE_GOOGLE, MAP_TYPE_BAIDU,
 * MAP_TYPE_GAODE; if none is installed, it returns an empty list.
 */
package com.ef.map;

import com.ef.chat.R;
import com.pf.utilcode.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MapUtils {

    /**
     * 高德
     */
    public static final String MAP_TYPE_GAODE = "com.autonavi.minimap";

    /**
     * 百度
     */
    public static final String MAP_TYPE_BAIDU = "com.baidu.BaiduMap";

    /**
     * google
     */
    public static final String MAP_TYPE_GOOGLE = "com.google.android.apps.maps";

    public static List<PhoneMapBean> getLocationMap() {
        List<PhoneMapBean> list = new ArrayList<>();
        if (AppUtils.isAppInstalled(MAP_TYPE_GOOGLE)) {
            list.add(new PhoneMapBean(R.string.map_google, MAP_TYPE_GOOGLE));
        }
        if (AppUtils.isAppInstalled(MAP_TYPE_BAIDU)) {
            list.add(new PhoneMapBean(R.string.map_baidu, MAP_TYPE_BAIDU));
        }
        if (AppUtils.isAppInstalled(MAP_TYPE_GAODE)) {
            list.add(new PhoneMapBean(R.string.map_gaode, MAP_TYPE_GAODE));
        }
        return list;
    }
}
