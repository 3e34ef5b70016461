/*
 * Base activity that pairs a data-binding layout with a ViewModel for subclasses. initMvvmFun sets
 * the binding's lifecycle owner and, unless lazy initialization is requested, creates the
 * ViewModel. It then binds the ViewModel to a layout variable and registers it as a lifecycle
 * observer. Finally it subscribes to the shared loading and network-error events before the
 * subclass's own observers. Subclasses supply the ViewModel class and layout id, and may override
 * the variable id and factory.
 */
package com.ef.base.mvvm

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ef.base.PmVbBaseActivity
import com.ef.base.mvvm.viewmodel.BaseViewModel
import com.ef.common.http.exception.ApiNetworkError

abstract class BaseMvvmActivity<VM : BaseViewModel, V : ViewDataBinding> : PmVbBaseActivity<V>() {
    protected lateinit var mViewModel: VM
    private var viewModelId = 0

    override fun initDataAndEvent() {}

    /**
     * Inflated with no parent and attachToRoot false, so the root view is returned detached.
     */
    override fun getViewBinding(): V = DataBindingUtil.inflate(
            layoutInflater,
            getContentLayoutId(),
            null,
            false
            )

    override fun initMvvmFun() {
        // Without a lifecycle owner, LiveData used in binding expressions would not refresh the
        // layout.
        mBinding.lifecycleOwner = this
        //页面数据初始化方法
        if (!isLazyInitViewModel) {
            // Order matters because both observable setups read the lateinit mViewModel. When
            // isLazyInitViewModel is true, the subclass must call these three itself; otherwise
            // reading mViewModel throws UninitializedPropertyAccessException.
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
        // The default id of -1 skips binding. Any id of zero or more, such as a generated BR
        // field, binds the ViewModel to that layout variable.
        if (viewModelId >= 0 ) {
            mBinding.setVariable(viewModelId, mViewModel)
        }
        // Lets the ViewModel receive this activity's lifecycle callbacks.
        lifecycle.addObserver(mViewModel)
    }

    /**
     * 初始化ViewModel的监听器
     */
    protected open fun initBaseViewObservable() {
        //Loading 事件监听,可在viewmodel 中通过uiLiveData 自动展示加载view
        mViewModel.uiChangeLiveData.showLoadViewEvent.observe(this) {
            if (it.isShouldShow) {
                showLoading(it.loadingMessage)
            } else {
                dismissLoading()
            }
        }
        // ===========》统一处理网络异常问题
        mViewModel.uiChangeLiveData.networkErrorEvent.observe(this) { commonNetworkErrorListener(it) }
    }

    protected open fun commonNetworkErrorListener(t: Throwable?) {
        ApiNetworkError.toastError(this, t)
        val throwable = ApiNetworkError.getResponeThrowable(t)
        hideSkeleton()
        // If the list is empty, the error page replaces the blank list; if it already has items,
        // only the toast appears. When contentListView is not a RecyclerView, only the toast is
        // shown and the skeleton hidden.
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

    /**
     * 初始化ViewModel的监听器
     */
    protected abstract fun initViewObservable()

    protected open fun createViewModel(): VM {
        return ViewModelProvider(this, onBindViewModelFactory()).get(
            onBindViewModel()
            )
    }

    protected open fun onBindViewModelFactory(): ViewModelProvider.Factory {
        // NewInstanceFactory builds the ViewModel through its no-argument constructor.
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
