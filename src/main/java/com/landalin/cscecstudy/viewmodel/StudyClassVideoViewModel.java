/*
 * Loads one page of course entries for a list screen and picks one of two query services based on
 * the type argument. The caller sets currentPageNum and pageSize before each call to control
 * paging. Page 1 replaces the accumulated dataList, and later pages append to it. classLiveData
 * receives only the newest page, so observers see each increment while dataList holds everything
 * loaded so far. A non-success result or a thrown error goes to the shared network error event and
 * leaves dataList unchanged.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.retrofit.RxHelper;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.AQ_XXQA_KCLB_DATA;

import java.util.ArrayList;
import java.util.List;

public class StudyClassVideoViewModel extends BaseViewModel {

    /**
     * Holds only the page returned by the latest successful request, not the merged list.
     */
    public MutableLiveData<List<AQ_XXQA_KCLB_DATA>> classLiveData = new MutableLiveData<>();
    public List<AQ_XXQA_KCLB_DATA> dataList = new ArrayList<>();

    /**
     * One-based page number sent as YM. The caller advances it, and a value of 1 makes the next
     * success clear dataList first.
     */
    public int currentPageNum = 1;
    public int pageSize = 10;

    /**
     * Type 2 queries continuingEduDyQuery with a fixed F_KCBQ value, filters by searchCompany and
     * ignores string. Any other type queries continuingEduQueryMore, sending string as F_KCBQ when
     * type is 0 and as GJC otherwise, and ignores searchCompany. For example, type 1 with string
     * "abc" sends GJC=abc along with YM, MYSL and CXTJ.
     */
    public void requestListData(String string, int type, String searchCompany, String searchTitle) {
        if (type == 2) {
            OSPRequestParamsBean params = new OSPRequestParamsBean.Builder()
                    .addParam("F_ZGBH", CStudyUtils.getUserId())
                    .addParam("F_KCBQ", "热门课程")
                    .addParam("F_OPUSER", "")
                    .addParam("F_WHRDW", searchCompany)
                    .addParam("YM", String.valueOf(currentPageNum))
                    .addParam("MYSL", String.valueOf(pageSize))
                    .addParam("CXTJ", searchTitle).create();
            addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.continuingEduDyQuery(params).
                    compose(RxHelper.io_main()).subscribe(result -> {
                if (result.isSuccess()) {
                    // This reset only happens inside a success, so a failed first-page request
                    // keeps the old list.
                    if (currentPageNum == 1)
                        dataList.clear();
                    dataList.addAll(result.getData().getDATA());
                    classLiveData.postValue(result.getData().getDATA());
                } else {
                    getUIChangeLiveData().getNetworkErrorEvent().postValue(new Exception(result.getMessage()));
                }

            }, throwable -> getUIChangeLiveData().getNetworkErrorEvent().postValue(throwable)));
        } else {

            OSPRequestParamsBean params = new OSPRequestParamsBean.Builder().addParam("F_ZGBH", CStudyUtils.getUserId())
                    .addParam(type == 0 ? "F_KCBQ" : "GJC", string)
                    .addParam("YM", String.valueOf(currentPageNum))
                    .addParam("MYSL", String.valueOf(pageSize))
                    .addParam("CXTJ", searchTitle).create();
            addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.continuingEduQueryMore(params).
                    compose(RxHelper.io_main()).subscribe(result -> {
                if (result.isSuccess()) {
                    if (currentPageNum == 1)
                        dataList.clear();
                    dataList.addAll(result.getData().getDATA());
                    classLiveData.postValue(result.getData().getDATA());
                } else {
                    getUIChangeLiveData().getNetworkErrorEvent().postValue(new Exception(result.getMessage()));
                }
            }, throwable -> getUIChangeLiveData().getNetworkErrorEvent().postValue(throwable)));
        }
    }

}
