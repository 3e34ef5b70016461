/*
 * Fetches the details of one regulation document and publishes them through docDetailsLiveData.
 * Callers must set M_MKFL and docBean before calling getDocumentDetails, since both feed the
 * request parameters. Server-side failures and network errors both end in the base class's network
 * error event.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.retrofit.RxHelper;
import com.landalin.cscecstudy.bean.CStudyRuleDetailsBean;
import com.landalin.cscecstudy.bean.CStudyRulsBean;
import com.landalin.cscecstudy.http.CStudyAPIService;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.pf.utilcode.util.LogUtils;

import io.reactivex.functions.Consumer;

public class CStudySystemDocumentDetailsViewModel extends BaseViewModel {
    /**
     * Sent unchanged as the M_MKFL request parameter. It stays null unless the caller assigns it.
     */
    public String M_MKFL;
    /**
     * Supplies the F_GUID of the document to load. If it is null, getDocumentDetails throws before
     * any request is sent.
     */
    public CStudyRulsBean docBean;
    public MutableLiveData<CStudyRuleDetailsBean> docDetailsLiveData = new MutableLiveData<>();


    //规章制度 详情
    public void getDocumentDetails(){
        OSPRequestParamsBean param = new OSPRequestParamsBean.Builder().addParam("M_MKFL",M_MKFL)
                .addParam("F_GUID",docBean.getF_GUID())
                .create();

        // A service instance is created from the shared Retrofit object for this call, rather than
        // using a stored service field.
        addDisposable(CStudyRetrofitManager.getInstance().getRetrofit().create(CStudyAPIService.class).regulationsStandardDetails(param)
                .compose(RxHelper.io_main())
                .subscribe(new Consumer<CStudyOspBaseResponse<CStudyRuleDetailsBean>>() {
                    @Override
                    public void accept(CStudyOspBaseResponse<CStudyRuleDetailsBean> response) throws Exception {
                        if (response.isSuccess()){
                            docDetailsLiveData.postValue(response.getData());
                        } else {
                            // The server's message is wrapped in a Throwable so that server-side
                            // failures reach observers through the same event as transport errors.
                            getUIChangeLiveData().getNetworkErrorEvent().postValue(new Throwable(response.getMessage()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The error message is logged before it is forwarded.
                        LogUtils.e(e.getMessage());
                        getUIChangeLiveData().getNetworkErrorEvent().postValue(e);
                    }
                }));
    }
}
