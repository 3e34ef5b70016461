/*
 * Wires every bridge name the web layer answers to a native handler by calling registerHandler on
 * the shared Bridge singleton. Names come from two constant sets: WebNewConstant for the handlers
 * in this package, and WebConstant for handlers imported from the handlerOld package plus a few
 * from this package. Several handlers are registered under more than one name and branch on the
 * handlerName they receive. Adding a name to one of those handlers therefore also needs a matching
 * branch inside it.
 */
package com.lb.webcore.handler;

import com.ef.common.webcore.WebConstant;
import com.lb.webcore.handlerOld.MapHandler;
import com.lb.webcore.handlerOld.NativeNotificationHandler;
import com.lb.webcore.handlerOld.OpenNewWebviewPageChainBridgeHandler;
import com.lb.webcore.handlerOld.StatusBarHeightBridgeHandler;
import com.lb.webcore.handlerOld.WebCheckAPPHandler;
import com.lb.webcore.handlerOld.WebShareHandler;
import com.lb.webcore.jsbridge.core.Bridge;
import com.lb.webcore.ui.WebNewConstant;

/**
 * Handler注册类
 */
public class HandlerRegisterHelper {
    /**
     * Holds no state of its own. Calling it again repeats every registration and builds fresh
     * instances of the handlers created with new, while the rest reuse their static instance.
     */
    public static void init() {
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_OPEN_NEW_WEB_PAGE, PushWindowHandler.INSTANCE);
        // PopWindowHandler serves both pop names and tells them apart by comparing handlerName
        // with these same constants: popToByIndex for HANDLER_POP_WINDOW and popTo for
        // HANDLER_POP_TO.
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_POP_WINDOW, PopWindowHandler.INSTANCE);
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_POP_TO, PopWindowHandler.INSTANCE);
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_API_SECURITY, ApiSecurityBridgeHandler.getInstance());
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_DEVICE_INFO, DeviceInfoBridgeHandler.INSTANCE);
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_STATUSBAR_CONTROL, TitleBarControlHandler.INSTANCE);
        // A new instance of this package's NavigateBackControlBridgeHandler. The old-name
        // registration below uses a different class with the same simple name, which is why that
        // one is written with its full package.
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_BACK, new NavigateBackControlBridgeHandler());
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_STATUS_BAR, StatusBarBridgeHandler.INSTANCE);
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_WEB_CHECK_APP, WebCheckAPPNewHandler.getInstance());
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_WEB_GPS, new GeoLocationHandler());
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_SQLITE_MANAGER, new SqliteBridgeHandler());
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_KEY_VALUE_MANAGER, new DataStorageBridgeHandler());
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_KEY_ENV_DATA_QUERY, new EnvDataQueryHandler());
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_WEB_SHARE, WebShareNewHandler.getInstance());
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_WEB_HTTP_LOG, WebHttpLogHandler.getInstance());
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_PERFORMANCE_TIMEING_LOG, PerformanceTimingLogHandler.getInstance());
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_FILE_PICKER, FilePickerBridgeHandler.INSTANCE);
        // OptionMenuBridgeHandler takes three names. The plain option-menu name carries JSON that
        // configures the menu, while the show and hide names ignore the payload and only toggle
        // visibility.
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_OPTION_MENU, OptionMenuBridgeHandler.INSTANCE);
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_SHOW_OPTION_MENU, OptionMenuBridgeHandler.INSTANCE);
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_HIDE_OPTION_MENU, OptionMenuBridgeHandler.INSTANCE);
        // One FileBridgeHandler instance is registered for preview, download and image saving.
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_FILE_PREVIEW, FileBridgeHandler.INSTANCE);
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_FILE_DOWNLOAD, FileBridgeHandler.INSTANCE);
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_SAVE_IMAGE, FileBridgeHandler.INSTANCE);
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_VOICE_RECOGNITION, VoiceRecognitionHandler.getInstance());
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_OPEN_SCAN, ScanBridgeHandler.INSTANCE);
        // Both payment names go to the one PayBridgeHandler, which picks its WeChat or Alipay path
        // by handlerName.
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_WX_PAY, PayBridgeHandler.INSTANCE);
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_ALI_PAY, PayBridgeHandler.INSTANCE);
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_WEB_DIALOG, WebDialogBridgeHandler.INSTANCE);
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_SCREEN_CHANGE, ScreenChangeBridgeHandler.INSTANCE);
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_SCREEN_STATE, ScreenStateBridgeHandler.INSTANCE);
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_CACHE_MANAGE, CacheManageBridgeHandler.INSTANCE);
        // The same GetUserInfoChainBridgeHandler instance is also registered under the old
        // user-info name further down.
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_GET_USER_DATA, GetUserInfoChainBridgeHandler.getInstance());
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_WEB_EVENT, WebEventHandler.INSTANCE);
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_WEB_REQUEST, WebRequestHandler.INSTANCE);
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_GET_EXTRA_DATA, WebGetExtraDataHandler.INSTANCE);

        // Old-name registrations: most point at handlerOld classes, but
        // OpenSystemPageChainJsHandler and GetUserInfoChainBridgeHandler come from this package.
        Bridge.INSTANCE.registerHandler(WebConstant.HANDLER_WEB_SHARE, WebShareHandler.getInstance());
        Bridge.INSTANCE.registerHandler(WebConstant.HANDLER_WEB_CHECK_APP, WebCheckAPPHandler.getInstance());
        Bridge.INSTANCE.registerHandler(WebConstant.HANDLER_GET_STATUSBAR_HEIGHT, new StatusBarHeightBridgeHandler());
        Bridge.INSTANCE.registerHandler(WebConstant.HANDLER_OPEN_SYSTEM_PAGE, OpenSystemPageChainJsHandler.getInstance());
        Bridge.INSTANCE.registerHandler(WebConstant.HANDLER_OPEN_NEW_WEB_PAGE, OpenNewWebviewPageChainBridgeHandler.getInstance());
        Bridge.INSTANCE.registerHandler(WebConstant.HANDLER_BACK, new com.lb.webcore.handlerOld.NavigateBackControlBridgeHandler());
        Bridge.INSTANCE.registerHandler(WebConstant.HANDLER_GET_USER_INFO, GetUserInfoChainBridgeHandler.getInstance());
        // The old GPS name maps to MapHandler, while the new one above gets a fresh
        // GeoLocationHandler.
        Bridge.INSTANCE.registerHandler(WebConstant.HANDLER_WEB_GPS, MapHandler.getInstance());
        Bridge.INSTANCE.registerHandler(WebConstant.HANDLER_WEB_NOTIFICATION, NativeNotificationHandler.getInstance());

        // Network status and NFC use new constants but are registered after the old group, each
        // with its own new instance.
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_NETWORK_STATUS, new NetworkStatusHandler());
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_NFC, new NFCHandler());

    }
}
