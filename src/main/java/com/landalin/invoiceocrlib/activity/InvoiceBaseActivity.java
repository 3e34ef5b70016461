package com.landalin.invoiceocrlib.activity;

import com.ef.frame.baseui.EFActivity;
import com.ef.utils.ResStringUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the invoice screens: the app's EFActivity (TAG, loading and empty views, status bar),
 * loading text by resource id, and the screen's running Rx work, disposed when the screen is destroyed.
 */
public class InvoiceBaseActivity extends EFActivity {

    private CompositeDisposable compositeDisposable;

    public void showLoading(int text) {
        showLoading(ResStringUtil.getString(text));
    }

    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    @Override
    protected void onDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        super.onDestroy();
    }
}
