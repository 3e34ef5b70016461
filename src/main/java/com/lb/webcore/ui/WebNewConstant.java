/*
 * Holds the names that web page bridge calls use to request native features, plus two scripts that
 * dispatch a "networkStatus" event on the page's document with status "onConnected" or
 * "onDisconnected". Every field except EVENT_EMIT is a non-final static String, so any code can
 * reassign it, and the new value is what every later read sees. A page request and its native
 * handler are tied together only by these exact, case-sensitive strings.
 */
package com.lb.webcore.ui;

/**
 * 该类集中处理webview中各种协议的命令常量
 *
 */
public class WebNewConstant {

    /**
     * The only final field, so its value is a compile-time constant copied into the classes that
     * read it, and changing it requires those classes to be rebuilt.
     */
    public static final String EVENT_EMIT = "emit";
    /**
     * Capitalisation varies between names, for example "WebShare" and "WxPay" against
     * "webCheckAPP" and "getUserData", and a page has to send each one exactly as written.
     */
    public static String HANDLER_WEB_CHECK_APP = "webCheckAPP";
    public static String HANDLER_GET_USER_DATA = "getUserData";

    public static String HANDLER_GET_EXTRA_DATA = "getExtraData";
    //状态栏
    public static String HANDLER_STATUS_BAR = "statusBar";
    //扫描条码功能
    public static String HANDLER_OPEN_SCAN = "openScan";
    //跳转落地页面
    public static String HANDLER_OPEN_NEW_WEB_PAGE = "pushWindow";
    //回退上一页或关闭WebActivity
    public static String HANDLER_BACK = "navigateBack";
    /**
     * Sits beside HANDLER_BACK and HANDLER_POP_TO as separate names; what each one does is decided
     * wherever the handlers are registered.
     */
    public static String HANDLER_POP_WINDOW = "popWindow";
    public static String HANDLER_POP_TO = "popTo";

    //share分享功能
    public static String HANDLER_WEB_SHARE = "WebShare";
    //http请求日志上报
    public static String HANDLER_WEB_HTTP_LOG = "sendWebHttpLog";
    //http请求功能
    public static String HANDLER_WEB_REQUEST = "WebRequest";

    //jssdk性能埋点日志上报
    public static String HANDLER_PERFORMANCE_TIMEING_LOG = "sendHandlePerformanceTimingLog";


    //网络状态
    public static String HANDLER_NETWORK_STATUS = "NetworkStatus";

    /**
     * 事件触发
     */
    public static String HANDLER_WEB_EVENT = "WebEvent";
    /**
     * 弹层触发
     */
    public static String HANDLER_WEB_DIALOG = "WebDialog";


    /**
     * 网络在线
     */
    public static String NETWORK_ONLINE_JS = "(function(){var event = new  Event(\"networkStatus\");event.status=\"onConnected\";document.dispatchEvent(event);})();";

    /**
     * 网络断网
     */
    public static String NETWORK_OFFLINE_JS = "(function(){var event = new  Event(\"networkStatus\");event.status=\"onDisconnected\";document.dispatchEvent(event);})();";

    /**
     * 微信支付
     */

    public static String HANDLER_WX_PAY = "WxPay";

    /**
     * 设备信息
     */
    public static String HANDLER_DEVICE_INFO = "deviceInfo";

    /**
     * 支付宝支付
     */
    public static String HANDLER_ALI_PAY = "AliPay";
    /**
     * 从webView获取用户Token等信息，
     */
    public static String HANDLER_API_SECURITY = "ApiSecurity";
    /**
     * 显示原生底部弹框menu列表
     */
    public static String HANDLER_OPTION_MENU = "optionMenu";
    /**
     * 显示右上角的选项菜单按钮
     */
    public static String HANDLER_SHOW_OPTION_MENU = "showOptionMenu";
    /**
     * 隐藏右上角的选项菜单按钮
     */
    public static String HANDLER_HIDE_OPTION_MENU = "hideOptionMenu";
    /**
     * 是否开启原生返回按钮控制Web回退
     */
    public static String CONTROL_NATIVE_BACK = "controlNativeBack";
    /**
     * 文件预览
     */
    public static String HANDLER_FILE_PREVIEW = "filePreview";
    /**
     * 文件下载
     */
    public static String HANDLER_FILE_DOWNLOAD = "download";
    /**
     * 拍照上传图片、图库选取图片
     */
    public static String HANDLER_FILE_PICKER = "filePicker";
    /**
     * 保存图片
     */
    public static String HANDLER_SAVE_IMAGE = "saveImage";

    /**
     * 查询环境接口
     */
    public static String HANDLER_KEY_ENV_DATA_QUERY = "envDataQuery";

    /**
     * 清除缓存
     */
    public static String HANDLER_CACHE_MANAGE = "cacheManage";


    /**
     * 键值对管理
     */
    public static String HANDLER_KEY_VALUE_MANAGER = "dataStorage";

    /**
     * 手机语音转文字
     */
    public static String HANDLER_VOICE_RECOGNITION = "voiceRecognition";

    /**
     * Screen state, status bar control and screen change are separate names, so a page must pick
     * the exact one for each request.
     */
    public static String HANDLER_SCREEN_STATE = "screenState";

    public static String HANDLER_STATUSBAR_CONTROL = "statusBarControl";

    public static String HANDLER_SCREEN_CHANGE = "screenChange";

    /**
     * SQLite数据库相关操作
     */
    public static String HANDLER_SQLITE_MANAGER="database";

    /**
     * NFC的开启与监听
     **/
    public static String HANDLER_NFC="nfc";

    /**
     * The two network scripts above hold script text, not a handler name; every other field is a
     * handler name.
     */
    public static String HANDLER_WEB_GPS="webGPS";
}
