/*
 * Sends an upgrade query for one account as an asynchronous GET to a configured base address, and
 * reports the outcome through a callback as a status code plus text.
 */
package com.ef.frame.manager;

import android.content.Context;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.jaltatec.constant.EnvironmentVariable;

import java.util.HashMap;

/**
 * 处理公众号的请求帮助类
 *
 */
public class AppAccountRequestHttpDataUtil {

    private static final String TAG = "AppAccountRequestHttpDa";

    /**
     * Codes sent by this class are 0 with the response body on success, 2 with a fixed message
     * when the request fails, and 3 when no base address is configured.
     */
    public interface PublicUpgradeByRestFulCallBack{
         void upgradeResponse( int successcode,String json);
    }

    /**
     * 公众号升级
     */
    public static void publicUpgradeByRestFul(Context context, String accountId,
                                              final PublicUpgradeByRestFulCallBack publicUpgradeByRestFulCallBack){
        // The property defaults to an empty string, so a missing setting also ends in code 3
        // without any request being made.
        String domain = EnvironmentVariable.getProperty("RestfulInterface","");
        //判断域名
        if (domain.equals("")){
            publicUpgradeByRestFulCallBack.upgradeResponse(3,"请设置RestFul地址");
            return;
        }
        String url = domain + "/publicUpgrade";
        HashMap<String,String> params = new HashMap<>();
        // The query carries publicId taken from accountId and a fixed deviceType of android.
        params.put("publicId",accountId);
        params.put("deviceType","android");
        // The call returns at once; the callback is invoked later from the request manager's
        // success or failure handler.
        TCommonRequestManager.getInstance()
                .requestGetByAsyn(TAG, url, params, new BaseRequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        if(publicUpgradeByRestFulCallBack!=null)
                            publicUpgradeByRestFulCallBack.upgradeResponse(0,result);
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        if(publicUpgradeByRestFulCallBack!=null)
                            publicUpgradeByRestFulCallBack.upgradeResponse(2,"网络连接失败");
                    }
                });
    }
}
