/*
 * Base fragment for the task screens that cancels requests tagged with this fragment's TAG when
 * its view is destroyed and keeps at most one QMUI loading tip on screen at a time.
 */
package com.jaltatec.taskcomps.fragment;

import android.app.ProgressDialog;

import com.ef.common.TCommonRequestManager;
import com.ef.frame.baseui.BaseFragment;
import com.ef.utils.ResStringUtil;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * task组件的 基类
 */
public class TaskBaseFragment extends BaseFragment {
    private QMUITipDialog qmuiTipDialog;
    private ProgressDialog dialog;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TCommonRequestManager.cannelRequest(TAG);
    }


    @Override
    public void showLoading(int text) {
        String textString = ResStringUtil.getString(text);
        showLoading(textString);
    }

    @Override
    public void showLoading(String text) {
        // A new tip is built only when none is showing, so a second call while loading keeps the
        // first text.
        if(qmuiTipDialog == null || !qmuiTipDialog.isShowing()){
            qmuiTipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(text)
                    .create();
            qmuiTipDialog.show();
        }
    }
    @Override
    public void dismissLoading() {
        // Dismisses only while the activity is alive; clearing the reference makes the next
        // showLoading build a fresh dialog.
        if(qmuiTipDialog != null && qmuiTipDialog.isShowing() && getActivity() != null && !getActivity().isDestroyed()){
            qmuiTipDialog.dismiss();
            qmuiTipDialog = null;
        }
    }
}
