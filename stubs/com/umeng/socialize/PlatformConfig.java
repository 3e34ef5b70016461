// Stand-in for the Umeng share SDK (U-Share, an outside service not served here): the share board
// is a plain list dialog of the added buttons; sending to WeChat or QQ needs their apps, which
// this machine lacks, so a send reports an error to the listener.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }
}
