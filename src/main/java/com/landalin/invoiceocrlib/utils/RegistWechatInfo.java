/*
 * Keeps one WeChat API object in a static field, creating and registering it with the app id on
 * the first getApi call.
 */
package com.landalin.invoiceocrlib.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信   要接入微信分享相关api时，必须首先向微信注册您的AppID 单例
 *
 **/

public class RegistWechatInfo {
    /**
     * Static, so every instance shares the object; later calls return it and ignore their context
     * and appId arguments.
     */
    private static IWXAPI api = null;
    public   IWXAPI getApi(Context context,String appId){
        if(api==null){
            // 双重检查，保证只创建并注册一次
            synchronized (RegistWechatInfo.class) {
                if (api == null) {
                    api= WXAPIFactory.createWXAPI(context,appId, true);

                    // Registration happens only once, right after creation, inside the lock.
                    api.registerApp(appId);
                }
            }
        }
        return api ;
    }
}
