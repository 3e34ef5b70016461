package com.ef.util;

import com.jaltatec.util.AppContext;
import com.jaltatec.util.StorageUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Android平台的环境参数管理
 */
public class AndroidEnvironmentVariable {

    /**
     * The store is created when the class loads, so AppContext.getInstance() must already be
     * usable before any member of this class is touched.
     */
    private static StorageUtil storageutil = new StorageUtil(AppContext.getInstance(), "AndroidEnvironmentVariable");


    /**
     * Values read and written through get/set are persisted. The MD5 fields, menu id, device
     * token, server URL and version path live only in these statics and are gone after a process
     * restart.
     */
    private static String userName; // 当前登录用户:帐号
    private static String email; // 邮箱
    private static String userID; // 用户ID
    private static String password; // 口令
    private static String MD5Email; // 邮箱
    private static String MD5UserID; // 用户ID
    private static String MD5PassWord; // 口令
    private static String MD5;
    private static String platform; // 登录平台
    private static String MenuSelectedID; // 菜单选择ID
    private static String DeviceToken;
    private static String serverURL; // 服务器路径
    private static String versionPath;
    private static String F_DWMC; // 单位名称
    private static String F_DWBH; // 单位编号
    private static String F_ZGBH; // 职工编号
    private static String F_CRDATE;//创建时间
    private static String F_CHDATE;//修改时间
    private static String F_PHONE;//手机号码

    /**
     * This map is separate from the get/set store; setProperty(key, value) and getProperty(key,
     * default) never read or write it.
     */
    private static Map<String, String> property;// 保存工程配置属性

    /**
     * In-memory front of the storage file, filled lazily by get and written first by set.
     */
    private static Map<String, Object> evMap = new HashMap<>();


    private static Map<String, Object> powerMap; // 权限Map

    public static Map<String, Object> getPowerMap() {
        return powerMap;
    }

    public static void setPowerMap(Map<String, Object> powerMap) {
        AndroidEnvironmentVariable.powerMap = powerMap;
    }




    // ==============属性 =============================
    public static String getUserName() {
        return (String)get("userName");
    }

    public static void setUserName(String userName) {
        set("userName",userName);
    }

    public static String getEmail() {
        return (String)get("email");
    }

    public static void setEmail(String email) {
        set("email",email);
    }

    public static String getUserID() {
        return (String)get("userID");
    }

    public static void setUserID(String userID) {
        // The static field is assigned too, but getUserID reads through get, not this field.
        AndroidEnvironmentVariable.userID = userID;
        set("userID",userID);
    }

    public static String getPassword() {
        return (String)get("password");
    }

    public static void setPassword(String password) {
        set("password",password);
    }

    public static String getMD5Email() {
        return MD5Email;
    }

    public static void setMD5Email(String mD5Email) {
        MD5Email = mD5Email;
    }

    public static String getMD5UserID() {
        return MD5UserID;
    }

    public static void setMD5UserID(String mD5UserID) {
        MD5UserID = mD5UserID;
    }

    public static String getMD5PassWord() {
        return MD5PassWord;
    }

    public static void setMD5PassWord(String mD5PassWord) {
        MD5PassWord = mD5PassWord;
    }

    public static String getMD5() {
        return MD5;
    }

    public static void setMD5(String mD5) {
        MD5 = mD5;
    }

    public static String getPlatform() {
        return (String)get("platform");
    }

    public static void setPlatform(String platform) {
        set("platform",platform);
    }

    public static String getMenuSelectedID() {
        return MenuSelectedID;
    }

    public static void setMenuSelectedID(String menuSelectedID) {
        MenuSelectedID = menuSelectedID;
    }

    public static String getDeviceToken() {
        return DeviceToken;
    }

    public static void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }

    public static String getServerURL() {
        return serverURL;
    }

    public static void setServerURL(String serverURL) {
        AndroidEnvironmentVariable.serverURL = serverURL;
    }

    public static String getVersionPath() {
        return versionPath;
    }

    public static void setVersionPath(String versionPath) {
        AndroidEnvironmentVariable.versionPath = versionPath;
    }

    public static String getF_DWMC() {
        return (String)get("F_DWMC");
    }

    public static void setF_DWMC(String f_DWMC) {
        set("F_DWMC",f_DWMC);
    }


    public static Map<String, String> getProperty() {
        return property;
    }

    public static void setProperty(Map<String, String> property) {
        AndroidEnvironmentVariable.property = property;
    }


    public static void setPropertyMap(String key, String value) {
        AndroidEnvironmentVariable.set(key,value);
    }

    /**
     * A stored empty string comes back as defaultValue, because get turns "" into null.
     */
    public static String getProperty(String key, String defaultValue) {
        String returnValue = (String)get(key);
        if (null != returnValue)
            return returnValue;
        return defaultValue;
    }

    /**
     * 设置环境变量值
     *
     * @param key
     *            变量名称
     * @param value
     *            变量值
     */
    public static void setProperty(String key, Object value) {
        // value must be a String or null. set casts it after putting it in the memory map, so
        // another type throws only after the memory map already holds it.
        AndroidEnvironmentVariable.set(key,value);
    }


    // =========共享存储接口使用==========
    /**
     * 设置环境变量值
     *
     * @param key
     *            变量名称
     * @param value
     *            变量值
     *
     */
    private static void set(String key, Object value) {
        // Memory is updated before storage, and every call commits, so each set writes to storage
        // immediately.
        evMap.put(key, value);
        storageutil.putString(key,(String) value);
        storageutil.commit();
    }

    /**
     * 获取环境变量
     *
     * @param key
     *            变量名称
     * @return 变量值
     */
    private static Object get(String key) {
        String r = (String) evMap.get(key);// 先从环境变量中取，如果有则返回
        // A cached null still triggers a storage read here, so keys never set are looked up in
        // storage on every call.
        if (r == null) {//如果环境变量中不存在，则从共享文件中取
            r = storageutil.getString(key);
            // Empty and missing values are treated alike, so callers never see "".
            if (r == null || "".equals(r))
                r = null;
            evMap.put(key, r);//放入环境变量
        }
        return r;
    }
}
