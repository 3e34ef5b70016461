/*
 * Lets an item keep an unread count shown in a QBadgeView, and ties it to a tree node id and a
 * leaf flag.
 */
package com.ef.interfaces;

import q.rorbin.badgeview.QBadgeView;

public interface IBGABadge {
    /**
     * 获取未读消息数量,用于计算总未读数等用途
     */
    int getBadgeCount();

    /**
     * 设置未读消息数量
     */
    void setBadgeCount(int count);

    /**
     * 获取用于显示未读消息数量的View
     */
    QBadgeView getBadgeView();

    /**
     * 初始化 BadgeView
     */
    void initBadgeView(QBadgeView badgeView);

    void setNodeId(String treeNodeId, boolean isLeaf);
}
