/*
 * Sends HTTP calls on one shared OkHttp client and hands their outcome to callers on the main
 * thread, plus a token request that goes through a separate common request manager. requestAsyn
 * queues a call, and both its failure and response paths pass through processResult, which posts
 * to a Handler bound to the main looper so callbacks can touch views. cancelTag reaches into the
 * same client's dispatcher, and the calls it cancels are filtered out in onFailure so their
 * callers are not told. getWechatToken sends two configured properties as query parameters and
 * reads the token from the "data" field when "code" is "0".
 */
package com.landalin.invoiceocrlib.utils.httpUtils;

import android.content.Context;
import android.os.Handler;

import com.ef.common.BaseRequestManager;
import com.ef.common.OkHttpClientManager;
import com.ef.common.TCommonRequestManager;
import com.jaltatec.constant.EnvironmentVariable;
import com.landalin.invoiceocrlib.InvoiceConstant;
import com.pf.utilcode.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class InvoiceRequestManager {


    /**
     * Created lazily by getInstance; only the context passed on the first call is used.
     */
    public static InvoiceRequestManager mInstance;


    /**
     * Taken from OkHttpClientManager, so calls here share that manager's client and its
     * dispatcher, which cancelTag inspects.
     */
    private OkHttpClient mOkHttpClient;

    Handler handler;


    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
    /**
     * okhttp实现单例化
     */
    //私有化InvoiceRequestManager构造方法
    private InvoiceRequestManager(Context context) {
        // The application context is passed in by getInstance, so the Handler's main looper is
        // kept without holding on to an Activity.
        mOkHttpClient =  OkHttpClientManager.getInstance().getOkHttpClient();
        handler=new Handler(context.getMainLooper());
    }


    /**
     * 获取单例
     */
    public static InvoiceRequestManager getInstance(Context context) {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each building one.
        if (mInstance == null) {
            synchronized (InvoiceRequestManager.class) {
                if (mInstance == null) {
                    mInstance = new InvoiceRequestManager(context.getApplicationContext());
                }
            }
        }
        return mInstance;

    }


    /**
     *异步请求
     * @param request
     * @param callBack
     */
    public void requestAsyn( Request request, final InvoiceRequestCallBack callBack){
        try {
            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Calls ended on purpose, whether by cancelTag or by a closed client, return
                    // here without any callback, so the caller hears nothing rather than failed().
                    if (e.toString().contains("closed") || "java.io.IOException: Canceled".equals(e.toString())) {//手动closed
                        return;
                    }
                    processResult(false,null,callBack);
                }
                @Override
                public void onResponse(Call call, Response response) {
                    // The body is not read here, so the success callback receives the Response
                    // unread and must read and close it itself.
                    processResult(true, response, callBack);
                }

            });
        } catch (Exception e) {
            // Reached if newCall or enqueue throws at once; the caller still gets failed() on the
            // main thread.
            processResult(false, null, callBack);
            e.printStackTrace();
        }
    }


    /**
     * 主线程回调
     * @param isSuc
     * @param response
     * @param callBack
     */
    public void processResult(final  boolean isSuc, final Response response, final InvoiceRequestCallBack callBack){
        try {
            // Runs the callback on the main thread whichever thread the result arrived on;
            // callBack is used with no null check, so callers must pass one.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(isSuc){
                        callBack.success(response);
                    }else{
                        callBack.failed();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 根据tag取消请求
     *
     * @param tag
     */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        // Calls are matched by Request.tag() equality, and both the waiting and the executing
        // lists are scanned so that no call with the tag is missed.
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
    }


    public  interface  InvoiceRequestCallBack{
        void  success(Response response);
        void  failed();
    }



    /**
     * 获得微信请求token
     */
    public void getWechatToken(String tag,final InvoiceRequestManager.GetWXTokenCallBack callBack) {
        HashMap<String, String> MParams = new HashMap<>();
        MParams.put("access_user", EnvironmentVariable.getProperty("WECHAT_APPID"));
        MParams.put("access_token", EnvironmentVariable.getProperty("WECHAT_APPSECRET"));
        TCommonRequestManager.getInstance().requestGetByAsyn(tag, InvoiceConstant.INVOICE_GET_WECHAT_TOKEN_URL, MParams, new BaseRequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // An empty string never reaches this check, because the JSONObject constructor
                    // above already throws on it and control goes to the catch, which calls
                    // failedCallBack.
                    if (result == null || "".equals(result)) {
                        return;
                    }
                    if ("0".equals(jsonObject.optString("code"))) {
                        if (callBack != null) {
                            callBack.successCallBack(jsonObject.optString("data"));
                        }
                    } else {
                        // A non-zero code shows a toast but calls neither callback, so the caller
                        // is left waiting.
                        ToastUtils.showShort("数据为空！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.failedCallBack(e.getMessage());
                    }
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                // A network failure shows a toast and calls failedCallBack.
                ToastUtils.showShort("请求失败，请检查网络");
                if (callBack != null) {
                    callBack.failedCallBack(errorMsg);
                }
            }
        });
    }


    public interface GetWXTokenCallBack {
        void successCallBack(String token);

        void failedCallBack(String errMsg);
    }



}
