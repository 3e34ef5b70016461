package com.ef.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Sees a permission request's denial first: when the user denied for good it opens the app's
 * settings page so it can be granted there; a "denied, no tips" callback, when set, is told
 * instead of the request's own callback.
 */
public class EFPermissionInterceptor implements IPermissionInterceptor {

    private PermissionDeniedNotTipsCallBack deniedNotTipsCallBack;

    public void setPermissionDeniedNotTipsCallBack(PermissionDeniedNotTipsCallBack callBack) {
        this.deniedNotTipsCallBack = callBack;
    }

    @Override
    public void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                  boolean never, OnPermissionCallback callback) {
        if (never && activity != null) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
        if (deniedNotTipsCallBack != null) {
            deniedNotTipsCallBack.onDenied();
        } else {
            IPermissionInterceptor.super.deniedPermissions(activity, allPermissions, deniedPermissions, never, callback);
        }
    }

    public interface PermissionDeniedNotTipsCallBack {
        void onDenied();
    }
}
