package com.ef.common.start;

/**
 * What a caller of {@link AppVersionManager#checkAppAndResVersion(int, OnAppCheckVersionCallBack)}
 * hears of the check.
 */
public interface OnAppCheckVersionCallBack {

    /** The upgrade information could not be fetched. */
    void onCheckFails(String errorMsg);

    /**
     * The upgrade information as the server answered it; true when the caller dealt with it
     * itself, so the app and resource packages are not checked.
     */
    boolean onCustomHandler(String data);

    /** The app and resource versions were checked (and updated where needed). */
    void onCheckFinish();
}
