/*
 * Base fragment that forwards lifecycle events to a SimpleImmersionProxy so the ImmersionBar
 * library can style the status bar, and gives subclasses skeleton-screen and loading-dialog
 * helpers. Every skeleton helper first calls isSupportSkeleton. On ROMs matched by
 * RomUtils.isMeizu() a loading dialog is shown instead, and the list helpers attach the real
 * adapter at once. hideSkeleton undoes either outcome, so each show call should be paired with one
 * hideSkeleton once data is ready.
 */
package com.ef.frame.baseui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.thirdpartycomps.R;
import com.ef.util.EnvSupportManager;
import com.ef.util.LoadingDataUtilBlack;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.pf.utilcode.util.RomUtils;

import java.util.List;

/**
 * 采用沉浸式时,需要设置不同背景通过子类实现initImmersionBar()方法重新设置即可
 */
public abstract class EFFragment extends Fragment implements SimpleImmersionOwner {

    /**
     * Set in onAttach; a host that is not a FragmentActivity makes the cast throw
     * ClassCastException.
     */
    protected FragmentActivity _mActivity;
    /**
     * Set by each supported show call and cleared by hideSkeleton.
     */
    protected SkeletonScreen mSkeletonScreen;//骨架屏
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Restyles the status bar each time a fragment switched with show/hide comes back into
        // view, and only when immersionBarEnabled is true; hiding does nothing.
        if (immersionBarEnabled() && !hidden) {
            initImmersionBar();
        }
    }

    /**
     * 初始化沉浸状态栏，可在子类中重写
     */
    @Override
    public void initImmersionBar() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    /**
     * 是否可以实现沉浸式，当为true的时候才可以执行initImmersionBar方法 Immersion bar enabled boolean
     *
     * @return the boolean
     */
    @Override
    public boolean immersionBarEnabled() {
        // Follows the environment's transparent-status-bar setting; when false, onHiddenChanged
        // never calls initImmersionBar.
        return EnvSupportManager.isUseTransparentStatus();
    }

    /**
     * Rv显示骨架屏
     *
     * @param recyclerView
     * @param mRecycleAdapter
     * @param resId
     */
    public void showRecycleSkeleton(RecyclerView recyclerView, RecyclerView.Adapter mRecycleAdapter,
                                    int resId, boolean shimmer, int angle,
                                    boolean frozen, int duration, int count, int highLightColor) {
        // In the unsupported case isSupportSkeleton(true) has already shown the loading dialog, so
        // the real adapter is bound straight away and mSkeletonScreen is left unchanged; with a
        // null view or adapter nothing is bound.
        if (!isSupportSkeleton(true)) {
            if (recyclerView != null && mRecycleAdapter != null) {
                recyclerView.setAdapter(mRecycleAdapter);
            }
            return;
        }
        // Replaces the list content with count placeholder rows from layout resId; duration is the
        // shimmer period in milliseconds, angle its tilt and highLightColor its color, and the
        // held adapter comes back on hide.
        mSkeletonScreen = Skeleton.bind(recyclerView)
                .adapter(mRecycleAdapter)
                .shimmer(shimmer)
                .angle(angle)
                .frozen(frozen)
                .duration(duration)
                .color(highLightColor)
                .count(count)
                .load(resId)
                .show();
    }

    /**
     * Rv显示骨架屏
     *
     * @param recyclerView
     * @param mRecycleAdapter
     * @param resId
     */
    public void showRecycleSkeleton(RecyclerView recyclerView, RecyclerView.Adapter mRecycleAdapter, int resId) {
        if (!isSupportSkeleton(true)) {
            if (recyclerView != null && mRecycleAdapter != null) {
                recyclerView.setAdapter(mRecycleAdapter);
            }
            return;
        }

        // Fixed defaults: shimmer on, 5 degree tilt, not frozen, 1200 ms period, 10 rows, and the
        // library's own shimmer color.
        mSkeletonScreen = Skeleton.bind(recyclerView)
                .adapter(mRecycleAdapter)
                .shimmer(true)
                .angle(5)
                .frozen(false)
                .duration(1200)
                .count(10)
                .load(resId)
                .show();
    }

    /**
     * View显示骨架屏
     */
    public void showViewSkeleton(View view, int resId) {
        // There is no adapter here, so the unsupported case relies on the loading dialog alone.
        if (!isSupportSkeleton(true)) {
            return;
        }
        mSkeletonScreen = Skeleton.bind(view)
                .load(resId)
                .duration(1200)
                .color(R.color.common_shimmer_color)
                .angle(20)
                .show();

    }

    /**
     * Rv隐藏骨架屏
     */
    public void hideSkeleton() {
        // A second call skips this block, so repeated hides are harmless.
        if (mSkeletonScreen != null) {
            mSkeletonScreen.hide();
            //解绑防止重新设置adapter适配器问题
            mSkeletonScreen = null;
        }
        //停止骨架屏弹出dialog
        if (RomUtils.isMeizu()) {
            dismissLoading();
        }
    }

    /**
     * 防止骨架屏在某些机型弹不出问题,需要对机型进行骨架屏兼容
     * 骨架屏替换方案
     * Rom utils
     *
     * @return the boolean
     */
    protected boolean isSupportSkeleton(boolean isShowLoading) {
        // Example: showViewSkeleton on a matched ROM shows the common loading text, gets false
        // here and shows no skeleton; on other ROMs this returns true with no side effect.
        if (RomUtils.isMeizu()) {
            if (isShowLoading) {
                showLoading(R.string.common_text_loading);
            }
            return false;
        } else {
            return true;
        }
    }

    public void showLoading(String text) {
        LoadingDataUtilBlack.show(getActivity(), text);
    }

    public void showLoading(int resteId) {
        showLoading(getResources().getString(resteId));
    }

    public void dismissLoading() {
        LoadingDataUtilBlack.dismiss();
    }

    protected void somePermissionMomnetDenied(int requestCode, List<String> perms) {
        //子类重写
    }
}
