/*
 * Places the views MessageBaseView built for an outgoing message, mirroring the incoming row. The
 * avatar goes at the top right and the bubble to its left. The supplement strip sits under the
 * bubble, aligned to its right edge, and the status strip sits to the left of the bubble.
 */
package com.ef.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ef.chat.R;
import com.pf.utilcode.util.ConvertUtils;

public class MessageOutgoingView extends MessageBaseView {

    public MessageOutgoingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MessageOutgoingView(Context context) {
        super(context);
        initView(context);

    }

    /**
     * Order matters because rules capture ids through getId() when added. The avatar id is set
     * before lp2, and the content id before lp4 and gslp. Margins are raw pixels; only the minimum
     * height is converted from dp.
     */
    private void initView(Context context) {
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        chat_item_avatar_area.setId(R.id.chat_item_avatar_area);
        middleView.addView(chat_item_avatar_area, lp1);

        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp2.addRule(RelativeLayout.LEFT_OF, chat_item_avatar_area.getId());
        lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp2.rightMargin = 10;
        lp2.topMargin = 2;
        // Keeps a short message bubble at least 40dp tall.
        chat_item_layout_content.setMinimumHeight(ConvertUtils.dp2px(40f));
        middleView.addView(chat_item_layout_content, lp2);
        chat_item_layout_content.setBackgroundResource(R.drawable.chatting_setmode_chattobg);
        // This id is what MessageBaseView's click handlers match.
        chat_item_layout_content.setId(R.id.chat_item_layout_content);

        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp4.addRule(RelativeLayout.BELOW, chat_item_layout_content.getId());
        // Right-aligned with the bubble, so the supplement ends under the bubble's edge next to
        // the avatar.
        lp4.addRule(RelativeLayout.ALIGN_RIGHT, chat_item_layout_content.getId());
        lp4.topMargin = 2;
        // Starts hidden until setSupplementVisible(true).
        chat_item_layout_contentbottom_supplement.setVisibility(View.GONE);
        middleView.addView(chat_item_layout_contentbottom_supplement, lp4);

        // Puts the sending progress, failure icon and voice details on the outer side of the
        // bubble, away from the avatar.
        RelativeLayout.LayoutParams gslp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        gslp.addRule(RelativeLayout.LEFT_OF, chat_item_layout_content.getId());
        gslp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        gslp.rightMargin = 10;
        middleView.addView(signView, gslp);
    }

    public void setImagePadding() {
    }
}
