/*
 * Loading view contract: builds its View for a context, keeps an allow-show flag, and shows or
 * hides itself.
 */
package com.ef.common.interfaces.web;

import android.content.Context;
import android.view.View;

public interface IWebLoadingView {

    public View getView(Context context);

    public boolean allowShow();

    public void setAllowShow(boolean allowShow);

    public void showView();

    public void hideView();
}
