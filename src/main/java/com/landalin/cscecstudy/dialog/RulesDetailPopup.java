/*
 * Shows a popup with share and download rows inflated from a layout, at a fixed 150dp width and
 * wrap-content height. Callers attach one click listener to both rows and may relabel the download
 * row or hide it, which fixes the popup height at 45dp.
 */
package com.landalin.cscecstudy.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.ConvertUtils;

public class RulesDetailPopup extends PopupWindow {

    public static final int POPUP_WIDTH = 150;


    private LinearLayout share = null;
    private LinearLayout download = null;
    private TextView tv_downLoad = null;


    public RulesDetailPopup(Context context) {
        super(context);

        // Being outside-touchable and focusable lets a tap outside close the popup and lets the
        // popup receive key events.
        setOutsideTouchable(true);
        setFocusable(true);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The layout is inflated without a parent, so its root size is ignored and width and
        // height are set explicitly below.
        View v = LayoutInflater.from(context).inflate(R.layout.cstudy_rules_detail_pop_up, null, false);

        share = v.findViewById(R.id.share_icon);
        download = v.findViewById(R.id.download_icon);
        tv_downLoad = v.findViewById(R.id.tv_downLoad);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is converted from dp, so 150dp is 300px at a density of 2.
        setWidth(ConvertUtils.dp2px(POPUP_WIDTH));

        setContentView(v);
    }

    /**
     * A null listener is ignored and any earlier listener stays; one listener serves both rows, so
     * it must tell them apart by view id.
     */
    public void setActionListener(View.OnClickListener listener) {
        if (listener != null) {
            share.setOnClickListener(listener);
            download.setOnClickListener(listener);
        }
    }

    public void setDownloadText(String text){
        tv_downLoad.setText(text);
    }

    /**
     * Passing true changes nothing, so a row hidden earlier is not shown again.
     */
    public void isShowDownload(boolean isShow){
        if(!isShow){
            download.setVisibility(View.GONE);
            setHeight(ConvertUtils.dp2px(45));
        }
    }

}
