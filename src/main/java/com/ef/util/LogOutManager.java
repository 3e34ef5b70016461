/*
 * Default ILogOutManager that reacts to logout events. It logs the event, clears stored
 * credentials and auto-login flags, and then acts on the event type: it relaunches the app, shows
 * a non-cancelable dialog leading to re-login, or offers a choice between exiting and re-login.
 * disconnectIMServer and releaseService have empty bodies here, so those steps do nothing unless a
 * subclass overrides them. Push notifications are cleared through a PushManager created by
 * reflection.
 */
package com.ef.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ef.interfaces.ILogOutManager;
import com.ef.mobile.utils.DesktopBadgeManager;
import com.ef.model.event.LogoutEvent;
import com.ef.thirdpartycomps.R;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.StorageUtil;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ReflectUtils;
import com.pf.utilcode.util.StringUtils;

/**
 * 退出登录管理类
 */
public class LogOutManager implements ILogOutManager {

    protected final String TAG = "LogOutUtil";

    /**
     * 收到应用下线的消息事件
     */
    @Override
    public void notifyOffline(LogoutEvent event) {
        // A null event is still logged; showLogoutTips then returns without acting.
        if (event != null) {
            LogUtils.e("收到应用下线的消息事件" + event.getMsg() + "," + event.getType());
        } else {
            LogUtils.e("收到应用下下线的消息事件");
        }

        showLogoutTips(event);
    }

    protected void showLogoutTips(LogoutEvent event) {
        // With no foreground activity nothing happens at all, not even clearing credentials, since
        // the dialogs need an activity to attach to.
        if (ActivityUtils.getTopActivity() == null) {
            return;
        }

        // Event types other than the three below still get credentials cleared and services
        // released, but no restart or dialog.
        if (event == null) {
            return;
        }

        //清除登录信息，包括保存在本地的用户密码等等
        clearLoginInfo();
        //先停止服务
        releaseService(AppContext.getInstance());
        //默认退出
        if (event.getType() == LogoutEvent.TYPE_DEFAULT) {
            // 断开im服务
            disconnectIMServer();
            //然后重启
            AppUtils.relaunchApp();
        } else if (event.getType() == LogoutEvent.TYPE_LOGIN_OUT_OF_DATE) {
            // Uses the server's message when it is non-empty, otherwise a built-in out-of-date
            // text.
            String msg = event.getMsg();
            if (StringUtils.isEmpty(msg)) {
                msg = ResStringUtil.getString(R.string.common_text_login_out_of_date);
            }

            // msg is reassigned above, so this final copy is what the anonymous listener can
            // capture.
            final String finalMsgContent = msg;
            new AlertDialog.Builder(ActivityUtils.getTopActivity()).setTitle(R.string.common_text_hint)//设置对话框标题
                    .setMessage(finalMsgContent)//设置显示的内容
                    .setPositiveButton(R.string.common_text_confirm, new DialogInterface.OnClickListener() {//添加确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                            dialog.dismiss();
                            // Credentials were already cleared before the dialog, so confirming
                            // only releases services, clears pushes and relaunches.
                            reLoginOperation();

                        }
                    }).setCancelable(false).create().show();
        } else if (event.getType() == LogoutEvent.TYPE_OFFLINE) {

            // Forced offline: the positive button exits the process and the negative button
            // relaunches for re-login.
            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityUtils.getTopActivity());
            //设置内容
            builder.setMessage(ResStringUtil.getString(com.ef.mobilecomps.R.string.wechat_comps_logout_dialog_forced_offline));
            //设置标题
            builder.setTitle(ResStringUtil.getString(com.ef.mobilecomps.R.string.wechat_comps_logout_dialog_offline_notify));
            //禁止点击对话框外边取消对话框
            builder.setCancelable(false);
            //添加确定按钮
            builder.setPositiveButton(ResStringUtil.getString(com.ef.mobilecomps.R.string.wechat_comps_logout_dialog_exit),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            exitKillApp();
                        }
                    });
            //添加取消按钮
            builder.setNegativeButton((ResStringUtil.getString(com.ef.mobilecomps.R.string.wechat_comps_logout_dialog_re_register)),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //取消按钮的处理事件
                            dialog.dismiss();
                            reLoginOperation();
                        }
                    });
            //使用builder创建出对话框对象,并显示出来
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void clearLoginInfo() {
        // Resetting userID and chatUserId to "0" means later IMPathUtils fallbacks resolve to
        // APP_ROOT + "/0/".
        EnvironmentVariable.setPassword("");
        EnvironmentVariable.setUserID("0");
        EnvironmentVariable.setProperty("chatUserId" , "0");
        EnvironmentVariable.setProperty("chatPassword", "");
        // Also resets the launcher badge count to 0 after the stored flags are cleared.
        clearLoginState();
        //清除本地保存的应用角标
        DesktopBadgeManager.setDesktopBadgeCount(AppContext.getInstance(),0);
    }

    private void clearLoginState() {
        //清除自动登录
        StorageUtil storageUtil = new StorageUtil(AppContext.getInstance(), "storage");
        // Clears both flags in the "storage" preferences; the commit below writes them.
        storageUtil.putBoolean("isAuto", false);
        storageUtil.putBoolean("isSave", false);
        storageUtil.commit();
    }

    /**
     * 重新登录的流程
     */
    protected void reLoginOperation() {
        //先停止服务
        releaseService(AppContext.getInstance());
        //clear
        clearCurrentPushNotification();
        //然后重启
        AppUtils.relaunchApp();
        // 断开im服务
        disconnectIMServer();
    }

    /**
     * Empty here, so every call to it from the logout paths does nothing in this class.
     */
    @Override
    public void disconnectIMServer() {

    }

    /**
     * 退出并结束进程
     */
    protected void exitKillApp() {
        // Disconnects first, then releases services and clears pushes before the process exits.
        disconnectIMServer();
        // 释放服务
        releaseService(AppContext.getInstance());
        //clear
        clearCurrentPushNotification();
        //exit app
        AppUtils.exitApp();
    }

    /**
     * 清除所有推送通知
     */
    @Override
    public void clearCurrentPushNotification() {
        try {
            // Any failure, including a missing PushManager class, is caught and printed, so logout
            // continues.
            ReflectUtils.reflect("com.ef.push.PushManager").newInstance(AppContext.getInstance()).method("clearPushNotification");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty here; both logout paths still call it before restart or exit.
     */
    @Override
    public void releaseService(Context context) {
    }
}
