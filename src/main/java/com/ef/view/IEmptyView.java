package com.ef.view;

import android.view.View;

import com.qmuiteam.qmui.widget.QMUIEmptyView;

/**
 * A view that stands in for a screen's content while it loads, has no data or failed to load.
 */
public interface IEmptyView {

    void showLoading(boolean isLoading);

    void show(String title, String tip);

    void show(boolean isLoading, String tip, String actionText, String desText, View.OnClickListener handleListener);

    QMUIEmptyView getQMUIEmptyView();

    void setQMUIEmptyView(QMUIEmptyView qmuiEmptyView);

    void show();

    void showNetError();

    void showNoData();

    void hide();

    void show(String title, String message, int type);

    void showNetError(String title, String message);

    void showNoData(String title);
}
