/*
 * Base presenter that attaches its view in the constructor and casts it to PmBaseActivity, so any
 * other view type throws ClassCastException. It also stores the view's toString in the static TAG
 * that all instances share. detachView clears both references.
 */
package com.ef.base.mvp.base;

import com.ef.base.PmBaseActivity;

public class BasePresenterImpl<T extends BaseView> implements BasePresenter<T> {
    public static String TAG = "";

    public T view;
    protected PmBaseActivity mContext;


    public BasePresenterImpl(T view) {
        attachView(view);
        TAG = view.toString();
        mContext = (PmBaseActivity) view;
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public  void detachView() {
        view = null;
        mContext =null;
    }

    @Override
    public  boolean isViewAttached() {
        return view != null;
    }
}
