package com.lb.webcore;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ef.common.interfaces.web.IWebLoadingView;

/**
 * Holds the container's WebView with its progress indicator, loading view and main-frame error
 * view.
 */
public class WebParentLayout extends FrameLayout {

    private WebView webView;
    private ProgressBar indicator;
    private IWebLoadingView loadingView;
    private View loading;
    private int errorLayout = -1, reloadId = -1, errorInfoId = -1, closeId = -1;
    private View errorView;

    public WebParentLayout(Context context) {
        super(context);
    }

    void bind(WebView webView, boolean useIndicator, int indicatorColor, IWebLoadingView loadingView,
              int errorLayout, int reloadId, int errorInfoId, int closeId) {
        this.webView = webView;
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (useIndicator) {
            indicator = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressTintList(ColorStateList.valueOf(indicatorColor));
            addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6, Gravity.TOP));
        }
        this.loadingView = loadingView;
        if (loadingView != null) {
            loading = loadingView.getView(getContext());
            if (loading != null && loading.getParent() == null) {
                addView(loading, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                loading.setVisibility(GONE);
            }
        }
        this.errorLayout = errorLayout;
        this.reloadId = reloadId;
        this.errorInfoId = errorInfoId;
        this.closeId = closeId;
    }

    public void showLoadingLayout() {
        if (loadingView != null && loadingView.allowShow()) {
            if (loading != null) {
                loading.setVisibility(VISIBLE);
            }
            loadingView.showView();
        }
    }

    public void hideLoadingLayout() {
        if (loadingView != null) {
            if (loading != null) {
                loading.setVisibility(GONE);
            }
            loadingView.hideView();
        }
    }

    void setProgress(int progress) {
        if (indicator != null) {
            indicator.setProgress(progress);
            indicator.setVisibility(progress >= 100 ? GONE : VISIBLE);
        }
    }

    /** Covers the page with the error layout; its reload view loads the page again. */
    void showPageMainFrameError(CharSequence description) {
        if (errorLayout == -1) {
            return;
        }
        if (errorView == null) {
            errorView = LayoutInflater.from(getContext()).inflate(errorLayout, this, false);
            addView(errorView);
            View reload = errorView.findViewById(reloadId);
            if (reload != null) {
                reload.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorView.setVisibility(GONE);
                        webView.reload();
                    }
                });
            }
            View close = errorView.findViewById(closeId);
            if (close != null && getContext() instanceof Activity) {
                close.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) getContext()).finish();
                    }
                });
            }
        }
        TextView info = errorView.findViewById(errorInfoId);
        if (info != null) {
            info.setText(description);
        }
        errorView.setVisibility(VISIBLE);
        errorView.bringToFront();
    }
}
