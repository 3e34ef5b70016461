package com.ef.common.privacy;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Callbacks from the privacy policy bottom sheet. Only onAgree must be implemented, and onDisagree
 * returns true unless overridden.
 */
public interface OnPrivacyPolicyListener {

    /**
     * 同意隐私政策
     *
     * @param bottomSheetDialog BottomSheetDialog
     * @param parent            父view
     */
    void onAgree(BottomSheetDialog bottomSheetDialog, View parent);

    /**
     * 拒绝隐私政策
     *
     * @param bottomSheetDialog BottomSheetDialog
     * @param parent            父view
     */
    default boolean onDisagree(BottomSheetDialog bottomSheetDialog, View parent) {
        return true;
    }
}
