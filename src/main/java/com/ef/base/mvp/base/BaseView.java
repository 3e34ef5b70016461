/*
 * Views implement these to show a progress message and to hide it.
 */
package com.ef.base.mvp.base;

public interface BaseView {

    void showProgress(String msg);

    void dismissProgress();

}
