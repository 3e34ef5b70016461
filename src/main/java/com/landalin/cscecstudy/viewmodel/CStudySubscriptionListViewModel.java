/*
 * Loads a page of the current user's subscriptions into listBeans and switches the subscription on
 * one row of that list. getSubListData must have filled listBeans before subscribeInList is
 * called, because the switch reads the row's current state from listBeans at the given position. A
 * successful switch posts only the row position to changePos and a failed one posts a fixed
 * message to errMsg. List-loading failures go to the base class's network error event instead.
 * Every request is registered through addDisposable, so it is tied to the view model's lifetime.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.common.http.retrofit.RxHelper;
import com.google.gson.reflect.TypeToken;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyOspDictBaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyOspGsonUtils;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.AQ_XXQA_DYRLB;
import com.landalin.cscecstudynews.viewmodel.CStudyBaseViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

import io.reactivex.functions.Consumer;

public class CStudySubscriptionListViewModel extends CStudyBaseViewModel {

    /**
     * Sent unchanged as PAGING_START, so the first page is requested with 0. Nothing here advances
     * it, so the caller must change it before asking for later pages.
     */
    public int currentPageNum = 0;
    /**
     * Sent as PAGING_SHOWNUM, the number of rows asked for per request.
     */
    public int pageSize = 10;
    public MutableLiveData<ArrayList<AQ_XXQA_DYRLB>> listBeans = new MutableLiveData<>();
    /**
     * Receives the list index of a row whose subscription the server has just changed.
     */
    public MutableLiveData<Integer> changePos = new MutableLiveData<>();
    public MutableLiveData<String> errMsg = new MutableLiveData<>();

    /**
     * 列表界面订阅作者
     * @param dyrlbBean
     * @param position
     */
    public void subscribeInList(AQ_XXQA_DYRLB dyrlbBean, int position){

        // The request is built from the author fields of the row bean plus the logged-in user's id
        // as F_RYBH.
        OSPRequestParamsBean.Builder builder =
                new OSPRequestParamsBean.Builder().addParam("F_FBRBH", dyrlbBean.getF_FBRBH()).addParam("F_WHRDW",dyrlbBean.getF_WHRDW())
                .addParam("F_WHRDWMC", dyrlbBean.getF_WHRDWMC()).addParam("F_FBRBH",dyrlbBean.getF_OPUSER())
                .addParam("F_RYBH", CStudyUtils.getUserId());

        // TYPE follows the row's state in listBeans: a subscribed row asks the server to remove
        // the subscription (DEL), an unsubscribed one to add it (IN). listBeans must hold a list
        // with more than position entries, or this line throws before any request is sent.
        if (listBeans.getValue().get(position).isSub()){
            builder.addParam("TYPE","DEL");  //取消订阅
        } else {
            builder.addParam("TYPE","IN");  //订阅
        }

        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.subscribe(builder.create()).compose(RxHelper.io_main()).subscribe(new Consumer<CStudyOspBaseResponse>() {
            @Override
            public void accept(CStudyOspBaseResponse response) throws Exception {
                // Only the success flag is checked. The row's state in listBeans is not updated
                // here.
                if (response.isSuccess()){
                    changePos.postValue(position);
                } else {
                    errMsg.postValue("操作失败");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                errMsg.postValue("操作失败");
            }
        }));
    }

    public void getSubListData(){
        OSPRequestParamsBean param = new OSPRequestParamsBean.Builder().addParam("F_RYBH",CStudyUtils.getUserId())
                .addParam("PAGING_START",currentPageNum + "").addParam("PAGING_SHOWNUM",pageSize + "")
                .create();

        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.getSubscriberList(param).compose(RxHelper.io_main()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The body arrives as a raw string and is parsed against a nested generic type: a
                // response wrapper whose data is a dictionary wrapper whose DATA is the row list.
                // The anonymous TypeToken subclass keeps those type arguments at runtime.
                Type listType = new TypeToken<CStudyOspBaseResponse<CStudyOspDictBaseResponse<ArrayList<AQ_XXQA_DYRLB>>>>(){

                }.getType();
                CStudyOspBaseResponse<CStudyOspDictBaseResponse<ArrayList<AQ_XXQA_DYRLB>>> response = CStudyOspGsonUtils.jsonToBean(s, listType);
                if (response.isSuccess()){
                    // The posted page replaces the previous value of listBeans rather than being
                    // appended to it.
                    listBeans.postValue(response.getData().getDATA());
                } else {
                    // The server message is wrapped in an Exception so that server-side failures
                    // reach observers through the same event as transport errors.
                    getUIChangeLiveData().getNetworkErrorEvent().postValue(new Exception(response.getMessage()));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                getUIChangeLiveData().getNetworkErrorEvent().postValue(e);
            }
        }));
    }

}
