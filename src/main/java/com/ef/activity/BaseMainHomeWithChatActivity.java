/*
 * Extends the main home screen with instant messaging. The IM SDK is initialized before the base
 * setup runs, and the chat credentials read by the base class are then required. The user's avatar
 * and nickname are copied from the IM user store into environment properties. On each resume and
 * on account changes it resyncs that profile and starts the message services for a logged-in user,
 * and the left drawer uses the chat drawer fragment.
 */
package com.ef.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ef.chat.fragment.ChatLeftDrawerFragment;
import com.ef.chat.service.MessageService;
import com.ef.chat.service.SystemInfoService;
import com.ef.common.http.im.ImHelper;
import com.ef.frame.baseui.BaseFragment;
import com.ef.frame.manager.AppLoginManager;
import com.ef.imsdklib.message.api.IMBaseManager;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.common.IMContext;
import com.ef.imsdklib.message.model.User;
import com.ef.model.event.AccountChangeEvent;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseMainHomeWithChatActivity extends BaseMainHomeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //初始化Imsdk
        ImHelper.initIMSDK();


        // The chat credentials exist only after the base onCreate reads them, so the chat check
        // follows it. An early return inside the base onCreate does not stop this method.
        super.onCreate(savedInstanceState);
        if (!checkChatUserValid()) {
            return;
        }
        updateUserInfo();

        requestUserChatInfo();
    }

    @Override
    protected void onResume() {
        updateUserInfo();
        super.onResume();
        startService();
    }


    /**
     * 跟im校验同步用户数据
     */
    protected void updateUserInfo() {
        // Reads only after the IM SDK reports that it is initialized, and looks up the user by the
        // IM context's login ID.
        if (IMBaseManager.getInstance().isInit()) {
            User user = IMSDKManager.getIMUserManager().queryUserInfo(IMContext.getInstance().getLoginUserId());
            // 缓存用户头像
            EnvironmentVariable.setProperty("chatAvatar", user.getAvatar());
            //缓存昵称
            EnvironmentVariable.setProperty("NickName", user.getNickName());
        }
    }

    @Override
    public void refreshUi() {
        super.refreshUi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BaseFragment getLeftDrawerFragment() {
        return new ChatLeftDrawerFragment();
    }


    /**
     * 开启服务
     */
    private void startService() {
        // 没有登录就返回
        if (!AppLoginManager.isUserLogined()) {
            return;
        }
        try {
            Intent localIntent = new Intent(this, MessageService.class);
            // MessageService starts for any logged-in user; SystemInfoService also needs a
            // non-empty user ID.
            startService(localIntent);
            String contactID = EnvironmentVariable.getUserID();
            if (contactID != null && !"".equals(contactID)) {
                startService(new Intent(this, SystemInfoService.class)); // 启动系统信息服务
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 同步用户数据并缓存用户头像
     */
    protected void requestUserChatInfo() {
        // Runs asynchronously. On success, the avatar for the numeric user ID is cached under
        // im_user_icon, with a null avatar stored as empty text. Parse errors, lookup errors and
        // sync errors are all ignored.
        IMSDKManager.getInstance().syncUserData(new IMValueCallback<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    User user = IMSDKManager.getIMUserManager().queryUserInfo(Integer.parseInt(EnvironmentVariable.getUserID()));

                    EnvironmentVariable.setProperty("im_user_icon", user.getAvatar() == null ? "" : user.getAvatar()); // 缓存用户头像
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(int errCode, String message) {

            }
        });
    }

    protected boolean checkChatUserValid() {
        //聊天账号或密码为空，发生非法
        if (StringUtils.isEmpty(chatUserID) || StringUtils.isEmpty(chatPassword)) {

            try {
                LogUtils.e("chatPassword为空非法，即将重启app");
                AppUtils.relaunchApp(true);
                return false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    //账号发生变动
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onAccountChanged(AccountChangeEvent accountChangeEvent) {
        // The profile is resynced and the services are restarted for the new account.
        updateUserInfo();
        startService();
    }


}
