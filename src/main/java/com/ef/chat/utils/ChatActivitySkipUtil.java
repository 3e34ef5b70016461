/*
 * Opens chat screens either through TheRouter, with a path looked up by key from RouterFactory, or
 * by loading an activity class by name and starting it directly. Router-based methods copy the
 * given Intent's extras into the route parameters. The two chat convenience methods build that
 * Intent from an id and chat type and launch from the top activity.
 */
package com.ef.chat.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ef.chat.model.ChatTopFloatModel;
import com.ef.router.RouterFactory;
import com.ef.util.EnvSupportManager;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.LogUtils;
import com.therouter.TheRouter;

public class ChatActivitySkipUtil {

    public static void startChatActivity(Context context, Intent data) {
        try {
            TheRouter.build(RouterFactory.getRouterPath("KEY_CHAT_CONVERSATION")).fillParams(parameters -> {
                // Every Intent extra becomes a route parameter, so the target screen reads the
                // same keys the caller set, such as id and chattype.
                parameters.putAll(data.getExtras());
                return null;
            }).navigation(context);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public static void startChatActivity(int id, byte chattype) {
        //调用聊天界面
        Intent chatIntent = new Intent();
        chatIntent.putExtra("id", id);
        chatIntent.putExtra("chattype", chattype);
        // Launches from whatever activity is currently on top, since this overload receives no
        // context from its caller.
        ChatActivitySkipUtil.startChatActivity(ActivityUtils.getTopActivity(), chatIntent);
    }

    public static void startChatActivityWithTopFloatModel(int id, byte chattype, ChatTopFloatModel topFloatModel) {
        //调用聊天界面
        Intent chatIntent = new Intent();
        chatIntent.putExtra("id", id);
        chatIntent.putExtra("chattype", chattype);
        chatIntent.putExtra("chatTopFloatModel", topFloatModel);
        ChatActivitySkipUtil.startChatActivity(ActivityUtils.getTopActivity(), chatIntent);
    }

    public static void startUserInfoActivity(Context context, Intent intent) {
        try {
            TheRouter.build(RouterFactory.getRouterPath("KEY_CHAT_USERINFO")).fillParams(parameters -> {
                parameters.putAll(intent.getExtras());
                return null;
            }).navigation(context);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * 用户信息
     *
     * @param data
     */
    public static void startUserInfoActivityForResult(Context context, Intent data, int requestCode) {
        try {
            TheRouter.build(RouterFactory.getRouterPath("KEY_CHAT_USERINFO")).fillParams(parameters -> {
                parameters.putAll(data.getExtras());
                return null;
            }).navigation((Activity) context, requestCode);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * 地图位置详情
     *
     * @param context
     */
    public static void startViewMapDetailActivity(Context context, Intent intent) {
        try {
            EnvSupportManager.isSupportGooglePlayUpgrade();
            // The class is loaded by name, and only ClassNotFoundException is caught, so other
            // failures from startActivity, such as an undeclared activity, reach the caller.
            Class<?> mClss = Class.forName("com.ef.chat.activity.GaoDeLocationItemDetailActivity");
            intent.setClass(context, mClss);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            LogUtils.e(e);
        }
    }


    /**
     * 设置群聊地址
     *
     * @param context
     */
    public static void startSetGroupAddressActivity(Context context, Intent intent, int code) {
        try {
            Class<?> mClss = null;
            EnvSupportManager.isSupportGooglePlayUpgrade();
            mClss = Class.forName("com.ef.chat.activity.ChatGroupAddressActivity");

            // Requires an Activity context, because the result comes back through
            // startActivityForResult under code; the catch covers only a missing class.
            intent.setClass(context, mClss);
            ((Activity) context).startActivityForResult(intent, code);

        } catch (ClassNotFoundException e) {
            LogUtils.e(e);
        }
    }

    public static void startMyUserInfoActivity(Context context) {
        try {
            TheRouter.build(RouterFactory.getRouterPath("KEY_CHAT_MYUSERINFO")).navigation(context);
        } catch (Exception e) {
            LogUtils.e(e);
            // Unlike the other router methods, a failure here also shows a toast to the user
            // besides the log entry.
            ToastUtil.showToast("未找到页面！");
        }
    }
}
