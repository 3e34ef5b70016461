/*
 * Lists the users returned by the IM SDK's friend-list query in a divided vertical list with
 * pull-to-refresh, and tapping a row opens a chat with that user. loadData runs on onResume and on
 * each pull and fetches on the IO dispatcher. Then, on the main thread, it ends the refresh
 * animation, swaps the rows in userList and redraws. userList is the single list object shared by
 * the adapter and loadData. Load-more is accepted but ends at once, so the list is never paged.
 */
package com.ef.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ef.chat.R
import com.ef.chat.utils.ChatActivitySkipUtil
import com.ef.chat.utils.LXGlideImageLoader
import com.ef.frame.baseui.BaseFragment
import com.ef.imsdklib.message.api.IMSDKManager
import com.ef.imsdklib.message.model.User
import com.ef.model.event.CommonRefreshEvent
import com.ef.utils.ItemDecorationUtils
import com.ef.view.EmptyImageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Deprecated("since20230109")
class BaseStationOnlineUserListFragment : BaseFragment() {

    private var emptyView: EmptyImageView? = null
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView

    private var onlineUserListAdapter: OnlineUserListAdapter? = null
    /**
     * Shared with the adapter. Only its contents are ever replaced, never the reference.
     */
    private val userList: MutableList<User> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_base_station_oneline_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initRecyclerView()
        // Paired with unregister in onDestroyView so a recreated view can register again without
        // EventBus rejecting a duplicate registration.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun initView() {
        emptyView = requireView().findViewById(R.id.empty_view)
        recyclerView = requireView().findViewById(R.id.recycler_view)
        refreshLayout = requireView().findViewById(R.id.smart_refreshlayout)

        bindEmptyView(emptyView, recyclerView)

    }

    private fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(ItemDecorationUtils.getDividerItemDecoration(recyclerView, 1))

        onlineUserListAdapter = OnlineUserListAdapter(userList)
        recyclerView.adapter = onlineUserListAdapter

        // Pull-to-refresh reuses loadData. When rows are already shown, no loading placeholder
        // replaces them during the pull.
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // There is no paging, so the load-more gesture is acknowledged and closed at once
                // and the footer does not keep spinning.
                refreshLayout.finishLoadMore()
            }
        })
    }

    private fun loadData() {
        if (userList.size == 0) {
            showEmptyLoading(true)
        }
        lifecycleScope.launch{
            val dataList = withContext(Dispatchers.IO) {
                IMSDKManager.getIMUserManager().queryFriendList()
            }

            // Ends the pull animation whatever the query returned, including null, so the header
            // never stays in its refreshing state.
            refreshLayout.finishRefresh()
            showEmptyLoading(false)
            // Null keeps the old rows, while a non-null list, even an empty one, replaces them.
            // Example: 5 users are shown and the query returns an empty list, so the rows are
            // cleared and the empty view shows the no-more-data text.
            if (dataList != null) {
                userList.clear()
                userList.addAll(dataList)
            }

            if (userList.size == 0) {
                showEmptyView(getString(R.string.wrchatview_not_have_more_data), "")
            } else {
                hideEmptyView()
            }
            // The !! depends on initRecyclerView having created the adapter in onViewCreated,
            // which runs before onResume or any refresh.
            onlineUserListAdapter!!.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSolveRefreshEvent(event: CommonRefreshEvent) {
    }

    private inner class OnlineUserListAdapter(data: MutableList<User>?) :
        BaseQuickAdapter<User, BaseViewHolder>(R.layout.contacts_item, data) {

        override fun convert(holder: BaseViewHolder, item: User) {
            val ivAvatar = holder.getView<ImageView>(R.id.avatar)
            // Unlike group rows, the user avatar value goes to the loader unchanged.
            LXGlideImageLoader.getInstance().showRoundUserAvatar(activity, ivAvatar, item.avatar, 12)

            holder.setText(R.id.title, item.nickName)

            // Set on each bind so a recycled row opens the user it now shows. It passes item.id as
            // an Int with the byte 0, where group rows pass 1.
            holder.itemView.setOnClickListener {
                ChatActivitySkipUtil.startChatActivity(
                    item.id.toInt(),
                    0.toByte()
                )
            }
        }
    }
}
