/*
 * Turns on developer tooling: it enables web proxy debugging and, once overlay permission is held,
 * captures OkHttp event logs and shows them in a floating window service. start runs its setup
 * once, guarded by isStarted. Without permission it only asks the top activity for it and leaves
 * the flag false, so a later start tries again. stop only clears the flag, so the next start runs
 * the setup again.
 */
package com.ef.common.dev;

import android.content.Context;

import com.ef.common.floatwindow.FloatWindowImpl;
import com.ef.common.floatwindow.FloatWindowService;
import com.ef.common.http.log.OkhttpEventLogFloatView;
import com.ef.util.WebProxyUtils;
import com.ef.utils.EasyPermissionUtils;
import com.landalin.cscecstudy.http.log.OkHttpEventStatHelper;
import com.pf.utilcode.util.ActivityUtils;

public class DevHelper {

    private Context mContext;
    private boolean isStarted = false;

    public DevHelper(Context context) {
        mContext = context;
    }

    public void start() {
        if (isStarted) {
            return;
        }
        try {
            WebProxyUtils.enableDebug();
            if (EasyPermissionUtils.checkOverLayPermission()) {
                OkHttpEventStatHelper.INSTANCE.startOkHttpEventLogCapture();
                FloatWindowService.startFloatService(mContext, FloatWindowImpl.class, OkhttpEventLogFloatView.class);
                isStarted = true;
            } else {
                if (ActivityUtils.getTopActivity() == null) return;
                FloatWindowService.checkOverLayPermission(ActivityUtils.getTopActivity(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        isStarted = false;
    }
}
