/*
 * Wraps a BaseQuickAdapter around an ObservableArrayList so that changes to the list turn into
 * RecyclerView notifications on their own. The constructor builds one callback. The adapter
 * registers that callback on the list when it is attached to a RecyclerView and removes it on
 * detach, so changes made while detached send no notifications. Every position the list reports is
 * shifted by headerLayoutCount, because item rows start after any header rows.
 */
package com.ef.baseadapter

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseObservableAdapter<T, VH : BaseViewHolder>(layoutResId: Int, data: ObservableArrayList<T>) :
    BaseQuickAdapter<T, VH>(layoutResId, data) {
    /**
     * Same list handed to the superclass, kept so the callback can be added to and removed from
     * it.
     */
    private val observableData: ObservableArrayList<T> = data
    /**
     * Built once in init, so the instance removed on detach is the one added on attach.
     */
    private lateinit var listChangedCallback: ObservableList.OnListChangedCallback<ObservableArrayList<T>>

    init {
        initViewObservable(data)
    }

    private fun initViewObservable(data: ObservableArrayList<T>) {
        // While attached, every change to the observable list is forwarded as the matching
        // RecyclerView notification, so callers only mutate the list and never notify by hand.
        listChangedCallback = object : ObservableList.OnListChangedCallback<ObservableArrayList<T>>() {
            override fun onChanged(sender: ObservableArrayList<T>) {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(sender: ObservableArrayList<T>, positionStart: Int, itemCount: Int) {
                // With one header, a change at list index 0 becomes adapter position 1.
                notifyItemRangeChanged(positionStart + headerLayoutCount, itemCount)
            }

            override fun onItemRangeInserted(sender: ObservableArrayList<T>, positionStart: Int, itemCount: Int) {
                notifyItemRangeInserted(positionStart + headerLayoutCount, itemCount)
            }

            override fun onItemRangeMoved(sender: ObservableArrayList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
                // A single-item move maps directly to notifyItemMoved, while a larger block move
                // refreshes everything.
                if (itemCount == 1)
                    notifyItemMoved(fromPosition + headerLayoutCount, toPosition + headerLayoutCount)
                else
                    notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(sender: ObservableArrayList<T>, positionStart: Int, itemCount: Int) {
                notifyItemRangeRemoved(positionStart + headerLayoutCount, itemCount)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        observableData.addOnListChangedCallback(listChangedCallback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        observableData.removeOnListChangedCallback(listChangedCallback)
    }
}
