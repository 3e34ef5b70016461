/*
 * Handles background system messages whose body is JSON with a CMD field. "news" sets a
 * notification flag and posts a badge update. "changeMessage" merges the remaining fields into a
 * stored message, saves it and posts a conversation refresh event. Unknown commands are ignored,
 * and any parsing or lookup error is logged and dropped.
 */
package com.ef.chat.manager;

import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.model.event.IMNotifyConversationRefreshEvent;
import com.ef.model.event.UpdateBadgeViewEvent;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.LogUtils;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonBgSystemNotificatonParser {
    private static final String TAG = "CommonBgSystemNotificatonParser";
    //新消息cmd
    public static final String NEW_NEWS_MESSAGE_CMD = "news";
    //修改消息内容cmd
    public static final String CHANGE_MESSAGE_CONTENT = "changeMessage";

    /**
     * 后台返回系统消息 修改最新数据内容
     */
    public static void notifyCommonBgUpdata(IMStruct002 msg) {
        String content = msg.getMessage();
        LogUtils.i(TAG, "打印输出系统消息：" + content);

        try {
            JSONObject json = new JSONObject(content);
            // optString yields an empty string when CMD is missing, so the switch matches no case
            // instead of throwing.
            String command = json.optString("CMD");
            switch (command) {
                case NEW_NEWS_MESSAGE_CMD:
                    EnvironmentVariable.setProperty("news_new_message_notify", "1");
                    EventBus.getDefault().post(new UpdateBadgeViewEvent());
                    break;
                case CHANGE_MESSAGE_CONTENT:
                    changeMessageContent(json);
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private static void changeMessageContent(JSONObject json) throws JSONException {
        // getString throws when messageID is absent, and notifyCommonBgUpdata catches and logs
        // that.
        String messageid = json.getString("messageID");
        //先找到这条消息 并更新数据
        IMStruct002 imStruct002 = JFMessageManager.getInstance().queryMessage(messageid);
        if (imStruct002 == null) {
            return;
        }
        if (!checkIsCanChange(imStruct002)) {
            return;
        }
        String oldMsg = imStruct002.getMessage();
        // The stored message must itself be JSON, or this throws and nothing is saved.
        JSONObject oldMsgJson = new JSONObject(oldMsg);
        // Every key except CMD and messageID adds to or overwrites the stored JSON. For example,
        // stored {"a":1,"b":2} with update {"CMD":"changeMessage","messageID":"m1","b":3} becomes
        // {"a":1,"b":3}.
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            // 获得key
            String key = it.next();
            if("CMD".equals(key) || "messageID".equals(key)){
                continue;
            }
            Object value = json.get(key);
            //把变化的键值放到解析结果集合里
            oldMsgJson.put(key, value);
        }
        // The merged text replaces the message and is written to the database before the refresh
        // event is posted.
        imStruct002.setMessage(oldMsgJson.toString());
        //更新结果
        JFMessageManager.dbManager.update(imStruct002);
        //通知更新聊天框数据
        EventBus.getDefault().post(new IMNotifyConversationRefreshEvent());
    }

    /**
     * 检查消息是否可以修改
     */
    private static boolean checkIsCanChange(IMStruct002 imStruct002) {
        //暂时默认都可以
        return true;
    }
}
