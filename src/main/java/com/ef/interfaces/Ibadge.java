/*
 * Like IBGABadge, but it uses the chat widget BadgeView and a numeric chat id.
 */
package com.ef.interfaces;

import com.ef.chat.widget.BadgeView;

public interface Ibadge {
    int getBadgeCount();

    void setBadgeCount(int count);

    BadgeView getBadgeView();

    void initBadgeView(BadgeView badgeView);

    void setChatId(int chatId);
}
