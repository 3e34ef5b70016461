/*
 * Loads region options for an area picker, and the law-and-standard filter list, into the same
 * areaListLiveData. Each method builds an OSP parameter bean from M_MKFL, the caller's arguments
 * and, when set, userId as F_OPUSER. It sends the bean through the shared Retrofit service and
 * posts the inner list only when the response succeeds and both data levels are non-null. Because
 * both requests share one LiveData, observers see whichever response posts last. Errors are logged
 * and posted to the base view model's network error event.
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
 * 区域选择Model
 */
public class CStudyAreaModel extends BaseViewModel {

    public MutableLiveData<List<CStudyFilterItemBean>> areaListLiveData  = new MutableLiveData<>();
    public MutableLiveData<Throwable> throwableLiveData  = new MutableLiveData<>();
    /**
     * Default column sent as M_MKFL by both methods; a caller may overwrite it before requesting.
     */
    public String M_MKFL = "M_FGBZ";//栏目类型

    /**
     * F_OPUSER is added only when this is non-empty; a null or empty id sends the request without
     * it.
     */
    public String userId;

    /**
     * 获取地区接口
     * @param FLKIND  地域标识
     * @param F_PARENT   上级地区
     * @param F_DQBH  地区编号
     */
    public void getAreaData(String FLKIND, String F_PARENT, String F_DQBH) {
        // Apart from the service method called, F_DQBH is the only parameter that sets this
        // request apart from getLawStandardFilterList2.
        OSPRequestParamsBean.Builder builder =  new OSPRequestParamsBean.Builder().addParam("M_MKFL", M_MKFL)
                .addParam("FLKIND", FLKIND).addParam("F_PARENT", F_PARENT).addParam("F_DQBH", F_DQBH);

        if(!StringUtils.isEmpty(userId)){
            builder.addParam("F_OPUSER", userId);
        }

                OSPRequestParamsBean ospRequestParamsBean = builder
                .create();

        addDisposable(CStudyRetrofitManager.getInstance().getRetrofit().create(CStudyAPIService.class)
                .getAreaData(ospRequestParamsBean)
                .compose(RxHelper.io_main())
                .subscribe(new Consumer<CStudyOspBaseResponse<CStudyFilterWrapBean>>() {
                    @Override
                    public void accept(CStudyOspBaseResponse<CStudyFilterWrapBean> ospBaseResponse) throws Exception {
                        // A success with a null wrapper or a null list posts nothing, leaving the
                        // previous list in place with no signal to the UI.
                        if (ospBaseResponse.isSuccess() && ospBaseResponse.getData() != null
                                && ospBaseResponse.getData().getData() != null) {
                             areaListLiveData.postValue(ospBaseResponse.getData().getData());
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

    /**
     * 法规标准
     * @param FLKIND  地域标识
     * @param F_PARENT   上级地区
     */
    public void getLawStandardFilterList2(String FLKIND, String F_PARENT) {
        // Same parameters as getAreaData minus F_DQBH. It goes to a different endpoint but posts
        // into the same areaListLiveData, so its result replaces any area list already shown.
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
                        if (ospBaseResponse.isSuccess() && ospBaseResponse.getData() != null
                                && ospBaseResponse.getData().getData() != null) {
                             areaListLiveData.postValue(ospBaseResponse.getData().getData());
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
