/*
 * Classifies a throwable from a Retrofit or OkHttp call into a ResponeThrowable carrying a numeric
 * code, a user-facing message and sometimes a title. retrofitException tests the type in a fixed
 * order: an already converted ResponeThrowable, an HTTP error, a ServerException, JSON or parse
 * failures, socket-level failures, a failed SSL handshake, and finally anything else. HTTP errors
 * keep the HTTP status as their code and ServerException keeps its own code. The other branches
 * use the ERROR constants. Localised text comes from string resources through ResStringUtil.
 */
package com.ef.common.http.exception;

import android.net.ParseException;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ef.thirdpartycomps.R;
import com.ef.utils.ResStringUtil;
import com.google.gson.JsonParseException;
import com.pf.utilcode.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * 统一处理异常结果信息
 *
 */
public class RetrofitException {

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * 网络错误错误类型
     */
    public class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;
        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;
    }

    /**
     * Builds a new ResponeThrowable on each call unless e already is one. A null e matches no
     * branch and reaches the final one, where the constructor calls getMessage on it and throws
     * NullPointerException.
     */
    public static ResponeThrowable retrofitException(Throwable e) {
        ResponeThrowable ex;
        if (e instanceof ResponeThrowable) {
            //异常已经处理过直接返回
            return (ResponeThrowable) e;
        } else if (e instanceof HttpException) {
            //协议错误，错误码为 HTTP 状态码
            HttpException httpException = (HttpException) e;
            // The code is the raw HTTP status, for example 404, so callers can get values outside
            // the ERROR range of 1000 to 1005.
            ex = new ResponeThrowable(e, httpException.code());
            String httpMessage=null;

            // Default text is the server-failed string followed by {code=500 Internal Server
            // Error}, taken from the status and reason phrase. It stays in place when there is no
            // body, the body is not JSON, or the body has no message key.
            httpMessage=new StringBuffer(ResStringUtil.getString(R.string.common_text_http_server_failed))
                    .append("{code=").append(httpException.code() + " ").append(httpException.message()).append("}")
                    .toString();
            try {
                // An OkHttp response body can be read once, so string() consumes the error body
                // here.
                ResponseBody errorBody = httpException.response().errorBody();
                if(errorBody!=null){
                    String string = errorBody.string();
                    // Invalid JSON throws a fastjson JSONException, which is caught and logged
                    // below. A body that parses to an array fails this cast, and that goes to the
                    // generic catch.
                    JSONObject jsonObject = (JSONObject) JSON.parse(string);
                    // For status 401 with a body of {"message":"token expired"}, the text becomes
                    // the server-failed string plus {code=401 token expired}.
                    if(jsonObject!=null&&jsonObject.containsKey("message")){
                        httpMessage=new StringBuffer(ResStringUtil.getString(R.string.common_text_http_server_failed))
                                .append("{code=").append(httpException.code() + " ").append(jsonObject.getString("message")).append("}")
                                .toString();
                    }
                }

            } catch (JSONException jsonException) {
                LogUtils.e("数据格式不是json");
            }catch (Exception exception){
                exception.printStackTrace();

            }
            // A title is set only in the HTTP, parse, network and SSL branches. ServerException
            // and unknown results keep a null title.
            ex.title=ResStringUtil.getString(R.string.common_text_data_load_failed);
            ex.message = httpMessage;

            return ex;

        } else if (e instanceof ServerException) {
            //服务器返回的错误
            //此处是我们server服务器，定义的错误返回格式。
            ServerException resultException = (ServerException) e;
            // Keeps the server's own code and message. No title is set here.
            ex = new ResponeThrowable(resultException, resultException.getCode());
            ex.message = resultException.getMessage();
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof org.json.JSONException
                || e instanceof com.alibaba.fastjson.JSONException
                || e instanceof ParseException) {
            //解析错误
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            // A parse failure with message "Unexpected token" gives the parse-error text followed
            // by {Unexpected token}.
            StringBuffer parseMessage = new StringBuffer(ResStringUtil.getString(R.string.common_text_data_parse_error))
                    .append("{").append(e.getMessage()).append("}");
            ex.title = ResStringUtil.getString(R.string.common_text_data_load_failed);
            ex.message = parseMessage.toString();
            return ex;
        } else if (e instanceof ConnectException
                || e instanceof SocketTimeoutException
                || e instanceof SocketException
                || e instanceof UnknownHostException) {
            //连接网络错误
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            // ConnectException is itself a SocketException. An unresolvable host or a timeout also
            // lands here with NETWORD_ERROR, showing the network-error text and the exception
            // message in braces.
            StringBuffer networkMessage =
                    new StringBuffer(ResStringUtil.getString(R.string.common_text_network_error)).append("{").append(e.getMessage()).append("}");

            ex.title = ResStringUtil.getString(R.string.common_text_data_load_failed);
            ex.message = networkMessage.toString();
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            //证书验证失败
            ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.title =ResStringUtil.getString(R.string.common_text_data_load_failed);
            // Unlike the other branches, this text is a literal rather than a string resource. The
            // handshake message follows it in braces.
            ex.message = new StringBuffer("连接被重置，您的ip可能被禁用，请尝试切换网络或开关飞行模式后重试{")
                    .append(e.getMessage()).append("}").toString();
            return ex;
        } else {
            //未知错误
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            // The fallback message is a literal prefix plus the original message in braces. If
            // that message is null, the result reads {null}.
            ex.message = new StringBuffer("未知错误{")
                    .append(e.getMessage()).append("}").toString();
            return ex;
        }
    }


    /**
     * Wraps the original throwable as its cause. The public message field is separate from
     * getMessage(), which still returns the cause's toString() set by super(throwable).
     */
    public static class ResponeThrowable extends Exception {

        public int code;
        public String message;
        public String title;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
            // Starts as the cause's message, which may be null. Every branch of retrofitException
            // that builds a new instance replaces it.
            this.message = throwable.getMessage();
        }
    }

}
