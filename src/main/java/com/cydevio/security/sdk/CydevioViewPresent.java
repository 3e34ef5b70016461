/*
 * Drives the SDK's screens and delivers results to a single registered ActivityCallBack.
 * Protection state is kept through ShareUtils as a numeric string under protect_type, read as 0
 * none, 1 gesture, 2 fingerprint, 3 both. toGestureAct and toFingerAct read this value to decide
 * whether to open a screen or report 8003 or 8004 to the callback. clearGesture, clearFinger and
 * clearLocalData rewrite or remove the value. Methods that deliver to the callback do nothing
 * while none is registered.
 */
package com.cydevio.security.sdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.cydevio.security.sdk.act.ActivaIndexAct;
import com.cydevio.security.sdk.act.AuthAct;
import com.cydevio.security.sdk.act.ETokenAct;
import com.cydevio.security.sdk.act.FingerOpenAct;
import com.cydevio.security.sdk.act.FingerVerifyAct;
import com.cydevio.security.sdk.act.GestureInitAct;
import com.cydevio.security.sdk.act.GestureModifyAct;
import com.cydevio.security.sdk.act.GestureVerifyAct;
import com.cydevio.security.sdk.callback.ActivityCallBack;
import com.cydevio.security.sdk.exception.FingerType;
import com.cydevio.security.sdk.exception.GestureType;
import com.cydevio.security.sdk.finger.FingerprintUiHelper;

/**
 * UI层presence
 */

public class CydevioViewPresent {

    /**
     * Holds one listener only: registering replaces it, unregistering sets it to null, and each
     * delivery checks it for null first.
     */
    private ActivityCallBack activityCallBack;

    /**
     * @param activityCallBack
     */
    public void registerActivityCallBack(ActivityCallBack activityCallBack) {
        this.activityCallBack = activityCallBack;
    }


    public void startIndexAct(Activity activity) {
        Intent intent = new Intent(activity, ActivaIndexAct.class);
        activity.startActivity(intent);
    }

    public void activeToken(String data, Activity activity) {
        if (activityCallBack != null) {
            activityCallBack.onDataCallBack(data, activity);
        }
    }


    public void toGestureAct(Activity activity, GestureType type) {
        int protectType = protectTypeSetting();
        // 2:仅指纹 0:未设置，此时没有手势，交给回调处理（8003）
        if (type != GestureType.SET_GESTURE && (protectType == 2 || protectType == 0)) {
            if (activityCallBack != null) {
                activityCallBack.onActivityHandler(8003, activity);
            }
            return;
        }

        // SET_GESTURE always reaches this point and opens the setup screen; MODIFY_GESTURE opens
        // the modify screen, and any other type opens the verify screen, but only when the protect
        // type is neither 0 nor 2.
        if (type == GestureType.MODIFY_GESTURE) {
            Intent intent = new Intent(activity, GestureModifyAct.class);
            activity.startActivity(intent);
        } else if (type == GestureType.SET_GESTURE) {
            Intent intent = new Intent(activity, GestureInitAct.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, GestureVerifyAct.class);
            activity.startActivity(intent);
        }

    }

    public void toFingerAct(Activity activity, FingerType type) {
        int protectType = protectTypeSetting();
        // 1:仅手势 0:未设置，此时没有指纹，交给回调处理（8004）
        if (type != FingerType.SET_FINGER && (protectType == 1 || protectType == 0)) {
            if (activityCallBack != null) {
                activityCallBack.onActivityHandler(8004, activity);
            }
            return;
        }
        // SET_FINGER always opens FingerOpenAct; other types reach FingerVerifyAct only when the
        // protect type is neither 0 nor 1.
        if (type == FingerType.SET_FINGER) {
            Intent intent = new Intent(activity, FingerOpenAct.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, FingerVerifyAct.class);
            activity.startActivity(intent);
        }
    }


    public void clearGesture() {
        // protect_type 3 means gesture plus finger, so clearing the gesture leaves 2. A value of 2
        // stays 2, and any other value becomes 0.
        if ("3".equals(ShareUtils.getValue("protect_type"))) {
            ShareUtils.saveValue("protect_type", "2");
        } else if (!"2".equals(ShareUtils.getValue("protect_type"))) {
            ShareUtils.saveValue("protect_type", "0");
        }
        // The gesture and its error counter are removed whatever the previous protect type was.
        ShareUtils.removeValue("gesture");
        ShareUtils.removeValue("app_gesture_error_count");
    }

    /**
     * A value of 3 (both) becomes 1, and any other value becomes 0.
     */
    public void clearFinger() {
        if ("3".equals(ShareUtils.getValue("protect_type"))) {
            ShareUtils.saveValue("protect_type", "1");
        } else {
            ShareUtils.saveValue("protect_type", "0");
        }
        ShareUtils.removeValue("fingerprint_id");
    }


    /**
     * 指纹是否可用
     *
     * @return
     */
    public boolean isFingerCanUser() {
        // Uses CydevioSDK.getContext, which returns null before init.
        FingerprintUiHelper mFingerprintUiHelper = FingerprintUiHelper.getInstance(CydevioSDK.getContext());
        return mFingerprintUiHelper.isFingerprintAuthAvailable();
    }


    public int protectTypeSetting() {
        String protectType = ShareUtils.getValue("protect_type");
        if (TextUtils.isEmpty(protectType)) {
            return 0;
        }
        // A stored value that is not a number makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(protectType);
    }

    public void toAuthAct(Activity activity, String data) {
        Intent intent = new Intent(activity, AuthAct.class);
        // AuthAct receives the data under the extra key "token".
        intent.putExtra("token", data);
        activity.startActivity(intent);
    }

    public void toOTPAct(Activity activity, int timeout) {
        Intent intent = new Intent(activity, ETokenAct.class);
        // ETokenAct receives 30 or 60 under "time", as mapped by CydevioSDK.openOTPAct.
        intent.putExtra("time", timeout);
        activity.startActivity(intent);
    }

    public void verifySuccess(String data, Activity activity) {
        if (activityCallBack != null) {
            activityCallBack.onDataCallBack(data, activity);
        }
    }

    public void clearLocalData() {
        // The two clear calls rewrite protect_type first, then it is removed outright, so
        // protectTypeSetting returns 0 afterwards; the user id, fingerprint id and refresh token
        // are removed with it.
        clearGesture();
        clearFinger();
        ShareUtils.removeValue("protect_type");
        ShareUtils.removeValue("gesture");
        ShareUtils.removeValue("cydevio_userid");
        ShareUtils.removeValue("fingerprint_id");
        ShareUtils.removeValue("cydevio_refreshtoken");
    }

    /**
     * Setting the field to null makes later deliveries no-ops until a new callback is registered.
     */
    public void unRegisterActivityCallBack() {
        if (activityCallBack != null) {
            activityCallBack = null;
        }
    }


    /**
     * Lets the host app receive arbitrary action codes through the same onActivityHandler path
     * used for 8003 and 8004.
     */
    public void handlerAction(int act, Activity activity) {
        if (activityCallBack != null) {
            activityCallBack.onActivityHandler(act, activity);
        }
    }
}
