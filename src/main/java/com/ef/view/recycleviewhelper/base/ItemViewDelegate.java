package com.ef.view.recycleviewhelper.base;

/**
 * One row type of a recycler adapter: its layout, which items it takes, how it fills a row.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
