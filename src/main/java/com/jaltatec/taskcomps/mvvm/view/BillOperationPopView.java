/*
 * Shows a small batch-operation menu for a bill list and forwards the tapped item to a single
 * OnMenuClickListener. The selectedAll flag given at construction shows only one of the two
 * selection items, select-all or cancel-select-all. The batch-back item can be shown or hidden
 * afterwards with isShowBack. A tap dismisses the popup only when a listener is set.
 */
package com.jaltatec.taskcomps.mvvm.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jaltatec.taskcomps.R;

/**
 * 单据列表批量操作弹出菜单
 */
public class BillOperationPopView extends PopupWindow implements View.OnClickListener {
    private Context context;
    private OnMenuClickListener onMenuClickListener;
    private boolean selectedAll;

    public BillOperationPopView(Context context, boolean selectedAllValue) {
        super(context);
        this.context = context;
        this.selectedAll = selectedAllValue;
        initView();
    }

    /**
     * Kept as a field so isShowBack can change it after initView has run.
     */
    private LinearLayout batchBack;

    private void initView() {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        View v = mLayoutInflater.inflate(R.layout.task_list_menu, null);
        LinearLayout quanxuan = (LinearLayout) v.findViewById(R.id.quanxuan);
        LinearLayout qxqx = (LinearLayout) v.findViewById(R.id.qxqx);
        batchBack= (LinearLayout) v.findViewById(R.id.qbth);
        LinearLayout qbty = (LinearLayout) v.findViewById(R.id.qbty);
        // Only one selection item is visible: the one calling onCancelSelectAll when everything is
        // already selected, otherwise the one calling onSelectAll.
        if (selectedAll) {
            quanxuan.setVisibility(View.GONE);
        } else {
            qxqx.setVisibility(View.GONE);
        }

        quanxuan.setOnClickListener(this);
        qxqx.setOnClickListener(this);
        batchBack.setOnClickListener(this);
        qbty.setOnClickListener(this);
        quanxuan.setOnClickListener(this);
        setContentView(v);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // A transparent background drawable, together with focusable and outside-touchable, lets a
        // touch outside the popup close it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.AnimationPreview);
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Without a listener a tap does nothing and the popup stays open.
        if (this.onMenuClickListener != null) {
            if (id == R.id.quanxuan) {
                this.onMenuClickListener.onSelectAll();
            } else if (id == R.id.qxqx) {
                this.onMenuClickListener.onCancelSelectAll();
            } else if (id == R.id.qbty) {
                this.onMenuClickListener.onBatchAgreed();
            } else if (id == R.id.qbth) {
                this.onMenuClickListener.onBatchBack();
            }
            this.dismiss();
        }
    }

    public interface OnMenuClickListener {
        void onSelectAll();
        void onCancelSelectAll();
        void onBatchAgreed();
        void onBatchBack();
    }


    /**
     * Takes effect only on the menu built in the constructor. The hidden batch-back item cannot be
     * tapped.
     */
    public void  isShowBack(boolean isVisible){
        if(isVisible){
            batchBack.setVisibility(View.VISIBLE);
        }else{
            batchBack.setVisibility(View.GONE);
        }
    }
}
