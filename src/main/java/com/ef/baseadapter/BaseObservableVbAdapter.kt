/*
 * Adds view binding to the observable adapter. Each new holder gets its binding from
 * createItemViewBinding, and the library's two-argument convert forwards that binding to the
 * subclass's three-argument convert.
 */
package com.ef.baseadapter

import androidx.databinding.ObservableArrayList
import androidx.viewbinding.ViewBinding

abstract class BaseObservableVbAdapter<T, VB : ViewBinding>(layoutResId: Int, data: ObservableArrayList<T>) :
    BaseObservableAdapter<T, BaseVbViewHolder<VB>>(layoutResId, data) {
    abstract fun convert(helper: BaseVbViewHolder<VB>, binding: VB, item: T)
    abstract fun createItemViewBinding(viewHolder: BaseVbViewHolder<VB>?, viewType: Int): VB

    override fun onItemViewHolderCreated(viewHolder: BaseVbViewHolder<VB>, viewType: Int) {
        // This has to run before convert, which reads the lateinit binding.
        viewHolder.binding = createItemViewBinding(viewHolder, viewType)
    }

    override fun convert(helper: BaseVbViewHolder<VB>, item: T) {
        convert(helper, helper.binding, item)
    }
}
