/*
 * Contract for one item view type: its layout, its match test and its data binding.
 */
package com.ef.baseadapter.listview;

public interface ItemViewDelegate<T>
{
    int getItemViewLayoutId(); //当前view id

    boolean isForViewType(T item, int position);//是否为该类型

    void convert(ViewHolder holder, T t, int position);//数据转换
}
