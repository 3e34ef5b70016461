/*
 * Loads the user's learning progress one page at a time and accumulates it in dataList.
 * currentPageNum is sent as PAGING_START and starts at 0. A success with page 0 replaces dataList,
 * and any other page appends to it. studyProgressLiveData carries only the latest page, and
 * failures go to the network error event without touching dataList.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.retrofit.RxHelper;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.AQ_XXQA_XXJD;

import java.util.ArrayList;
import java.util.List;

public class StudyProgressViewModel extends BaseViewModel {

    public MutableLiveData<List<AQ_XXQA_XXJD>> studyProgressLiveData = new MutableLiveData<>();
    public List<AQ_XXQA_XXJD> dataList = new ArrayList<>();

    public int currentPageNum = 0;
    public int pageSize = 10;

    public void requestList() {
        // F_BH carries the fixed module tag PC_KCGL, the same tag the course detail request sends
        // in F_MKFL.
        OSPRequestParamsBean params = new OSPRequestParamsBean.Builder().addParam("F_RYID", CStudyUtils.getUserId())
                                        .addParam("F_BH", "PC_KCGL")
                                        .addParam("PAGING_START", String.valueOf(currentPageNum))
                                        .addParam("PAGING_SHOWNUM", String.valueOf(pageSize))
                                        .create();
        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.rateOfLearning(params).
                compose(RxHelper.io_main()).subscribe(result -> {
                    if (result.isSuccess()) {
                        // The first page is 0 here, while the video list resets on 1, so each
                        // screen's paging start must match its own view model.
                        if(currentPageNum == 0)
                            dataList.clear();
                        dataList.addAll(result.getData());
                        // Observers get only this page, so a list adapter must append it rather
                        // than replace its contents.
                        studyProgressLiveData.postValue(result.getData());
                } else {
                    getUIChangeLiveData().getNetworkErrorEvent().postValue(new Exception(result.getMessage()));
                }

        }, throwable -> getUIChangeLiveData().getNetworkErrorEvent().postValue(throwable)));

    }

}
