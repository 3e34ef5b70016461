/*
 * Shows a paged list of news items fetched from a remote service, with pull-to-refresh and
 * load-more. The factory methods store the query values in arguments, and onCreateView reads them
 * back before building the list. Every refresh or load-more changes currentPage and isLoadMore,
 * then calls loadNews, which picks one of three request paths. The header path fetches pinned
 * items first and then chains the normal page request. All callbacks share the adapter's data list
 * and currentPage. EventBus registration in onCreateView is paired with unregistration in
 * onDestroyView, and a voice-play-failure event clears the file name of the matching item.
 */
package com.landalin.cscecstudynews.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ef.common.http.exception.ApiNetworkError;
import com.ef.common.http.retrofit.RxHelper;
import com.ef.view.EmptyImageView;
import com.landalin.cscecstudy.fragment.CStudyBaseFragment;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.adapter.CStudyHotNewsListAdapter;
import com.landalin.cscecstudynews.event.CStudyVoicePlayFailedEvent;
import com.landalin.cscecstudynews.model.AQ_XXQA_XWZX;
import com.landalin.cscecstudynews.ui.activity.CStudyNewsDetailsActivity;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CStudyHotNewstemFragment extends CStudyBaseFragment {

    private RecyclerView recyclerView;
    private EmptyImageView emptyView;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Zero-based page index sent as PAGING_START. It is incremented before a load-more request and
     * decremented when that request errors, so the next load-more asks for the same page again.
     */
    private int currentPage = 0;
    private String F_MKFL;
    private String F_FL;
    private String F_OPUSER;
    private String F_SFRD;
    private String F_DJZT;
    /**
     * Read with getInt, so it is 0 when the factory used did not store it; only the value 2 sends
     * loadNews to initDyData.
     */
    private int isDy;
    //是否是首页
    private boolean isFromHome;
    private View mView;
    private CStudyHotNewsListAdapter baseQuickAdapter;
    /**
     * When non-null, it replaces the default navigation to the details screen on item click.
     */
    private OnListItemClickEvent onListItemClickEvent;
    /**
     * Separates load-more from refresh or the first load; on the header path it decides whether
     * the pinned items are fetched again.
     */
    private boolean isLoadMore;

    /**
     * Defaults to empty F_SFRD and F_OPUSER, F_DJZT "SPTG", not from home. Because F_DJZT is
     * non-empty and isDy stays 0, loadNews uses the header-plus-list path.
     */
    public static CStudyHotNewstemFragment newInstance(String F_MKFL, String F_FL) {
        return newInstance(F_MKFL, F_FL, "", "SPTG", "", false);
    }

    /**
     * This variant stores no isDy, so the fragment reads it as 0 and never takes the initDyData
     * path.
     */
    public static CStudyHotNewstemFragment newInstance(String F_MKFL, String F_FL, String F_SFRD, String F_DJZT, String F_OPUSER, boolean isFromHome) {
        CStudyHotNewstemFragment CStudyHotNewstemFragment = new CStudyHotNewstemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("F_MKFL", F_MKFL);
        bundle.putString("F_FL", F_FL);
        bundle.putString("F_OPUSER", F_OPUSER);
        bundle.putString("F_SFRD", F_SFRD);
        bundle.putString("F_DJZT", F_DJZT);
        bundle.putBoolean("isFromHome", isFromHome);
        CStudyHotNewstemFragment.setArguments(bundle);
        return CStudyHotNewstemFragment;
    }

    /**
     * This variant stores no isFromHome, so getBoolean falls back to false.
     */
    public static CStudyHotNewstemFragment newInstance(String F_MKFL, String F_FL, String F_SFRD, String F_DJZT, String F_OPUSER, int isDy) {
        CStudyHotNewstemFragment CStudyHotNewstemFragment = new CStudyHotNewstemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("F_MKFL", F_MKFL);
        bundle.putString("F_FL", F_FL);
        bundle.putString("F_OPUSER", F_OPUSER);
        bundle.putString("F_SFRD", F_SFRD);
        bundle.putString("F_DJZT", F_DJZT);
        bundle.putInt("isDy", isDy);
        CStudyHotNewstemFragment.setArguments(bundle);
        return CStudyHotNewstemFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.study_include_common_list, container, false);
        // Arguments are read on each view creation, so a recreated view rebuilds its query from
        // the same stored values.
        F_FL = getArguments().getString("F_FL");
        F_MKFL = getArguments().getString("F_MKFL");
        F_OPUSER = getArguments().getString("F_OPUSER");
        F_SFRD = getArguments().getString("F_SFRD");
        F_DJZT = getArguments().getString("F_DJZT");
        isDy = getArguments().getInt("isDy");
        isFromHome = getArguments().getBoolean("isFromHome", false);
        // Order matters here. initAdapter binds to recyclerView and emptyView, which initView
        // looks up. loadNews must come after initAdapter because its callbacks write into
        // baseQuickAdapter.
        initView();
        initAdapter();
        loadNews();
        // Paired with the unregister in onDestroyView. Registering the same subscriber twice makes
        // EventBus throw, so the two must stay balanced across view recreation.
        EventBus.getDefault().register(this);
        return mView;
    }

    private void initAdapter() {
        // Starts with no data; the request callbacks fill it through addData, setList or clearing
        // getData().
        baseQuickAdapter = new CStudyHotNewsListAdapter(null, getActivity());
        baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onListItemClickEvent == null) {
                    // The default action opens the details screen with the clicked item's F_GUID.
                    CStudyNewsDetailsActivity.start(_mActivity, ((AQ_XXQA_XWZX) adapter.getData().get(position)).getF_GUID());
                } else {
                    onListItemClickEvent.onListItemClick(adapter, view, position);
                }
            }
        });
        // The skeleton placeholder stays until a request callback calls hideSkeleton.
        showRecycleSkeleton(recyclerView, baseQuickAdapter, R.layout.skeleton_common_list_item1);
        bindEmptyView(emptyView, recyclerView);
    }

    /**
     * Requests the pinned items with F_ZD "1" and F_SFRD forced to "1", with no paging parameters.
     * On success and on error alike it then calls initData, so the normal page always follows.
     */
    private void initHeader() {
        OSPRequestParamsBean ospRequestParamsBean =
                new OSPRequestParamsBean
                        .Builder()
                        .addParam("F_MKFL", F_MKFL)
                        .addParam("F_FL", F_FL)
                        .addParam("F_SFRD", "1")
                        .addParam("F_DJZT", F_DJZT)
                        .addParam("F_ZD", "1")
                        .create();
        addDisposable(
                CStudyRetrofitManager
                        .getInstance()
                        .mCStudyAPIService
                        .getXwzxList(ospRequestParamsBean, isFromHome ? "1" : "0")
                        .compose(RxHelper.io_main())
                        .subscribe(aqXxqaXwzxOspBaseResponse -> {
                            // The clear runs before the success check. On page 0 a refresh
                            // therefore empties the old items even when the header response
                            // reports failure.
                            if (currentPage == 0) {
                                baseQuickAdapter.getData().clear();
                            }
                            if (aqXxqaXwzxOspBaseResponse.isSuccess()) {
                                for (int i = 0; i < aqXxqaXwzxOspBaseResponse.getData().getDATA().size(); i++) {
                                    aqXxqaXwzxOspBaseResponse.getData().getDATA().get(i).setHeader(true);
                                }
                                // Pinned items go in at position 0, and initData appends after
                                // them. For example, 2 pinned items plus a page of 8 gives headers
                                // at positions 0–1 and list items at 2–9.
                                baseQuickAdapter.addData(0, aqXxqaXwzxOspBaseResponse.getData().getDATA());
                            }
                            initData();
                        }, throwable -> {
                            LogUtils.e(throwable);
                            // On error the list is emptied, but the normal page is still
                            // requested, so the screen can still fill.
                            baseQuickAdapter.setList(null);
                            initData();
                        })
        );
        // This runs as soon as the request is subscribed, before any response. Later refreshes
        // from this fragment send "0" as the second argument.
        isFromHome = false;
    }


    /**
     * Fetches one page of 8 non-pinned items (F_ZD "0") for the header path. It appends only and
     * never clears; page 0 relies on initHeader having cleared the list.
     */
    private void initData() {
        OSPRequestParamsBean ospRequestParamsBean =
                new OSPRequestParamsBean
                        .Builder()
                        .addParam("F_MKFL", F_MKFL)
                        .addParam("F_FL", F_FL)
                        .addParam("F_OPUSER", F_OPUSER)
                        .addParam("F_SFRD", F_SFRD)
                        .addParam("F_DJZT", F_DJZT)
                        .addParam("F_ZD", "0")
                        .addParam("PAGING_START", String.valueOf(currentPage))
                        .addParam("PAGING_SHOWNUM", "8")
                        .create();
        addDisposable(
                CStudyRetrofitManager
                        .getInstance()
                        .mCStudyAPIService
                        .getXwzxList(ospRequestParamsBean, "0")
                        .compose(RxHelper.io_main())
                        .subscribe(aqXxqaXwzxOspBaseResponse -> {
                            if (aqXxqaXwzxOspBaseResponse.isSuccess()) {
                                baseQuickAdapter.addData(aqXxqaXwzxOspBaseResponse.getData().getDATA());
                                if (baseQuickAdapter.getData().size() == 0) {
                                    showEmptyView("没有更多数据了", null);
                                } else {
                                    hideEmptyView();
                                }
                                // Pages are zero-based, so the last page is ALLPAGE - 1. With
                                // ALLPAGE 3, loading page 2 gives 2 + 1 == 3 and turns off further
                                // load-more.
                                smartRefreshLayout.setNoMoreData(currentPage + 1 == aqXxqaXwzxOspBaseResponse.getData().getALLPAGE());
                            } else {
                                if (baseQuickAdapter.getData().size() == 0) {
                                    // A blank or missing server message falls back to "未知错误". The
                                    // message goes to the empty view when nothing is shown, and to
                                    // a toast when items already exist.
                                    showEmptyView(StringUtils.isTrimEmpty(aqXxqaXwzxOspBaseResponse.getMessage()) ? "未知错误" : aqXxqaXwzxOspBaseResponse.getMessage(), null);
                                } else {
                                    ToastUtils.showShort(StringUtils.isTrimEmpty(aqXxqaXwzxOspBaseResponse.getMessage()) ? "未知错误" : aqXxqaXwzxOspBaseResponse.getMessage());
                                }
                                // After a failed response, load-more is turned off until a refresh
                                // resets it.
                                smartRefreshLayout.setNoMoreData(true);
                            }
                            hideSkeleton();
                            // Both finish calls are made because the same callback serves refresh
                            // and load-more, and the code does not track which one is pending.
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }, throwable -> {
                            if (baseQuickAdapter.getData().size() == 0) {
                                showNetError(throwable);
                            } else {
                                ApiNetworkError.toastError(null, throwable);
                            }
                            hideSkeleton();
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                            // The guard keeps the index at 0 or above. It is 0 on refresh, so only
                            // a failed load-more is rolled back.
                            if (currentPage > 0) {
                                currentPage--;
                            }
                        }));
    }


    /**
     * Used when F_DJZT is empty. It sends only F_MKFL and paging to a separate endpoint and does
     * not fetch pinned items. Unlike initHeader, it clears page 0 only on a successful response,
     * so a failed refresh keeps the old list visible.
     */
    private void initAqttData() {
        OSPRequestParamsBean ospRequestParamsBean =
                new OSPRequestParamsBean
                        .Builder()
                        .addParam("F_MKFL", F_MKFL)
                        .addParam("PAGING_START", String.valueOf(currentPage))
                        .addParam("PAGING_SHOWNUM", "8")
                        .create();
        addDisposable(
                CStudyRetrofitManager
                        .getInstance()
                        .mCStudyAPIService
                        .getAqttList(ospRequestParamsBean)
                        .compose(RxHelper.io_main())
                        .subscribe(aqXxqaXwzxOspBaseResponse -> {
                            if (aqXxqaXwzxOspBaseResponse.isSuccess()) {
                                // Clearing inside the success branch makes a refresh replace the
                                // list, while later pages append to it.
                                if (currentPage == 0) {
                                    baseQuickAdapter.getData().clear();
                                }
                                baseQuickAdapter.addData(aqXxqaXwzxOspBaseResponse.getData().getDATA());
                                if (baseQuickAdapter.getData().size() == 0) {
                                    showEmptyView("没有更多数据了", null);
                                } else {
                                    hideEmptyView();
                                }
                                // The same zero-based last-page test as in initData.
                                smartRefreshLayout.setNoMoreData(currentPage + 1 == aqXxqaXwzxOspBaseResponse.getData().getALLPAGE());
                            } else {
                                if (baseQuickAdapter.getData().size() == 0) {
                                    showEmptyView(StringUtils.isTrimEmpty(aqXxqaXwzxOspBaseResponse.getMessage()) ? "未知错误" : aqXxqaXwzxOspBaseResponse.getMessage(), null);
                                } else {
                                    ToastUtils.showShort(StringUtils.isTrimEmpty(aqXxqaXwzxOspBaseResponse.getMessage()) ? "未知错误" : aqXxqaXwzxOspBaseResponse.getMessage());
                                }
                                smartRefreshLayout.setNoMoreData(true);
                            }
                            hideSkeleton();
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }, throwable -> {
                            if (baseQuickAdapter.getData().size() == 0) {
                                showNetError(throwable);
                            } else {
                                ApiNetworkError.toastError(null, throwable);
                            }
                            hideSkeleton();
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                            // Rolls back a failed load-more so the next attempt requests the same
                            // page.
                            if (currentPage > 0) {
                                currentPage--;
                            }
                        }));
    }

    private void initView() {
        recyclerView = mView.findViewById(R.id.rv_common);
        emptyView = mView.findViewById(R.id.empty_view);
        smartRefreshLayout = mView.findViewById(R.id.sr_common);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before loadNews, so the request builders read the new value
                // from currentPage.
                currentPage++;
                isLoadMore = true;
                loadNews();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 0. Each request path clears the list when page 0
                // arrives, not here.
                currentPage = 0;
                isLoadMore = false;
                loadNews();
            }
        });
    }

    /**
     * Routing is decided in this order. isDy == 2 goes to initDyData, whatever F_DJZT is.
     * Otherwise an empty F_DJZT goes to initAqttData. Otherwise load-more calls initData alone,
     * and the first load or a refresh calls initHeader, which chains into initData.
     */
    private void loadNews() {
        if (2 == isDy) { //动员
            initDyData();
        } else {
            if (StringUtils.isEmpty(F_DJZT)) {
                initAqttData();
            } else {
                if (isLoadMore) {
                    initData();
                } else {
                    initHeader();
                }
            }
        }
    }

    public OnListItemClickEvent getOnListItemClickEvent() {
        return onListItemClickEvent;
    }

    public void setOnListItemClickEvent(OnListItemClickEvent onListItemClickEvent) {
        this.onListItemClickEvent = onListItemClickEvent;
    }

    /**
     * Adds the current user's id as F_RYBH and sends F_OPUSER under the key F_WHRDW to its own
     * endpoint. Paging, clearing and error handling match initAqttData.
     */
    private void initDyData() {
        OSPRequestParamsBean ospRequestParamsBean =
                new OSPRequestParamsBean.Builder()
                        .addParam("F_MKFL", F_MKFL)
                        .addParam("F_RYBH", CStudyUtils.getUserId())
                        .addParam("F_WHRDW", F_OPUSER)
                        .addParam("F_DJZT", F_DJZT)
                        .addParam("F_ZD", "0")
                        .addParam("PAGING_START", String.valueOf(currentPage))
                        .addParam("PAGING_SHOWNUM", "8")
                        .create();
        addDisposable(
                CStudyRetrofitManager
                        .getInstance()
                        .mCStudyAPIService
                        .getDyXwzxList(ospRequestParamsBean)
                        .compose(RxHelper.io_main())
                        .subscribe(aqXxqaXwzxOspBaseResponse -> {
                            if (aqXxqaXwzxOspBaseResponse.isSuccess()) {
                                // Only a successful page-0 response replaces the list; load-more
                                // pages append.
                                if (currentPage == 0) {
                                    baseQuickAdapter.getData().clear();
                                }
                                baseQuickAdapter.addData(aqXxqaXwzxOspBaseResponse.getData().getDATA());
                                if (baseQuickAdapter.getData().size() == 0) {
                                    showEmptyView("没有更多数据了", null);
                                } else {
                                    hideEmptyView();
                                }
                                // The same zero-based last-page test: currentPage + 1 equal to
                                // ALLPAGE marks the end.
                                smartRefreshLayout.setNoMoreData(currentPage + 1 == aqXxqaXwzxOspBaseResponse.getData().getALLPAGE());
                            } else {
                                if (baseQuickAdapter.getData().size() == 0) {
                                    showEmptyView(StringUtils.isTrimEmpty(aqXxqaXwzxOspBaseResponse.getMessage()) ? "未知错误" : aqXxqaXwzxOspBaseResponse.getMessage(), null);
                                } else {
                                    ToastUtils.showShort(StringUtils.isTrimEmpty(aqXxqaXwzxOspBaseResponse.getMessage()) ? "未知错误" : aqXxqaXwzxOspBaseResponse.getMessage());
                                }
                                smartRefreshLayout.setNoMoreData(true);
                            }
                            hideSkeleton();
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }, throwable -> {
                            if (baseQuickAdapter.getData().size() == 0) {
                                showNetError(throwable);
                            } else {
                                ApiNetworkError.toastError(null, throwable);
                            }
                            hideSkeleton();
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                            // A failed load-more steps the page back so a retry asks for it again.
                            if (currentPage > 0) {
                                currentPage--;
                            }
                        }));
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly. Only the first item
     * that equals the event's data has its file name blanked, because the loop stops at the first
     * match. The whole list is then pushed back and redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CStudyVoicePlayFailedEvent event) {
        // Ignores events without data, since there is no item to match.
        if (event == null || event.getData() == null) return;
        AQ_XXQA_XWZX data = event.getData();
        List<AQ_XXQA_XWZX> aq_xxqa_xwzxes = baseQuickAdapter.getData();
        for (int i = 0; i < aq_xxqa_xwzxes.size(); i++) {
            AQ_XXQA_XWZX aq_xxqa_xwzx = aq_xxqa_xwzxes.get(i);
            if (aq_xxqa_xwzx != null && aq_xxqa_xwzx.equals(data)) {
                aq_xxqa_xwzx.setF_FILENAME("");
                break;
            }
        }
        baseQuickAdapter.setList(aq_xxqa_xwzxes);
        baseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away, so events stop reaching an adapter whose views
        // are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Lets a host take over item clicks. It receives the adapter, the clicked view and the
     * position, in place of opening the details screen.
     */
    public interface OnListItemClickEvent {
        void onListItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
