/*
 * Fragment base that builds the subclass's view binding in onCreateView. It runs initMvvmFun and
 * then initDataAndEvent, and returns the binding root as the fragment's view.
 */
package com.ef.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ef.frame.baseui.BaseFragment

abstract class PmVbBaseFragment<V : ViewBinding> : BaseFragment() {
    lateinit var mBinding: V
        protected set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mBinding is first set here, so it must not be read before onCreateView; each view
        // recreation replaces it.
        mBinding = getViewBinding(inflater, container, savedInstanceState)
        initMvvmFun()
        initDataAndEvent()
        return mBinding.root
    }

    protected open fun initMvvmFun() {}

    // 由子类创建ViewBinding
    protected abstract fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): V

    protected abstract fun initDataAndEvent()

}
