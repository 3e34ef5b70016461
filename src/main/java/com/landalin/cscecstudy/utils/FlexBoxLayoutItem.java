/*
 * Builds small tag-styled TextViews to be added to a FlexboxLayout, from one lazily created shared
 * instance.
 */
package com.landalin.cscecstudy.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.ef.utils.JfResourceUtil;
import com.google.android.flexbox.FlexboxLayout;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.SizeUtils;

public class FlexBoxLayoutItem {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully constructed object to
     * other threads.
     */
    private static volatile FlexBoxLayoutItem INSTANCE;

    private FlexBoxLayoutItem() {
    }

    public static FlexBoxLayoutItem getInstance() {
        if (INSTANCE == null) {
            synchronized (FlexBoxLayoutItem.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FlexBoxLayoutItem();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * The view gets centered 10sp text, 8dp start/end and 2dp top/bottom padding. Its margins are
     * 0 left, 3dp top, 6dp right and 3dp bottom, so adjacent tags sit 6dp apart. The params are
     * FlexboxLayout ones, so the view is meant for a FlexboxLayout parent.
     */
    public TextView create(String s, Context mContext) {
        TextView itemFlTv = new TextView(mContext);
        itemFlTv.setGravity(Gravity.CENTER);
        itemFlTv.setText(s);
        itemFlTv.setTextSize(10f);
        itemFlTv.setTextColor(JfResourceUtil.getColor(mContext, R.color.cstudy_light_blue));
        itemFlTv.setBackground(JfResourceUtil.getSkinDrawable(R.drawable.cstudy_tag_bg));
        ViewCompat.setPaddingRelative(itemFlTv, SizeUtils.dp2px(8), SizeUtils.dp2px(2), SizeUtils.dp2px(8), SizeUtils.dp2px(2));
        FlexboxLayout.LayoutParams flParam = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flParam.setMargins(0, SizeUtils.dp2px(3), SizeUtils.dp2px(6), SizeUtils.dp2px(3));
        itemFlTv.setLayoutParams(flParam);
        return itemFlTv;
    }


}
