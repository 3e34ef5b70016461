/*
 * Base fragment that pairs a data-binding layout with a ViewModel, following the same setup order
 * as the activity base. It can also share the host activity's ViewModel instance. After the
 * binding's lifecycle owner is set, and unless initialization is lazy, the ViewModel is created,
 * bound to a layout variable and subscribed to loading and network-error events. All of this
 * happens before the subclass observers run. The UI-event observers are tied to the fragment's
 * view lifecycle.
 */
package com.ef.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ef.base.PmVbBaseFragment
import com.ef.base.mvvm.viewmodel.BaseViewModel
import com.ef.common.http.exception.ApiNetworkError

abstract class BaseMvvmFragment<VM : BaseViewModel, V : ViewDataBinding> : PmVbBaseFragment<V>() {
    protected lateinit var mViewModel: VM
    private var viewModelId = 0
    override fun initDataAndEvent() {}

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): V {
        // The inflater and container passed in are ignored. The layout is inflated from the host
        // activity, detached.
        return DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            getContentLayoutId(),
            null,
            false
            )
    }

    override fun initMvvmFun() {
        //注入绑定
        mBinding.lifecycleOwner = this
        //页面数据初始化方法
        if (!isLazyInitViewModel) {
            // Both observable setups read mViewModel, so it must be created first. With lazy init,
            // the subclass makes these calls itself.
            initViewModel()
            //关键:用于让子类初始化关于ViewModel中的一些监听事件等等
            initBaseViewObservable()
            initViewObservable()
        }
    }

    /**
     * 直接创建并关联上baseViewModel
     */
    protected open fun initViewModel() {
        mViewModel = createViewModel()
        viewModelId = onBindVariableId()
        if (viewModelId >= 0) {
            mBinding.setVariable(viewModelId, mViewModel)
        }
        // A shared activity ViewModel is not attached to this fragment's lifecycle. It therefore
        // gets no callbacks from each fragment that uses it.
        if (!isUseActivityViewModel) {
            lifecycle.addObserver(mViewModel)
        }
    }

    /**
     * 初始化基础View的监听器
     */
    protected open fun initBaseViewObservable() {
        //Loading 事件监听,可在viewmodel 中通过uiLiveData 自动展示加载view
        mViewModel.uiChangeLiveData.showLoadViewEvent.observe(viewLifecycleOwner) {
            if (it.isShouldShow) {
                showLoading(it.loadingMessage)
            } else {
                dismissLoading()
            }
        }
        mViewModel
            .uiChangeLiveData
            .networkErrorEvent.observe(viewLifecycleOwner) { commonNetworkErrorListener(it) }
    }

    protected open fun commonNetworkErrorListener(t: Throwable?) {
        ApiNetworkError.toastError(activity, t)
        val throwable = ApiNetworkError.getResponeThrowable(t)
        hideSkeleton()
        if (contentListView != null && contentListView is RecyclerView) {
            val adapter = (contentListView as RecyclerView).adapter
            if (adapter != null && adapter.itemCount == 0) {
                showNetError(throwable.title, throwable.message)
            }
        }
    }

    /**
     * 注入绑定
     */
    protected open fun onBindVariableId(): Int = -1
    protected open val isLazyInitViewModel: Boolean
        get() = false
    protected open val isUseActivityViewModel: Boolean
        get() = false

    /**
     * 初始化View的监听器
     */
    protected abstract fun initViewObservable()
    protected open fun createViewModel(): VM {
        val viewModel: VM = if (isUseActivityViewModel) {
            // Activity scope returns the same instance to every fragment of that activity. This
            // path uses the provider's default factory and ignores onBindViewModelFactory.
            ViewModelProvider(requireActivity()).get(
                onBindViewModel()
                )
        } else {
            ViewModelProvider(this, onBindViewModelFactory()).get(
                onBindViewModel()
                )
        }
        return viewModel
    }

    /**
     * NewInstanceFactory builds the ViewModel through its no-argument constructor.
     */
    protected open fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelProvider.NewInstanceFactory()
    }

    /**
     * 绑定viewModel class ,例如 UserViewModel::class.java
     */
    protected abstract fun onBindViewModel(): Class<VM>

    /**
     * 页面布局资源ID
     */
    protected abstract fun getContentLayoutId(): Int
}
