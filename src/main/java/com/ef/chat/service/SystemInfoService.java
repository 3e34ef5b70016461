/*
 * Handles incoming IM traffic as a lifecycle-aware service. When IM is supported, it goes to the
 * foreground through the delegate, makes sure MessageService is running, starts the IM event
 * manager and listens for messages on the IM SDK. Chat messages are styled, handled and shown as
 * notifications unless sent by the current user. Other messages are routed by child type to
 * scripts from a per-sender XML file, to form-data saves or to update events posted on EventBus. A
 * device-logout callback starts the offline logout flow. onCreate and onStartCommand set up the
 * state, and onDestroy removes both listeners and the foreground notification.
 */
package com.ef.chat.service;

import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.lifecycle.LifecycleService;

import com.ef.chat.manager.IMEventManager;
import com.ef.chat.utils.GroupAvatarHelper;
import com.ef.chat.utils.HandleReceiveCommonMessageUtil;
import com.ef.chat.utils.ImNotificationUtil;
import com.ef.chat.utils.JFChatStyleManager;
import com.ef.frame.utils.EFAppAccountFormUtils;
import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMDeviceListener;
import com.ef.imsdklib.message.callback.IMMessageListener;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.model.event.IMNotifyConversationRefreshEvent;
import com.ef.model.event.LogoutEvent;
import com.ef.model.event.UpdateResEvent;
import com.ef.util.EnvSupportManager;
import com.ef.util.LogOutUtils;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.form.application.util.FormAppUtil;
import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ServiceUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 系统信息通知服务器
 *
 */
public class SystemInfoService extends LifecycleService {
    private static final String TAG = "SystemInfoService";

    private GroupAvatarHelper helper;
    private MyIMMessageListener messageListener;
    /**
     * Read once in onCreate. When false, onCreate returns before going to the foreground, so
     * messageListener stays null and the event manager is not registered.
     */
    private boolean supportIM = true;
    private ForegroundServiceDelegate foregroundServiceDelegate;

    @Override
    public IBinder onBind(Intent intent) {
        // The super call keeps LifecycleService dispatching its lifecycle events. Returning null
        // means the service cannot be bound.
        super.onBind(intent);
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "---onCreate---");
        foregroundServiceDelegate = new ForegroundServiceDelegate(this);
        supportIM = EnvSupportManager.isSupportIM();
        if (!supportIM) return;
        // Foreground promotion happens before MessageService is started and before any listener is
        // set up.
        foregroundServiceDelegate.startForeground();

        if (!ServiceUtils.isServiceRunning(MessageService.class.getCanonicalName())) {
            try {
                Intent intent = new Intent(AppContext.getInstance(), MessageService.class);
                // Exceptions from startService, such as background-start limits, are logged and
                // creation continues.
                startService(intent);
            } catch (Exception e) {
                LogUtils.e(e);
            }

        }

        //开启IM事件管理器 ^_^
        IMEventManager.getInstance().register();
        messageListener = new MyIMMessageListener();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Added on every start command before the supportIM check, so device logout is handled
        // even when IM is off.
        IMSDKManager.getIMDeviceManager().addIMDeviceListener(imDeviceListener);
        if (!supportIM) {
            return super.onStartCommand(intent, flags, startId);
        }
        //可能会启动多次(IMContext启动了一次，MessageService登录的时候又可能启动一次)
        try {
            // Each start command replaces the helper and adds the same messageListener instance
            // again.
            helper = new GroupAvatarHelper(getApplicationContext());
            //添加消息的监听
            IMSDKManager.getIMMessageManager().addMessageListener(messageListener);
        } catch (Exception e) {
            LogUtils.e(e);
        }

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "SystemInfoService---------onDestroy");
        super.onDestroy();

        // Both listeners are removed whether or not IM was supported. stopForeground then acts
        // only if the delegate's gate passes.
        IMSDKManager.getIMMessageManager().removeMessageListener(messageListener);
        IMSDKManager.getIMDeviceManager().removeIMDeviceListener(imDeviceListener);
        foregroundServiceDelegate.stopForeground(true);
        // 关闭并结束
        IMEventManager.getInstance().unregister();
    }

    private class MyIMMessageListener extends IMMessageListener {
        @Override
        public void onReceiveMessage(IMStruct002 message) {
            //目前只需要在接收到消息后更新群组头像，如果需要在每个消息转态变化都处理，那么就需要在onChange方法中处理
            JFChatStyleManager.prepareMessage(message);

            HandleReceiveCommonMessageUtil.handleMessage(message);

            //对特定APPID的判断结果未被使用
            if (!EnvironmentVariable.getProperty("APPID").equals("OSPMobileLiveAppTGTest")
                    && !EnvironmentVariable.getProperty("APPID").equals("OSPMobileLiveAppTG")
                    && !EnvironmentVariable.getProperty("APPID").equals("ZSYGXOSPMobileYS")) {
                EnvironmentVariable.getProperty("APPID").equals("ZSYGXOSPMobile");
            }
            message.getFromUserId().intValue();
            Log.i(TAG, "--=--imstruct002---" + message.getMessage());
            //有可能是其他终端发出的消息，也会走着里面来，此时不应该走自己的通知
            if (message.getFromUserId().intValue() != Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()) {
                // Reached only when the sender id differs from chatUserId parsed as an integer.
                // For example, sender 1005 with chatUserId "1005" gets no notification, since it
                // is our own message from another terminal. chatUserId must hold a decimal
                // integer.
                ImNotificationUtil.showNotificationIm(getApplicationContext(), message);
            }

        }

        @Override
        public void onUpdateMessage(IMStruct002 message) {

            // Only states 0 and 1 are styled again; higher states are left as they are.
            if (message.getState() <= 1) {
                JFChatStyleManager.prepareMessage(message);
            }
        }

        @Override
        public void onReceiveSystemMessage(String msg, IMStruct002 message) {
            super.onReceiveSystemMessage(msg, message);
        }

        @Override
        public void onReceiveOtherMessage(IMStruct002 message) {
            // Child types 200 to 249 run scripts, for example 215 looks for id message_type_215.
            // 301 saves form data, 302 is ignored, 303 posts an app update with url, and 304 posts
            // a resource update with an empty url. Any other type is ignored.
            if (message.getMessageChildType() >= 200 && message.getMessageChildType() < 250) {
                dealScriptMessage(message);
            } else if (message.getMessageChildType() == 301) {
                //刷新表单信息
                try {
                    // The body bytes are decoded as UTF-8 and saved under the sender id.
                    final String values = new String(message.getBody(), "UTF-8");
                    EFAppAccountFormUtils.saveMainData(values, message.getFromUserId());
                } catch (UnsupportedEncodingException e) {
                    LogUtils.e(e);
                }
            } else if (message.getMessageChildType() == 302) {//app更新提醒，不处理
            } else if (message.getMessageChildType() == 303) {//更新提醒
                try {
                    UpdateResEvent updateResEvent = new UpdateResEvent();
                    String updateMsg = new String(message.getBody(), "UTF-8");
                    JSONObject jsonObject = new JSONObject(updateMsg);
                    updateResEvent.setId(message.getFromUserId());
                    // getString throws if version, updateNote or url is missing. The event is then
                    // not posted, and the error is logged.
                    updateResEvent.setVersion(jsonObject.getString("version"));
                    updateResEvent.setUpdateNote(jsonObject.getString("updateNote"));
                    updateResEvent.setType("appupdate");
                    updateResEvent.setUrl(jsonObject.getString("url"));
                    EventBus.getDefault().post(updateResEvent);
                } catch (UnsupportedEncodingException e) {
                    LogUtils.e(e);
                } catch (JSONException e) {
                    LogUtils.e(e);
                }
            } else if (message.getMessageChildType() == 304) {//资源包更新提醒
                try {
                    String updateMsg = new String(message.getBody(), "UTF-8");
                    JSONObject jsonObject = new JSONObject(updateMsg);
                    UpdateResEvent updateResEvent = new UpdateResEvent();
                    updateResEvent.setId(message.getFromUserId());
                    updateResEvent.setVersion(jsonObject.getString("version"));
                    updateResEvent.setUpdateNote(jsonObject.getString("updateNote"));
                    updateResEvent.setType("appresupdate");
                    updateResEvent.setUrl("");
                    EventBus.getDefault().post(updateResEvent);
                } catch (UnsupportedEncodingException e) {
                    LogUtils.e(e);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        }

        @Override
        public void onMessageChanged(IMStruct002 message) {
            // A refresh event is posted on every change, so the conversation list's unread counts
            // follow read actions made elsewhere.
            super.onMessageChanged(message);
            /*
             * 发送"刷新主界面会话列表"事件，消除掉其他地方操作过已读之后，会话列表的未读数的不变
             */
            EventBus.getDefault().post(new IMNotifyConversationRefreshEvent());
        }

        @Override
        public void onMessageRecallChanged(boolean isMe, String messageId, int fromUserId, byte chatType) {

            super.onMessageRecallChanged(isMe, messageId, fromUserId, chatType);
            /*
             * 构造"刷新主界面会话列表"事件参数，事件并未发送
             */
            IMNotifyConversationRefreshEvent refreshEvent = new IMNotifyConversationRefreshEvent();
            refreshEvent.getParamMap().put("fromUserId", fromUserId);
            refreshEvent.getParamMap().put("chatType", chatType);
        }
    }

    /**
     * 处理脚本消息
     *
     * @param message
     */
    private void dealScriptMessage(IMStruct002 message) {
        // Any failure in lookup or argument filling returns quietly, and no script runs.
        Node node = findScriptNode(message);
        if (node == null) {
            return;
        }

        String script = getScript(message, node);
        if (script == null) {
            return;
        }
        FormAppUtil.executeScript(script);
    }

    /**
     * 找到拼装脚本的节点
     *
     * @param message
     * @return
     */
    private Node findScriptNode(IMStruct002 message) {
        // The file read is the apps path, then "/", the sender id and "/app_frame.xml", for
        // example .../1005/app_frame.xml. A missing or unparsable file is logged, and null is
        // returned.
        int fromUserId = message.getFromUserId();
        String location = EFAppAccountUtils.getAppAccountAppsPath() + "/"
                + fromUserId + "/app_frame.xml";
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance()
                    .newDocumentBuilder();
            Document document = builder.parse(new File(location));
            Element root = document.getDocumentElement();

            // Only the first scriptObject element is used. Its direct child elements are compared
            // by their id attribute.
            NodeList nodeList = root.getElementsByTagName("scriptObject");
            if (nodeList == null || nodeList.getLength() == 0) {
                return null;
            }

            Node scriptObjectNode = nodeList.item(0);
            if (scriptObjectNode.getNodeType() != Node.ELEMENT_NODE) {
                return null;
            }

            NodeList scriptMsgNodeList = ((Element) scriptObjectNode)
                    .getChildNodes();
            for (int i = 0; i < scriptMsgNodeList.getLength(); i++) {
                Node scriptMsgNode = scriptMsgNodeList.item(i);
                if (scriptMsgNode.getNodeType() != Node.ELEMENT_NODE) {
                    continue;
                }

                // A child element without an id attribute throws here. The catch logs it, and null
                // ends the search.
                Node idNode = scriptMsgNode.getAttributes().getNamedItem("id");
                if (idNode.getNodeValue().equals(
                        "message_type_" + message.getMessageChildType())) {
                    return scriptMsgNode;
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }

        return null;
    }


    /**
     * 根据消息和脚本节点，拼装成脚本
     *
     * @param message     消息对象
     * @param scriptNode  脚本节点
     * @return
     */
    private String getScript(IMStruct002 message, Node scriptNode) {
        String script = null;
        try {
            // The message text is parsed as JSON before anything else, so text that is not JSON
            // returns null even when no arguments are declared.
            JSONObject jo = new JSONObject(message.getMessage());

            script = scriptNode.getTextContent();
            Node argumentsNode = scriptNode.getAttributes().getNamedItem(
                    "arguments");
            String arguments = argumentsNode == null ? null : argumentsNode.getNodeValue();
            if (arguments == null || arguments.length() <= 0) {
                return script;
            }

            // The arguments attribute lists names separated by ";". For each name, every @name@ in
            // the script is replaced by that JSON value. Example: arguments "a;b", message
            // {"a":"1","b":"x"}, script f(@a@,'@b@') gives f(1,'x').
            String[] array = arguments.split(";");

            for (String anArray : array) {
                // A name missing from the JSON throws JSONException, so null is returned and the
                // script does not run.
                String arg = jo.getString(anArray);
                script = script.replace("@" + anArray + "@", arg);
            }

            return script;
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return null;
    }

    private IMDeviceListener imDeviceListener = new IMDeviceListener() {
        @Override
        public void onDeviceLogout(String msg) {
            super.onDeviceLogout(msg);
            // Logout from another device is turned into an offline LogoutEvent and handed to the
            // logout manager.
            LogOutUtils.getInstance().getLogOutManager().notifyOffline(new LogoutEvent(LogoutEvent.TYPE_OFFLINE));
        }
    };

}
