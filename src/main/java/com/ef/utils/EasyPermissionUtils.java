package com.ef.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jaltatec.util.AppContext;

/**
 * Checks and asks for the runtime permissions the app's features need, by feature.
 */
public class EasyPermissionUtils {

    /** Storage: up to Android 12 the external storage permissions, from 13 on the media ones. */
    private static String[] storage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private static final String[] RECORD_VIDEO = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] READ_CONTACTS = {Manifest.permission.READ_CONTACTS};

    private static boolean granted(String... permissions) {
        return XXPermissions.isGranted(AppContext.getInstance(), permissions);
    }

    private static void request(Activity activity, OnPermissionCallback callback, String... permissions) {
        XXPermissions.with(activity).permission(permissions).request(callback);
    }

    public static boolean checkHasStoragePermission() {
        return granted(storage());
    }

    public static void requestStoragePermission(Activity activity, OnPermissionCallback callback) {
        request(activity, callback, storage());
    }

    public static boolean checkHasCameraPermission() {
        return granted(CAMERA);
    }

    public static void requestCameraPermission(Activity activity, OnPermissionCallback callback) {
        request(activity, callback, CAMERA);
    }

    public static boolean checkHasRecordVideoPermission() {
        return granted(RECORD_VIDEO);
    }

    public static void requestRecordVideoPermission(Activity activity, OnPermissionCallback callback) {
        request(activity, callback, RECORD_VIDEO);
    }

    public static boolean checkHasLocationPermission() {
        return granted(LOCATION);
    }

    public static void requestLocationPermission(Activity activity, OnPermissionCallback callback) {
        request(activity, callback, LOCATION);
    }

    public static boolean checkHasReadContactPermission() {
        return granted(READ_CONTACTS);
    }

    public static void requestReadContactPermission(Activity activity, OnPermissionCallback callback) {
        request(activity, callback, READ_CONTACTS);
    }

    /**
     * Whether the app may draw over other apps (floating windows).
     */
    public static boolean checkOverLayPermission() {
        return Settings.canDrawOverlays(AppContext.getInstance());
    }
}
