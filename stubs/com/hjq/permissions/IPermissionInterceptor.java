// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, served only on JitPack): asks
// for runtime permissions through a headless fragment and reports granted and denied ones.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

/** Sees the outcome of a request before the callback does. */
public interface IPermissionInterceptor {

    default void grantedPermissions(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                    boolean all, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(grantedPermissions, all);
        }
    }

    default void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                   boolean never, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
        }
    }
}
