/*
 * Turns any throwable from a network call into a RetrofitException.ResponeThrowable. It then shows
 * that object's message as a short toast, or returns its code or the whole object. Each method
 * hands classification to RetrofitException.retrofitException, so an already converted throwable
 * passes through unchanged.
 */
package com.ef.common.http.exception;

import android.content.Context;

import com.ef.common.http.exception.RetrofitException.ERROR;
import com.ef.common.http.exception.RetrofitException.ResponeThrowable;
import com.pf.utilcode.util.ToastUtils;

/**
 * 网络请求错误回调 封装
 *
 */
public class ApiNetworkError {

    public static void toastError(Context context, Throwable e) {
        ResponeThrowable responeThrowable = RetrofitException.retrofitException(e);
        // The listed codes and the default branch both toast the same converted message.
        switch (responeThrowable.code) {
            case ERROR.UNKNOWN:
            case ERROR.PARSE_ERROR:
            case ERROR.NETWORD_ERROR:
            case ERROR.HTTP_ERROR:
            case ERROR.SSL_ERROR:
                ToastUtils.showShort(responeThrowable.message);
                break;
            default:
                ToastUtils.showShort(responeThrowable.message);
                break;
        }
    }

    public static int getErrorCode(Throwable e) {
        ResponeThrowable responeThrowable = RetrofitException.retrofitException(e);
        return responeThrowable.code;
    }

    public static ResponeThrowable getResponeThrowable(Throwable e){
      return   RetrofitException.retrofitException(e);
    }

}
