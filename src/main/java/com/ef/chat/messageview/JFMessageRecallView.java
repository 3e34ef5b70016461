/*
 * Lays out a recall notice row. Only the content slot is attached, at the top of the middle area
 * with 100 px side margins, so the avatar, name, state and sign views stay off screen. getViewType
 * reports 3.
 */
package com.ef.chat.messageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class JFMessageRecallView extends JFMessageBaseView {

    public JFMessageRecallView(Context context) {
        super(context);
        initView(context);
    }

    public JFMessageRecallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){

        RelativeLayout.LayoutParams contentRootParam=new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        contentRootParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        contentRootParam.leftMargin=100;
        contentRootParam.rightMargin=100;
        rlMiddleLayout.addView(rlMessageContentLayout,contentRootParam);

    }

    @Override
    public int getViewType() {
        return 3;
    }
}
