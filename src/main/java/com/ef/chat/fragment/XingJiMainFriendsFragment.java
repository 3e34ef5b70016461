/*
 * Shows the signed-in user's friends as one collapsible group in a list whose group header stays
 * pinned while scrolling. onFirstInit reads the unread new-friend and group-notice counts, queries
 * the friend list, passes it through the presenter's filledData, sorts the result with the pinyin
 * comparator and hands it to the adapter as a single group. The recycler view found in initView is
 * used by initAdapter and initListener, so initView must have run before onFirstInit. Header
 * clicks toggle the group and scroll it to the top; other clicks only show toasts.
 */
package com.ef.chat.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ef.chat.R;
import com.ef.chat.adapter.XingJiFriendsGroupAdapter;
import com.ef.chat.presenter.publicnumberlist.PublicNumberListContract;
import com.ef.chat.presenter.publicnumberlist.PublicNumberListPresenter;
import com.ef.chat.utils.UserPinyinCompatator;
import com.ef.chat.view.fixedheader.PinnedHeaderItemDecoration;
import com.ef.chat.view.fixedheader.PinnedHeaderRecyclerView;
import com.ef.chat.view.fixedheader.entity.ExpandGroupItemEntity;
import com.ef.frame.baseui.BasePresenterFragment;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.ef.utils.ResStringUtil;
import com.pf.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 星际通讯录
 */
public class XingJiMainFriendsFragment extends BasePresenterFragment<PublicNumberListContract.Presenter> implements PublicNumberListContract.View{
    /**
     * Found in initView; every later step that sets the adapter or listeners dereferences it.
     */
    private PinnedHeaderRecyclerView mRecyclerView;
    private XingJiFriendsGroupAdapter mAdapter;
    /**
     * Kept as a field so a header click can scroll the clicked group to the top with zero offset.
     */
    private LinearLayoutManager mLayoutManager;
    private boolean fadeHeader = true;
    /**
     * Unread new-friend count, read once in onFirstInit from the new-friend manager.
     */
    private int newFriendCount=0;
    /**
     * Unread group-notice count, read once in onFirstInit from the group-notify manager.
     */
    private int groupNotiveCount=0;


    /**
     * Friends after the presenter's filledData pass and the pinyin sort; this list becomes the
     * child list of the single group.
     */
    private List<User> sourceDataList;
    /**
     * Created in onFirstInit and used for the one sort of sourceDataList.
     */
    private UserPinyinCompatator pinyinComparator;

    @Override
    protected int getContentLayoutId() {
        return R.layout. espwechatview_fragment_xingji_friends;
    }

    @Override
    protected void initView(View rootView) {
        mRecyclerView = (PinnedHeaderRecyclerView) rootView.findViewById(R.id.recycler_view_osplinkman_friend);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The decoration draws the header of the current group pinned at the top of the list.
        PinnedHeaderItemDecoration mHeaderItemDecoration = new PinnedHeaderItemDecoration();
        mRecyclerView.addItemDecoration(mHeaderItemDecoration);


    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        pinyinComparator = new UserPinyinCompatator();
        sourceDataList = new ArrayList<>();

        newFriendCount = IMSDKManager.getIMNewFriendManager().queryUnReadCount();
        groupNotiveCount = IMSDKManager.getIMGroupNotifyManager().queryUnReadCount();
        List<User> mRawData = new ArrayList<>();
        // The queried friends are copied into mRawData, and what filledData returns is appended to
        // sourceDataList.
        List<User> queryFriendList = IMSDKManager.getIMUserManager().queryFriendList();
        mRawData.addAll(queryFriendList);
        sourceDataList.addAll(mPresenter.filledData(mRawData));

        // Sorting runs after filledData, so the order applies to the presenter's output rather
        // than the raw query result.
        Collections.sort(sourceDataList, pinyinComparator);

        // initAdapter must come before initListener, since the item listeners are set on mAdapter,
        // which is null until initAdapter runs; setData is called last, on the adapter just
        // created.
        initAdapter();
        initListener();
        List<ExpandGroupItemEntity<String, User>> dataList = getDataList(sourceDataList);
        mAdapter.setData(dataList);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // A long press on the pinned header only shows the group-manager toast.
        mRecyclerView.setmPinnedHeaderLongClickListener(new PinnedHeaderRecyclerView.OnPinnedHeaderLongClickListener() {
            @Override
            public void onPinnedHeaderLongClick(int adapterPosition) {
                ToastUtils.showShort(R.string.wechatview_group_manager);

            }
        });

        mRecyclerView.setOnPinnedHeaderClickListener(new PinnedHeaderRecyclerView.OnPinnedHeaderClickListener() {
            @Override
            public void onPinnedHeaderClick(int adapterPosition) {
                // Toggles the expand state of the group at adapterPosition, then scrolls so that
                // group's header sits at the very top.
                mAdapter.switchExpand(adapterPosition);
                mLayoutManager.scrollToPositionWithOffset(adapterPosition, 0);
            }
        });
        mAdapter.setOnItemClickListener(new XingJiFriendsGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(User childEntity, int position) {

                // Shows the friend's remark followed by the localized "clicked" text.
                Toast.makeText(mActivity, childEntity.getReMark() + ResStringUtil.getString(R.string.wechatview_clicked), Toast.LENGTH_SHORT).show();
            }
        });
        mAdapter.setOnItemLongClickListener(new XingJiFriendsGroupAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClickListener(User childEntity, int position) {
                // The long-click toast also appends the item's position.
                ToastUtils.showShort(childEntity.getReMark() + ResStringUtil.getString(R.string.wechatview_long_clicked) + position);
            }
        });
        mAdapter.setOnTitleItemLongClickListener(new XingJiFriendsGroupAdapter.OnTitleItemLongClickListener() {
            @Override
            public void onTitleItemLongClickListener() {
                ToastUtils.showShort(R.string.wechatview_group_manager);
            }
        });
    }



    @Override
    protected void initAdapter() {
        // Each call builds a new adapter and replaces the one on the recycler view, so listeners
        // must be set again afterwards.
        mAdapter = new XingJiFriendsGroupAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * 将所有好友放入同一个分组（我的好友），默认收起
     */
    private List<ExpandGroupItemEntity<String, User>> getDataList(List<User> sourceDataList) {
        // Example: with 30 friends this returns a list of one entity, its parent the localized "my
        // friends" text and its child list those 30 users.
        List<ExpandGroupItemEntity<String, User>> list = new ArrayList<>();

        ExpandGroupItemEntity<String,User> entity = new ExpandGroupItemEntity<>();
        // Starts collapsed, so only the group header row shows until the header is clicked.
        entity.setExpand(false);
        entity.setParent(ResStringUtil.getString(R.string.wechatview_my_friend));
        entity.setChildList(sourceDataList);
        list.add(entity);
        return list;
    }

    @Override
    public void filterDataSuccess(List<User> filledData) {

    }

    @Override
    protected PublicNumberListPresenter initPresenter() {
        // The presenter is bound to this fragment as its view.
        return new PublicNumberListPresenter(this);
    }


}
