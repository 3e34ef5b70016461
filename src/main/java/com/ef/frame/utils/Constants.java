/*
 * Shared string constants: mostly key names for properties and parameters, plus a few default
 * values and file names. Several are names looked up through EnvironmentVariable. CHAT_USER_ID is
 * used this way in EFAppAccountUtils, and KEY_SETTING_APPID is used below.
 */
package com.ef.frame.utils;

import com.jaltatec.constant.EnvironmentVariable;

public class Constants {
    /***ROOT_MENU配置id*/
    public static final String KEY_MENU_ROOT = "menuRoot";

    /***WebViewClearCache*/
    public static String WebViewClearCacheSuccess = "WebViewClearCacheSuccess";


    /**
     * Setting key names. A stored value is read by passing its key to
     * EnvironmentVariable.getProperty, so the key text must match the name the value was set
     * under.
     */
    public static final String KEY_SETTING_DEFAULT_SERVER_HTTP_TYPE = "DefaultServerHttpType";
    public static final String KEY_SETTING_DEFAULT_SERVER_ADDRESS = "DefaultServerAddress";
    public static final String KEY_SETTING_DEFAULT_SERVER_PORT = "DefaultServerPort";
    public static final String KEY_SETTING_DEFAULT_SERVER_PATH = "DefaultServerPath";
    public static final String KEY_SETTING_SERVER_KEY = "ServerKey";
    public static final String KEY_SAVE = "Save";
    public static final String KEY_IS_RELOAD = "IsReload";
    public static final String KEY_SETTING_APPID = "APPID";
    public static final String KEY_SETTING_IM_BASE_URL = "IMBaseUrl";
    public static final String KEY_WORK_CARD_BASE_URL = "WorkCardBaseUrl";
    public static final String KEY_NICK_NAME = "NickName";
    public static final String KEY_APKDOWN_URL = "APKDownUrl";
    public static final String KEY_CLOUD_BASE_URL = "CloudBaseUrl";
    public static final String CHAT_PASSWORD = "chatPassword";
    public static final String CHAT_NICKNAME = "chatNickname";
    public static final String CHAT_AVATAR = "chatAvatar";
    /**
     * EFAppAccountUtils reads this property into every per-account path and resource tag, so all
     * account storage sits under the current chat user's folder.
     */
    public static final String CHAT_USER_ID = "chatUserId";
    public static final String KEY_AUTH_TOKEN = "OSP_AUTH_TOKEN";


    /**
     * 登陆验证类型key
     */
    public static final String KEY_LOGIN_CHECK_TYPE = "LoginCheckType";

    /**
     * Fields without final, like this one, can be reassigned at run time. Readers see the last
     * assigned value, which may differ from the literal here.
     */
    public static String LoginCheckType = "ZYPTYTH";
    public static String AndroidApkPath = "androidForWeChatPath";

    public static String AndroidVersion_Key = "androidVersion";
    public static final String RES_KEY_VERSION = "androidRESVersion";//本地保存的本地版本

    public static String Resource_Key = "mobile_resource";


    /**
     * Built once when the class is initialized, from the APPID property plus ".apk". For example,
     * APPID "demo" gives "demo.apk". Setting APPID after that does not change it.
     */
    public static String ApkFileName = EnvironmentVariable.getProperty(KEY_SETTING_APPID) + ".apk";
    public static String ResFileName = "updateAndroidForWeChat.zip";

    public static String resKeyFromServer = "updateAndroidWC";


    public static String Product = "PGYDYYWCM";
    public static String EAI_SERVICE = "Android";
    public static final String KEY_SIGN = "DBNO";//签名

    public static final String PARENT_ID = "PARENTID";
    public static final String CREATE_USER = "CREATEUSER";
    //是否可修改密码
    public static final String KEY_ALLOW_CHANGEPWD = "allowChangePwd";
    //Bugly配置id
    public static final String KEY_BUGLY_APPID = "buglyAppid";
    public static final String KEY_SETTING_PUBLIC_NUMBER_MAIN_DATA_DOWN_URL = "PublicNumberMainDataDownUrl";


}
