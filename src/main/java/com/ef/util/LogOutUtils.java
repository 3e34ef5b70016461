/*
 * Lazily created singleton holding the app's ILogOutManager. getLogOutManager returns the one
 * given to setLogOutManager; if none is set, it first tries to build ChatLogOutManager by
 * reflection and falls back to a plain LogOutManager.
 */
package com.ef.util;

import com.ef.interfaces.ILogOutManager;
import com.pf.utilcode.util.ReflectUtils;

/**
 * 退出登录管理类
 */
public class LogOutUtils {

    /**
     * volatile so the double-checked locking in getInstance never publishes a half-built instance.
     */
    private static volatile LogOutUtils instance;
    private ILogOutManager mLogOutManager;

    private LogOutUtils() {
    }

    public static LogOutUtils getInstance() {
        if (instance == null) {
            synchronized (LogOutUtils.class) {
                if (instance == null) {
                    instance = new LogOutUtils();
                }
            }
        }
        return instance;
    }

    public ILogOutManager getLogOutManager() {
        // Passing null to setLogOutManager makes the next call rebuild the default manager.
        if (mLogOutManager == null) {
            initDefaultLogOutManager();
        }
        return mLogOutManager;
    }

    public void setLogOutManager(ILogOutManager logOutManager) {
        this.mLogOutManager = logOutManager;
    }

    private void initDefaultLogOutManager() {
        try {
            // Only RuntimeException is caught; a missing class or failed constructor leads to the
            // LogOutManager fallback below.
            mLogOutManager = (ILogOutManager) ReflectUtils.reflect("com.ef.chat.manager.ChatLogOutManager").newInstance().get();
        } catch (RuntimeException e) {
            mLogOutManager = null;
        }
        if (mLogOutManager == null){
            mLogOutManager = new LogOutManager();
        }
    }
}
