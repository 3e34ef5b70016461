/*
 * Dispatches Android Handler messages by their what code. FAILURE passes arg1 as the error code
 * and obj as text to handleFailure, SUCCESS passes the whole Message to handleSuccess, and
 * subclasses supply both.
 */
package com.ef.imsdklib.message.core.manager;

import android.os.Handler;
import android.os.Message;

/**
 * 自定义handler
 */
public abstract class BaseJFMessageHandler extends Handler {
    //数据key
    public static final String KEY_DATA = "data";
    //失败
    public static final int FAILURE = -1;
    //成功
    public static final int SUCCESS = 0;

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Any other what value matches no case and triggers no callback.
        switch (message.what) {
            case FAILURE:
                // String.valueOf turns a null obj into the text "null" rather than a null String.
                handleFailure(message.arg1, String.valueOf(message.obj));
                break;
            case SUCCESS:
                handleSuccess(message);
                break;
        }
    }

    /**
     * 处理成功
     *
     * @param data
     */
    public abstract void handleSuccess(Message data);

    /**
     * 处理失败
     *
     * @param errorCode
     * @param errorMsg
     */
    public abstract void handleFailure(int errorCode, String errorMsg);


}
