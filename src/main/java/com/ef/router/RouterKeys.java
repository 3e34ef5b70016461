/*
 * Names the string keys that callers pass to RouterFactory to look up a route path. Each key's
 * value is its own constant name.
 */
package com.ef.router;

/**
 * KEY_APP_HOME and KEY_SETTING have no default mapping in RouterFactory. They resolve to null
 * until someone calls registerRouter for them.
 */
public class RouterKeys {
    // 主页
    public static final String KEY_APP_HOME = "KEY_APP_HOME";

    // 设置
    public static final String KEY_SETTING = "KEY_SETTING";

    // 默认修改密码页面
    public static final String KEY_CHANGE_PWD = "KEY_CHANGE_PWD";

    // 公用webview
    public static final String KEY_COMMON_WEBVIEW = "KEY_COMMON_WEBVIEW";

    // 公共相机
    public static final String KEY_CUSTOM_CAMERAX = "KEY_CUSTOM_CAMERAX";

    // 开发者模式
    public static final String KEY_DEV_MODE = "KEY_DEV_MODE";
    /**
     * 聊天
     * 单聊界面
     */
    public static final String KEY_CHAT_CONVERSATION="KEY_CHAT_CONVERSATION";
    /**
     *用户详情界面
     */
    public static final String KEY_CHAT_USERINFO = "KEY_CHAT_USERINFO";
    /**
     * 搜索用户或者群
     */
    public static final String KEY_CHAT_SEARCH_USER_GROUP = "KEY_CHAT_SEARCH_USER_GROUP";

    /**
     * 个人信息
     */
    public static final String KEY_CHAT_MYUSERINFO = "KEY_CHAT_MYUSERINFO";

    /**
     * 添加朋友
     */
    public static final String KEY_CHAT_ADD_FRIEND = "KEY_CHAT_ADD_FRIEND";
    /**
     * 创建新群
     */
    public static final String KEY_CHAT_NEW_GROUP = "KEY_CHAT_NEW_GROUP";
    /**
     * 群信息
     */
    public static final String KEY_CHAT_GROUP_INFO = "KEY_CHAT_GROUP_INFO";
}
