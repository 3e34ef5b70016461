/*
 * Stores the chosen IM socket type and server name in SPUtils shared preferences. It uses them to
 * post a page title event for non-TCP connections, and it initialises the IM SDK. The socket type
 * defaults to socketTypeTCP when nothing is stored, so setMsgTitle does nothing until
 * setCurrentSocketType stores another value. initIMSDK builds an IMConfig from EnvironmentVariable
 * properties and device data, then gives the SDK the shared OkHttp client before calling initSdk.
 */
package com.ef.common.http.im;

import android.text.TextUtils;

import com.core.xml.StubObject;
import com.ef.chat.R;
import com.ef.common.OkHttpClientManager;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.IMConfig;
import com.ef.model.event.UpdatePageSlideTitleEvent;
import com.ef.util.BeforeLoginCheckUtils;
import com.ef.util.EnvSupportManager;
import com.ef.util.MobilePushUtils;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.BaseDeviceUtils;
import com.pf.utilcode.util.ProcessUtils;
import com.pf.utilcode.util.SPUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;

public class ImHelper {
    /**
     * Values compared against the stored socket type. socketTypeTCP is also the value returned
     * when none has been stored.
     */
    public static final int socketTypeTCP = 1;
    public static final int socketTypeP2P = 3;


    /**
     * setMsgTitle reads KEY_UDP_SERVER_NAME and falls back to the p2p server string resource when
     * the entry is absent.
     */
    public static final String KEY_UDP_SERVER_NAME = "sp_udp_server_name";
    public static final String KEY_UDP_SERVERID = "sp_udp_serverid";
    private static final String KEY_SOCKET_TYPE = "sp_socket_type";
    private static final String KEY_SOCKET_SERVER_NAME = "sp_socket_server_name";

    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_CONNECT_SUCCESS = 2;
    public static final int STATUS_CONNECT_FAIL = 3;

    /**
     * Source retention means the annotation is dropped after compilation. It declares no members
     * or allowed values of its own.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SocketStatus {
    }

    public static int getCurrentSocketType() {
        return SPUtils.getInstance().getInt(KEY_SOCKET_TYPE, socketTypeTCP);
    }

    public static void setCurrentSocketType(int socketType) {
        SPUtils.getInstance().put(KEY_SOCKET_TYPE, socketType);
    }

    /**
     * Null or empty names are ignored, so a previously stored name stays in place.
     */
    public static void setCurrentSocketServerName(String socketServerName) {
        if(TextUtils.isEmpty(socketServerName)){
            return;
        }
        SPUtils.getInstance().put(KEY_SOCKET_SERVER_NAME, socketServerName);
    }

    public static void getCurrentSocketServerName() {
        SPUtils.getInstance().getString(KEY_SOCKET_SERVER_NAME, "");
    }

    /**
     * 当前不是 tcp 连接时，用保存的点对点服务器名称更新页面标题
     */
    public static void setMsgTitle(StubObject stubObject) {
        // Any stored type other than 1, such as socketTypeP2P (3), posts the title event. With
        // TCP, nothing is posted.
        if (socketTypeTCP != getCurrentSocketType()){
            String serverName = SPUtils.getInstance().getString(ImHelper.KEY_UDP_SERVER_NAME, ResStringUtil.getString(R.string.wechat_p2p_server));
            EventBus.getDefault().post(new UpdatePageSlideTitleEvent(serverName, stubObject));
        }
    }

    //设置初始sdk参数的参数设置
    public static void initIMSDK() {
        //只在主进程初始化IMSDK
        if (ProcessUtils.isMainProcess()) {
            //判断当前应用是否存在IM 账户和 登录权限且环境有支持IM
            if (BeforeLoginCheckUtils.checkHasIMUserAccount() && BeforeLoginCheckUtils.checkHasLoginAccount() && EnvSupportManager.isSupportIM()) {
                // Reached only in the main process when an IM account exists, a login account
                // exists and the environment supports IM. Otherwise initIMSDK returns without
                // touching the SDK.
                IMConfig config = new IMConfig();
                config.setLogLevel(3);
                config.setSubAppId(EnvironmentVariable.getProperty("subAppId", ""));
                config.setDeviceId(BaseDeviceUtils.getUniqueId(AppContext.getInstance()));
                config.setImUserId(EnvironmentVariable.getProperty("chatUserId", ""));
                config.setImPassword(EnvironmentVariable.getProperty("chatPassword", ""));
                // Appends /IMServer/ to the IMBaseUrl property, so a base of X becomes
                // X/IMServer/.
                config.setImServerBaseUrl(EnvironmentVariable.getProperty("IMBaseUrl")+"/IMServer/");
                config.setSupportPush(MobilePushUtils.isSupportPush());
                config.setSupportGooglePush(MobilePushUtils.isSupportGooglePush(AppContext.getInstance()));
                config.setAppId(EnvironmentVariable.getProperty("APPID", ""));
                config.setPushToken(EnvironmentVariable.getProperty("pushToken", ""));
                // Only the exact string "1" enables the decentralised server. An unset property
                // reads as "0" and leaves it off.
                if ("1".equals(EnvironmentVariable.getProperty("isSupportDecentrationIMServer","0"))) {
                    config.setDecentrationServer(true);
                }

                // Set before initSdk so the shared client is already in place when initialisation
                // runs.
                IMSDKManager.getInstance().setOkhttpClient(OkHttpClientManager.getInstance().getOkHttpClient());
                //初始化IMSDK
                IMSDKManager.getInstance().initSdk(AppContext.getInstance(), config);

            }
        }
    }
}
