package com.ef.common.start;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.common.login.APKUpdateControl;
import com.jaltatec.constant.EnvironmentVariable;

import java.util.HashMap;

/**
 * Fetches the upgrade information from the upgrade URL of {@link AppAuthAndUpgradeManager}
 * and hands it to the check-version implementation, which updates the APK and the resource
 * package.
 */
public class AppVersionManager {

    /** Checked while logging in: a needed resource update is shown and waited for. */
    public static final int CHECK_TYPE_LOGIN = 0;
    /** Checked in the background from the home screen: background updates run silently. */
    public static final int CHECK_TYPE_SILENT = 1;
    /** Checked because the user asked for it. */
    public static final int CHECK_TYPE_MANUAL = 2;

    private static CheckVersionImpl checkVersionImpl = new CheckVersionImpl() {
        @Override
        public boolean checkAPKVersion(Context context, int checkType, String response, Handler checkUpdateHandler) {
            return new APKUpdateControl(checkType).checkAPKVersion(context, response, checkUpdateHandler);
        }
    };

    private final Context context;

    private AppVersionManager(Context context) {
        this.context = context;
    }

    public static AppVersionManager with(Context context) {
        return new AppVersionManager(context);
    }

    public static void setCheckVersionImpl(CheckVersionImpl impl) {
        if (impl != null) {
            checkVersionImpl = impl;
        }
    }

    public void checkAppAndResVersion(int checkType) {
        checkAppAndResVersion(checkType, null);
    }

    public void checkAppAndResVersion(final int checkType, final OnAppCheckVersionCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", EnvironmentVariable.getProperty("APPID", ""));
        params.put("deviceType", "android");
        params.put("userId", EnvironmentVariable.getUserName());
        final Handler finishHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == APKUpdateControl.MSG_WHAT_CHECK_FINISHED && callBack != null) {
                    callBack.onCheckFinish();
                }
            }
        };
        TCommonRequestManager.getInstance().requestGetByAsyn("AppVersionManager",
                AppAuthAndUpgradeManager.getUpgradeUrl(), params, new BaseRequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        if (callBack != null && callBack.onCustomHandler(result)) {
                            return;
                        }
                        checkVersionImpl.checkAPKVersion(context, checkType, result, finishHandler);
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        if (callBack != null) {
                            callBack.onCheckFails(errorMsg);
                        }
                    }
                });
    }
}
