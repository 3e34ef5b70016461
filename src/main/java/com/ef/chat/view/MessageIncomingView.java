/*
 * Places the views MessageBaseView built for an incoming message. The avatar goes at the top left,
 * the bubble to its right, the status strip to the right of the bubble, and the supplement strip
 * under the bubble. The base constructor has already created every piece, so this class only adds
 * them to middleView with RelativeLayout rules.
 */
package com.ef.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ef.chat.R;
import com.pf.utilcode.util.ConvertUtils;

public class MessageIncomingView extends MessageBaseView {

    public MessageIncomingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MessageIncomingView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Order matters because each rule captures an id through getId() when it is added. The avatar
     * id is set before lp1, and the content id before lp3 and lp2. Margins of 10 and 2 are raw
     * pixels, while the minimum height and the padding go through dp2px.
     */
    private void initView(Context context) {

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        chat_item_avatar_area.setId(R.id.chat_item_avatar_area);
        middleView.addView(chat_item_avatar_area, lp);


        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp1.addRule(RelativeLayout.RIGHT_OF, chat_item_avatar_area.getId());
        lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp1.leftMargin = 10;
        lp1.topMargin = 2;
        // Keeps a short message bubble at least 40dp tall.
        chat_item_layout_content.setMinimumHeight(ConvertUtils.dp2px(40f));
        middleView.addView(chat_item_layout_content, lp1);
        chat_item_layout_content.setBackgroundResource(R.drawable.chat_from_bg_normal);
        // This id is what MessageBaseView's onClick and onLongClick match.
        chat_item_layout_content.setId(R.id.chat_item_layout_content);

        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp3.addRule(RelativeLayout.RIGHT_OF, chat_item_layout_content.getId());
        lp3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp3.leftMargin = 10;
        middleView.addView(signView, lp3);

        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp2.addRule(RelativeLayout.BELOW, chat_item_layout_content.getId());
        // Left-aligned with the bubble, so the supplement lines up under its start edge.
        lp2.addRule(RelativeLayout.ALIGN_LEFT, chat_item_layout_content.getId());
        lp2.leftMargin = 10;
        lp2.topMargin = 2;
        // Starts hidden; setSupplementVisible(true) reveals it below the bubble.
        chat_item_layout_contentbottom_supplement.setVisibility(View.GONE);
        middleView.addView(chat_item_layout_contentbottom_supplement, lp2);
        // The 42dp right padding keeps a wide bubble away from the right edge of the row.
        middleView.setPadding(0, 0, ConvertUtils.dp2px(42f), 0);
    }

    public void setImagePadding() {
    }
}
