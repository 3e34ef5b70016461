/*
 * Fetches the law-and-standard filter options for the safety classroom and publishes them through
 * filterLiveData. A caller may set userId, then calls getLawStandardFilterList2. The method builds
 * an OSP parameter bean, sends it through the shared Retrofit service, and posts the inner list
 * when the response succeeds and that list is non-null. Request errors are logged and posted to
 * the base view model's network error event.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.retrofit.RxHelper;
import com.landalin.cscecstudy.bean.CStudyFilterItemBean;
import com.landalin.cscecstudy.bean.CStudyFilterWrapBean;
import com.landalin.cscecstudy.http.CStudyAPIService;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 安全课堂，筛选数据获取
 */
public class CSFilterListViewModel extends BaseViewModel {

    public MutableLiveData<List<CStudyFilterItemBean>> filterLiveData  = new MutableLiveData<>();
    public MutableLiveData<Throwable> throwableLiveData  = new MutableLiveData<>();
    /**
     * Sent as M_MKFL on every request; it is public, so a caller can change the column before
     * requesting.
     */
    public String M_MKFL = "M_FGBZ";//栏目类型

    /**
     * Optional: when this is null or empty, F_OPUSER is left out of the request.
     */
    public String userId;

    /**
     * 法规标准
     * @param FLKIND  地域标识
     * @param F_PARENT   上级地区
     */
    public void getLawStandardFilterList2(String FLKIND, String F_PARENT) {
        OSPRequestParamsBean.Builder builder =  new OSPRequestParamsBean.Builder().addParam("M_MKFL", M_MKFL)
                .addParam("FLKIND", FLKIND).addParam("F_PARENT", F_PARENT);

        if(!StringUtils.isEmpty(userId)){
            builder.addParam("F_OPUSER", userId);
        }

        OSPRequestParamsBean ospRequestParamsBean = builder
                .create();

        addDisposable(CStudyRetrofitManager.getInstance().getRetrofit().create(CStudyAPIService.class)
                .getLawStandardFilterList2(ospRequestParamsBean)
                .compose(RxHelper.io_main())
                .subscribe(new Consumer<CStudyOspBaseResponse<CStudyFilterWrapBean>>() {
                    @Override
                    public void accept(CStudyOspBaseResponse<CStudyFilterWrapBean> ospBaseResponse) throws Exception {
                        // Both wrapper levels are checked. A success flag with a null data wrapper
                        // or a null inner list posts nothing, so observers keep their previous
                        // list and get no signal.
                        if (ospBaseResponse.isSuccess() && ospBaseResponse.getData() != null
                                && ospBaseResponse.getData().getData() != null) {
                            filterLiveData.postValue(ospBaseResponse.getData().getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        getUIChangeLiveData().getNetworkErrorEvent().postValue(throwable);
                    }
                }));
    }
}
