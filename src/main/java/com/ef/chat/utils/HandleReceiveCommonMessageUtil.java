package com.ef.chat.utils;

import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.model.event.TaskRefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 收到通用业务消息（messageChildType 62，例如待办任务）后通知任务列表刷新
 */
public class HandleReceiveCommonMessageUtil {

    public static final int COMMON_MESSAGE_CHILD_TYPE = 62;

    public static void handleMessage(IMStruct002 message) {
        if (message != null && message.getMessageChildType() == COMMON_MESSAGE_CHILD_TYPE) {
            EventBus.getDefault().post(new TaskRefreshEvent(message));
        }
    }
}
