/*
 * Generic presenter base that links itself to its view. setView stores the view and calls
 * setPresenter(this) on it, so the view must be non-null. detachView clears the view's presenter
 * and the view reference, and isViewAttached then returns false.
 */
package com.ef.frame.baseui;

/**
 * Presenter的基类:
 */
@Deprecated
public class BasePresenterImpl<T extends BaseContract.BaseView> implements BaseContract.BasePresenter{


    protected T mView;

    public BasePresenterImpl(T view){
        setView(view);
    }

    protected void setView(T view){
        mView = view;
        mView.setPresenter(this);
    }

    /**
     * 提供给子类（具体实现的Presenter）直接操作View
     * @return View
     */
    protected final T getView(){
        return mView;
    }


    @Override
    public void attachView() {

    }

    @Override
    public void detachView() {

        if(mView != null){
            mView.setPresenter(null);
        }
        mView = null;
    }

    @Override
    public boolean isViewAttached() {
        return mView != null;
    }
}
