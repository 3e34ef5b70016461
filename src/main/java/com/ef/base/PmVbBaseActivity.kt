/*
 * Activity base that inflates the subclass's view binding in onCreate and sets its root as the
 * content view, so the watermark logic applies. It then calls initMvvmFun before initDataAndEvent.
 */
package com.ef.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class PmVbBaseActivity<V : ViewBinding> : PmBaseActivity() {
    lateinit var mBinding: V
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = getViewBinding()
        setContentView(mBinding.root)
        initMvvmFun()
        initDataAndEvent()
    }

    protected abstract fun getViewBinding(): V

    protected abstract fun initDataAndEvent()

    protected open fun initMvvmFun() {}

}
