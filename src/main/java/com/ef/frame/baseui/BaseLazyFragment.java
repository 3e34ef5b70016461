/*
 * Lazy-loading fragment base. initPrepare is a two-call latch: the first call, from onViewCreated
 * or the first visible hint, only sets isPrepared, and the second call fires onFirstUserVisible.
 * Later visibility changes go to onUserVisible and onUserInvisible. onFirstUserInvisible runs on
 * the first hidden hint.
 */
package com.ef.frame.baseui;

import android.os.Bundle;
import android.view.View;

/**
 * 方便做懒加载的Fragment的基类
 *
 */
@Deprecated
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean isFirstVisible = true;
    private boolean isFirstInvisible = true;
    private boolean isPrepared;

    protected boolean mIsFirstInitData = true;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mIsFirstInitData) {
            mIsFirstInitData = false;
            onFirstInit();
        }
    }

    protected abstract void DestroyView();

    protected void onFirstInit() {
        initPrepare();
    }


    /**
     * Example: the view is created first, so this call sets isPrepared; then
     * setUserVisibleHint(true) calls again and onFirstUserVisible runs. The reverse order ends the
     * same way. Each caller runs this at most once.
     */
    private synchronized void initPrepare() {
        if (isPrepared) {
            onFirstUserVisible();
        } else {
            isPrepared = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else {
                onUserVisible();
            }
        } else {
            if (isFirstInvisible) {
                isFirstInvisible = false;
                onFirstUserInvisible();
            } else {
                onUserInvisible();
            }
        }
    }

    protected void onFirstUserVisible() {

    }

    public void onFirstUserInvisible() {

    }

    protected abstract void onUserInvisible();
    protected abstract void onUserVisible();

    /**
     * DestroyView runs before super.onDestroy, while the fragment is still in a live state.
     */
    @Override
    public void onDestroy() {
        DestroyView();
        super.onDestroy();
    }

}
