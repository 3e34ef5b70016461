package com.ef.imsdklib.message.api;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.ef.imsdklib.message.callback.IMConversationChangeListener;
import com.ef.imsdklib.message.callback.IMDeviceListener;
import com.ef.imsdklib.message.callback.IMGroupListener;
import com.ef.imsdklib.message.callback.IMMessageListener;
import com.ef.imsdklib.message.callback.IMUserListener;
import com.ef.imsdklib.message.common.IMContext;
import com.ef.imsdklib.message.common.IMLog;
import com.ef.imsdklib.message.core.db.IMDatabaseManager;
import com.ef.imsdklib.message.model.IMConfig;
import com.ef.imsdklib.message.utils.AppUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide holder of SDK init state and the registered listeners.
 */
public class IMBaseManager {

    private static final String TAG = "IMBaseManager";
    private IMGroupListener internalIMGroupListener;
    private IMMessageListener imMessageListener;
    private IMUserListener imUserListener;
    private IMDeviceListener imDeviceListener;
    private IMConversationChangeListener imConversationChangeListener;

    private AtomicBoolean isInit = new AtomicBoolean(false);

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, once and
     * thread-safely.
     */
    private static class Holder {
        public static IMBaseManager imBaseManager = new IMBaseManager();
    }

    public static IMBaseManager getInstance() {
        return Holder.imBaseManager;
    }

    public boolean initSdk(Context context, IMConfig imConfig) {

        if (null == context) {
            IMLog.e(TAG, "context is null");
            return false;
        }

        // A missing user id or the literal "0" is rejected before any state changes. A null
        // imConfig throws here.
        if (TextUtils.isEmpty(imConfig.getImUserId()) || "0".equals(imConfig.getImUserId())) {
            IMLog.e(TAG, "getImUserId is null");
            return false;
        }
        // A repeat call returns true and ignores the new context and config. Call unInitSdk first
        // to apply a different config.
        if (isInit.get()) {
            IMLog.w(TAG, "Has initSDK");
            return true;
        }

        // IMContext is filled before any manager's init runs below.
        IMContext.getInstance().init(context);
        IMContext.getInstance().setImConfig(imConfig);
        AppUtils.init((Application) context.getApplicationContext());

        try {
            // 先关闭已有的数据库连接
            IMDatabaseManager.close();
        } catch (Throwable throwable) {
            // A failure while closing is only printed. Init carries on and opens managers anyway.
            throwable.printStackTrace();
        }

        // Resolved through IMSDKManager, so custom user, group and conversation managers set
        // earlier get this init call instead of the built-ins.
        IMSDKManager.getIMMessageManager().init();
        IMSDKManager.getIMGroupManager().init();
        IMSDKManager.getIMUserManager().init();
        IMSDKManager.getIMConversationManager().init();
        IMSDKManager.getIMDeviceManager().init();

        // Set only after every manager's init returns. If one throws, the flag stays false and the
        // next call retries the full sequence.
        isInit.set(true);
        return true;
    }

    public void unInitSdk() {
        // Clears four of the five listeners. The device listener keeps its value.
        setImConversationChangeListener(null);
        setImMessageListener(null);
        setImUserListener(null);
        setInternalIMGroupListener(null);

        IMDatabaseManager.close();
        isInit.set(false);
    }

    public boolean isInit() {
        return isInit.get();
    }


    public IMGroupListener getInternalIMGroupListener() {
        return internalIMGroupListener;
    }

    public void setInternalIMGroupListener(IMGroupListener internalIMGroupListener) {
        this.internalIMGroupListener = internalIMGroupListener;
    }

    public IMMessageListener getImMessageListener() {
        return imMessageListener;
    }

    public void setImMessageListener(IMMessageListener imMessageListener) {
        this.imMessageListener = imMessageListener;
    }

    public IMUserListener getImUserListener() {
        return imUserListener;
    }

    public void setImUserListener(IMUserListener imUserListener) {
        this.imUserListener = imUserListener;
    }

    public IMConversationChangeListener getImConversationChangeListener() {
        return imConversationChangeListener;
    }

    public void setImConversationChangeListener(IMConversationChangeListener imConversationChangeListener) {
        this.imConversationChangeListener = imConversationChangeListener;
    }

    public IMDeviceListener getImDeviceListener() {
        return imDeviceListener;
    }

    public void setImDeviceListener(IMDeviceListener imDeviceListener) {
        this.imDeviceListener = imDeviceListener;
    }
}
