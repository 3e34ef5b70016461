/*
 * Shows a dialog listing points levels in a RecyclerView, with a header row placed in front of the
 * caller's list. The constructor builds the whole view once. PointsListAdapter styles each row by
 * its index in the adapter data: index 0 is the header, and later rows alternate between two
 * backgrounds. The only control for dismissing it is the close icon.
 */
package com.landalin.cscecstudy.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landalin.cscecstudy.bean.CsPointsTitleBean;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class CsPointsTitleDialog extends Dialog {

    public interface CallBack {
    }

    public CsPointsTitleDialog(Context context, int themeResId, List<CsPointsTitleBean> pointsList) {
        super(context, themeResId);
        // The inflater comes from the top activity, not from the constructor's context, so
        // building the dialog relies on ActivityUtils having a current activity.
        LayoutInflater layoutInflater = ActivityUtils.getTopActivity().getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.cs_points_title_dialog, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        ImageView closeIv = view.findViewById(R.id.iv_close);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        CsPointsTitleBean titleBean = new CsPointsTitleBean();
        titleBean.setF_JFSX("分数");
        titleBean.setF_MC("积分等级");
        // Copies the list so that inserting the header at index 0 leaves the caller's list
        // unchanged. With an empty pointsList, the dialog shows only the header.
        List<CsPointsTitleBean> showPointList = new ArrayList<>(pointsList);
        showPointList.add(0, titleBean);
        PointsListAdapter listAdapter = new PointsListAdapter(showPointList);
        recyclerView.setAdapter(listAdapter);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); //设置宽度为适应屏幕
        dialogWindow.setAttributes(lp);
        // The back key does not cancel the dialog, so the close icon is the way out.
        setCancelable(false);
    }

    /**
     * Binds one CsPointsTitleBean per row. The header bean is an ordinary item and is told apart
     * only by its position.
     */
    public static class PointsListAdapter extends BaseQuickAdapter<CsPointsTitleBean, BaseViewHolder> {

        public PointsListAdapter(List<CsPointsTitleBean> list) {
            super(R.layout.cs_points_list_item, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CsPointsTitleBean bean) {
            LinearLayout llContainer = (LinearLayout) helper.getView(R.id.ll_container);
            TextView nameTv = (TextView) helper.getView(R.id.tv_name);
            TextView scoreTv = (TextView) helper.getView(R.id.tv_score);
            nameTv.setText(bean.getF_MC());
            // Sets the default score text for level rows; for example, an F_JFSX of 100 shows as
            // <=100分. The header branch below overwrites it.
            scoreTv.setText("<=" + bean.getF_JFSX() + "分");
            // The row's index is found with indexOf on the adapter data, which returns the first
            // match.
            int position = getData().indexOf(bean);
            if (position == 0) {
                scoreTv.setText(bean.getF_JFSX());
                llContainer.setBackgroundColor(Color.parseColor("#ff7298e1"));
            } else if (position % 2 == 1) {
                llContainer.setBackgroundColor(Color.parseColor("#1a7298e1"));
            } else {
                llContainer.setBackgroundColor(Color.parseColor("#337298e1"));
            }
        }
    }
}
