/*
 * MVP fragment base. onAttach stores the activity and the arguments, then builds the presenter.
 * onCreateView inflates the layout only once and reuses mRoot afterwards. onViewCreated runs
 * onFirstInit once and initData on every view creation. Loading dialogs are shown through
 * reflection, and onDestroy detaches the presenter.
 */
package com.ef.frame.baseui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pf.utilcode.util.ReflectUtils;

/**
 * Presenter Fragment基类:<br>
 * 使用这个Fragment的时候，请不要在初始化View的时候 进行过多耗时操作，请尽量将数据的初始化 放到 initData()中。
 */

@Deprecated
public abstract class BasePresenterFragment<Presenter extends BaseContract.BasePresenter> extends BaseFragment implements BaseContract.BaseView<Presenter> {

    /**
     * Static, so all instances share one value: the simple class name of the fragment attached
     * most recently.
     */
    protected static String TAG = "";
    /**
     * 代表Activity
     */
    protected Activity mActivity;
    /**
     * 持有Presenter层的引用
     */
    protected Presenter mPresenter;
    /**
     * 代表根视图
     */
    protected View mRoot;

    /**
     * 第一次初始化数据
     */
    protected boolean mIsFirstInitData = true;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException.
        mActivity = (Activity) context;
        // 初始化TAG
        TAG = getClass().getSimpleName();
        // 初始化参数
        initArgs(getArguments());
        // 初始化Presenter
        mPresenter = initPresenter();
    }

    /**
     * After a first inflation, a recreated view returns the same mRoot. The root is first removed
     * from its old parent, because a view with a parent cannot be added to a new container.
     * initView therefore runs only once per fragment instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 如果mRoot等于空，则给与初始化
        if (mRoot == null) {
            // 拿到布局的layoutId
            int layId = getContentLayoutId();
            // 初始化当前的根布局，但是不再创建时就添加到container
            View root = inflater.inflate(layId, container, false);
            // 初始化控件
            initView(root);

            mRoot = root;
        } else {
            // 当View的创建的时候，去除已经有的parent
            if (mRoot.getParent() != null) {
                ((ViewGroup) mRoot.getParent()).removeView(mRoot);
            }
        }
        return mRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 当View创建完成后初始化数据
        if (mIsFirstInitData) {
            mIsFirstInitData = false;
            onFirstInit();
        }
        // 初始化数据
        initData();
    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * 初始化相关参数
     *
     * @param bundle 参数Bundle
     */
    protected void initArgs(Bundle bundle) {

    }

    /**
     * 获取当前布局的资源Id
     *
     * @return 资源Id
     */
    protected abstract int getContentLayoutId();

    /**
     * 初始化控件
     *
     * @param root 根布局
     */
    protected abstract void initView(View root);

    /**
     * 初始化监听
     */
    protected void initListener(){

    }

    /**
     * 初始化Adapter
     */
    protected void initAdapter(){

    }


    /**
     * 初始化Presenter
     */
    protected abstract Presenter initPresenter();


    /**
     * 初始化数据，第一次进入执行的操作
     */
    protected void onFirstInit(){
        
    }


    /**
     * 初始化数据
     */
    protected void initData(){

    }

    @Override
    public void setPresenter(Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading(String msg) {
        try {
            // The loading helper is looked up by class name at runtime. Any failure, such as a
            // missing class or method, is printed and swallowed, so no dialog appears and nothing
            // is thrown.
            ReflectUtils.reflect("com.ef.util.LoadingDataUtilBlack").method("show", _mActivity, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissLoading() {
        try {
            ReflectUtils.reflect("com.ef.util.LoadingDataUtilBlack").method("dismiss");    //反射执行无参方法
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches only while attached, so a presenter detached earlier is not detached again.
        if (mPresenter != null && mPresenter.isViewAttached()) mPresenter.detachView();
    }
}
