/*
 * Presenter contract for attaching, detaching and checking a view.
 */
package com.ef.base.mvp.base;

public  interface BasePresenter<T> {
    void attachView(T view);

    void detachView();

    boolean isViewAttached();
}
