/*
 * Resolves logical page keys from RouterKeys to route paths from RouterPathConstant. The mapping
 * is a static HashMap filled with defaults when the class loads. registerRouter can add entries or
 * override them at run time, and getRouterPath reads them back.
 */
package com.ef.router;

import com.ef.router.constant.RouterPathConstant;

import java.util.HashMap;
import java.util.Map;

public class RouterFactory {
    private static final Map<String, String> routerMap = new HashMap<>();

    static {
        routerMap.put(RouterKeys.KEY_CHANGE_PWD, RouterPathConstant.ROUTER_DEFAULT_CHANGE_PWD);
        routerMap.put(RouterKeys.KEY_COMMON_WEBVIEW, RouterPathConstant.ROUTER_COMMON_WEBVIEW);
        routerMap.put(RouterKeys.KEY_CHAT_CONVERSATION, RouterPathConstant.CHAT_CONVERSATION);
        routerMap.put(RouterKeys.KEY_CHAT_USERINFO,RouterPathConstant.CHAT_USERINFO_ACTIVITY_OLD);
        routerMap.put(RouterKeys.KEY_CHAT_SEARCH_USER_GROUP,RouterPathConstant.CHAT_SEARCH_USER_GROUP);
        routerMap.put(RouterKeys.KEY_CHAT_MYUSERINFO,RouterPathConstant.CHAT_MY_USER_INFO);
        routerMap.put(RouterKeys.KEY_CHAT_ADD_FRIEND,RouterPathConstant.CHAT_ADD_FRIENDS_ONE);
        routerMap.put(RouterKeys.KEY_CHAT_NEW_GROUP,RouterPathConstant.CHAT_CREATE_CHAT_ROOM);
        routerMap.put(RouterKeys.KEY_CHAT_GROUP_INFO,RouterPathConstant.CHAT_GROUP_INFO);
        routerMap.put(RouterKeys.KEY_DEV_MODE, RouterPathConstant.ROUTER_COMMON_DEVMODE);
        routerMap.put(RouterKeys.KEY_CUSTOM_CAMERAX, RouterPathConstant.ROUTER_COMMON_CAMERA);
    }


    public static void registerRouter(String key, String path) {
        // Overwrites any earlier path for the same key, so the last registration wins, including
        // over the static defaults.
        routerMap.put(key, path);
    }

    public static String getRouterPath(String key) {
        // Returns null for any key never registered. For example, KEY_APP_HOME has no default
        // above.
        return routerMap.get(key);
    }
}
