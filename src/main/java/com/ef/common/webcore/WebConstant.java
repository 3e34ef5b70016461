/*
 * Deprecated holder of string names for JavaScript bridge handlers and related page identifiers.
 * The fields are public, static and not final, so any code can reassign them at runtime. Each
 * value must match, character for character, the name the web page uses when calling native code.
 */
package com.ef.common.webcore;

@Deprecated
public class WebConstant {
    public static String HANDLER_WEB_SCAN = "handlerWebScan";
    public static String HANDLER_BACK = "handlerNavigateBack";
    public static String HANDLER_WEB_CHECK_APP = "handlerWebCheckAPP";
    public static String HANDLER_WEB_SHARE = "handlerWebShare";
    public static String HANDLER_WEB_GPS = "handlerWebGPS";
    public static String HANDLER_WEB_NOTIFICATION = "handlerNativeNotification";
    public static String HANDLER_STATUSBAR_CONTROL = "statusBarControl";
    public static String HANDLER_GET_STATUSBAR_HEIGHT = "getStatusBarHeight";
    public static String HANDLER_OVOICE_RECOGNITION = "voiceRecognition";
    public static String HANDLER_OPEN_NEW_WEB_PAGE = "openNewWebPage";
    public static String HANDLER_OPEN_SYSTEM_PAGE = "openSystemPage";
    public static String HANDLER_GET_USER_INFO="getUserInfo";

    //消息会话页面名称
    public static String PAGE_NAME_CHAT_CONVERSATION = "chat_conversition";
    //控制原生返回事件
    public static String CONTROL_NATIVE_BACK = "controlNativeBack";
}
