/*
 * Base activity that builds its MVP wiring in onCreate. It creates the presenter, then sets the
 * layout and calls initView followed by initData. onDestroy detaches the presenter if it is still
 * attached. The BaseView progress calls forward to PmBaseActivity's loading methods.
 */
package com.ef.base.mvp.base;

import android.app.Activity;
import android.os.Bundle;

import com.ef.base.PmBaseActivity;

public abstract class MvpBaseActivity<P extends BasePresenter>
        extends PmBaseActivity implements BaseView {
    //上下文对象
    protected Activity activity;
    //P层
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        //初始化窗口
        if (!initWidows()) {
            return;
        }
        //初始化p层
        presenter = initPresenter();
        // A layout id of 0 skips setContentView, initView and initData, but the presenter has
        // already been created.
        if (getContentLayoutId() != 0) {
            setContentView(getContentLayoutId());

            initView(savedInstanceState);
            initData();
        }
    }

    //布局id
    protected abstract int getContentLayoutId();

    //初始化View
    protected abstract void initView(Bundle savedInstanceState);

    //数据
    protected abstract void initData();

    //触发事件
    public  abstract void initEvent();

    //初始化p层
    protected abstract P initPresenter();

    //初始化窗体
    protected boolean initWidows() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter!=null&&presenter.isViewAttached()){
            presenter.detachView();
        }
    }

    @Override
    public void showProgress(String msg) {
        super.showLoading(msg);
    }

    @Override
    public void dismissProgress() {
        super.dismissLoading();
    }

}
