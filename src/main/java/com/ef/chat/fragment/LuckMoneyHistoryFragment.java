/*
 * Shows the signed-in user's red packet records, sent or received depending on the "type" argument
 * given to newInstance, in a list with pull-to-refresh and load-more. Creating the view wires the
 * views and the refresh listener, then reads the argument and starts an automatic refresh. That
 * refresh resets page to 1 and calls requestData, which fetches ten records per page and appends
 * them to mRecords, the list the adapter renders. page is shared by both listener callbacks and
 * the response handlers, and it is stepped back when a load-more brings nothing, so the same page
 * is asked for again.
 */
package com.ef.chat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.R;
import com.ef.chat.model.RedPacketHistoryBean;
import com.ef.chat.model.UserEvent;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.frame.baseui.BaseFragment;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.ef.view.recycleviewhelper.CommonAdapter;
import com.ef.view.recycleviewhelper.base.ViewHolder;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 红包历史记录
 */

public class LuckMoneyHistoryFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Computed once, when the class is initialised, from the TalkChainUrl property; the request
     * path in requestData is appended to it.
     */
    public static final String BASE_URL = EnvironmentVariable.getProperty("TalkChainUrl") + "/tcserver/";
    private ImageView ivAvatar;
    private TextView tvUsername;
    private TextView tvMoney;
    private TextView tvTips;
    private RecyclerView recycleview;
    private SmartRefreshLayout refreshLayout;
    /**
     * Passed with every request in requestData and again to cannelRequest in onDestroyView, so
     * teardown names the same tag.
     */
    private final String TAG = "LuckMoneyHistoryActivity";
    /**
     * Backing list for myAdapter: cleared when page 1 is requested and appended to on each
     * successful response.
     */
    private List<RedPacketHistoryBean.GetRedPacketRecordListBean> mRecords;
    private MyAdapter myAdapter;
    /**
     * 1-based page index sent as the page parameter; it is raised before a load-more and lowered
     * again if that load brings nothing.
     */
    private int page = 1;
    /**
     * Read from the arguments; "send" selects sent records, and any other value selects received
     * ones.
     */
    private String type;
    private View rootView;

    private Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.wechatview_fragment_luck_history, container, false);
        // Order matters: the views must exist before the listener is attached, and the listener
        // must be set before initData calls autoRefresh, which fires onRefresh.
        initView();
        initListener();
        initData();
        // Registered here and unregistered in onDestroyView, so solveUserEvent is only called
        // while the view exists.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TCommonRequestManager.cannelRequest(TAG);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores type in the arguments; initData reads it through getArguments(), so the fragment must
     * be built with this method or given the same argument.
     */
    public static LuckMoneyHistoryFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        LuckMoneyHistoryFragment fragment = new LuckMoneyHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        ivAvatar = rootView.findViewById(R.id.iv_avatar);
        tvUsername = rootView.findViewById(R.id.tv_username);
        tvMoney = rootView.findViewById(R.id.tv_money);
        tvTips = rootView.findViewById(R.id.tv_tips);
        recycleview = rootView.findViewById(R.id.recycleview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycleview.setLayoutManager(layoutManager);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(true);

    }

    private void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances before the request; the response handlers lower page again if this page
                // fails or yields nothing.
                page++;
                requestData(type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes requestData clear the list before it fetches.
                page = 1;
                requestData(type);
            }
        });
    }

    private void initData() {
        // Throws if the fragment was created without arguments.
        type = getArguments().getString("type");
        if ("send".equals(type)) {
            tvTips.setVisibility(View.GONE);
        }
        // The chatUserId property must be a decimal integer or parseInt throws; that user's remark
        // and avatar fill the header.
        User user = IMSDKManager.getIMUserManager().queryUserInfo(Integer.parseInt(EnvironmentVariable.getProperty("chatUserId")));
        tvUsername.setText(user.getReMark());
        LXGlideImageLoader.getInstance().showRoundUserAvatar(ivAvatar.getContext(), ivAvatar, user.getAvatar(), 12);
        mRecords = new ArrayList<>();
        myAdapter = new MyAdapter(getActivity(), R.layout.wechatview_item_red_obtain_history, mRecords, type);
        recycleview.setAdapter(myAdapter);
        refreshLayout.setEnableAutoLoadMore(true);
        // Starts the first load by firing onRefresh, which sets page to 1 and calls requestData.
        refreshLayout.autoRefresh();
    }


    private void requestData(String type) {
        // A page-1 request empties the list before the fetch, so a refresh replaces rows instead
        // of duplicating them.
        if (page == 1) {
            mRecords.clear();
            myAdapter.notifyDataSetChanged();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", EnvironmentVariable.getUserName());
        // Server type code: "send" maps to "2"; any other type, including null, maps to "1".
        params.put("type", "send".equals(type) ? "2" : "1");
        params.put("pagesize", "10");
        params.put("page", String.valueOf(page));
        TCommonRequestManager.getInstance().requestGetByAsyn(TAG, BASE_URL + "redpacket/redPacketRecord", params, new BaseRequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                // Stays false unless the body parses and reports success; a load-more that ends
                // with it false rolls page back.
                boolean loaded = false;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString gives "" for a missing field, so any body without result equal to
                    // "success" leaves the list unchanged.
                    String errorCode = jsonObject.optString("result");
                    if (errorCode.equals("success")) {
                        RedPacketHistoryBean historyBean = com.alibaba.fastjson.JSONObject.parseObject(result, RedPacketHistoryBean.class);
                        // Appends, so each later page extends the earlier ones; page 1 starts from
                        // the list cleared in requestData.
                        mRecords.addAll(historyBean.getGetRedPacketRecordList());
                        loaded = true;
                        // Walks the whole list, earlier pages included, and renames coin PWR to
                        // WCX only when the APPID property is WeCoOwn; records already renamed no
                        // longer match.
                        for (RedPacketHistoryBean.GetRedPacketRecordListBean history : mRecords) {
                            if ("WeCoOwn".equals(EnvironmentVariable.getProperty("APPID")) && "PWR".equals(history.getCoinName())) {
                                history.setCoinName("WCX");
                            }
                        }
                        // The header shows the page object's allRow value, not a sum of the
                        // amounts.
                        tvMoney.setText(historyBean.getPage().getAllRow() + "");
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                myAdapter.notifyDataSetChanged();
                // Page 1 ends the refresh animation and any other page ends load-more, in both
                // cases after a 100 ms delay.
                if (page == 1) {
                    refreshLayout.finishRefresh(100);
                } else {
                    refreshLayout.finishLoadMore(100);
                    if (!loaded) {
                        // Rolling back means the next load-more asks for the same page again: a
                        // failed page 3 leaves page at 2.
                        page--;
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // On failure the rows stay as they were, apart from the page-1 clear already done
                // in requestData.
                myAdapter.notifyDataSetChanged();
                if (page == 1) {
                    refreshLayout.finishRefresh(100);
                } else {
                    refreshLayout.finishLoadMore(100);
                    page--;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.but_send) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void solveUserEvent(UserEvent userEvent) {
        // Only event type 3 redraws the rows; the list is not fetched again.
        if (userEvent.getEventType() == 3) {
            myAdapter.notifyDataSetChanged();
        }
    }

    private class MyAdapter extends CommonAdapter<RedPacketHistoryBean.GetRedPacketRecordListBean> {
        /**
         * The fragment's type, fixed at construction; it decides how each row is named.
         */
        String type;

        public MyAdapter(Context context, int layoutId, List<RedPacketHistoryBean.GetRedPacketRecordListBean> datas, String type) {
            super(context, layoutId, datas);
            this.type = type;
        }

        @Override
        protected void convert(ViewHolder holder, RedPacketHistoryBean.GetRedPacketRecordListBean history, int position
        ) {
            LinearLayout llContainer = holder.getView(R.id.ll_container);
            ImageView iv_icon = holder.getView(R.id.iv_icon);
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_money = holder.getView(R.id.tv_money);

            LinearLayout ll_best_layout = holder.getView(R.id.ll_best_layout);
            ImageView iv_best = holder.getView(R.id.iv_best);
            // Sent rows are named by packet kind: type 0 uses the fight-red text and any other
            // type the ordinary-red text. Received rows show the user name, or the user id when
            // the name is null.
            if (type.equals("send")) {
                if (history.getType() == 0) {
                    tv_name.setText(R.string.wechatview_fight_red);
                } else {
                    tv_name.setText(R.string.wechatview_ordinary_red);
                }
            } else {
                if (history.getUserName() != null) {
                    tv_name.setText(history.getUserName());
                } else {
                    tv_name.setText(history.getUserId());
                }
            }
            tv_time.setText(history.getTimestamp());
            // The amount is shown with five decimals and then the coin name, so 1.5 PWR becomes
            // "1.50000 PWR".
            tv_money.setText(retainAsignDecimals(history.getTotalMoney(), 5) + " " + history.getCoinName());
        }
    }

    /**
     * Rounds half-up to asignDecimalNum places on a BigDecimal built from Double.toString, so the
     * printed decimal is rounded rather than the exact binary value: 2.675 at 2 places gives
     * "2.68". Zero, including -0.0, returns "0" with no padding.
     */
    public static String retainAsignDecimals(double newMum, int asignDecimalNum) {
        if (newMum == 0) {
            return "0";
        }

        return new BigDecimal(Double.toString(newMum)).setScale(asignDecimalNum,
                BigDecimal.ROUND_HALF_UP).toString();

    }
}
