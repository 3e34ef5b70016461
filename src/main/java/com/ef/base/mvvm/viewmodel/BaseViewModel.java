package com.ef.base.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ef.model.LoadingViewState;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The base of the screens' view models: tells its screen to show or hide the loading view and
 * of network errors (BaseMvvmActivity / BaseMvvmFragment observe both), and disposes of its
 * requests when the screen is gone.
 */
public class BaseViewModel extends ViewModel implements IBaseViewModel {

    private final UIChangeLiveData uiChangeLiveData = new UIChangeLiveData();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public UIChangeLiveData getUIChangeLiveData() {
        return uiChangeLiveData;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    public static class UIChangeLiveData {
        private final MutableLiveData<LoadingViewState> showLoadViewEvent = new MutableLiveData<>();
        private final MutableLiveData<Throwable> networkErrorEvent = new MutableLiveData<>();

        public MutableLiveData<LoadingViewState> getShowLoadViewEvent() {
            return showLoadViewEvent;
        }

        public MutableLiveData<Throwable> getNetworkErrorEvent() {
            return networkErrorEvent;
        }
    }
}
