/*
 * Text view that draws an unread badge through a BadgeView, which initBadgeView must supply before
 * setBadgeCount is called. The count decides the badge: above 99 it reads 99+, -1 shows an empty
 * smaller dot, other positive values show the number, and zero or other negatives hide it.
 */
package com.ef.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ef.chat.widget.BadgeView;
import com.ef.interfaces.Ibadge;
import com.ef.mobilecomps.R;

/**
 * @Description:导航底部快捷按钮(支持显示未读标记)
 */
public class EFTextView extends AppCompatTextView implements Ibadge {

    private Context context;
    private BadgeView badgeView;
    private int badgeCount;//未读消息数量
    private int chatId;


    public EFTextView(Context context) {
        this(context, null);
    }

    public EFTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EFTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    @Override
    public void initBadgeView(BadgeView badgeView) {
        // Only the first badge view passed in is kept.
        if (this.badgeView == null) {
            this.badgeView = badgeView;
        }
    }

    @Override
    public BadgeView getBadgeView() {
        return badgeView;
    }

    @Override
    public void setBadgeCount(int count) {
        this.badgeCount = count;
        // Example: 150 shows 99+ with text size 11 and no margin, while 0 or -2 get their text and
        // color set but end up invisible.
        if (count > 99) {
            badgeView.setText("99+");
        } else {
            badgeView.setText(count + "");
        }
        badgeView.setBadgeBackgroundColor(getResources().getColor(R.color.badge_color));
        if (count > 0 || count == -1) {//-1无未读 -2免打扰
            if (count == -1) {
                badgeView.setText("");
                badgeView.setBadgeMargin(0, 5);
                badgeView.setTextSize(7);
            } else {
                badgeView.setBadgeMargin(0, 0);
                badgeView.setTextSize(11);
            }
            badgeView.show();
        } else {
            // Hiding with INVISIBLE means the badge keeps its layout space.
            badgeView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getBadgeCount() {
        return badgeCount;
    }

}
