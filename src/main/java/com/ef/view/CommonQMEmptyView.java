/*
 * Implements IEmptyView by forwarding each call to a wrapped QMUIEmptyView. setQMUIEmptyView must
 * be called before any show or hide method, since each one dereferences that field. The default
 * network-error and no-data messages use localized strings and pass null as the second text.
 */
package com.ef.view;

import android.view.View;

import com.ef.thirdpartycomps.R;
import com.ef.utils.ResStringUtil;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class CommonQMEmptyView implements IEmptyView {

    /**
     * Null until setQMUIEmptyView is called.
     */
    private QMUIEmptyView qmuiEmptyView;


    @Override
    public void showLoading(boolean isLoading) {
        // The boolean is passed straight through to the wrapped view's loading state.
        qmuiEmptyView.show(isLoading);
    }


    @Override
    public void show(String title, String tip) {
        qmuiEmptyView.show(title, tip);
    }

    @Override
    public void show(boolean isLoading, String tip, String actionText, String desText, View.OnClickListener handleListener) {
        qmuiEmptyView.show(isLoading, tip, actionText, desText, handleListener);
    }


    @Override
    public QMUIEmptyView getQMUIEmptyView() {
        return this.qmuiEmptyView;
    }

    /**
     * 设置组件
     *
     * @param qmuiEmptyView
     */
    @Override
    public void setQMUIEmptyView(QMUIEmptyView qmuiEmptyView) {
        this.qmuiEmptyView = qmuiEmptyView;
    }


    @Override
    public void show() {
        qmuiEmptyView.show();
    }

    /**
     * 显示网络加载异常
     */
    @Override
    public void showNetError() {
        // Uses the localized request-failure string as the only text, with null for the detail.
        qmuiEmptyView.show(ResStringUtil.getString(R.string.common_text_http_request_fail_abnormal),null);
    }

    /**
     * 显示无数据
     */
    @Override
    public void showNoData() {
        qmuiEmptyView.show(ResStringUtil.getString(R.string.common_text_no_data),null);
    }

    /**
     * 隐藏
     */
    @Override
    public void hide() {
        qmuiEmptyView.hide();
    }

    /**
     * 显示加载状态
     *
     * @param title   标题
     * @param message 内容
     * @param type    空视图状态
     */
    @Override
    public void show(String title, String message, int type) {
        // The type argument is ignored, so this behaves exactly like show(title, message).
        qmuiEmptyView.show(title, message);
    }


    /**
     * 显示网络加载异常
     *
     * @param title
     * @param message
     */
    @Override
    public void showNetError(String title, String message) {
        qmuiEmptyView.show(title, message);
    }

    /**
     * 显示无数据
     *
     * @param title
     */
    @Override
    public void showNoData(String title) {
        // The detail text is null, so only the given title is shown.
        qmuiEmptyView.show(title, null);
    }


}
