/*
 * Runs a paged keyword search within one column and publishes the parsed response. The caller
 * controls paging by setting currentPageNum and pageSize before each call; both are sent as
 * strings, so page 2 with size 10 sends "2" and "10". The raw result is parsed with
 * CStudyOspGsonUtils into the OSP response type and posted whole, without checking its success
 * flag, so observers must check it. Request errors go to the network error event.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.retrofit.RxHelper;
import com.google.gson.reflect.TypeToken;
import com.landalin.cscecstudy.bean.CStudySearchListResultBean;
import com.landalin.cscecstudy.bean.CStudySearchParamBean;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyOspGsonUtils;
import com.pf.utilcode.util.LogUtils;

/**
 * 搜索结果页面 Model
 */
public class CStudySearchResultViewMode extends BaseViewModel {

    /**
     * Never changed here; the caller advances or resets it between searches.
     */
    public int currentPageNum = 1;//当前页面
    public int pageSize = 10;//页面条数

    public MutableLiveData<CStudyOspBaseResponse<CStudySearchListResultBean>> searchResultViewMode  = new MutableLiveData<>();


    /**
     * 搜索
     * F_FL 栏目类型
     */
    public void getSearchResult(String keyWord,String F_FL) {
        CStudySearchParamBean.Builder builder = new CStudySearchParamBean.Builder();
        builder.setF_fl(F_FL);
        builder.setPage(currentPageNum+"");
        builder.setPageSize(pageSize+"");
        builder.setWords(keyWord);
        CStudySearchParamBean bean = builder.create();
        addDisposable(
                CStudyRetrofitManager.getInstance().mCStudyAPIService.getSearchResult(bean)
                        .compose(RxHelper.io_main())
                        .subscribe(it -> {
                            CStudyOspBaseResponse<CStudySearchListResultBean> baseResponse = CStudyOspGsonUtils.jsonToBean(it, new TypeToken<CStudyOspBaseResponse<CStudySearchListResultBean>>() {}.getType());
                            searchResultViewMode.postValue(baseResponse);
                        }, it -> {
                            LogUtils.e(it.getMessage());
                            getUIChangeLiveData().getNetworkErrorEvent().postValue(it);
                        })
        );
    }

}
