package com.ef.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ef.utils.ResStringUtil;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

/**
 * The empty view with a picture above the QMUI texts: one picture for an empty result, one for
 * no (more) data and one for a network error, set app-wide by setImageResId.
 */
public class EmptyImageView extends LinearLayout implements IEmptyView {

    private static int emptyResId;
    private static int noDataResId;
    private static int netErrorResId;

    public final ImageView imageView;
    private QMUIEmptyView qmuiEmptyView;

    public EmptyImageView(Context context) {
        this(context, null);
    }

    public EmptyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        imageView.setVisibility(GONE);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        qmuiEmptyView = new QMUIEmptyView(context);
        addView(qmuiEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public static void setImageResId(int emptyRes, int noDataRes, int netErrorRes) {
        emptyResId = emptyRes;
        noDataResId = noDataRes;
        netErrorResId = netErrorRes;
    }

    private void showImage(int resId) {
        setVisibility(VISIBLE);
        if (resId != 0) {
            imageView.setImageResource(resId);
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }
    }

    @Override
    public void showLoading(boolean isLoading) {
        setVisibility(VISIBLE);
        imageView.setVisibility(GONE);
        qmuiEmptyView.show(isLoading);
    }

    @Override
    public void show(String title, String tip) {
        showImage(emptyResId);
        qmuiEmptyView.show(title, tip);
    }

    @Override
    public void show(boolean isLoading, String tip, String actionText, String desText, View.OnClickListener handleListener) {
        showImage(isLoading ? 0 : emptyResId);
        qmuiEmptyView.show(isLoading, tip, actionText, desText, handleListener);
    }

    @Override
    public QMUIEmptyView getQMUIEmptyView() {
        return qmuiEmptyView;
    }

    @Override
    public void setQMUIEmptyView(QMUIEmptyView qmuiEmptyView) {
        removeView(this.qmuiEmptyView);
        this.qmuiEmptyView = qmuiEmptyView;
        addView(qmuiEmptyView);
    }

    @Override
    public void show() {
        showImage(emptyResId);
        qmuiEmptyView.show();
    }

    @Override
    public void showNetError() {
        showNetError(ResStringUtil.getString(R.string.common_text_http_request_fail_abnormal), null);
    }

    @Override
    public void showNoData() {
        showNoData(ResStringUtil.getString(R.string.common_text_no_data));
    }

    @Override
    public void hide() {
        qmuiEmptyView.hide();
        setVisibility(GONE);
    }

    @Override
    public void show(String title, String message, int type) {
        show(title, message);
    }

    @Override
    public void showNetError(String title, String message) {
        showImage(netErrorResId);
        qmuiEmptyView.show(title, message);
    }

    @Override
    public void showNoData(String title) {
        showImage(noDataResId);
        qmuiEmptyView.show(title, null);
    }
}
