/*
 * Base fragment that restores a few UI flags from saved state, turns view creation and visibility
 * hints into onVisible/onInvisible calls, and sends system back presses through a callback that
 * finishes the activity unless a subclass consumes them. Subclasses bind a placeholder view and a
 * list view, and the show methods switch between the two. Activity results go to a screenshot
 * manager. Coroutine work runs in lifecycleScope. Lifecycle order matters: onCreate registers the
 * back callback, onViewCreated sets isViewCreated and runs visibleChange, and onDestroyView clears
 * the flag and cancels requests tagged with TAG.
 */
package com.ef.frame.baseui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.ef.common.BaseRequestManager
import com.ef.common.http.exception.ApiNetworkError
import com.ef.frame.manager.SystemScreenShotManager
import com.ef.view.CommonQMEmptyView
import com.ef.view.IEmptyView
import com.pf.utilcode.util.LogUtils
import com.qmuiteam.qmui.widget.QMUIEmptyView
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Desc：fragment基础类
 */
abstract class BaseFragment : EFFragment() {

    /**
     * Set in onViewCreated and cleared in onDestroyView; visibleChange does nothing while it is
     * false, so visibility hints that arrive before the view exists fire no callback.
     */
    @JvmField
    var isViewCreated:Boolean = false                     //视图是否创建完成
    /**
     * Only setUserVisibleHint writes this, and visibleChange ignores it while isAlone is true.
     */
    @JvmField
    var isVisibleState:Boolean = false                    //Fragement当前可见性状态

    /**
     * The suffix is a random value from 0 to 255 shifted left by 7, so it is a multiple of 128 up
     * to 32640; for example 3 gives "_384".
     */
    @JvmField
    protected var TAG = javaClass.simpleName + "_" + (256 * Math.random()).toInt().shl(7)

    @JvmField
    protected var iEmptyView: IEmptyView? = null                            //当前的占位图
    /**
     * The show and hide methods dereference this with !!, so it must be non-null whenever a
     * placeholder is bound.
     */
    @JvmField
    protected var contentListView: View? = null                         //如果是列表，还需要传入列表View，与占位图互斥显示
    var isAlone:Boolean = true                                //是否是独立的Fragment
    var rightButtonType: String? = ""                         //右按钮类型，需要保存到Bundle

    var rightTopButtonICon: String? = ""                      //右上角的图标类型
    var badgeType: String = ""                                //消息类型

    /**
     * Created on first access, normally in onViewCreated or onActivityResult.
     */
    val systemScreenShotManager: SystemScreenShotManager by lazy {
        SystemScreenShotManager(this)
    }


    private val _handler = Handler(Looper.getMainLooper())


    /**
     * Enabled from construction; setUserVisibleHint and onHiddenChanged switch it on and off.
     */
    var backPressedCallBack: OnBackPressedCallback = object :OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            if (!consumeBackPressed()) requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If a key is missing, the defaults "" and true apply.
        savedInstanceState?.run {
            rightButtonType = savedInstanceState.getString("rightButtonType", "")
            rightTopButtonICon = savedInstanceState.getString("rightTopButtonICon", "")
            isAlone = savedInstanceState.getBoolean("isAlone", true)
        }
        // Registering with this fragment as lifecycle owner limits the callback to the fragment's
        // lifecycle.
        addOnBackPressedListener()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("rightButtonType", rightButtonType)
        outState.putString("rightTopButtonICon", rightTopButtonICon)
        outState.putBoolean("isAlone", isAlone)
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleState = isVisibleToUser
        if(isVisibleToUser)
        {
            backPressedCallBack.isEnabled = true
        }else{
            backPressedCallBack.isEnabled = false
        }
        visibleChange()
    }

    /**
     * Unlike setUserVisibleHint, this only toggles the back callback and never calls
     * visibleChange.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(hidden)
        {
            backPressedCallBack.isEnabled = false
        }else{
            backPressedCallBack.isEnabled = true
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        // Replays any visibility hint that arrived before the view was created.
        visibleChange()
        systemScreenShotManager.setOnSystemScreentShotCallback { file->
            onAppScreenShotResult(file)
        }
    }

    private fun visibleChange()
    {
        if(!isViewCreated)return
        // onInvisible fires only for a fragment that is not alone and not visible; every other
        // combination calls onVisible.
        if(!isVisibleState && !isAlone)
            onInvisible()
        else
            onVisible()
    }

    open fun onVisible(){

    }

    open fun onInvisible(){

    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
        // Cancels requests registered under this instance's TAG.
        BaseRequestManager.cannelRequest(TAG)
    }

    /**
     * 绑定占位图，contentList未占位时所显示的内容
     */
    @Deprecated("")
    public fun bindEmptyView(emptyView: QMUIEmptyView?, list: View?) {
        // Wraps the QMUIEmptyView in a CommonQMEmptyView so both overloads store the same
        // IEmptyView type.
        val view = CommonQMEmptyView()
        view.setQMUIEmptyView(emptyView)
        iEmptyView = view
        contentListView = list
    }

    /**
     * 绑定占位图，contentList未占位时所显示的内容
     */
    public fun bindEmptyView(emptyView: IEmptyView?, list: View?) {
        iEmptyView = emptyView
        contentListView = list
    }

    public fun showEmptyView(title: String?, detail: String?) {
        // No placeholder means a silent no-op; a bound placeholder with a null list view throws at
        // the !! below.
        if (iEmptyView == null)
            return
        iEmptyView?.show(title, detail)
        contentListView!!.visibility = View.GONE
    }

    public fun showEmptyView(title: String?, text: String?, listener: View.OnClickListener?) {
        if (iEmptyView == null)
            return
        iEmptyView?.show(false, title, null, text, listener)
        contentListView!!.visibility = View.GONE
    }

    public fun showEmptyLoading(isLoading: Boolean) {
        if (iEmptyView == null)
            return
        if (isLoading) {
            iEmptyView?.showLoading(isLoading)
            contentListView!!.visibility = View.GONE
        } else {
            iEmptyView?.showLoading(isLoading)
            // Stopping the loading state also hides the placeholder and shows the list.
            iEmptyView?.hide()
            contentListView!!.visibility = View.VISIBLE
        }
    }

    public fun showNetError() {
        if (iEmptyView == null)
            return
        iEmptyView?.showNetError()
        contentListView!!.visibility = View.GONE
    }

    @JvmOverloads
    public  fun showNetError(message: String?,errorMsg:String? = null) {
        if (iEmptyView == null)
            return
        iEmptyView?.showNetError(message, errorMsg)
        contentListView!!.visibility = View.GONE
    }

    public fun showNetError(throwable: Throwable?) {
        // Converts the throwable into a title and message, then delegates to the two-string
        // overload.
        val responeThrowable = ApiNetworkError.getResponeThrowable(throwable)
        showNetError(responeThrowable.title, responeThrowable.message)
    }

    public fun showNoDatas() {
        if (iEmptyView == null)
            return
        iEmptyView?.showNoData()
        contentListView!!.visibility = View.GONE
    }

    public fun showNoDatas(text:String?) {
        if (iEmptyView == null)
            return
        iEmptyView?.showNoData(text)
        contentListView!!.visibility = View.GONE
    }

    public fun hideEmptyView() {
        // This method has no null check, so calling it before bindEmptyView throws.
        iEmptyView!!.hide()
        contentListView!!.visibility = View.VISIBLE
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The manager receives every result and handles whichever ones belong to it.
        systemScreenShotManager.onActivityResult(requestCode, resultCode, data)
    }

    open fun onAppScreenShotResult(filePath:File?){

    }

    /**
     * 在lifecycleScope中执行block，出错时回调error，结束后complete返回true则关闭加载框
     */
    fun launch(
            block: suspend () -> Unit,
            error: suspend (Throwable) -> Unit = {},
            complete: suspend () -> Boolean = { true }
    ): Job = lifecycleScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            // Rethrowing cancellation lets the coroutine cancel normally, and error is not called
            // for it.
            if (e is CancellationException) throw e
            LogUtils.e(e)
            error(e)
        } finally {
            // complete runs after success, failure or cancellation; with the default true, the
            // loading dialog is dismissed.
            if (complete()) {
                dismissLoading()
            }
        }
    }

    fun runOnUiThread(action:() -> Unit)
    {
        // On a non-main thread the action is posted to run later on the main looper; on the main
        // thread it runs at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            //may be on worker thread
            _handler.post {
                action()
            }
        } else {
            action()
        }
    }

    fun addOnBackPressedListener()
    {
        requireActivity().onBackPressedDispatcher.addCallback(this,backPressedCallBack)
    }


    /**
     * Subclasses return true to handle back themselves and keep the activity open.
     */
    open fun consumeBackPressed() = false

}
