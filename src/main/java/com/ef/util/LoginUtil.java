package com.ef.util;

import android.os.Handler;
import android.os.Looper;

import com.ef.interfaces.LoginUtilInterface;
import com.jaltatec.eai.EAI;
import com.jaltatec.eai.data.JParamObject;
import com.jaltatec.eai.data.JResponseObject;

/**
 * Logs a user in at the EAI back end (EAI.Protocol/Server/Port/Path/Service, set by the caller):
 * the server object SecurityObject checks the user name and password and answers with the
 * user's platform data ("pingtai"), IM account ("extrawx") and permissions. The call runs on a
 * thread of its own; the listener hears of it on the main thread.
 */
public class LoginUtil {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void start(final String userName, final String passWord, final LoginUtilInterface listener) {
        listener.startProgress();
        new Thread(() -> {
            try {
                JParamObject po = JParamObject.Create();
                po.SetValueByParamName("UserName", userName);
                po.SetValueByParamName("UserPass", passWord);
                po.setEnvValue("UserName", userName);
                final JResponseObject ro = EAI.DAL.IOM("SecurityObject", "login", po);
                mainHandler.post(() -> {
                    if (ro == null || ro.getErrorCode() == -1) {
                        listener.loginFailed(ro == null ? "" : ro.getErrorString());
                    } else {
                        listener.loginSuccess(ro);
                    }
                });
            } catch (final Exception e) {
                mainHandler.post(() -> listener.exception(String.valueOf(e.getMessage())));
            }
        }, "LoginUtil").start();
    }
}
