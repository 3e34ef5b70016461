package com.landalin.cscecstudynews.view;

import java.util.List;

/**
 * Rows of a NestFullListView: one layout, one row per item, bound in onBind.
 */
public abstract class NestFullListViewAdapter<T> {
    private final int itemLayoutId;
    private final List<T> datas;

    public NestFullListViewAdapter(int itemLayoutId, List<T> datas) {
        this.itemLayoutId = itemLayoutId;
        this.datas = datas;
    }

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    public List<T> getDatas() {
        return datas;
    }

    public abstract void onBind(int pos, T bean, NestFullViewHolder holder);
}
