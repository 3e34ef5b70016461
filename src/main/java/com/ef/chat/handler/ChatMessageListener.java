/*
 * Listens for IM messages of one conversation, identified by a user or group id, and signals the
 * chat screen through a Handler. Messages with a child type below 100 are chat messages: those
 * belonging to this conversation are marked read and post what=1. Other messages are parsed as
 * JSON, and an "inputting" command sent by the peer to the current user posts what=6 carrying a
 * Boolean for whether typing is shown. Updates and failures post what=1 unconditionally; the
 * Handler's owner decides what each code does.
 */
package com.ef.chat.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.manager.JFMessageListener;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.LogUtils;

import org.json.JSONObject;

/**
 * 消息監聽器
 * 接受消息，用来更新页面
 */
public class ChatMessageListener implements JFMessageListener {
    private static final String TAG ="ChatMessageListener" ;
    /**
     * Static and false, so the Log.i calls below are skipped unless it is changed.
     */
    private static boolean showLogs = false;
    // 账号id，群组id
    private int id;
    private Handler messageHandler;
    /**
     * Current user id from the "chatUserId" property; Integer.valueOf throws NumberFormatException
     * for a missing or non-numeric value, which leaves it at 0.
     */
    private int selfUserId;

    public ChatMessageListener(Context context, int id, Handler handler) {
        this.id = id;
        messageHandler = handler;
        try {
           selfUserId = Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"));
        }catch (NumberFormatException e ){
            selfUserId = 0;
        }

    }

    @Override
    public synchronized void onReceive(IMStruct002 message) {


        if (message.getMessageChildType() < 100) {
            switch (message.getToUserType()) {
                // Personal message: matched on the sender, because in a one-to-one chat the peer
                // is the one sending.
                case 0:
                    //个人消息
                    if (id == message.getFromUserId()) {
                        JFMessageManager.getInstance().sendReadMessage(message);
                        messageHandler.sendEmptyMessage(1);
                    }
                    break;
                case 1:
                    //群组消息
                    if (id == message.getToUserId()) {
                        JFMessageManager.getInstance().markedAsRead(message);
                        int message_from_user = message.getFromUserId();
                        // Looks up the sender's user info; the returned value is not used here.
                        IMSDKManager.getIMUserManager().queryUserInfo(message_from_user);
                        //新消息
                        messageHandler.sendEmptyMessage(1);
                    }
                    break;
                case 2:
                    // Type 2 has no id check, so every such message is acknowledged and signals a
                    // refresh.
                    JFMessageManager.getInstance().sendReadMessage(message);
                    messageHandler.sendEmptyMessage(1);
                    break;
            }
            if (showLogs)
                Log.i(TAG, "onReceive------消息状态：" + message.toString());

        } else {
            //非常规消息，做特殊处理
            String content = message.getMessage();
            try {
                JSONObject  contentJson = new JSONObject(content);

                    String filePackPath = contentJson.optString("CMD", "");
                    // isInput 1 becomes true; any other value, or a missing key, becomes false.
                    boolean isInputShow = contentJson.optInt("isInput",0)==1;
                    if ("inputting".equals(filePackPath)){
                        //只处理对方发给自己的正在输入状态，收到时已超过30s则丢弃
                        if(selfUserId==message.getToUserId()&&message.getFromUserId()==id){
                            // Example: a status whose server time is 45 000 ms behind the device
                            // clock exceeds 30 000 and is dropped.
                            if (System.currentTimeMillis()-message.getServerTime()>30000L){
                                return;
                            }

                            Message msg = new Message();
                            // Code 6 with a Boolean obj tells the handler whether to show the
                            // typing indicator.
                            msg.what = 6;
                            msg.obj = isInputShow;
                            messageHandler.sendMessage(msg);
                        }


                    }

            } catch (Exception e) {
                // Content that is not valid JSON lands here and the message is ignored after
                // logging.
                LogUtils.e(e);
            }


        }

    }

    @Override
    public void onUpdate(int i, IMStruct002 imStruct002) {

        if (showLogs)
            Log.i(TAG, "onUpdate------消息状态：" + imStruct002.toString());
        // Any status update just asks the screen to refresh.
        messageHandler.sendEmptyMessage(1);
    }

    @Override
    public void onFailure(int i, IMStruct002 imStruct002) {
        if (showLogs)
            Log.i(TAG, "onFailure------消息状态：" + imStruct002.toString());
        // A failed message likewise only triggers a refresh.
        messageHandler.sendEmptyMessage(1);
    }
}
