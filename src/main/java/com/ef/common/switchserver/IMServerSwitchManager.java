/*
 * Switches the app's IM login to a second account whose credentials come from environment
 * properties, then resyncs that account's data and tells the rest of the app through EventBus.
 * When a callback is passed, switchNewIMServer reports an outcome at once and returns; the login
 * switch below it runs only when the callback is null. That path shows a loading dialog, releases
 * services, logs out of the IM SDK, stores the new credentials, re-initialises the SDK and calls
 * requestUserChatInfo, which ends in sendNotifyEvent. The completion callbacks dismiss the loading
 * dialog opened at the start.
 */
package com.ef.common.switchserver;

import com.ef.chat.R;
import com.ef.common.http.im.ImHelper;
import com.ef.im.station.bean.BaseStationBean;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.model.User;
import com.ef.model.event.AccountChangeEvent;
import com.ef.model.event.UpdateBadgeViewEvent;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.util.LogOutUtils;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.SPUtils;
import com.pf.utilcode.util.ToastUtils;
import com.pf.utilcode.util.Utils;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class IMServerSwitchManager {

    /**
     * Lazily created singleton: the holder class is initialised by the JVM on first access, so the
     * instance is built once.
     */
    public static IMServerSwitchManager getInstance() {
        return Instance.imServerSwitchManager;
    }

    private static class Instance {
        private static final IMServerSwitchManager imServerSwitchManager = new IMServerSwitchManager();
    }

    private IMServerSwitchManager() {

    }

    /**
     * Results are delivered asynchronously through the SDK callbacks and SwitchServerCallBack, not
     * by the return of this method.
     */
    public void switchNewIMServer(final BaseStationBean baseStationBean, final SwitchServerCallBack switchServerCallBack) {
        if (switchServerCallBack != null) {
            int random = new Random().nextInt(10);
            LogUtils.e("random---->", random);
            boolean isSuccess = random % 2 == 0;
            switchServerCallBack.onSwitchResult(isSuccess, isSuccess ? Utils.getApp().getString(R.string.im_station_connection_success) : Utils.getApp().getString(R.string.im_station_connection_fail), baseStationBean);
            return;
        }
        if (switchServerCallBack != null) {
            switchServerCallBack.unRegisteredInServer(baseStationBean);
            return;
        }
        // The dialog shown here is dismissed in the logout error branch, in the sync failure
        // branch or in sendNotifyEvent.
        LoadingDataUtilBlack.show(ActivityUtils.getTopActivity(), ResStringUtil.getString(R.string.common_text_please_wait));
        String imUserId = EnvironmentVariable.getProperty("IMSwitchUserId");
        String imPassword = EnvironmentVariable.getProperty("IMSwitchPassword");

        // If the current chat user already equals the first switch account, the second pair is
        // used instead, so repeated calls alternate between the two accounts.
        if (EnvironmentVariable.getChatUserId("").equals(imUserId)) {
            imUserId = EnvironmentVariable.getProperty("IMSwitchUserId2");
            imPassword = EnvironmentVariable.getProperty("IMSwitchPassword2");
        }
        // Effectively final copies, so the anonymous logout callback can capture them.
        final String finalImuserId=imUserId;
        final String finalImPassword=imPassword;
        ToastUtils.showLong("当前用户"+finalImuserId);
        //释放服务资源
        LogOutUtils.getInstance().getLogOutManager().releaseService(AppContext.getInstance());
        try {
            IMSDKManager.getInstance().logout(new IMValueCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    if (SPUtils.getInstance().getBoolean("imDebugSwitch", false)) {
                        ToastUtils.showShort("IM用户退出成功");
                    }

                    // The new identity is stored before the SDK is re-initialised;
                    // requestUserChatInfo later reads the user id back through
                    // EnvironmentVariable.getUserID.
                    EnvironmentVariable.setUserID(finalImuserId);
                    EnvironmentVariable.setChatUserId(finalImuserId);
                    EnvironmentVariable.setChatPassword(finalImPassword);

                    ImHelper.initIMSDK();
                    requestUserChatInfo(baseStationBean, switchServerCallBack);
                }

                @Override
                public void onError(int error, String message) {
                    if (SPUtils.getInstance().getBoolean("imDebugSwitch", false)) {
                        ToastUtils.showShort("IM用户退出失败");
                    }
                    LoadingDataUtilBlack.dismiss();
                    if (switchServerCallBack != null) {
                        switchServerCallBack.onSwitchResult(false, "IM用户退出失败", baseStationBean);
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步用户数据
     */
    protected void requestUserChatInfo(final BaseStationBean baseStationBean, final SwitchServerCallBack switchServerCallBack) {
        // A sync error still goes to sendNotifyEvent and is reported as success; only an exception
        // while reading the local user info is reported as a failure.
        IMSDKManager.getInstance().syncUserData(new IMValueCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    // Integer.parseInt throws on a non-numeric user id; the catch below dismisses
                    // the dialog and reports failure.
                    User userInfo = IMSDKManager.getIMUserManager().queryUserInfo(Integer.parseInt(EnvironmentVariable.getUserID()));
                    // A null avatar is stored as an empty string, so the property is always set
                    // after a successful sync.
                    EnvironmentVariable.setProperty("im_user_icon", userInfo.getAvatar() == null ? "" : userInfo.getAvatar());
                    sendNotifyEvent(baseStationBean, switchServerCallBack);
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingDataUtilBlack.dismiss();
                    if (switchServerCallBack != null) {
                        switchServerCallBack.onSwitchResult(false, Utils.getApp().getString(R.string.im_station_connection_fail), baseStationBean);
                    }
                }
            }

            @Override
            public void onError(int error, String message) {
                sendNotifyEvent(baseStationBean, switchServerCallBack);
            }


        });
    }


    private void sendNotifyEvent(BaseStationBean baseStationBean, final SwitchServerCallBack switchServerCallBack) {
        // Badge and account-change events are posted before the dialog is dismissed and the caller
        // is told of success.
        EventBus.getDefault().post(new UpdateBadgeViewEvent());
        EventBus.getDefault().post(new AccountChangeEvent());
        LoadingDataUtilBlack.dismiss();

        if (switchServerCallBack != null) {
            switchServerCallBack.onSwitchResult(true, "success", baseStationBean);
        }
    }


    /**
     * Receives the outcome of a switch together with the station it was requested for.
     */
    public interface SwitchServerCallBack {
        void onSwitchResult(boolean isSuccess, String desc, BaseStationBean baseStationBean);

        // 站点没有注册
        void unRegisteredInServer(BaseStationBean baseStationBean);


    }
}
