package com.landalin.cscecstudynews.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.retrofit.RxHelper;
import com.google.gson.reflect.TypeToken;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyOspGsonUtils;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.DyScStateBean;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

/**
 * Base of the study detail pages: the reader's subscription to the author's unit, collection and
 * like of the item (rest/mobileServices/getDyScState, subscribe, collection, thumbs). A state is
 * "1" when set. Each change is sent as TYPE "IN" or "DEL" from the current state and then the
 * state is read again.
 */
public class CStudyBaseViewModel extends BaseViewModel {

    public boolean isCollection;
    public boolean isSub;
    public boolean isLink;
    public MutableLiveData<DyScStateBean> dyscStateLiveData = new MutableLiveData<>();

    private String lastWhrdw;
    private String lastMkid;
    private String lastGuid;

    public void getDySc(String F_WHRDW, String MKID, String F_GUID) {
        getDySc(F_WHRDW, MKID, F_GUID, false);
    }

    private void getDySc(String F_WHRDW, String MKID, String F_GUID, boolean notifyLists) {
        lastWhrdw = F_WHRDW;
        lastMkid = MKID;
        lastGuid = F_GUID;
        OSPRequestParamsBean params = new OSPRequestParamsBean.Builder()
                .addParam("F_WHRDW", F_WHRDW)
                .addParam("F_MKID", MKID)
                .addParam("F_GUID", F_GUID)
                .addParam("F_RYBH", CStudyUtils.getUserId())
                .create();
        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.getDyScState(params)
                .compose(RxHelper.io_main())
                .subscribe(s -> {
                    CStudyOspBaseResponse<DyScStateBean> response = CStudyOspGsonUtils.jsonToBean(s,
                            new TypeToken<CStudyOspBaseResponse<DyScStateBean>>() {
                            }.getType());
                    if (response != null && response.isSuccess() && response.getData() != null) {
                        DyScStateBean state = response.getData();
                        isSub = "1".equals(state.getDY_STATE());
                        isCollection = "1".equals(state.getSC_STATE());
                        isLink = "1".equals(state.getDZ_STATE());
                        dyscStateLiveData.postValue(state);
                        if (notifyLists) {
                            EventBus.getDefault().post(state);
                        }
                    }
                }, throwable -> getUIChangeLiveData().getNetworkErrorEvent().postValue(throwable)));
    }

    /**
     * 订阅/取消订阅 the unit that published the item.
     */
    public void subscribe(String F_OPUSER, String F_WHRDW, String F_WHRDWMC) {
        OSPRequestParamsBean params = new OSPRequestParamsBean.Builder()
                .addParam("F_FBRBH", F_OPUSER)
                .addParam("F_WHRDW", F_WHRDW)
                .addParam("F_WHRDWMC", F_WHRDWMC)
                .addParam("F_RYBH", CStudyUtils.getUserId())
                .addParam("TYPE", isSub ? "DEL" : "IN")
                .create();
        change(CStudyRetrofitManager.getInstance().mCStudyAPIService.subscribe(params), false);
    }

    /**
     * 收藏/取消收藏; the collection and history lists are told of the new state.
     */
    public void collection(String F_GUID, String MKID, String F_CRDATE) {
        OSPRequestParamsBean params = new OSPRequestParamsBean.Builder()
                .addParam("F_NRID", F_GUID)
                .addParam("F_MKID", MKID)
                .addParam("F_CRDATE", F_CRDATE)
                .addParam("F_RYBH", CStudyUtils.getUserId())
                .addParam("TYPE", isCollection ? "DEL" : "IN")
                .create();
        change(CStudyRetrofitManager.getInstance().mCStudyAPIService.collection(params), true);
    }

    /**
     * 点赞/取消点赞
     */
    public void link(String F_GUID, String MKID, String F_CRDATE) {
        OSPRequestParamsBean params = new OSPRequestParamsBean.Builder()
                .addParam("F_NRID", F_GUID)
                .addParam("F_MKID", MKID)
                .addParam("F_CRDATE", F_CRDATE)
                .addParam("F_RYBH", CStudyUtils.getUserId())
                .addParam("TYPE", isLink ? "DEL" : "IN")
                .create();
        change(CStudyRetrofitManager.getInstance().mCStudyAPIService.thumbs(params), false);
    }

    private void change(Observable<CStudyOspBaseResponse> request, boolean notifyLists) {
        addDisposable(request.compose(RxHelper.io_main())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        getDySc(lastWhrdw, lastMkid, lastGuid, notifyLists);
                    } else {
                        getUIChangeLiveData().getNetworkErrorEvent().postValue(new Exception(response.getMessage()));
                    }
                }, throwable -> getUIChangeLiveData().getNetworkErrorEvent().postValue(throwable)));
    }
}
