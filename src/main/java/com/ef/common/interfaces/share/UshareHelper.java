/*
 * Share contract: share content and report the outcome to a ShareListener, take activity results
 * passed on by an Activity, and release by context.
 */
package com.ef.common.interfaces.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ef.common.component.share.UshareContentModel;

public interface UshareHelper {

    void share(Context context, UshareContentModel contentModel, ShareListener shareListener);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void release(Context context);

    public interface ShareListener {
        /**
         * Status codes passed as the first argument of ShareListener.share; they are the distinct
         * ints 1 to 3, so a listener can switch on them.
         */
        int SHARE_STATUS_SUCCESS = 1;
        int SHARE_STATUS_FAILS = 2;
        int SHARE_STATUS_CANCEL = 3;

        /**
         * 分享结果回调
         *
         * @param status 见 {@link #SHARE_STATUS_SUCCESS}、{@link #SHARE_STATUS_FAILS}、{@link #SHARE_STATUS_CANCEL}
         */
        void share(int status, String medial_name, String info);
    }
}
