package com.ef.imsdklib.message.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ef.imsdklib.message.model.IMConfig;
import com.google.gson.Gson;

/**
 * IM SDK 的全局上下文：应用 Context、当前配置和主线程调度
 */
public class IMContext {

    private static final String SP_NAME = "im_sdk_config";
    private static final String KEY_CONFIG = "imConfig";

    private Context applicationContext;
    private IMConfig imConfig;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static class Holder {
        private static final IMContext INSTANCE = new IMContext();
    }

    public static IMContext getInstance() {
        return Holder.INSTANCE;
    }

    public void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * 未设置时读取上次保存的配置
     */
    public IMConfig getImConfig() {
        if (imConfig == null && applicationContext != null) {
            String json = preferences().getString(KEY_CONFIG, null);
            if (json != null) {
                imConfig = new Gson().fromJson(json, IMConfig.class);
            }
        }
        return imConfig;
    }

    public void setImConfig(IMConfig imConfig) {
        this.imConfig = imConfig;
        saveIMConfig();
    }

    public void saveIMConfig() {
        if (applicationContext == null || imConfig == null) {
            return;
        }
        preferences().edit().putString(KEY_CONFIG, new Gson().toJson(imConfig)).apply();
    }

    /**
     * 当前登录的 IM 用户 id，未登录为 0
     */
    public int getLoginUserId() {
        IMConfig config = getImConfig();
        if (config == null) {
            return 0;
        }
        try {
            return Integer.parseInt(config.getImUserId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private SharedPreferences preferences() {
        return applicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
