package com.ef.view.recycleviewhelper;

import android.content.Context;

import com.ef.view.recycleviewhelper.base.ItemViewDelegate;
import com.ef.view.recycleviewhelper.base.ViewHolder;

import java.util.List;

/**
 * A recycler adapter whose rows all have one layout, filled by convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    @Override
    protected abstract void convert(ViewHolder holder, T t, int position);
}
