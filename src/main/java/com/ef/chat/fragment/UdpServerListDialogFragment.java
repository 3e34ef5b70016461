/*
 * Shows a dialog listing chat servers fetched from "/IMServer/system/getServers", split into a
 * centre-server section and a p2p-server section. initData fills the shared list that backs
 * SectionMultipleItemAdapter. A QMUIEmptyView shows a spinner until data arrives, or a retry
 * message after an error. Tapping a row stores the chosen server name through SPUtils and posts
 * EventBus events: a page title update carrying stubObject, a SocketTypeChangeEvent, and a
 * conversation-list refresh. The dialog is then dismissed. setData should be called before showing
 * so that the title event carries a stubObject.
 */
package com.ef.chat.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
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
import com.ef.model.event.CommonRefreshEvent;
import com.ef.model.event.UpdatePageSlideTitleEvent;
import com.ef.utils.ResStringUtil;
import com.google.gson.Gson;
import com.pf.utilcode.util.SPUtils;
import com.pf.utilcode.util.ScreenUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class UdpServerListDialogFragment extends DialogFragment {

    /**
     * Tags the server-list request so that onDestroyView can cancel it by the same value.
     */
    private String TAG = "UdpServerListDialogFragment";


    private SectionMultipleItemAdapter serverAdapter;
    /**
     * Passed to the adapter by reference; initData clears and refills it and then notifies the
     * adapter.
     */
    private List<ChatServerSection> list = new ArrayList<>();
    /**
     * Only forwarded inside UpdatePageSlideTitleEvent; it stays null unless setData was called.
     */
    private StubObject stubObject;
    private QMUIEmptyView emptyView;

    @Override
    public void onStart() {
        super.onStart();
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        //设置dialog宽高
        getDialog().getWindow().setLayout(width - 100, height - 400);
        //设置dialog 居中显示
        getDialog().getWindow().setGravity(Gravity.CENTER);
        //外部是否可以取消dialog
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置dialog
        setStyle(DialogFragment.STYLE_NORMAL, com.ef.thirdpartycomps.R.style.common_dialog_fullscreen);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_chat_udp_server_list, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a getServers request that is still pending, so its callback does not touch views
        // that are gone.
        TCommonRequestManager.cannelRequest(TAG);
    }

    public void setData(StubObject stubObject) {
        this.stubObject = stubObject;
    }

    private void initView(View view) {
        TextView title = view.findViewById(R.id.title);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        serverAdapter = new SectionMultipleItemAdapter(R.layout.item_text_view, list);
        emptyView = view.findViewById(R.id.empty_view);
        // Starts in the loading state with no title or detail until the first response comes back.
        emptyView.setLoadingShowing(true);
        emptyView.setTitleText(null);
        emptyView.setDetailText(null);
        recyclerView.setAdapter(serverAdapter);

        // Clicking the empty view re-requests the list, which is how the retry message works.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        initData();
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        // Plain GET request with no parameters.
        TCommonRequestManager.getInstance().requestGetByAsyn(TAG, GetHttpUtil.ROOTURL + "/IMServer/system/getServers", map, new BaseRequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                Gson gson = new Gson();
                ChatServerBean chatServerBean = gson.fromJson(result, ChatServerBean.class);
                // Cleared before the response is checked, so a response without a server block
                // leaves an empty list and shows the error state.
                list.clear();
                if (chatServerBean != null && chatServerBean.getServer() != null) {
                    // Both section headers are added whenever a server block exists, even when the
                    // entries under a header are null.
                    list.add(new ChatServerSection(true, ResStringUtil.getString(R.string.wechat_center_server)));
                    if (chatServerBean.getServer().getTCP() != null) {
                        for (String serverName : chatServerBean.getServer().getTCP()) {
                            // Centre servers arrive as bare names, so each is wrapped in a P2PBean
                            // with only unitId set and given item type 1.
                            ChatServerBean.ServerBean.P2PBean p2PBean = new ChatServerBean.ServerBean.P2PBean();
                            p2PBean.setUnitId(serverName);
                            list.add(new ChatServerSection(1, p2PBean));
                        }
                    }
                    list.add(new ChatServerSection(true, ResStringUtil.getString(R.string.wechat_p2p_server)));
                    if (chatServerBean.getServer().getP2P() != null) {
                        for (ChatServerBean.ServerBean.P2PBean p2PBean : chatServerBean.getServer().getP2P()) {
                            list.add(new ChatServerSection(2, p2PBean));
                        }
                    }
                    serverAdapter.notifyDataSetChanged();

                    // Hides the empty view only on success; it stays visible on failure.
                    emptyView.setVisibility(View.GONE);
                } else {
                    serverAdapter.notifyDataSetChanged();
                    showEmptyError();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Shows the server's error message if there is one, otherwise a generic network
                // error.
                if (!StringUtils.isEmpty(errorMsg)) {
                    ToastUtils.showShort(errorMsg);
                } else {
                    ToastUtils.showShort(com.ef.thirdpartycomps.R.string.common_text_network_error_please_again);
                }
                showEmptyError();
            }
        });
    }


    /**
     * Header rows use the layout passed to the constructor. Item types 1 and 2, the same numbers
     * initData gives each ChatServerSection, map to their own row layouts.
     */
    public class SectionMultipleItemAdapter extends BaseSectionQuickAdapter<ChatServerSection, BaseViewHolder> {

        public SectionMultipleItemAdapter(int layoutResId, List data) {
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

            switch (helper.getItemViewType()) {
                case 1:
                    helper.setText(R.id.tv_title, item.getBean().getUnitId());
                    // Read when the row is bound. Every type-1 row shares this check, so every
                    // centre-server row shows the tick while socket type 1 is active.
                    int currentType = ImHelper.getCurrentSocketType();
                    if (currentType == 1) {
                        helper.setVisible(R.id.iv_checked, true);
                    } else {
                        helper.setVisible(R.id.iv_checked, false);
                    }
                    helper.getView(R.id.cl_root).setOnClickListener(v -> {
                        //如果已经选择了当前的  Socketype就直接关闭Dialog
                        if (currentType == 1) {
                            dismiss();
                            return;
                        }
                        // Switching to type 1 stores the centre-server label as the name and posts
                        // a non-sticky SocketTypeChangeEvent.
                        EventBus.getDefault().post(new UpdatePageSlideTitleEvent(ResStringUtil.getString(R.string.notification_group_main), stubObject));
                        SPUtils.getInstance().put("sp_udp_server_name", ResStringUtil.getString(R.string.wechat_center_server));
                        EventBus.getDefault().post(new SocketTypeChangeEvent(1));
                        //刷新会话列表
                        refreshConversationList();
                        dismiss();

                    });

                    break;
                case 2:
                    helper.setText(R.id.tv_name, item.getBean().getConnServerName());
                    helper.setText(R.id.tv_name2, item.getBean().getServerId());
                    // Displays the external UDP endpoint as the IP, a colon, then the port.
                    String addresss = item.getBean().getExternalUdpAddressIp() + ":" + item.getBean().getExternalUdpAddressPort();
                    helper.setText(R.id.tv_address, addresss);
                    String serverIds = SPUtils.getInstance().getString("sp_udp_serverid", "");
                    // The tick needs both socket type 3 and a stored "sp_udp_serverid" equal to
                    // this row's connServerId; this dialog never writes that key itself.
                    if (ImHelper.getCurrentSocketType() == 3 && serverIds.equals(item.getBean().getConnServerId())) {
                        helper.setVisible(R.id.iv_checked, true);
                    } else {
                        helper.setVisible(R.id.iv_checked, false);
                    }
                    // Unlike type 1, this has no early return, so tapping the already-selected p2p
                    // server posts every event again.
                    helper.getView(R.id.re_root).setOnClickListener(v -> {
                        EventBus.getDefault().post(new UpdatePageSlideTitleEvent(item.getBean().getConnServerName(), stubObject));
                        SPUtils.getInstance().put("sp_udp_server_name", item.getBean().getConnServerName());
                        UDPConnectBean udpConnectBean = new UDPConnectBean();
                        udpConnectBean.setConnServerId(item.getBean().getConnServerId());
                        SocketTypeChangeEvent event = new SocketTypeChangeEvent(3, udpConnectBean);
                        // Posted sticky, unlike the type-1 switch, so a subscriber that registers
                        // later still receives the last selection.
                        EventBus.getDefault().postSticky(event);
                        //刷新会话列表
                        refreshConversationList();
                        dismiss();

                    });
                    break;
            }

        }


    }

    /**
     * Switches the empty view from the spinner to the network-error title and the tap-to-retry
     * detail; both failure paths call it.
     */
    private void showEmptyError() {
        emptyView.setLoadingShowing(false);
        emptyView.setTitleText(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_network_error_please_again));
        emptyView.setDetailText(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_click_blank_retry));
    }

    /**
     * Called after each server switch, but not when a type-1 row is tapped while type 1 is already
     * active.
     */
    private void refreshConversationList() {
        //刷新会话列表
        CommonRefreshEvent refreshEvent = new CommonRefreshEvent(12, 0);
        EventBus.getDefault().post(refreshEvent);
    }
}
