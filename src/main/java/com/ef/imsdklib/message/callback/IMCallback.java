package com.ef.imsdklib.message.callback;

import com.ef.imsdklib.message.common.IMContext;

/**
 * 把结果转到主线程交给 IMValueCallback；回调为空时什么也不做
 */
public class IMCallback<T> {

    private final IMValueCallback<T> valueCallback;

    public IMCallback(IMValueCallback<T> valueCallback) {
        this.valueCallback = valueCallback;
    }

    public void success(final T value) {
        if (valueCallback == null) {
            return;
        }
        IMContext.getInstance().runOnMainThread(() -> valueCallback.onSuccess(value));
    }

    public void fail(final int code, final String desc) {
        if (valueCallback == null) {
            return;
        }
        IMContext.getInstance().runOnMainThread(() -> valueCallback.onError(code, desc));
    }
}
