/*
 * Fetches a points ranking once from the server (up to pageSize entries), caches it in mList and
 * splits it into a top-three list, an initial run of entries four to ten in dataList, and the
 * current user's own entry. Later pages make no request: each call with a nonzero currentPageNum
 * appends the next ten cached entries to dataList. The caller drives paging by changing
 * currentPageNum between calls, and the loading view is shown before the request and dismissed in
 * both callbacks.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.retrofit.RxHelper;
import com.ef.model.LoadingViewState;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.JfRankBean;
import com.landalin.cscecstudynews.model.JfRankListBean;

import java.util.ArrayList;
import java.util.List;

public class StudyRankListViewModel extends BaseViewModel {

    public MutableLiveData<List<JfRankBean>> rankListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<JfRankBean>> rankTopListLiveData = new MutableLiveData<>();
    public MutableLiveData<JfRankBean> rankCurrentLiveData = new MutableLiveData<>();
    public List<JfRankBean> dataList = new ArrayList<>();
    public List<JfRankBean> mList = new ArrayList<>();
    /**
     * Zero sends a network request and rebuilds the cache; any other value slices page N as
     * entries N*10 up to N*10+10 of mList.
     */
    public int currentPageNum = 0;
    /**
     * Sent as PAGING_SHOWNUM, so it caps how many entries mList can hold for later slicing.
     */
    public int pageSize = 100;

    public void requestList(String id, String order) {

        // later pages are served from the cached full list, 10 entries at a time
        if (currentPageNum != 0) {

            // Example with 25 cached entries: page 1 adds entries 10 to 20; page 2 fails this test
            // (30 > 25) but passes the next (20 <= 25) and adds 20 to 25; page 3 adds nothing.
            if (currentPageNum * 10 + 10 <= mList.size()) {
                dataList.addAll(mList.subList(currentPageNum * 10, currentPageNum * 10 + 10));
            } else if (currentPageNum * 10 + 10 > mList.size()
                    && currentPageNum * 10 <= mList.size()) {
                dataList.addAll(mList.subList(currentPageNum * 10, mList.size()));
            }

            // Posts the whole cached list, while the new slice was appended to dataList.
            rankListLiveData.postValue(mList);
            return;
        }

        // PAGING_START is always 0 here, because nonzero pages returned above.
        OSPRequestParamsBean bean = new OSPRequestParamsBean.Builder()
                .addParam("F_DWBH", id)
                .addParam("ORDER", order)
                .addParam("F_RYBH", CStudyUtils.getUserId())
                .addParam("PAGING_START", String.valueOf(currentPageNum))
                .addParam("PAGING_SHOWNUM", String.valueOf(pageSize))
                .create();
        getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.show());
        addDisposable(CStudyRetrofitManager.getInstance().
                mCStudyAPIService
                .getJfRankList(bean)
                .compose(RxHelper.io_main())
                .subscribe(listOSPResponse -> {
                            JfRankListBean rankListBean = listOSPResponse.getData();
                            List<JfRankBean> data = rankListBean.getDATA();
                            // Reads currentPageNum when the response arrives, not when the request
                            // was sent.
                            if (currentPageNum == 0) {
                                mList.clear();
                                mList.addAll(data);
                                // Example: 25 entries give top 0 to 3 and dataList 3 to 10; 5
                                // entries give top 0 to 3 and dataList 3 to 5; 3 or fewer all go
                                // to the top list and dataList is left as it was.
                                if (data.size() > 3) {
                                    dataList.clear();
                                    if (data.size() >= 10) {
                                        dataList.addAll(data.subList(3, 10));
                                    } else {
                                        dataList.addAll(data.subList(3, data.size()));
                                    }
                                    rankTopListLiveData.postValue(data.subList(0, 3));
                                } else {
                                    rankTopListLiveData.postValue(data);
                                }
                                rankCurrentLiveData.postValue(listOSPResponse.getData().getCURRENT_DATA());
                            } else {
                                if (currentPageNum * 10 + 10 <= mList.size()) {
                                    dataList.addAll(mList.subList(currentPageNum * 10, currentPageNum * 10 + 10));
                                } else if (currentPageNum * 10 + 10 > mList.size()
                                        && currentPageNum * 10 <= mList.size()) {
                                    dataList.addAll(mList.subList(currentPageNum * 10, mList.size()));
                                }
                            }
                            // Posts the raw response list, not the cached copy or dataList.
                            rankListLiveData.postValue(data);
                            getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.dismiss());
                        }
                        , throwable -> {
                            getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.dismiss());
                            getUIChangeLiveData().getNetworkErrorEvent().postValue(throwable);
                        }));


    }
}
