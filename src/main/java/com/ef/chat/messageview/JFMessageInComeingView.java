/*
 * Lays out a received message row with the avatar at the top of the middle area, and the name,
 * bubble, state line and sign icons placed to its right. The base constructor runs first, so every
 * view positioned here already exists. Views are added in an order where each anchor has its id
 * before a later rule reads it. getViewType reports 1 for this row kind.
 */
package com.ef.chat.messageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ef.chat.R;
import com.pf.utilcode.util.ConvertUtils;

public class JFMessageInComeingView extends JFMessageBaseView {

    public JFMessageInComeingView(Context context) {
        super(context);
        initView(context);
    }

    public JFMessageInComeingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {

        RelativeLayout.LayoutParams avavarRootParams = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        avavarRootParams.addRule(RelativeLayout.ALIGN_RIGHT);
        avavarRootParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Margins here are raw pixels, not dp, so their on-screen size varies with density; only
        // the bubble's minimum height is converted from dp.
        avavarRootParams.topMargin = 15;
        rlMiddleLayout.addView(itemAvatarLayout, avavarRootParams);

        RelativeLayout.LayoutParams userNameRootParams = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // addRule reads the anchor id at call time, so these rules rely on the avatar and name
        // layouts carrying ids from their inflated XML.
        userNameRootParams.addRule(RelativeLayout.RIGHT_OF, itemAvatarLayout.getId());
        userNameRootParams.addRule(RelativeLayout.ALIGN_TOP, itemAvatarLayout.getId());
        userNameRootParams.leftMargin = 20;
        rlMiddleLayout.addView(userInfoLayout, userNameRootParams);

        RelativeLayout.LayoutParams contentRootParam = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentRootParam.addRule(RelativeLayout.RIGHT_OF, itemAvatarLayout.getId());
        contentRootParam.addRule(RelativeLayout.BELOW, userInfoLayout.getId());
        contentRootParam.leftMargin = 10;
        contentRootParam.topMargin = 5;
        // 42 dp converted to pixels keeps even a one-line message bubble at least that tall.
        rlMessageContentLayout.setMinimumHeight(ConvertUtils.dp2px(42));
        rlMessageContentLayout.setBackgroundResource(R.drawable.qqstyle_message_incomeing);
        // The id must be set here, before the state and sign rules below call getId on this
        // layout; set any later, those rules would capture no id.
        rlMessageContentLayout.setId(R.id.qqstyle_chat_item_content);
        rlMiddleLayout.addView(rlMessageContentLayout, contentRootParam);


        RelativeLayout.LayoutParams stateRootParam = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The state line sits under the bubble with its left edge aligned to the bubble's, 1 px
        // down.
        stateRootParam.addRule(RelativeLayout.ALIGN_LEFT, rlMessageContentLayout.getId());
        stateRootParam.addRule(RelativeLayout.BELOW, rlMessageContentLayout.getId());
        stateRootParam.topMargin = 1;
        rlMiddleLayout.addView(rlMessageContentBottomLayout, stateRootParam);

        RelativeLayout.LayoutParams signViewRootParams = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The sign icons for fail, sending, voice unread and voice time sit just right of the
        // bubble, top-aligned, on the side away from the avatar.
        signViewRootParams.addRule(RelativeLayout.RIGHT_OF, rlMessageContentLayout.getId());
        signViewRootParams.addRule(RelativeLayout.ALIGN_TOP, rlMessageContentLayout.getId());
        signViewRootParams.leftMargin = 10;
        rlMiddleLayout.addView(signViewLayout, signViewRootParams);

    }

    @Override
    public int getViewType() {
        return 1;
    }

}
