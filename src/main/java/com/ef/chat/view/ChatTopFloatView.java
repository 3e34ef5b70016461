/*
 * A FrameLayout that floats content near the top of the screen. setParentMargin converts dp
 * margins to pixels and pushes the top edge below the top bar's height. show and hide switch its
 * visibility between VISIBLE and GONE. The floated content is whatever child was added first,
 * which getCustomContentView returns.
 */
package com.ef.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ef.chat.R;
import com.ef.chat.interf.IChatTopFloatView;
import com.ef.chat.model.ChatTopFloatModel;
import com.pf.utilcode.util.SizeUtils;

/**
 * @description   浮动顶部视图，必须是放在framelayout 里面
 */
public class ChatTopFloatView extends FrameLayout implements IChatTopFloatView {


    public ChatTopFloatView(Context context) {
        this(context, null);
    }

    public ChatTopFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatTopFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * 设置外部边距（dp）
     */
    @Override
    public void setParentMargin(int left, int top, int right, int bottom) {
        setMargin(left, top, right, bottom);
    }

    private void setMargin(int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        // The cast needs FrameLayout.LayoutParams, so the view must sit in a FrameLayout; params
        // from another parent type would throw ClassCastException here.
        LayoutParams params = (LayoutParams) lp;

        // The top margin is the top bar's height plus the dp offset, e.g. top 10 on a density-2
        // screen adds 20 px below the bar.
        params.topMargin = (int) getResources().getDimension(R.dimen.height_top_bar)+ SizeUtils.dp2px(top);

        params.leftMargin = SizeUtils.dp2px(left);
        params.rightMargin = SizeUtils.dp2px(right);
        params.bottomMargin = SizeUtils.dp2px(bottom);
        setLayoutParams(params);
    }

    @Override
    public View getParentView() {
        return null;
    }


    @Override
    public void setParentView(View parentView ) {

    }

    @Override
    public void setData(ChatTopFloatModel data) {


    }

 
    /**
     * Returns null when no child has been added.
     */
    @Override
    public View getCustomContentView() {
        return getChildAt(0);
    }


    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }
}
