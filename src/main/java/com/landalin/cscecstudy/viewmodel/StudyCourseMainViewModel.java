/*
 * Loads the user's course categories in one request and publishes them after dropping each
 * category whose course list is null or empty. A non-success result posts its message to the
 * network error event, and a thrown error is posted as it is. In both cases courseMainLiveData
 * keeps its previous value.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.retrofit.RxHelper;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.AQ_XXQA_KCLB;

import java.util.List;

public class StudyCourseMainViewModel extends BaseViewModel {

    public MutableLiveData<List<AQ_XXQA_KCLB>> courseMainLiveData = new MutableLiveData<>();

    public int currentPageNum = 0;
    public int pageSize = 10;

    public void requestList() {
        OSPRequestParamsBean params = new OSPRequestParamsBean.Builder().addParam("F_ZGBH", CStudyUtils.getUserId())
                                        .create();
        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.continuingEduQuery(params).
                compose(RxHelper.io_main()).subscribe(result -> {
                    if (result.isSuccess()) {
                        // 去掉没有课程数据的分类
                        for (int i = result.getData().size()-1; i >= 0 ; i--) {
                            if(result.getData().get(i).getDATA() == null || result.getData().get(i).getDATA().size() == 0){
                                result.getData().remove(i);
                            }
                        }
                    courseMainLiveData.postValue(result.getData());
                } else {
                    getUIChangeLiveData().getNetworkErrorEvent().postValue(new Exception(result.getMessage()));
                }

        }, throwable -> getUIChangeLiveData().getNetworkErrorEvent().postValue(throwable)));

    }

}
