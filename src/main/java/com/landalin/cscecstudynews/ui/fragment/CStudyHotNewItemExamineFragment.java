/*
 * Shows a paged list of news review tasks: pending ones when the tab position is 0, processed ones
 * for any other position. The position comes from the fragment arguments. onCreateView binds the
 * views, builds the adapter and sends the first request, in that order. Pull-to-refresh and
 * load-more both call initData again, after setting currentPage to 0 or raising it by one. Each
 * response either replaces the list or is appended to it, and a failed request steps currentPage
 * back. Tapping a row opens the detail screen, and while the view exists a
 * CStudyTaskListRefreshEvent carrying a row index removes that row.
 */
package com.landalin.cscecstudynews.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ef.common.http.retrofit.RxHelper;
import com.ef.view.EmptyImageView;
import com.jaltatec.constant.EnvironmentVariable;
import com.landalin.cscecstudy.activity.CStudyVideoNewsDetailsActivity;
import com.landalin.cscecstudy.bean.CSNewsExamine2Bean;
import com.landalin.cscecstudy.fragment.CStudyBaseFragment;
import com.landalin.cscecstudy.http.CStudyAPIService;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudynews.adapter.CStudyHotNewsExamineListAdapter;
import com.landalin.cscecstudynews.event.CStudyTaskListRefreshEvent;
import com.landalin.cscecstudynews.ui.activity.CStudyNewsDetailsActivity;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class CStudyHotNewItemExamineFragment extends CStudyBaseFragment {

    private View mView;
    private LinearLayout llHot;

    /**
     * Tab index read from the arguments. It decides RESR_STATUS and is also checked when initData
     * builds the request.
     */
    private int position;
    /**
     * Status sent in every request and handed to the detail screen; it stays empty until
     * onCreateView sets it.
     */
    private String RESR_STATUS = "";
    private String FLOW_ID;
    private String product;

    private RecyclerView recyclerView;
    private EmptyImageView emptyView;
    private SmartRefreshLayout smartRefreshLayout;
    private CStudyHotNewsExamineListAdapter baseQuickAdapter;
    /**
     * Zero-based page number, sent as both PAGING_START and YM. At 0 the response replaces the
     * list; above 0 it is appended.
     */
    private int currentPage = 0;

    /**
     * Stores the values in the argument Bundle rather than in fields, so the framework can restore
     * them when it recreates the fragment.
     */
    public static CStudyHotNewItemExamineFragment newInstance(int position, String FLOW_ID, String product) {
        CStudyHotNewItemExamineFragment fragment = new CStudyHotNewItemExamineFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("FLOW_ID", FLOW_ID);
        args.putString("product", product);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.study_include_common_list, container, false);
        // Expects arguments set by newInstance; a fragment built without them would fail on this
        // null Bundle.
        position = getArguments().getInt("position");
        if (position == 0) {
            RESR_STATUS = "pending";
        } else {
            RESR_STATUS = "processed";
        }
        FLOW_ID = getArguments().getString("FLOW_ID");
        product = getArguments().getString("product");
        // initAdapter needs recyclerView and emptyView from initView, and initData needs the
        // adapter and smartRefreshLayout, so this order must hold.
        initView();
        initAdapter();
        initData();
        // Paired with unregister in onDestroyView, so removal events only reach a fragment whose
        // list view exists.
        EventBus.getDefault().register(this);
        return mView;
    }

    private void initHeader() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.cstudy_include_view_hot_news_header, null);
        llHot = headerView.findViewById(R.id.ll_hot);
        llHot.getBackground().mutate().setAlpha(100);
        baseQuickAdapter.addHeaderView(headerView);
        llHot.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), CStudyVideoNewsDetailsActivity.class);
            getContext().startActivity(intent);
        });
    }

    private void initAdapter() {
        baseQuickAdapter = new CStudyHotNewsExamineListAdapter(null, getActivity());
        baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into the adapter's data list.
                CSNewsExamine2Bean cSNewsExamine2Bean = (CSNewsExamine2Bean) adapter.getData().get(position);
                // Passes the tab status and the row index with the item's GUID and bill, so the
                // detail screen knows which list and row it came from.
                CStudyNewsDetailsActivity.start(_mActivity, cSNewsExamine2Bean.getXWZX().getF_GUID(), cSNewsExamine2Bean.getXWZX().getBILL(), product, RESR_STATUS, position);

            }
        });
        // The skeleton stays visible until a callback in initData calls hideSkeleton.
        showRecycleSkeleton(recyclerView, baseQuickAdapter, R.layout.skeleton_common_list_item1);
        bindEmptyView(emptyView, recyclerView);
    }

    private void initData() {
        // Page size is fixed at 10. For example, after two load-mores currentPage is 2, and the
        // request sends PAGING_START 2, YM 2 and PAGING_SHOWNUM 10.
        OSPRequestParamsBean bean = new OSPRequestParamsBean.Builder()
                .addParam("Product", "MHZX")
                .addParam("FLOW_ID", FLOW_ID)
                .addParam("IS_PAGING", "1")
                .addParam("isRemoveDuplicate", "1")
                .addParam("isLoadPendingTaskUserInfo", "1")
                .addParam("isLoadUserZZJGInfo", "0")
                .addParam("loadStartTask", "0")
                .addParam("LoadType", "USER2LIST")
                .addParam("isLoadFKMC", "1")
                .addParam("IS_LOADMONGO", "0")
                .addParam("RESR_STATUS", RESR_STATUS)
                .addParam("ADDWHERE", "WHERE")
                .addParam("UserName", EnvironmentVariable.getUserName())
                .addParam("PAGING_START", currentPage + "")
                .addParam("PAGING_SHOWNUM", 10 + "")
                .addParam("YM", currentPage + "")
                .create();
        Observable<CStudyOspBaseResponse<List<CSNewsExamine2Bean>>> observable;
        if (position == 0) {
            observable = CStudyRetrofitManager.getInstance().getRetrofit()
                    .create(CStudyAPIService.class)
                    .taskList(bean);
        } else {
            observable = CStudyRetrofitManager.getInstance().getRetrofit()
                    .create(CStudyAPIService.class)
                    .taskList(bean);
        }
        // Both the success and the error callbacks end by hiding the skeleton and finishing
        // refresh and load-more, so the indicators stop whatever the outcome.
        addDisposable(observable.compose(RxHelper.io_main())
                .subscribe(new Consumer<CStudyOspBaseResponse<List<CSNewsExamine2Bean>>>() {
                    @Override
                    public void accept(CStudyOspBaseResponse<List<CSNewsExamine2Bean>> response) {
                        if (response.isSuccess()) {
                            try {
                                // Page 0 comes from the first load or a refresh, so the old rows
                                // are dropped; later pages extend the list.
                                if (currentPage == 0) {
                                    baseQuickAdapter.setList(response.getData());
                                } else {
                                    baseQuickAdapter.addData(response.getData());
                                }
                                if (baseQuickAdapter.getData().size() == 0) {
                                    showEmptyView("没有更多数据了", null);
                                } else {
                                    hideEmptyView();
                                }
                            } catch (Exception e) {
                                // If setting or appending the data throws, the empty state is
                                // still decided from whatever the adapter now holds.
                                if (baseQuickAdapter.getData().size() == 0) {
                                    showEmptyView("没有更多数据了", null);
                                } else {
                                    hideEmptyView();
                                }
                            }
                        } else {
                            // Undoes the increment made by onLoadMore, so the next load-more asks
                            // for the same page again. For example, a failure at page 3 leaves
                            // currentPage at 2, and the next pull retries page 3.
                            if (currentPage > 0) currentPage--;
                            // With no rows on screen, the error fills the empty view; otherwise a
                            // toast reports it and the loaded rows stay visible.
                            if (baseQuickAdapter.getData().size() == 0) {
                                showEmptyView("请求失败", "服务器出错了");
                            } else {
                                ToastUtils.showShort("请求失败,服务器出错了");
                            }
                        }
                        hideSkeleton();
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                    }
                }, throwable -> {
                    LogUtils.e(throwable);
                    // A transport error rolls the page back in the same way as a failed response.
                    if (currentPage > 0) currentPage--;
                    if (baseQuickAdapter.getData().size() == 0) {
                        showNetError();
                    } else {
                        ToastUtils.showShort(R.string.common_text_http_request_fail_abnormal);
                    }
                    hideSkeleton();
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }));
    }

    private void initView() {
        recyclerView = mView.findViewById(R.id.rv_common);
        emptyView = mView.findViewById(R.id.empty_view);
        smartRefreshLayout = mView.findViewById(R.id.sr_common);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request because initData reads currentPage for PAGING_START
                // and for the replace-or-append choice.
                currentPage = currentPage + 1;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes the next response replace the whole list.
                currentPage = 0;
                initData();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveDataEventMessage(CStudyTaskListRefreshEvent event) {
        LogUtils.e("sendRemoveItemEvent", "收到" + event.getPosition());
        try {
            // An index of -1 means there is nothing to remove. Any other index is taken as a
            // position in the adapter's data, matching the index the item click passes to the
            // detail screen.
            if (event.getPosition() != -1 && baseQuickAdapter.getData() != null) {
                baseQuickAdapter.remove(event.getPosition());
                if (baseQuickAdapter.getData().size() == 0) {
                    // Shown only when removing the last row leaves the list empty.
                    showNoDatas("暂无数据");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching this fragment after its views are gone.
        EventBus.getDefault().unregister(this);
    }
}
