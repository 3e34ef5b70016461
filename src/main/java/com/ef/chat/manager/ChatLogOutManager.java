/*
 * Extends the base logout steps for chat. releaseService also stops the message and system info
 * services after the parent release runs, and disconnectIMServer logs the user out of the IM SDK
 * after the parent disconnect. The logout result only shows a short toast when the imDebugSwitch
 * preference is true, defaulting to false. Any exception thrown while starting the logout is
 * printed and swallowed, so the logout flow continues.
 */
package com.ef.chat.manager;

import android.content.Context;
import android.content.Intent;

import com.ef.chat.service.MessageService;
import com.ef.chat.service.SystemInfoService;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.util.LogOutManager;
import com.pf.utilcode.util.SPUtils;
import com.pf.utilcode.util.ToastUtils;

public class ChatLogOutManager extends LogOutManager {
    @Override
    public void releaseService(Context context) {
        super.releaseService(context);
        context.stopService(new Intent(context, MessageService.class));
        context.stopService(new Intent(context, SystemInfoService.class));
    }

    @Override
    public void disconnectIMServer() {
        super.disconnectIMServer();
        //注销IM用户
        try {
            IMSDKManager.getInstance().logout(new IMValueCallback<String>() {
                @Override
                public void onError(int code, String errMsg) {
                    if (SPUtils.getInstance().getBoolean("imDebugSwitch", false)) {
                        ToastUtils.showShort("IM用户退出失败");
                    }
                }

                @Override
                public void onSuccess(String s) {
                    if (SPUtils.getInstance().getBoolean("imDebugSwitch", false)) {
                        ToastUtils.showShort("IM用户退出成功");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
