package com.ef.frame.baseui;

/**
 *
 * ##BasePresenter与BaseView约定
 *
 * Presenter 接口需要继承 BasePresenter, View接口需要继承 BaseView
 *
 * Presenter 实现可以继承 BasePresenterImpl。
 *
 * View的实现类可以继承 BasePresenterFragment，其中已持有一个 Presenter：mPresenter。
 *
 * 你需要使用 mPresenter 中的方法的话直接使用强转即可:
 * (XXXPresenter) mPresenter
 *
 *
 */
@Deprecated
public interface BaseContract {


    /**
     * BasePresenterFragment.onDestroy calls detachView only when isViewAttached returns true.
     */
    interface BasePresenter{

        void attachView();

        /**
         * Must return false once detached, so the fragment does not detach twice.
         */
        boolean isViewAttached();

        void detachView();

    }



    /**
     * 描述：抽象的View接口，用于让子类实现View功能的接口，用于约束各个状态<br>
     */
    interface BaseView<T extends BasePresenter> {
        /**
         * 设置Presenter对象
         */
        void setPresenter(T presenter);

        /**
         * 显示加载提示框
         *
         * @param msg
         */
        void showLoading(String msg);

        /**
         * 取消加载提示框
         */
        void dismissLoading();

        /**
         * 显示错误信息
         * @param errorCode
         * @param msg
         */
        void showError(int errorCode, String msg);
    }

}
