/*
 * Shows the details of one red packet from a chat message. The IMStruct002 passed in the Intent
 * carries a JSON message that fills the header (leave message, unit, count and total) at once.
 * requestData then sends a GET to the server, and its reply overwrites the amount, totals and
 * remarks and fills the claim list. MyAdapter renders that list from mRecords, the list shared
 * with the request callback. The activity is registered on EventBus from onCreate to onDestroy so
 * that avatar-change events can redraw the rows.
 */
package com.ef.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.R;
import com.ef.chat.fragment.LuckMoneyHistoryFragment;
import com.ef.chat.model.RedPackageObtainModel;
import com.ef.chat.model.UserEvent;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.User;
import com.ef.view.recycleviewhelper.CommonAdapter;
import com.ef.view.recycleviewhelper.base.ViewHolder;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.google.gson.Gson;
import com.pf.utilcode.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.sf.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LuckMoneyDetailActivity extends BaseChatActivity implements View.OnClickListener {

    private TextView tvUsername;
    private ImageView ivAvatar;
    private TextView tvTitle;
    private boolean isLuckMode = true;
    private TextView tvYilingqu;
    private TextView tvLeaveMessage;
    private TextView tvMoney;
    private TextView tvUnit;
    private RecyclerView recycleview;
    /**
     * Backing list owned by myAdapter; requestData clears it and the success callback appends to
     * it, so the adapter must be built before the first request.
     */
    private List<RedPackageObtainModel.ListBean> mRecords;
    private MyAdapter myAdapter;
    private RelativeLayout llBottom;
    private TextView tvStatistics;
    /**
     * Copied from the message's getToUserType(); 0 selects the one-to-one flow, any other value
     * selects the group flow.
     */
    private byte chatType;
    private TextView tvRecord;
    /**
     * Parsed server reply; MyAdapter.convert reads its red packet type, which is safe only because
     * rows are added after model has been set.
     */
    private RedPackageObtainModel model;
    private boolean isGroup = false;
    private IMStruct002 imStruct002;
    /**
     * Parsed message JSON, never left null after initData, so later optString/optInt calls fall
     * back to empty or zero defaults instead of throwing.
     */
    private JSONObject jsonObject;
    private boolean isRob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run before initData, because initData writes into the views it looks up.
        setContentView(R.layout.wechatview_activity_luck_money_detail);
        initView();
        initListener();
        initData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the detail screen with isRob set to false.
     */
    public static void start(Context context, IMStruct002 imStruct002) {
        startRob(context, imStruct002, false);
    }

    /**
     * The struct is passed as a Serializable extra, and initData reads it back under the same
     * "imStruct002" key.
     */
    public static void startRob(Context context, IMStruct002 imStruct002, boolean rob) {
        Intent intent = new Intent(context, LuckMoneyDetailActivity.class);
        intent.putExtra("imStruct002", imStruct002);
        intent.putExtra("isRob", rob);
        context.startActivity(intent);
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        // The shared title bar's save button is reused as the "records" entry, and onClick routes
        // it to LuckMoneyHistoryActivity.
        tvRecord = (TextView) findViewById(com.ef.mobilecomps.R.id.tv_save);
        tvRecord.setVisibility(View.VISIBLE);
        tvRecord.setText(R.string.wrchatview_red_jilu);
        tvRecord.setOnClickListener(this);
        ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
        tvUsername = (TextView) findViewById(R.id.tv_username);
        tvLeaveMessage = (TextView) findViewById(R.id.tv_leave_message);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvUnit = (TextView) findViewById(R.id.tv_unit);
        recycleview = (RecyclerView) findViewById(R.id.recycleview);
        tvStatistics = (TextView) findViewById(R.id.statistics);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Auto-measure, together with nested scrolling turned off below, lets the list size itself
        // to its rows instead of scrolling on its own.
        layoutManager.setAutoMeasureEnabled(true);

        llBottom = (RelativeLayout) findViewById(R.id.ll_bottom);
        tvYilingqu = (TextView) findViewById(R.id.tv_yilingqu);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setHasFixedSize(true);
        recycleview.setNestedScrollingEnabled(false);
    }

    private void initData() {
        tvTitle.setText(R.string.wrchatview_red_detail);
        imStruct002 = (IMStruct002) getIntent().getSerializableExtra("imStruct002");
        isRob = getIntent().getBooleanExtra("isRob", false);
        try {
            // A message that is not valid JSON lands in the catch, which leaves the header texts
            // unset.
            jsonObject = JSONObject.fromObject(imStruct002.getMessage());
            tvLeaveMessage.setText(jsonObject.optString("leaveMessage"));
            tvUnit.setText(jsonObject.optString("assetUnit"));
            // Defaults to 1 when the message has no count.
            int count = jsonObject.optInt("count", 1);
            // A missing totalMoney gives optString "", so Double.valueOf throws and the statistics
            // line stays empty, while the leave message and unit are already set.
            String money = LuckMoneyHistoryFragment.retainAsignDecimals(Double.valueOf(jsonObject.optString("totalMoney")), 5);
            tvStatistics.setText(getResources().getString(R.string.im_red_package_detail_tip, "" + count, money, jsonObject.optString("assetUnit")));
        } catch (Exception e) {
            LogUtils.e(e);
            // jsonObject is still null only if the parse itself failed, and an empty object keeps
            // requestData and the adapter working with default values.
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
        }
        // The user lookup and the flow choice below run even when the JSON step failed.
        chatType = imStruct002.getToUserType();
        User user = IMSDKManager.getIMUserManager().
                queryUserInfo(imStruct002.getFromUserId());
        tvUsername.setText(user.getReMark());
        LXGlideImageLoader.getInstance().showRoundUserAvatar(ivAvatar.getContext(), ivAvatar, user.getAvatar(), 12);

        mRecords = new ArrayList<>();
        myAdapter = new MyAdapter(this, R.layout.wechatview_item_red_obtain_record, mRecords);
        recycleview.setAdapter(myAdapter);

        // Both branches end in requestData, but only the group branch shows the bottom bar.
        if (chatType == 0) {

            initPersonalData();
        } else {
            isGroup = true;
            initGroupRedPackageData();
        }
    }

    private void requestData() {
        // Clearing first means a repeated request replaces the rows instead of appending
        // duplicates.
        mRecords.clear();
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", EnvironmentVariable.getUserName());
        // A missing trusteeshipCoinId is sent as "0", and a missing packetId as "".
        param.put("trusteeshipCoinId", "" + jsonObject.optInt("trusteeshipCoinId"));
        param.put("packetId", jsonObject.optString("packetId", ""));
        param.put("imUserId", EnvironmentVariable.getProperty("chatUserId"));
        // The loading dialog is dismissed first thing in both onReqSuccess and onReqFailed.
        showLoading(com.ef.thirdpartycomps.R.string.common_text_please_wait);
        TCommonRequestManager.getInstance(this)
                .requestGetByAsyn(TAG, EnvironmentVariable.getProperty("TalkChainUrl") + "/tcserver/redpacket/grabRedPacket",
                        param, new BaseRequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        dismissLoading();
                        try {
                            // A body that Gson turns into nothing gives null, which is handled
                            // just below with a fetch-failure toast.
                            model = new Gson().fromJson(result, RedPackageObtainModel.class);

                            if (model == null) {
                                ToastUtil.showToast(AppContext.getInstance(), R.string.wrchatview_get_data_fail);
                                return;
                            }
                            // -1, -2 and -3 are status codes rather than amounts
                            double error_money = model.getData();
                            // Example: data 0.5 is shown through retainAsignDecimals; -1 shows
                            // model.getCoin() instead; -3 shows "0.00000".
                            if (error_money != -1.0 &&
                                    error_money != -2.0 &&
                                    error_money != -3.0) {
                                tvMoney.setText(LuckMoneyHistoryFragment.retainAsignDecimals(error_money, 5));
                            } else if (error_money == -3.0) {
                                tvMoney.setText("0.00000");
                            } else if (error_money == -1.0) {
                                tvMoney.setText(LuckMoneyHistoryFragment.retainAsignDecimals(model.getCoin(), 5));
                            } else {

                                // Reached only for -2, which also shows a zero amount.
                                tvMoney.setText("0.00000");
                            }
                        // New rows go into the list the adapter already holds, so
                        // notifyDataSetChanged is enough to redraw.
                        if (model.getList() != null) {
                            mRecords.addAll(model.getList());
                            myAdapter.notifyDataSetChanged();
                        }
                            // The server's red packet totals replace the values that initData took
                            // from the message, but the unit still comes from the message JSON.
                            String totalMoney = LuckMoneyHistoryFragment.retainAsignDecimals(model.getRedPacket().getTotalMoney(), 5);
                            tvStatistics.setText(getResources().getString(R.string.im_red_package_detail_tip, "" + model.getRedPacket().getTotalSize(), totalMoney, jsonObject.optString("assetUnit")));
                            tvLeaveMessage.setText(model.getRedPacket().getRemarks());
                            tvUnit.setText(jsonObject.optString("assetUnit"));

                            // Shows claimed versus total, for example "3" rows out of a total size
                            // of "5".
                            tvYilingqu.setText(getResources().getString(R.string.im_red_package_detail_yijingqu, "" + model.getList().size(), "" + model.getRedPacket().getTotalSize()));

                        } catch (Exception e) {
                            // Any failure after the amount has been set, such as a missing red
                            // packet object, leaves that amount on screen and shows a data-error
                            // toast.
                            LogUtils.e(e);
                            ToastUtil.showToast(AppContext.getInstance(), R.string.wrchatview_data_error);
                        }

                    }

                        @Override
                        public void onReqFailed (String errorMsg){
                            dismissLoading();
                            ToastUtil.showToast(AppContext.getInstance(), R.string.wrchatview_online_error);
                        }
                    });

        }


        private void initListener () {

        }

        private void initPersonalData () {
            //个人
            requestData();
        }

        private void initGroupRedPackageData () {
            //群主要显示抢包记录
            llBottom.setVisibility(View.VISIBLE);
            //调用接口
            requestData();
        }

        @Override
        public void onClick (View v){
            // Only the reused title-bar button is wired to this listener.
            if (v.getId() == com.ef.mobilecomps.R.id.tv_save) {
                LuckMoneyHistoryActivity.start(this);
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void solveUserEvent (UserEvent event){
            // Type 3 redraws every row, so each one queries user info again and reloads its
            // avatar.
            if (event.getEventType() == 3) {
                //更新头像
                myAdapter.notifyDataSetChanged();
            }
        }

        /**
         * Binds one claim record per row, resolving the claimer's name and avatar locally from the
         * IM user store.
         */
        private class MyAdapter extends CommonAdapter<RedPackageObtainModel.ListBean> {

            /**
             * One formatter per adapter, used only from binding on the main thread.
             */
            private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            public MyAdapter (Context context,int layoutId, List<RedPackageObtainModel.ListBean> datas){
                super(context, layoutId, datas);
            }

            @Override
            protected void convert (ViewHolder holder, RedPackageObtainModel.ListBean item,
            int position){
                TextView tvBest = (TextView) holder.getView(R.id.tv_best);
                LinearLayout llContainer = (LinearLayout) holder.getView(R.id.ll_container);
                ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvItemMoney = (TextView) holder.getView(R.id.tv_money);
                LinearLayout llBestLayout = (LinearLayout) holder.getView(R.id.ll_best_layout);
                ImageView ivBest = (ImageView) holder.getView(R.id.iv_best);

                // imUserId arrives as a string and is parsed to an Integer for the lookup.
                User user = IMSDKManager.getIMUserManager().
                        queryUserInfo(Integer.valueOf(item.getImUserId()));
                tvName.setText(user.getReMark());
                LXGlideImageLoader.getInstance().showRoundUserAvatar(LuckMoneyDetailActivity.this, ivIcon, user.getAvatar(), 10);

                // getTime() is treated as epoch milliseconds.
                tvTime.setText(dateFormat.format(new Date(item.getTime())));
                ivBest.setVisibility(item.getBest() == 1 ? View.VISIBLE : View.GONE);
                tvItemMoney.setText(LuckMoneyHistoryFragment.retainAsignDecimals(item.getCoin(), 5) + " " + jsonObject.optString("assetUnit"));

                // The "best" label shows for records flagged 1, then is hidden again for
                // one-to-one packets and for red packets of type 1, while ivBest follows only the
                // flag.
                tvBest.setVisibility(item.getBest() == 1 ? View.VISIBLE : View.GONE);
                if (imStruct002.getToUserType() == 0) {
                    tvBest.setVisibility(View.GONE);
                }
                if (model.getRedPacket().getType() == 1) {
                    tvBest.setVisibility(View.GONE);
                }
            }
        }
    }
