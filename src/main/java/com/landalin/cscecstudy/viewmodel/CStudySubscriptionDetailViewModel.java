/*
 * Loads pages of the AQ_XXQA_XWZX dictionary for a subscription detail list, keeping the rows
 * gathered so far in listBeans and posting each page's response. The caller sets currentPageNum
 * before calling getSubDetailListData: page 1 replaces listBeans, and any later page appends to
 * it. A response whose success flag is false is posted to the network error event as an Exception
 * carrying the server message, and request errors go there too.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.retrofit.RxHelper;
import com.google.gson.reflect.TypeToken;
import com.landalin.cscecstudy.http.osputils.CStudyDictQueryDictRequestBean;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyOspDictBaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyOspGsonUtils;
import com.landalin.cscecstudynews.model.AQ_XXQA_XWZX;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅详情列表
 */
public class CStudySubscriptionDetailViewModel extends BaseViewModel {

    public int currentPageNum = 1;
    public int pageSize = 10;
    public MutableLiveData<CStudyOspDictBaseResponse<List<AQ_XXQA_XWZX>>> mListMutableLiveData  = new MutableLiveData<>();

    public List<AQ_XXQA_XWZX> listBeans = new ArrayList<>();

    public String[] channelList = {"安全强音","法规标准","制度文件","警钟长鸣","继续教育"};



    public void getSubDetailListData() {
        addDisposable(new  CStudyDictQueryDictRequestBean.Builder()
                .setDCT_ID("AQ_XXQA_XWZX").setPage(String.valueOf(currentPageNum))
                .buildRetrofit().compose(RxHelper.io_main())
                .subscribe( it -> {
                    CStudyOspBaseResponse<CStudyOspDictBaseResponse<List<AQ_XXQA_XWZX>>> baseResponse = CStudyOspGsonUtils.jsonToBean(it, new TypeToken<CStudyOspBaseResponse<CStudyOspDictBaseResponse<List<AQ_XXQA_XWZX>>>>() {}.getType());
                    if (baseResponse.isSuccess()) {
                        if(currentPageNum==1){
                            // Page 1 keeps the returned list object itself, so later pages are
                            // appended into that same list.
                            listBeans = baseResponse.getData().getDATA();
                        } else {
                            listBeans.addAll(baseResponse.getData().getDATA());
                        }

                        // Only the current page's response is posted; the full list so far is held
                        // in listBeans.
                        mListMutableLiveData.postValue(baseResponse.getData());
                    }else{
                        getUIChangeLiveData().getNetworkErrorEvent().postValue(new Exception(baseResponse.getMessage()));
                    }
                }, it -> getUIChangeLiveData().getNetworkErrorEvent().postValue(it))
        );
    }

}
