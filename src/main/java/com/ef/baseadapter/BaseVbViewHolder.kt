/*
 * View holder that carries a view binding assigned after construction.
 */
package com.ef.baseadapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseVbViewHolder<T : ViewBinding>(view: View) : BaseViewHolder(view) {
    lateinit var binding: T
}
