// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, served only on JitPack): asks
// for runtime permissions through a headless fragment and reports granted and denied ones.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor = new IPermissionInterceptor() {
    };

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor permissionInterceptor) {
        if (permissionInterceptor != null) {
            interceptor = permissionInterceptor;
        }
        return this;
    }

    public static boolean isGranted(Context context, String... names) {
        return isGranted(context, Arrays.asList(names));
    }

    public static boolean isGranted(Context context, List<String> names) {
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = findActivity(context);
        List<String> denied = new ArrayList<>();
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                denied.add(name);
            }
        }
        if (denied.isEmpty()) {
            interceptor.grantedPermissions(activity, permissions, new ArrayList<>(permissions), true, callback);
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            interceptor.deniedPermissions(activity, permissions, denied, false, callback);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    private void onResult(Activity activity, String[] names, int[] results, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (int i = 0; i < names.length; i++) {
            if (results[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(names[i]);
            } else {
                denied.add(names[i]);
                never |= !activity.shouldShowRequestPermissionRationale(names[i]);
            }
        }
        if (!denied.isEmpty()) {
            interceptor.deniedPermissions(activity, permissions, denied, never, callback);
        }
        if (!granted.isEmpty()) {
            interceptor.grantedPermissions(activity, permissions, granted, denied.isEmpty(), callback);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Asks for the permissions once it is attached, then removes itself. */
    public static final class RequestFragment extends Fragment {
        private XXPermissions owner;
        private OnPermissionCallback callback;

        @Override
        public void onResume() {
            super.onResume();
            if (owner == null) {
                return;
            }
            requestPermissions(owner.permissions.toArray(new String[0]), 1025);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            XXPermissions request = owner;
            owner = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (request != null) {
                request.onResult(requireActivity(), names, results, callback);
            }
        }
    }
}
