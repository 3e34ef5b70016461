package com.ef.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

import com.ef.chat.widget.BadgeView;
import com.ef.interfaces.Ibadge;
import com.ef.thirdpartycomps.R;

public class EFRadioButton extends RadioButton implements Ibadge {

    private Context context;
    private BadgeView badgeView;
    private int badgeCount;//未读消息数量
    private int chatId;

    public EFRadioButton(Context context) {
        this(context, null);
    }

    public EFRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EFRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    @Override
    public void initBadgeView(BadgeView badgeView) {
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
        badgeView.setBadgeMargin(0, 0);
        badgeView.setTextSize(13);
        if (count > 99) {
            badgeView.setText("99+");
        } else {
            badgeView.setText(count + "");
        }
        badgeView.setBadgeBackgroundColor(getResources().getColor(R.color.common_primary_color));
        if (count > 0 || count == -1) {//-1无未读 -2免打扰
            badgeView.show();
        } else {
            badgeView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getBadgeCount() {
        return badgeCount;
    }


}
