/*
 * Loads courseware search results page by page, keeping every page in dataList while posting only
 * the newly received page through classLiveData. Server and transport failures are reported
 * through the base network error event.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.retrofit.RxHelper;
import com.google.gson.reflect.TypeToken;
import com.landalin.cscecstudy.bean.CStudySearchListResultBean;
import com.landalin.cscecstudy.bean.CStudySearchResultCoursewareListItemBean;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyOspGsonUtils;
import com.landalin.cscecstudy.http.osputils.CStudyPPTRequestParamsBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class StudyClassPdfViewModel extends BaseViewModel {
    public MutableLiveData<List<CStudySearchResultCoursewareListItemBean>> classLiveData = new MutableLiveData<>();
    public List<CStudySearchResultCoursewareListItemBean> dataList = new ArrayList<>();
    /**
     * Page sent to the server, starting at 1. requestListData never changes it, and page 1 clears
     * dataList.
     */
    public int currentPageNum =1;
    public int pageSize = 10;


    public void requestListData(String flmc, int f_fl, String kind, String words){

        // The search values are filled into the nested searchparam object of a fresh request bean,
        // with F_fl fixed to kj and the page taken from currentPageNum.
        CStudyPPTRequestParamsBean requestParams = new CStudyPPTRequestParamsBean();
        CStudyPPTRequestParamsBean.PPTParams sreachParams = requestParams.getParams().getSearchparam();
        sreachParams.setWords(words);
        sreachParams.setF_fl("kj");
        sreachParams.setF_FLMC(flmc);
        sreachParams.setPage(String.valueOf(currentPageNum));

        Disposable disposable = CStudyRetrofitManager.getInstance().mCStudyAPIService.continuingEduQueryMorePtt(requestParams)
                .compose(RxHelper.io_main())
                .subscribe(str -> {
                    // The reply is a raw string parsed with a TypeToken, and only the courseware
                    // section of the result is used.
                    CStudyOspBaseResponse<CStudySearchListResultBean> ospBaseResponse = CStudyOspGsonUtils.jsonToBean(str, new TypeToken<CStudyOspBaseResponse<CStudySearchListResultBean>>() {
                    }.getType());
                    if (ospBaseResponse.isSuccess()) {
                        if (currentPageNum == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(ospBaseResponse.getData().getCourseware().getResult());
                        // Observers get just this page's items, while dataList holds all pages
                        // loaded since the last page-1 request.
                        classLiveData.postValue(ospBaseResponse.getData().getCourseware().getResult());
                    } else {
                        getUIChangeLiveData().getNetworkErrorEvent().postValue(new Exception(ospBaseResponse.getMessage()));
                    }
                }, throwable -> {getUIChangeLiveData().getNetworkErrorEvent().postValue(throwable);});
        addDisposable(disposable);
    }
}
