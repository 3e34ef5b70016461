/*
 * Shows a refreshable list of station entries and lets the user sort it, toggle the star and
 * collect flags, open a station's details and switch the IM server to a chosen station. List data
 * comes from the view model's live data into mData and the adapter. Clicks either change mData in
 * place or call the view model, whose success, failure and unregistered-user results come back
 * through the observers. The connected station is marked by isSelect and is updated by the switch
 * observer, the EventBus subscriber and the auth result.
 */
package com.ef.im.station.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.ef.base.mvvm.BaseMvvmFragment
import com.ef.chat.R
import com.ef.chat.databinding.ImStationFragmentStationListBinding
import com.ef.im.station.activity.StationAuthActivity
import com.ef.im.station.activity.StationDetailsActivity
import com.ef.im.station.adapter.BaseStationListApdater
import com.ef.im.station.bean.BaseStationBean
import com.ef.im.station.viewmodel.BaseStationListViewModel
import com.ef.utils.JfResourceUtil
import com.pf.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BaseStationListFragment : BaseMvvmFragment<BaseStationListViewModel, ImStationFragmentStationListBinding>(),
    View.OnClickListener {

    /**
     * Read from the "from" argument; the value 2 hides the sort bar and leaves both order lists
     * empty.
     */
    private var from: Int = 0
    /**
     * Replaced by each list emission, so click handlers index the same list the adapter last
     * received.
     */
    private var mData: MutableList<BaseStationBean> = mutableListOf()
    private lateinit var baseStationListAdapter: BaseStationListApdater
    /**
     * Kept parallel to orderImageViewList at indices 0 user, 1 group, 2 message and 3 star,
     * matching changeOrder's argument.
     */
    private val orderTextViewList: MutableList<TextView> = mutableListOf()
    private val orderImageViewList: MutableList<ImageView> = mutableListOf()
    /**
     * Assigned on a connect click; the switch-success observer and the auth result play it, so
     * both rely on a connect click having come first.
     */
    private lateinit var lottieAnimationView: LottieAnimationView

    override fun onBindViewModel(): Class<BaseStationListViewModel> = BaseStationListViewModel::class.java

    override fun getContentLayoutId(): Int = R.layout.im_station_fragment_station_list


    @SuppressLint("NotifyDataSetChanged")
    override fun initViewObservable() {
        // Each emission becomes the backing list, ends the refresh spinner and shows the empty
        // view when the list has no entries.
        mViewModel.baseStationListLiveData.observe(this) { list ->
            mData = list!!
            baseStationListAdapter.setNewInstance(list)
            baseStationListAdapter.notifyDataSetChanged()
            mBinding.refreshLayout.finishRefresh()
            if (mData.size == 0) {
                showNoDatas()
            } else {
                hideEmptyView()
            }
        }

        // Clears every entry's selection, then flips isSelect on the emitted bean; an entry of
        // mData flips from false to true.
        mViewModel.switchServerSuccessLiveData.observe(this) {
            dismissLoading()
            for (bean in mData) {
                bean.isSelect = false
            }
            it!!.isSelect = !it.isSelect
            baseStationListAdapter.notifyDataSetChanged()
            lottieAnimationView.playAnimation()
        }

        mViewModel.switchServerFailLiveData.observe(this) {
            dismissLoading()
        }

        // An unregistered user is sent to the auth screen with the station, and the answer returns
        // through onActivityResult.
        mViewModel.userUnRegisterLiveData.observe(this) { it ->
            val intent = Intent(context, StationAuthActivity::class.java)
            intent.putExtra("station", it)
            startActivityForResult(intent, StationAuthActivity.REQUEST_CODE_STATION_AUTH)
        }
    }

    override fun initDataAndEvent() {
        super.initDataAndEvent()
        // EventBus throws when the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The caller must supply an Int "from" argument, or this cast fails.
        from = arguments?.get("from") as Int
        initOrderView()
        initList()
        // Fires the refresh listener set in initList, which performs the first load with no sort
        // order.
        mBinding.refreshLayout.autoRefresh()
    }

    private fun initOrderView() {
        if (from == 2) {
            mBinding.llOrder.visibility = View.GONE
            return
        }
        mBinding.llOrder.visibility = View.VISIBLE
        mBinding.orderUser.setOnClickListener(this)
        mBinding.orderGroup.setOnClickListener(this)
        mBinding.orderMessage.setOnClickListener(this)
        mBinding.orderStar.setOnClickListener(this)

        orderTextViewList.add(mBinding.tvUser)
        orderImageViewList.add(mBinding.ivUser)
        orderTextViewList.add(mBinding.tvGroup)
        orderImageViewList.add(mBinding.ivGroup)
        orderTextViewList.add(mBinding.tvMessage)
        orderImageViewList.add(mBinding.ivMessage)
        orderTextViewList.add(mBinding.tvStar)
        orderImageViewList.add(mBinding.ivStar)
    }

    private fun initList() {
        baseStationListAdapter = BaseStationListApdater(mData)
        baseStationListAdapter.addChildClickViewIds(R.id.layout_station)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        mBinding.recyclerView.adapter = baseStationListAdapter
        bindEmptyView(mBinding.emptyView, mBinding.recyclerView)
        baseStationListAdapter.addData(mData)

        // The position i is used directly as an index into mData.
        baseStationListAdapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                // Star and collect are only flipped locally and redrawn, with no view model call.
                R.id.iv_star -> {
                    mData[i].isStar = !mData[i].isStar
                    baseStationListAdapter.notifyDataSetChanged()
                }
                R.id.iv_collect -> {
                    mData[i].isCollect = !mData[i].isCollect
                    baseStationListAdapter.notifyDataSetChanged()
                }
                R.id.bt_top -> {
                    mViewModel.updateStationTopStatus(mData[i])
                }
                R.id.layout_station -> {
                    StationDetailsActivity.start(requireActivity(), mData[i])
                }
                R.id.iv_connect, R.id.bt_connect -> {
                    val bean = mData[i]
                    // Tapping the already connected station only shows a toast and starts no
                    // switch.
                    if (bean.isSelect) {
                        ToastUtils.showShort(R.string.im_station_connected)
                        return@setOnItemChildClickListener
                    } else {
                        showLoading(R.string.common_text_please_wait)
                        mViewModel.changeIMServer(bean)
                        // Keeps this row's connect animation so the success observer or the auth
                        // result can play it later.
                        lottieAnimationView =
                            baseStationListAdapter.getViewByPosition(i, R.id.iv_connect) as LottieAnimationView
                    }
                }
            }
        }


        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh drops any sort order chosen through changeOrder.
            mViewModel.sortBy = ""
            mViewModel.requestBaseStationList(true)
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.order_user -> {
                changeOrder(0)
            }
            R.id.order_group -> {
                changeOrder(1)
            }
            R.id.order_message -> {
                changeOrder(2)
            }
            R.id.order_star -> {
                changeOrder(3)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun changeOrder(i: Int) {
        // The chosen column gets the selected text color and tinted icon, and the other columns
        // are reset to the normal colors.
        for (index in orderTextViewList.indices) {
            if (i == index) {
                orderTextViewList[index].setTextColor(JfResourceUtil.getSkinColor(R.color.common_tabs_select_text_color))
                orderImageViewList[index].setImageDrawable(
                    JfResourceUtil.getTintDrawable(
                        requireActivity(), R.drawable.icon_station_filter, R.color.common_tabs_select_text_color
                    )
                )
            } else {
                orderTextViewList[index].setTextColor(JfResourceUtil.getSkinColor(R.color.common_level1_base_color))
                orderImageViewList[index].setImageDrawable(
                    JfResourceUtil.getTintDrawable(requireActivity(), R.drawable.icon_station_filter, R.color.gray_normal)
                )
            }
        }
        // sortBy is one-based: changeOrder(0) sends "1" and the star column (3) sends "4".
        mViewModel.sortBy = (i + 1).toString()
        mViewModel.requestBaseStationList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(baseStationBean: BaseStationBean) {
        // When the event bean is selected, every entry is cleared and the one whose name matches
        // takes its flags, so only that one stays selected. When the event bean is not selected,
        // only the matching entry changes.
        for (bean in mData) {
            if (baseStationBean.isSelect) {
                bean.isSelect = false
            }
            if (bean.name == baseStationBean.name) {
                bean.isSelect = baseStationBean.isSelect
                bean.isStar = baseStationBean.isStar
                bean.isCollect = baseStationBean.isCollect
            }
        }
        baseStationListAdapter.notifyDataSetChanged()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initDataAndEvent.
        EventBus.getDefault().unregister(this)
    }


    @SuppressLint("NotifyDataSetChanged")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful auth result is handled. The entry whose name matches the returned
        // station becomes the only selected one.
        if (requestCode == StationAuthActivity.REQUEST_CODE_STATION_AUTH && resultCode == Activity.RESULT_OK) {
            val it = data?.getSerializableExtra("station") as BaseStationBean
            for (bean in mData) {
                bean.isSelect = false
                if (bean.name.equals(it.name)) {
                    bean.isSelect = true
                }
            }
            baseStationListAdapter.notifyDataSetChanged()
            lottieAnimationView.playAnimation()
        }
    }


}
