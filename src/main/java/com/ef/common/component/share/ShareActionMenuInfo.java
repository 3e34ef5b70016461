package com.ef.common.component.share;

/** Ids and names of the share board's buttons. */
public class ShareActionMenuInfo {

    public static final String WX_ID = "wx";
    public static final String WX_NAME = "微信";
    public static final String WX_CIRCLE_ID = "wx_circle";
    public static final String WX_CIRCLE_NAME = "朋友圈";
    public static final String QQ_ID = "qq";
    public static final String QQ_NAME = "QQ";
    public static final String COPY_URL_ID = "copy_url";
    public static final String COPY_URL_NAME = "复制链接";
    public static final String SYSTEM_SHARE_ID = "system_share";
    public static final String SYSTEM_SHARE_NAME = "系统分享";
    public static final String GRAVITY_FIELD_SHARE_ID = "gravity_field_share";
    public static final String GRAVITY_FIELD_SHARE_NAME = "分享到动态";
    public static final String FRIEND_SHARE_ID = "friend_share";
    public static final String FOREND_SHARE_NAME = "分享给好友";
    public static final String COLLECTION_ID = "ushare_collection";
    public static final String COLLECTION_NAME = "收藏";
    public static final String OPEN_BROWSER_ID = "ushare_open_browber";
    public static final String OPEN_BROWSER_NAME = "在浏览器打开";
}
