/*
 * Shows a pull-to-refresh, sectioned list of chat servers fetched from the getServers endpoint,
 * and lets the user switch the IM connection between the central TCP server and a chosen P2P
 * server. initData requests the list and rebuilds the shared list field as a header, the TCP rows,
 * a second header and the P2P rows. It then notifies the adapter, which binds row types 1 and 2
 * from that same list. Tapping a row posts title-change and socket-type events on EventBus, stores
 * the chosen server name in SPUtils, and rebinds every row so the check marks are recomputed.
 */
package com.ef.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.xml.StubObject;
import com.ef.chat.R;
import com.ef.chat.model.ChatServerBean;
import com.ef.chat.model.ChatServerSection;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.common.http.GetHttpUtil;
import com.ef.common.http.im.ImHelper;
import com.ef.common.http.im.SocketTypeChangeEvent;
import com.ef.common.http.im.udp.UDPConnectBean;
import com.ef.frame.baseui.BaseFragment;
import com.ef.model.event.CommonRefreshEvent;
import com.ef.model.event.UpdatePageSlideTitleEvent;
import com.ef.utils.ResStringUtil;
import com.ef.view.EmptyImageView;
import com.google.gson.Gson;
import com.pf.utilcode.util.SPUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class UdpServerListFragment extends BaseFragment {
    /**
     * Passed as the request tag to TCommonRequestManager with every server-list request.
     */
    private String TAG = "UdpServerListDialogFragment";

    private SmartRefreshLayout mRefreshLayout;

    /**
     * initData clears and refills this same instance, which is the one handed to the adapter
     * constructor, and then calls notifyDataSetChanged; assigning a new list to the field would
     * not reach the adapter.
     */
    private List<ChatServerSection> list = new ArrayList<>();

    private EmptyImageView emptyView;
    private SectionMultipleItemAdapter serverAdapter;
    /**
     * Set only through setData and read only when a row is tapped, where it is attached to
     * UpdatePageSlideTitleEvent; it stays null if setData is never called.
     */
    private StubObject stubObject;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_udp_server_list, container, false);
        initView(view);
        return view;
    }

    /**
     * May be called before or after the view is created, because the object is only read at click
     * time.
     */
    public void setData(StubObject stubObject) {
        this.stubObject = stubObject;
    }

    private void initView(View view) {
        TextView tv_title = view.findViewById(R.id.title);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        mRefreshLayout = view.findViewById(R.id.srl);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built over the still-empty list; rows appear once initData fills it.
        serverAdapter = new SectionMultipleItemAdapter(R.layout.item_text_view, list);
        emptyView = (EmptyImageView) view.findViewById(R.id.empty_view);
        // Starts in the loading state so the screen shows loading until a callback arrives;
        // showEmptyError clears it on failure or an empty response, and hideEmptyView runs after a
        // successful fill.
        emptyView.getQMUIEmptyView().setLoadingShowing(true);
        bindEmptyView(emptyView, recyclerView);
        recyclerView.setAdapter(serverAdapter);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击空页面刷新
                initData();
            }
        });
        // Only pull-down refresh is enabled; each refresh, like a tap on the empty view, reissues
        // the full request.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        // Runs last because both callbacks use mRefreshLayout, serverAdapter and emptyView, which
        // are all assigned above.
        initData();
    }

    /**
     * Sends an asynchronous GET with no parameters. Both callbacks end the refresh animation after
     * 100 ms and update the empty view, so the loading state is cleared however the request ends.
     */
    private void initData() {
        Map<String, String> paramMap = new HashMap<>();
        TCommonRequestManager.getInstance().requestGetByAsyn(TAG, GetHttpUtil.ROOTURL + "/IMServer/system/getServers", paramMap, new BaseRequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                ChatServerBean bean = new Gson().fromJson(result, ChatServerBean.class);
                // Cleared before the null check, so a response without a server block shows an
                // empty list rather than the previous result.
                list.clear();
                mRefreshLayout.finishRefresh(100);
                if (bean == null || bean.getServer() == null) {
                    serverAdapter.notifyDataSetChanged();
                    showEmptyError();
                    return;
                }
                // Resulting order, for example with TCP ids [a, b] and one P2P entry: header, a,
                // b, header, P2P row, five items in all. Both headers are added even when their
                // section is empty.
                list.add(new ChatServerSection(true, ResStringUtil.getString(R.string.wechat_center_server)));
                if (bean.getServer().getTCP() != null) {
                    for (String unitId : bean.getServer().getTCP()) {
                        // TCP entries arrive as bare unit ids, so each one is wrapped in a P2PBean
                        // that carries only the unit id.
                        ChatServerBean.ServerBean.P2PBean p2pBean = new ChatServerBean.ServerBean.P2PBean();
                        p2pBean.setUnitId(unitId);
                        // The first argument is the item type; 1 and 2 pick the layouts registered
                        // in the adapter constructor.
                        list.add(new ChatServerSection(1, p2pBean));
                    }
                }
                list.add(new ChatServerSection(true, ResStringUtil.getString(R.string.wechat_p2p_server)));
                if (bean.getServer().getP2P() != null) {
                    for (ChatServerBean.ServerBean.P2PBean p2pBean : bean.getServer().getP2P()) {
                        list.add(new ChatServerSection(2, p2pBean));
                    }
                }
                serverAdapter.notifyDataSetChanged();
                //隐藏加载中状态页，
                hideEmptyView();
            }

            @Override
            public void onReqFailed(String attachMsg) {
                mRefreshLayout.finishRefresh(100);
                if (!StringUtils.isEmpty(attachMsg)) {
                    ToastUtils.showShort(attachMsg);
                } else {
                    // Falls back to a generic network-error toast when the failure message is null
                    // or empty.
                    ToastUtils.showShort(com.ef.thirdpartycomps.R.string.common_text_network_error_please_again);
                }
                //错误或者超时回调
                showEmptyError();
            }
        });
    }

    /**
     * Turns off the loading spinner before showing the network-error state; tapping that state
     * reruns initData through the empty view's click listener.
     */
    private void showEmptyError() {
        emptyView.getQMUIEmptyView().setLoadingShowing(false);
        emptyView.showNetError();
    }

    /**
     * 刷新会话界面
     */
    private void refreshConversationList() {
       // Posts a CommonRefreshEvent built with 12 on the default bus; only subscribers elsewhere
       // act on it.
       CommonRefreshEvent event = new CommonRefreshEvent(12);
       EventBus.getDefault().post(event);
    }

    /**
     * Section adapter over the fragment's list. Header items use the layout passed to the
     * constructor and are bound in convertHeader, while types 1 and 2 use the layouts added below.
     */
    public class SectionMultipleItemAdapter extends BaseSectionQuickAdapter<ChatServerSection, BaseViewHolder> {

        public SectionMultipleItemAdapter(int layoutResId, List<ChatServerSection> data) {
            super(layoutResId, data);
            addItemType(1, R.layout.item_text_view_value);
            addItemType(2, R.layout.item_dialog_server_list);
        }

        @Override
        protected void convertHeader(BaseViewHolder helper, ChatServerSection item) {
            helper.setText(R.id.tv_title, item.header);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChatServerSection item) {
            // Dispatches on the item type that initData gave each ChatServerSection.
            switch (helper.getItemViewType()) {
                case 1:
                    helper.setText(R.id.tv_title, item.getBean().getUnitId());
                    // Read once per bind. The click listener below captures this value, so its
                    // early return reflects the state at bind time; notifyDataSetChanged refreshes
                    // it after each switch.
                    int currentSocketType = ImHelper.getCurrentSocketType();
                    // 1 为TCP连接
                    if (currentSocketType == 1) {
                        helper.setVisible(R.id.iv_checked, true);
                    } else {
                        helper.setVisible(R.id.iv_checked, false);
                    }
                    // Switching to TCP posts the title event with the main-group caption, saves
                    // the central-server caption as the server name, posts
                    // SocketTypeChangeEvent(1), records type 1 in ImHelper, and then rebinds every
                    // row.
                    helper.getView(R.id.cl_root).setOnClickListener(v -> {
                        //选中点击无效
                        if (currentSocketType == 1) {
                            return;
                        }

                        // 发布标题改变事件
                        EventBus.getDefault().post(new UpdatePageSlideTitleEvent(ResStringUtil.getString(R.string.notification_group_main), stubObject));
                        // 存储到缓存
                        SPUtils.getInstance().put("sp_udp_server_name", ResStringUtil.getString(R.string.wechat_center_server));
                        EventBus.getDefault().post(new SocketTypeChangeEvent(1));
                        //设置当前的SocketType类型
                        ImHelper.setCurrentSocketType(1);
                        notifyDataSetChanged();
                    });
                    break;
                case 2:
                    helper.setText(R.id.tv_name, item.getBean().getConnServerName());
                    helper.setText(R.id.tv_name2, item.getBean().getServerId());
                    // Shown as ip:port, for example ip h and port 9000 give h:9000.
                    String address = item.getBean().getExternalUdpAddressIp() + ":" + item.getBean().getExternalUdpAddressPort();
                    helper.setText(R.id.tv_address, address);
                    // Defaults to an empty string when nothing is stored, so no row matches until
                    // an id has been saved.
                    String id = SPUtils.getInstance().getString("sp_udp_serverid", "");
                    // 1.判断是处于udp聊天形态（3 为UDP连接）
                    if (ImHelper.getCurrentSocketType() == 3) {
                        // 2.判断id相同则加上选中按钮
                        if (id.equals(item.getBean().getConnServerId())) {
                            helper.setVisible(R.id.iv_checked, true);
                        } else {
                            helper.setVisible(R.id.iv_checked, false);
                        }
                    } else {
                        helper.setVisible(R.id.iv_checked, false);
                    }

                    // Unlike the type 1 branch, a tap here always acts, even on the server that is
                    // already checked, and it neither calls ImHelper.setCurrentSocketType nor
                    // writes sp_udp_serverid. The socket-type event is posted sticky, so a
                    // subscriber that registers later still receives it.
                    helper.getView(R.id.re_root).setOnClickListener(v -> {
                        // 发布标题改变事件
                        EventBus.getDefault().post(new UpdatePageSlideTitleEvent(item.getBean().getConnServerName(), stubObject));
                        // 存储到缓存
                        SPUtils.getInstance().put("sp_udp_server_name", item.getBean().getConnServerName());
                        // 发布选中的UDP 聊天服务器id
                        UDPConnectBean udpBean = new UDPConnectBean();
                        // Only the connection server id is copied into the event payload.
                        udpBean.setConnServerId(item.getBean().getConnServerId());
                        SocketTypeChangeEvent event = new SocketTypeChangeEvent(3, udpBean);
                        EventBus.getDefault().postSticky(event);
                        //刷新会话列表界面
                        refreshConversationList();
                        // 刷新其他item
                        notifyDataSetChanged();
                    });

                    break;
            }
        }
    }
}
