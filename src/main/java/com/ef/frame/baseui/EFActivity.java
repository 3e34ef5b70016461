/*
 * Base activity for swipe-back screens. attachBaseContext applies the app locale, and onCreate
 * builds the screenshot managers. Screenshot listening is switched on in onResume when the
 * environment allows it and switched off in onPause. Each screenshot opens a share dialog.
 * Subclasses bind an empty view and a content view; each state method hides any skeleton, then
 * swaps between the two views. Loading dialogs go through LoadingDataUtilBlack.
 */
package com.ef.frame.baseui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.common.http.exception.ApiNetworkError;
import com.ef.common.http.exception.RetrofitException;
import com.ef.frame.language.MultiLanguageUtil;
import com.ef.frame.manager.ScreenShotListenManager;
import com.ef.frame.manager.ScreenShotShareManager;
import com.ef.frame.manager.SystemScreenShotManager;
import com.ef.util.EnvSupportManager;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.view.CommonQMEmptyView;
import com.ef.view.IEmptyView;
import com.ef.view.ScreenShotDialog;
import com.jaltatec.mdm.JFAuthManager;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.gyf.immersionbar.ImmersionBar;
import com.pf.utilcode.util.LogUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import java.io.File;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class EFActivity extends SwipeBackActivity {
    /**
     * Set together with contentListView by bindEmptyView. While this is null, every state method
     * does nothing. When it is set, contentListView must be non-null, because the state methods
     * call setVisibility on it.
     */
    protected IEmptyView iEmptyView = null;
    //当前查看数据列表控件
    protected View contentListView = null;
    protected String TAG;
    protected SystemScreenShotManager systemScreenShotManager;
    protected ScreenShotListenManager screenShotListenManager;
    protected ScreenShotShareManager screenShotShareManager;
    private ScreenShotDialog screenShotDialog;
    protected SkeletonScreen mSkeletonScreen;//骨架屏
    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped with the chosen locale before super, so this activity's
        // resources use that language.
        super.attachBaseContext(MultiLanguageUtil.setLocal(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TAG is assigned before super.onCreate, so it is already set for code that runs inside
        // it.
        TAG = this.getClass().getSimpleName();
        super.onCreate(savedInstanceState);
        // The managers are created here. onActivityResult and gotoShare dereference them without
        // null checks, so they rely on onCreate having run.
        initScreenShotListener();
    }

    @Override
    protected void setStatusBarColor() {
        // Subclasses turn on immersive status bar handling by overriding immersionBarEnabled.
        // Otherwise the superclass colour handling applies.
        if (immersionBarEnabled()) {
            initImmersionBar();
        } else {
            super.setStatusBarColor();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When the environment reports no IM support, authorization is requested again on every
        // resume.
        if(!EnvSupportManager.isSupportIM()){
            JFAuthManager.getInstance().requestAuth();
        }
        // Listening stays on only while the activity is in the foreground: resume enables it
        // according to the environment flag, and pause always disables it.
        setEnableScreenShotListen(EnvSupportManager.isSupportListenScreenShot());
    }

    @Override
    protected void onPause() {
        super.onPause();
        setEnableScreenShotListen(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screenshot dialog still showing is dismissed so it does not outlive its window.
        if (screenShotDialog != null && screenShotDialog.isShowing()) {
            screenShotDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to both managers, the share manager first.
        screenShotShareManager.onActivityResult(requestCode, resultCode, data);
        systemScreenShotManager.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 开启截屏监听
     */
    private void initScreenShotListener() {
        systemScreenShotManager = new SystemScreenShotManager(this);
        // System screenshot files go to onAppScreenShotResult, which is empty unless a subclass
        // overrides it.
        systemScreenShotManager.setOnSystemScreentShotCallback(new SystemScreenShotManager.OnSystemScreentShotCallback() {
            @Override
            public void onScreenShotImageResult(File file) {
                onAppScreenShotResult(file);
            }
        });
        screenShotListenManager = ScreenShotListenManager.newInstance(this);
        screenShotShareManager = new ScreenShotShareManager(this);
        screenShotListenManager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
            @Override
            public void onShot(String imagePath) {
                LogUtils.i(imagePath);
                // No dialog is created once the activity is finishing.
                if (EFActivity.this != null && !EFActivity.this.isFinishing()) {
                    // Each shot creates a new dialog and overwrites the field, so a dialog that
                    // is still showing is dismissed first.
                    if (screenShotDialog != null && screenShotDialog.isShowing()) {
                        screenShotDialog.dismiss();
                    }
                    screenShotDialog = new ScreenShotDialog(EFActivity.this, imagePath);
                    // Share clicks go through gotoShare, so subclasses can replace the sharing
                    // behaviour.
                    screenShotDialog.setOnShareClickListener(new ScreenShotDialog.ShareClickListener() {
                        @Override
                        public void onShareClick(String path) {
                            gotoShare(path);
                        }
                    });
                    screenShotDialog.show();
                }
            }
        });

    }

    /**
     * 执行截屏分享
     */
    protected void gotoShare(final String path) {
        screenShotShareManager.shareSceenShotPic(path);

    }
    /**
     * 开启/关闭截屏捕获功能
     *
     * @param isEnabled
     */
    public void setEnableScreenShotListen(boolean isEnabled) {
        // The null check covers calls made before onCreate has built the manager.
        if (screenShotListenManager != null) {
            screenShotListenManager.setEnableScreenShotListen(isEnabled);
        }
    }

    /**
     * 添加数据为空时的view
     * contentListView:当前查看数据列表控件
     */
    @Deprecated
    public void bindEmptyView(final QMUIEmptyView emptyView, final View contentListView) {
        // The QMUIEmptyView is wrapped in a CommonQMEmptyView so the state methods can use it
        // through IEmptyView.
        CommonQMEmptyView emptyview = new CommonQMEmptyView();
        emptyview.setQMUIEmptyView(emptyView);
        this.iEmptyView = emptyview;
        this.contentListView = contentListView;
    }

    /**
     * 绑定 emptyView
     * @param emptyView emptyView
     * @param contentView contentView原ListView/RecycleView
     */
    public void bindEmptyView( final IEmptyView emptyView, final View contentView) {
        this.iEmptyView = emptyView;
        this.contentListView = contentView;
    }

    /** Shows placeholder rows of layout resId in the list until hideSkeleton puts the adapter in. */
    public void showRecycleSkeleton(RecyclerView recyclerView, RecyclerView.Adapter mRecycleAdapter, int resId) {
        // The handle is kept in mSkeletonScreen so hideSkeleton and every state method can remove
        // it. count(10) draws ten placeholder rows.
        mSkeletonScreen = Skeleton.bind(recyclerView).adapter(mRecycleAdapter).shimmer(true).angle(5)
                .frozen(false).duration(1200).count(10).load(resId).show();
    }

    /** Shows layout resId in place of the view until hideSkeleton. */
    public void showViewSkeleton(View view, int resId) {
        mSkeletonScreen = Skeleton.bind(view).load(resId).duration(1200)
                .color(com.ef.thirdpartycomps.R.color.common_shimmer_color).angle(20).show();
    }

    /** Hides the skeleton a subclass showed, as the empty, loading and error views do. */
    public void hideSkeleton() {
        // Clearing the field after hiding makes later calls do nothing, so the state methods can
        // call this freely.
        if (mSkeletonScreen != null) {
            mSkeletonScreen.hide();
            mSkeletonScreen = null;
        }
    }

    /**
     * 显示数据为空时的view
     *
     * @param strTitle 标题
     * @param strMsg   消息
     */
    public void showEmptyView(String strTitle, String strMsg) {
        // The skeleton is hidden first so it does not stay over the empty view that replaces the
        // list.
        hideSkeleton();
        if (iEmptyView != null) {
            iEmptyView.show(strTitle, strMsg);
            contentListView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示数据为空时的view
     * @param strTitle 标题
     * @param strMsg 消息
     * @param listener 响应事件，例如点击网络异常后，重新加载
     */
    public void showEmptyView(String strTitle, String strMsg, View.OnClickListener listener){
        hideSkeleton();
        if (iEmptyView != null) {
            iEmptyView.show(false,strTitle, null,strMsg, listener);
            contentListView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示加载状态view
     *
     * @param isVisible true显示 false不显示
     */
    public void showEmptyLoading(boolean isVisible) {
        hideSkeleton();
        if (iEmptyView != null) {
            // true shows the loading state and hides the list. false stops loading, hides the
            // empty view and shows the list again, the same as hideEmptyView plus stopping the
            // indicator.
            if (isVisible) {
                iEmptyView.showLoading(isVisible);
                contentListView.setVisibility(View.GONE);
            } else {
                iEmptyView.showLoading(isVisible);
                iEmptyView.hide();
                contentListView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示网络异常时的view
     */
    public void showNetError() {
        hideSkeleton();
        if (iEmptyView != null) {
            iEmptyView.showNetError();
            contentListView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示网络异常时的view
     */
    public void showNetError(String title) {
        // Delegates with a null message, so only the title is passed on.
        showNetError(title,null);
    }

    /**
     * 显示网络异常时的view
     */
    public void showNetError(String title,String msg) {
        hideSkeleton();
        if (iEmptyView != null) {
            iEmptyView.showNetError(title,msg);
            contentListView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示网络异常时的view(根据Throwable生成title)
     */
    public void showNetError(Throwable throwable) {
        // ApiNetworkError converts the throwable into a title and a message for the error view.
        RetrofitException.ResponeThrowable errorInfo = ApiNetworkError.getResponeThrowable(throwable);
        showNetError(errorInfo.title,errorInfo.message);

    }
    /**
     * 显示暂无数据时的view
     */
    public void showNoDatas() {
        hideSkeleton();
        if (iEmptyView != null) {
            iEmptyView.showNoData();
            contentListView.setVisibility(View.GONE);
        }
    }

    public void showNoDatas(String text) {
        hideSkeleton();
        if (iEmptyView != null) {
            iEmptyView.showNoData(text);
            contentListView.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏emptyView
     */
    public void hideEmptyView() {
        // Unlike the show methods, this does not hide a skeleton.
        if (iEmptyView != null) {
            iEmptyView.hide();
            contentListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading(String msg) {
        // Shows the shared loading dialog bound to this activity; dismissLoading closes it.
        LoadingDataUtilBlack.show(this, msg);
    }

    public void showLoading(int resId) {
        // The string resource is resolved with getString, so it follows the locale set in
        // attachBaseContext.
        showLoading(getString(resId));
    }

    @Override
    public void dismissLoading() {
        LoadingDataUtilBlack.dismiss();
    }

    /**
     * Hook for subclasses, called with each file from the system screenshot manager. Empty by
     * default.
     */
    public void onAppScreenShotResult(File imagePath){

    }
    /**
     * 是否使用沉浸式状态栏，子类可重写
     *
     * @return
     */
    public boolean immersionBarEnabled() {
        // Defaults to the environment's transparent-status setting. Returning true makes
        // setStatusBarColor call initImmersionBar.
        return EnvSupportManager.isUseTransparentStatus();
    }

    //沉浸式状态栏初始化
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    public SystemScreenShotManager getSystemScreenShotManager() {
        // Null until onCreate has run.
        return systemScreenShotManager;
    }
}
