/*
 * Lays out a sent message row as the mirror of the received row. The avatar is pinned to the right
 * edge of the middle area, and the name, bubble and sign icons stack leftward from it. The base
 * constructor finds every view first, and each anchor id is in place before later rules read it.
 * getViewType reports 0.
 */
package com.ef.chat.messageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ef.chat.R;
import com.pf.utilcode.util.ConvertUtils;

public class JFMessageOutgoingView extends JFMessageBaseView {

    public JFMessageOutgoingView(Context context) {
        super(context);
        initView(context);
    }

    public JFMessageOutgoingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {

        RelativeLayout.LayoutParams avavarRootParams = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_RIGHT pins the avatar to the middle area's right edge. The remaining pieces
        // hang off it through LEFT_OF rules, with margins in raw pixels.
        avavarRootParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        avavarRootParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        avavarRootParams.topMargin = 15;
        rlMiddleLayout.addView(itemAvatarLayout, avavarRootParams);

        RelativeLayout.LayoutParams userNameRootParams = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        userNameRootParams.addRule(RelativeLayout.LEFT_OF, itemAvatarLayout.getId());
        userNameRootParams.addRule(RelativeLayout.ALIGN_TOP, itemAvatarLayout.getId());
        userNameRootParams.rightMargin = 20;
        rlMiddleLayout.addView(userInfoLayout, userNameRootParams);

        RelativeLayout.LayoutParams contentRootParam = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentRootParam.addRule(RelativeLayout.LEFT_OF, itemAvatarLayout.getId());
        contentRootParam.addRule(RelativeLayout.BELOW, userInfoLayout.getId());
        contentRootParam.rightMargin = 10;
        contentRootParam.topMargin = 5;
        rlMessageContentLayout.setMinimumHeight(ConvertUtils.dp2px(42));
        // Uses the outgoing bubble background. Otherwise the content slot is set up as in the
        // received row, including the 42 dp minimum height.
        rlMessageContentLayout.setBackgroundResource(R.drawable.qqstyle_message_out_bg);
        // Assigned before the state and sign rules below read this layout's id through getId; a
        // later assignment would leave them without an anchor.
        rlMessageContentLayout.setId(R.id.qqstyle_chat_item_content);
        rlMiddleLayout.addView(rlMessageContentLayout, contentRootParam);


        RelativeLayout.LayoutParams stateRootParam = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_RIGHT keeps the state line flush with the bubble's right edge, on the avatar side.
        stateRootParam.addRule(RelativeLayout.ALIGN_RIGHT, rlMessageContentLayout.getId());
        stateRootParam.addRule(RelativeLayout.BELOW, rlMessageContentLayout.getId());
        stateRootParam.topMargin = 1;
        rlMiddleLayout.addView(rlMessageContentBottomLayout, stateRootParam);

        RelativeLayout.LayoutParams signViewRootParams = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The fail and sending icons go left of the bubble, away from the avatar, with an 8 px
        // gap.
        signViewRootParams.addRule(RelativeLayout.LEFT_OF, rlMessageContentLayout.getId());
        signViewRootParams.addRule(RelativeLayout.ALIGN_TOP, rlMessageContentLayout.getId());
        signViewRootParams.rightMargin = 8;
        rlMiddleLayout.addView(signViewLayout, signViewRootParams);

    }

    @Override
    public int getViewType() {
        return 0;
    }

}
