package com.ef.chat.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.xml.StubObject;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.common.contacts.ClearEditText;
import com.ef.common.http.GetHttpUtil;
import com.ef.common.http.im.BaseStationChangeEvent;
import com.ef.model.event.CommonRefreshEvent;
import com.ef.thirdpartycomps.R;
import com.ef.utils.ResStringUtil;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.ScreenUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 代码为空-请根据自己业务填充
 */
public class BaseStationListDialogFragment extends DialogFragment{

private String TAG="BaseStationListFragment";
    private StubObject stubObject;
    private ClearEditText searchEditext;
        /**
     * 服务器列表
     */
    private  List<String> serverList =new ArrayList<>();

    private MyAdapter serverAdapter;
    /**
     * Load data is displayed when the exception has occurred
     */
    private QMUIEmptyView emptyView;

    public BaseStationListDialogFragment() {
    }


    @Override
    public void onStart() {
        super.onStart();
        //设置对话框大小为屏幕的一大部分
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        getDialog().getWindow().setLayout(width - 100, height - 400);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_fullscreen);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.ef.chat.R.layout.dialog_fragment_chat_basestation_list, container, false);
        initView(rootView);
        initData();
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TCommonRequestManager.cannelRequest(TAG);
    }

    public void setData(StubObject stubObject) {
        this.stubObject = stubObject;
    }

    private void initView(View rootView) {
        TextView title = (TextView) rootView.findViewById(com.ef.chat.R.id.title);
        RecyclerView recyclerView = rootView.findViewById(com.ef.chat.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        serverAdapter = new MyAdapter(serverList);
        emptyView = rootView.findViewById(com.ef.chat.R.id.empty_view);
        searchEditext=rootView.findViewById(com.ef.chat.R.id.filter_edit);
        recyclerView.setAdapter(serverAdapter);
        //如果数据加载出错，点击重新加载
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    private void initData() {
        //TODO 请求列表数据
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setLoadingShowing(true);
        emptyView.setTitleText(null);
        emptyView.setDetailText(null);
        HashMap<String, String> params = new HashMap<>();

        TCommonRequestManager.getInstance().requestGetByAsyn(TAG
                , GetHttpUtil.ROOTURL +
                        "/IMServer/system/getServers",
                params, new BaseRequestManager.ReqCallBack<String>() {

                    @Override
                    public void onReqSuccess(String result) {
                        try {
                            emptyView.setVisibility(View.GONE);
                            serverList.clear();
                            serverList.add("1");
                            serverList.add("2");
                            serverList.add("3");
                            serverAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showEmptyError();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        if (!StringUtils.isEmpty(errorMsg)) {
                            ToastUtils.showShort(errorMsg);
                        } else {
                            ToastUtils.showShort(R.string.common_text_network_error_please_again);
                        }
                        showEmptyError();
                    }
                });
    }

    private void showEmptyError() {
        emptyView.setLoadingShowing(false);
        emptyView.setTitleText(ResStringUtil.getString(R.string.common_text_network_error_please_again));
        emptyView.setDetailText(ResStringUtil.getString(R.string.common_click_blank_retry));
        emptyView.setVisibility(View.VISIBLE);
    }

    private void onBaseStationSelected(String stubObject) {
        //TODO 改变服务端，同时保持登录状态，需退出聊天及各种页面
        // 1.发送事件，改变当前聊天服务端，主要设置status，
        BaseStationChangeEvent refreshEvent = new BaseStationChangeEvent();
        EventBus.getDefault().postSticky(refreshEvent);
        // 2.发送的事件广播，刷新当前主界面
        CommonRefreshEvent commonRefreshEvent = new CommonRefreshEvent(12, 0);
        EventBus.getDefault().post(commonRefreshEvent);
    }


    private class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter( List<String> data) {
            super(com.ef.chat.R.layout.chat_item_basestation_server, data);
        }

        @Override
        protected void convert(BaseViewHolder helper,String item) {
            TextView title = helper.getView(com.ef.chat.R.id.title);
            TextView subtitle = helper.getView(com.ef.chat.R.id.tv_subtitle);
            ImageView ivCheck = helper.getView(com.ef.chat.R.id.iv_check);
            // 设置bg的数据
            QMUIRoundButtonDrawable bg = new QMUIRoundButtonDrawable();
            bg.setBgData(ColorStateList.valueOf(Color.parseColor("#33284987")));
            // 设置stroke的数据
            bg.setStrokeData(0, ColorStateList.valueOf(Color.parseColor("#33284987")));
            // 设置圆角大小
            bg.setCornerRadius(ConvertUtils.dp2px(100));

            ivCheck.setBackground(bg);

            title.setText("Beijing Server");
            subtitle.setText("203.0.113.10:8090");

            helper.itemView.setOnClickListener(view -> {
                 onBaseStationSelected(item);
                 dismiss();
            });
        }
    }
}
