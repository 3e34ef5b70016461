/*
 * Lays out a public account row with only the content slot, centered horizontally in the middle
 * area with 10 px side margins. The avatar, name, state and sign views that the base class builds
 * are never attached, so they stay off screen. getViewType reports 2.
 */
package com.ef.chat.messageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class JFMessagePublicNumberView extends JFMessageBaseView{

    public JFMessagePublicNumberView(Context context) {
        super(context);
        initView(context);
    }

    public JFMessagePublicNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){

        RelativeLayout.LayoutParams contentRootParam=new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        contentRootParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        contentRootParam.leftMargin=10;
        contentRootParam.rightMargin=10;
        rlMiddleLayout.addView(rlMessageContentLayout,contentRootParam);

    }

    @Override
    public int getViewType() {
        return 2;
    }

}
