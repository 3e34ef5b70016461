/*
 * Attaches a bearer token to safety-platform requests made through OkHttp and renews the token
 * when needed. intercept picks requests that match isRequestAqpt but are not the token login. It
 * checks the encrypted token and login stamp kept in SPUtils, and calls requestOSPToken to log in
 * again when either is missing or too old. requestOSPToken posts to OSP_TOKEN_URL and stores the
 * encrypted ospcookes value with a new stamp, which intercept then rereads. Network exceptions
 * from the chain are rethrown with the same type but a localized message.
 */
package com.landalin.cscecstudy.http;

import android.util.Log;

import com.ef.common.JInterceptor;
import com.ef.imsdklib.message.utils.DateUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.BaseDeviceUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.landalin.cscecstudy.bridgehandler.CSGetUserInfoHandler;
import com.landalin.cscecstudy.constants.StudyUrlConstants;
import com.landalin.cscecstudy.utils.CryptoUtil;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.SPUtils;
import com.pf.utilcode.util.StringUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Describe 安全平台CStudyMobi的接口拦截器
 */
public class CStudyInterceptor implements Interceptor, JInterceptor {

    /**
     * Token login endpoint; isRequesttoken matches its path, so the login call itself skips the
     * token logic in intercept.
     */
    public static final String OSP_TOKEN_URL = StudyUrlConstants.BASE_URL_SAFEPLAT + "ospcstoken/login";
    private ReentrantLock reentrantLock=new ReentrantLock();

    /**
     * 当前的地址(只有拿新闻接口这边才拿设备信息)
     *
     * @param request
     * @return
     */
    @Override
    public boolean isProcessAllowed(Request request) {
        // A missing isFrist header becomes the string "null" after concatenation, so only an
        // explicit "1" on the news-list URL turns on the device headers.
        return request.url().toString().contains("rest/mobileServices/geXwzxList") &&
                "1".equals(request.header("isFrist") + "");
    }

    /**
     * 判断是否是获取token的请求
     *
     * @param request
     * @return
     */
    public boolean isRequesttoken(Request request) {
        return request.url().toString().contains("ospcstoken/login");
    }

    /**
     * 判断是否是安全平台的请求
     *
     * @param request
     * @return
     */
    public boolean isRequestAqpt(Request request) {
        String url=request.url().toString();
        // Matches by substring anywhere in the full URL, query text included.
        return url.contains("isp")||url.contains("10.240.144.66");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        if (!isRequesttoken(request)
                && isRequestAqpt(request)) {
            //获取本地存储的安全平台token
            String osptoken = SPUtils.getInstance().getString("osptoken");
            String loginTime = SPUtils.getInstance().getString("loginTime");
            // Both stamps use yyMMddHHmmss and are compared as plain numbers; a difference of 3600
            // or more counts as expired. Empty values are checked first, so parseLong only sees
            // stored stamps, and a non-numeric one would throw out of intercept.
            String time = new DateUtil().getTimeStamp("yyMMddHHmmss");
            //token为空或已过期
            boolean expired = StringUtils.isEmpty(osptoken) || StringUtils.isEmpty(loginTime) ||
                    StringUtils.isEmpty(time) || Long.parseLong(time) - Long.parseLong(loginTime) >= 60 * 60;
            // The refresh runs on this thread before the request goes on. The token is reread from
            // SPUtils afterwards because requestOSPToken only writes storage. If the refresh
            // fails, the old or empty value is used and decryption below may fail.
            if (expired) {
                //重新获取token
                requestOSPToken();
                osptoken = SPUtils.getInstance().getString("osptoken");
            }
            okhttp3.Request.Builder builder;
            if (isProcessAllowed(request)) {
                // Device headers are added only for the first news-list call; every other matched
                // request gets just the token header.
                builder = request
                        .newBuilder()
                        .addHeader("UserName", EnvironmentVariable.getUserName())
                        .addHeader("FMACAddr", BaseDeviceUtils.getUniqueId(AppContext.getInstance()))
                        .addHeader("FSYSTEMTYPE", "Android")
                        .addHeader("FBROWSER", BaseDeviceUtils.getDeviceBrand() + " " + BaseDeviceUtils.getDeviceModel())
                        .addHeader("ISLOG", "1");
            } else {
                builder = request
                        .newBuilder();
            }
            try {
                // The decrypted token is a ;-separated list of key=value pairs, e.g.
                // "osptoken=abc;x=1" yields the header "Bearer abc". An Authorization header the
                // caller already set is left alone. A pair with no value makes split1[1] throw,
                // which lands in the catch like a decrypt failure.
                String token = CryptoUtil.decrypt(osptoken);
                String[] split = token.split(";");
                for (String s : split) {
                    String[] split1 = s.split("=");
                    if ("osptoken".equals(split1[0])
                            && request.header("Authorization") == null) {
                        builder.addHeader("Authorization", "Bearer " + split1[1]);
                    }
                }
            } catch (Exception e) {
                // The current request still goes out without a token. A fresh login starts only
                // when none was tried above, so one call never logs in twice.
                Log.e("intercept", "解密OSPToken报错！ " + e.getMessage());
                //获取token
                if (!expired) {
                    requestOSPToken();
                }
            }
            request = builder.build();
            try {
                // Each network error is rethrown as the same exception type with the localized
                // common message, so callers can still tell the cases apart by type while showing
                // readable text.
                return chain.proceed(request);
            } catch (ConnectException e) {
                //网络连接失败
                throw new ConnectException(
                        ResStringUtil.getString(R.string.common_text_network_error));
            } catch (SocketTimeoutException e) {
                //网络太慢
                throw new SocketTimeoutException(
                        ResStringUtil.getString(R.string.common_text_network_error));
            } catch (UnknownHostException e) {
                //网络中断,请检查您的网络状态
                throw new UnknownHostException(
                        ResStringUtil.getString(R.string.common_text_network_error));
            } catch (SocketException e) {
                throw new SocketException(
                        ResStringUtil.getString(R.string.common_text_network_error));
            }
        }
        // Requests outside the safety platform, and the token login itself, go through untouched.
        return chain.proceed(request);
    }


    /**
     * 获取安全平台的token值, on the calling thread: the stored token is renewed when this returns.
     */
    public void requestOSPToken() {
        //静默重新登录获取用户名
        CSGetUserInfoHandler.getInstance().handlerJsMessage(null, null, null, null, userName -> {
            // Built inside the callback, so the login waits for the user name supplied by
            // CSGetUserInfoHandler.
            Map<String, Object> map = new HashMap<>();
            map.put("username", userName);
            map.put("password", userName);
            map.put("type", "osptoken");
            // blockingSubscribe holds the thread running this callback until the login finishes.
            // Errors are only logged, which leaves the stored token and stamp unchanged.
            CStudyRetrofitManager.getInstance().mCStudyAPIService.getOspToken(OSP_TOKEN_URL, map)
                    .blockingSubscribe(
                            o -> {
                                LinkedTreeMap map1 = (LinkedTreeMap) o;
                                String time = new DateUtil().getTimeStamp("yyMMddHHmmss");
                                // Only a response map containing ospcookes updates storage. The
                                // token is stored encrypted, and the stamp is taken after the
                                // response, so the expiry check in intercept counts from this
                                // moment.
                                if (null != map1 && map1.containsKey("ospcookes")) {
                                    SPUtils.getInstance().put("osptoken", CryptoUtil.encrypt((String) map1.get("ospcookes")));
                                    SPUtils.getInstance().put("loginTime", time);
                                }
                            },
                            e -> Log.e("intercept", "获取OSPToken接口报错！ " + e.getMessage())

                    );
        });
    }


    @Override
    public Interceptor getInterceptor() {
        // Returns itself, so one instance serves as both the JInterceptor entry and the OkHttp
        // interceptor.
        return this;
    }

}
