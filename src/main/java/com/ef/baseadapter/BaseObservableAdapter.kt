package com.ef.baseadapter

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseObservableAdapter<T, VH : BaseViewHolder>(layoutResId: Int, data: ObservableArrayList<T>) :
    BaseQuickAdapter<T, VH>(layoutResId, data) {
    init {
        initViewObservable(data)
    }

    private fun initViewObservable(data: ObservableArrayList<T>) {
        // Every change to the observable list is forwarded as the matching RecyclerView
        // notification, so callers only mutate the list and never notify by hand.
        data.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableArrayList<T>>() {
            override fun onChanged(sender: ObservableArrayList<T>) {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(sender: ObservableArrayList<T>, positionStart: Int, itemCount: Int) {
                notifyItemRangeChanged(positionStart, itemCount)
            }

            override fun onItemRangeInserted(sender: ObservableArrayList<T>, positionStart: Int, itemCount: Int) {
                notifyItemRangeInserted(positionStart, itemCount)
            }

            override fun onItemRangeMoved(sender: ObservableArrayList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
                // A single-item move maps to one notifyItemMoved call. Multi-item moves have no
                // single-call equivalent, so the whole list is refreshed.
                if (itemCount == 1)
                    notifyItemMoved(fromPosition, toPosition)
                else
                    notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(sender: ObservableArrayList<T>, positionStart: Int, itemCount: Int) {
                notifyItemRangeRemoved(positionStart, itemCount)
            }
        })
    }
}
