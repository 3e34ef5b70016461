/*
 * Receives callbacks from the push SDK's message service and forwards each non-empty push token as
 * a sticky PushTokenEvent on the default EventBus. Empty tokens are only logged, and incoming data
 * messages are ignored.
 */
package com.pf.honor;

import android.text.TextUtils;
import android.util.Log;

import com.ef.mobile.event.PushTokenEvent;
import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * @title: 处理荣耀推送消息
 **/
public class MyHonorMsgService extends HonorMessageService {

    private static final String TAG = "MyHonorMsgService";

    /**
     * 应用从多推设备获取 pushToken。该 pushToken 可以发送给 第三方应用自己的应用服务器。
     * --当应用的 pushToken 发生变更（含 pushToken 首次生成）
     * --手机恢复出厂设置
     *
     * @param pushToken
     */
    @Override
    public void onNewToken(String pushToken) {
        Log.d("PushManager", "onNewToken 荣耀pushtoken为:" + pushToken);
        // TextUtils.isEmpty treats null and "" alike, so both take the error branch.
        if (!TextUtils.isEmpty(pushToken)) {
            //获取pushtoken成功，通过粘性事件分发出去
            try {
                PushTokenEvent event = new PushTokenEvent(pushToken);
                // A sticky event is kept by EventBus, so a subscriber that registers after the
                // token arrives still receives the latest one.
                EventBus.getDefault().postSticky(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "onNewToken获取荣耀pushtoken失败，空");
        }
    }

    /**
     * 在收到 推送消息时通知
     *
     * @param msg 消息类
     */
    @Override
    public void onMessageReceived(HonorPushDataMsg msg) {
    }
}
