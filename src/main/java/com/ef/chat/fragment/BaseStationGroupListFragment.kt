/*
 * Shows the groups returned by the IM SDK's queryMyGroupList in a divided vertical list, and
 * tapping a row opens that group's chat. onViewCreated binds the views, builds the adapter over
 * groupList and registers with EventBus. loadData runs on each onResume and on matching
 * CommonRefreshEvents. It queries off the main thread, then on the main thread replaces the
 * contents of groupList and redraws. The adapter and loadData share groupList, so that list object
 * must stay the same for the fragment's life.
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
import com.ef.chat.utils.GroupAvatarUtil
import com.ef.chat.utils.LXGlideImageLoader
import com.ef.frame.baseui.BaseFragment
import com.ef.imsdklib.message.api.IMSDKManager
import com.ef.imsdklib.message.model.Group
import com.ef.model.event.CommonRefreshEvent
import com.ef.utils.ItemDecorationUtils
import com.ef.view.EmptyImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Deprecated("since20230109")
class BaseStationGroupListFragment : BaseFragment() {

    private var emptyView: EmptyImageView? = null
    private lateinit var recyclerView: RecyclerView

    private var groupListAdapter: GroupListAdapter? = null
    /**
     * Handed to the adapter as is. loadData only changes its contents and never reassigns it, so
     * the adapter keeps working on the same object.
     */
    private val groupList: MutableList<Group> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_base_station_group_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initRecyclerView()
        // Paired with unregister in onDestroyView so each created view registers once and
        // unregisters once. EventBus throws if the same object registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coming back to this screen shows the current groups without
        // a manual refresh.
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun initView() {
        emptyView = requireView().findViewById(R.id.empty_view)
        recyclerView = requireView().findViewById(R.id.recycler_view)

        bindEmptyView(emptyView, recyclerView)
    }

    private fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(ItemDecorationUtils.getDividerItemDecoration(recyclerView, 1))

        groupListAdapter = GroupListAdapter(groupList)
        recyclerView.adapter = groupListAdapter
    }

    private fun loadData() {
        // The loading state appears only when nothing is listed yet. A reload over existing rows
        // keeps them visible until the new data arrives.
        if (groupList.size == 0) {
            showEmptyLoading(true)
        }

        lifecycleScope.launch{
            // The SDK query runs on the IO dispatcher. The rest of the coroutine resumes on the
            // main thread, where the list and views are changed.
            val dataList = withContext(Dispatchers.IO) {
                IMSDKManager.getIMGroupManager().queryMyGroupList()
            }

            showEmptyLoading(false)
            // A null result leaves the previous rows untouched, while an empty non-null list
            // clears them. Example: 3 rows are shown and the query returns null, so the 3 rows
            // stay and the empty view is hidden.
            if (dataList != null) {
                groupList.clear()
                groupList.addAll(dataList)
            }

            if (groupList.size == 0) {
                showEmptyView(getString(R.string.wrchatview_not_have_more_data), "")
            } else {
                hideEmptyView()
            }
            // Needed because groupList was changed directly. The !! relies on initRecyclerView
            // having run in onViewCreated before any onResume.
            groupListAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Delivered on the main thread. Only events for which containType(0) is true trigger a reload,
     * and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSolveRefreshEvent(event: CommonRefreshEvent) {
        if (event.containType(0))
            loadData()
    }

    private inner class GroupListAdapter(data: MutableList<Group>?) :
        BaseQuickAdapter<Group, BaseViewHolder>(R.layout.contacts_item_with_base_station, data) {

        override fun convert(holder: BaseViewHolder, item: Group) {
            val ivAvatar = holder.getView<ImageView>(R.id.avatar)
            val groupAvatar = GroupAvatarUtil.getAvatar(item.avatar)
            // The stored avatar value goes through GroupAvatarUtil.getAvatar before loading, and
            // 12 is passed straight through to the loader.
            LXGlideImageLoader.getInstance().showRoundGrouAvatar(activity, ivAvatar, groupAvatar, 12)

            holder.setText(R.id.title, item.groupName)
            holder.setText(
                R.id.tv_subtitle,
                getString(R.string.chatgroupsettingactivity_qh) + item.groupId
            )

            // Reattached on every bind so a recycled row opens the group it currently shows. It
            // passes groupId as an Int, with the byte 1 as the second argument.
            holder.itemView.setOnClickListener {
                ChatActivitySkipUtil.startChatActivity(
                    item.groupId.toInt(),
                    1.toByte()
                )
            }
        }
    }
}
