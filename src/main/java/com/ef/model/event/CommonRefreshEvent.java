/*
 * Lists which views a receiver should refresh, given as the integer type constants.
 */
package com.ef.model.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 刷新通用事件
 *
 */
public class CommonRefreshEvent implements Serializable {

    public static final int REFRESH_GROUP_LIST = 0;            // 刷新群列表
    public static final int REFRESH_CHAT_LIST = 11;            // 刷新聊天会话列表
    public static final int REFRESH_CHAT_LIST_BADGE = 12;      // 刷新聊天会话列表的未读数
    private List<Integer> needRefreshTypes = new ArrayList<>();

    public CommonRefreshEvent(int... needRefreshTypes) {
        // No arguments or a null array leaves the list empty, so containType then returns false
        // for every type.
        if (needRefreshTypes == null || needRefreshTypes.length <= 0) {
            return;
        }

        for (int i = 0; i < needRefreshTypes.length; i++) {
            this.needRefreshTypes.add(needRefreshTypes[i]);
        }
    }

    public boolean containType(int type) {
        return needRefreshTypes.contains(type);
    }

    /**
     * Returns only the first type passed; on an empty list get(0) throws
     * IndexOutOfBoundsException, so callers need at least one type.
     */
    public int getRefreshType() {
        return needRefreshTypes.get(0);
    }
}
