package com.ef.imsdklib.message.callback;

/**
 * 带返回值的回调：成功时给出结果，失败时给出错误码和描述
 */
public interface IMValueCallback<T> {

    void onSuccess(T value);

    void onError(int code, String desc);
}
