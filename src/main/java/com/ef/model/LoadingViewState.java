/*
 * Holds whether a loading indicator should show and the text it displays; the static factories are
 * the only way to build one, since every constructor is private.
 */
package com.ef.model;

import com.ef.thirdpartycomps.R;
import com.ef.utils.ResStringUtil;

public class LoadingViewState {
    private boolean shouldShow;
    private String loadingMessage;
    private int loadingMessageId;

    public static LoadingViewState show() {
        return new LoadingViewState(true);
    }

    public static LoadingViewState show(String loadingMessage) {
        return new LoadingViewState(true, loadingMessage);
    }

    public static LoadingViewState show(int loadingMessageId) {
        return new LoadingViewState(true, loadingMessageId);
    }

    public static LoadingViewState dismiss() {
        return new LoadingViewState(false);
    }

    private LoadingViewState(boolean shouldShow, String msg) {
        this.shouldShow = shouldShow;
        this.loadingMessage = msg;
    }

    private LoadingViewState(boolean shouldShow, int resId) {
        this.shouldShow = shouldShow;
        this.loadingMessageId = resId;
    }

    private LoadingViewState(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    /**
     * A non-zero resource ID wins and is resolved on each call; otherwise a null message is
     * replaced by the common_text_please_wait string and cached in the field. Example: show()
     * followed by two calls resolves the default only once.
     */
    public String getLoadingMessage() {
        if (loadingMessageId != 0)
            return ResStringUtil.getString(loadingMessageId);

        if (loadingMessage == null)
            loadingMessage = ResStringUtil.getString(R.string.common_text_please_wait);

        return loadingMessage;
    }

    public boolean isShouldShow() {
        return shouldShow;
    }
}
