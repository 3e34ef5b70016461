/*
 * Binds a list of items to one item layout inside a vlayout DelegateAdapter section, and leaves
 * filling each item view to subclasses through convert. The layout helper, layout resource, data
 * list and item layout params are fixed at construction. The list can later be replaced or
 * extended, and each change is followed by a full notifyDataSetChanged. Binding runs in two steps:
 * onBindViewHolder gives the item view a fresh copy of the stored layout params, then
 * onBindViewHolderWithOffset looks up the item, calls convert and attaches the whole-item click
 * handler.
 */
package com.ef.baseadapter.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class BaseVlayoutAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder> {
    /**
     * Returned unchanged from onCreateLayoutHelper, so this section is laid out by the helper the
     * caller supplied.
     */
    private LayoutHelper mLayoutHelper;
    private List<T> mData;
    /**
     * Taken from the parent of the first view holder created; until then it is null and
     * onBindViewHolderWithOffset returns without binding.
     */
    protected Context mContext;
    private int mLayoutResId;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts empty. setOnItemChildClickListener cuts it down to one entry, while
     * addOnItemChildClickListener appends, so a listener added twice is notified twice per click.
     */
    private List<OnItemChildClickListener> mOnItemChildClickListener = new ArrayList<>();
    private VirtualLayoutManager.LayoutParams mLayoutParams;

    public BaseVlayoutAdapter(LayoutHelper layoutHelper, int layoutResId, List<T> data) {
        // The default item params fill the parent's width and wrap the content height.
        this(layoutHelper, layoutResId, data, new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT, VirtualLayoutManager.LayoutParams.WRAP_CONTENT));
    }

    /**
     *
     * @param layoutParams 设置item view layoutParams
     */
    public BaseVlayoutAdapter(LayoutHelper layoutHelper, int layoutResId, List<T> data,VirtualLayoutManager.LayoutParams layoutParams) {
        this.mLayoutHelper = layoutHelper;
        // A null list becomes an empty ArrayList, so getItemCount and the data methods never see
        // null.
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
        this.mLayoutParams = layoutParams;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // A new LayoutParams is built from the stored one on each bind, so item views never share
        // one params object.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
    }

    @Override
    protected void onBindViewHolderWithOffset(@NonNull BaseViewHolder holder, int position, int offsetTotal) {
        T item = null;
        // An out-of-range position or a failing list is swallowed here and leaves item null, so
        // the bind is skipped below.
        try {
            item = mData.get(position);
        } catch (Exception ignored) {
        }
        // Null elements in the list are skipped as well, so convert only ever receives a non-null
        // item.
        if (mContext == null || item == null) {
            return;
        }
        // 设置数据
        convert(holder, item, position, offsetTotal);
        // 绑定监听
        bindViewClickListener(holder, position);
    }

    /**
     * offsetTotal is the value DelegateAdapter passes with the bind call, handed to subclasses
     * alongside the local position.
     */
    protected abstract void convert(BaseViewHolder helper, T item, int position, int offsetTotal);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private void bindViewClickListener(BaseViewHolder baseViewHolder, final int position) {
        if (baseViewHolder == null) {
            return;
        }
        // The handler is attached only if a listener exists at bind time, so a listener set later
        // reaches only views bound after that.
        if (getOnItemClickListener() != null) {
            baseViewHolder.itemView.setOnClickListener(v -> {
                setOnItemClick(v, position);
            });
        }

    }

    public final OnItemClickListener getOnItemClickListener() {
        return this.mOnItemClickListener;
    }

    /**
     * 点击条目回调
     */
    public void setOnItemClick(View v, int position) {
        // Does nothing when no item click listener is set.
        OnItemClickListener listener = getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(this, v, position);
        }

    }

    /**
     * 给子控件添加点击事件接口
     *
     * @param viewHolder
     * @param viewId     子控件id号
     * @param position   数据位置
     */
    public void addOnClickListener(BaseViewHolder viewHolder, final int viewId, final int position) {
        // The child view is made clickable before its listener is set. Each click is passed, with
        // the position given here, to every child-click listener in list order.
        View view = viewHolder.getView(viewId);
        if (!view.isClickable()) {
            view.setClickable(true);
        }
        view.setOnClickListener(v -> {
            for (OnItemChildClickListener onItemChildClickListener : mOnItemChildClickListener) {
                onItemChildClickListener.onItemChildClick(this, v, position);
            }
        });
    }

    public void setList(@Nullable List<T> list) {
        this.mData = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void addData(@NonNull List<T> newData) {
        // Null is treated as an empty list. Items are appended to the current list in place, so
        // that list must be modifiable.
        this.mData.addAll(newData == null ? new ArrayList<T>() : newData);
        notifyDataSetChanged();
    }

    public void insertItemData(int position, T data) {
        // The position follows List.add rules: 0 up to size inclusive, otherwise an
        // IndexOutOfBoundsException.
        mData.add(position, data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changes made through it are not reported to the adapter
     * until a notify call.
     */
    public List<T> getData() {
        return this.mData;
    }

    public T getItem(int position) {
        T t = null;
        // An out-of-range position gives null instead of throwing; for example, with 3 items
        // getItem(3) returns null.
        if (position >= 0 && position < mData.size()) {
            t = this.mData.get(position);
        }
        return t;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener.clear();
        this.mOnItemChildClickListener.add(onItemChildClickListener);
    }

    public void addOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener.add(onItemChildClickListener);
    }

    /**
     * item点击监听
     */
    public interface OnItemClickListener {
        void onItemClick(BaseVlayoutAdapter adapter, View v, int position);
    }

    /**
     * item下的子控件点击事件
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseVlayoutAdapter adapter, View v, int position);
    }
}
