/*
 * Wraps ChatServerBean P2P entries as rows of a sectioned list. The first constructor builds a
 * group header and the second builds an item with a row type such as SERVER_TCP or SERVER_P2P.
 * getItemType returns -99 for headers and the stored type otherwise.
 */
package com.ef.chat.model;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * 用于显示服务器列表
 */
public class ChatServerSection extends JSectionEntity {
    public boolean isHeader;
    public String header;
    public ChatServerBean.ServerBean.P2PBean t;
    public static final int SERVER_TCP = 1;
    public static final int SERVER_P2P = 2;
    /**
     * 用于显示服务器列表数据
     */
    private ChatServerBean.ServerBean.P2PBean bean;
    /**
     * 列表类别
     */
    private int itemType;
    private boolean isMore;

    /**
     * A header keeps no bean, so getBean returns null and itemType stays 0.
     */
    public ChatServerSection(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public ChatServerSection(int type, ChatServerBean.ServerBean.P2PBean p2p) {
        this.isHeader = false;
        this.header = null;
        this.t = p2p;
        this.bean = p2p;
        this.itemType = type;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public ChatServerBean.ServerBean.P2PBean getBean() {
        return bean;
    }

    /**
     * Only bean changes; t keeps the P2PBean given to the constructor, so the two can differ
     * afterwards.
     */
    public void setBean(ChatServerBean.ServerBean.P2PBean bean) {
        this.bean = bean;
    }

    @Override
    public int getItemType() {
        if (isHeader()) {
            // 分组头的条目类型
            return -99;
        } else
            return itemType;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

}
