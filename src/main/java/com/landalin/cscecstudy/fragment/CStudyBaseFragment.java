package com.landalin.cscecstudy.fragment;

import com.ef.frame.baseui.BaseFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base fragment of the study pages (visibility callbacks, empty and error views from
 * BaseFragment). Like StudyBaseActivity, it owns the page's RxJava requests and disposes them in
 * onDestroy.
 */
public abstract class CStudyBaseFragment extends BaseFragment {

    private CompositeDisposable compositeDisposable;

    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    @Override
    public void onDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        super.onDestroy();
    }
}
