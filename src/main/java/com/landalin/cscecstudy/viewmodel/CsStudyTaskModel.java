/*
 * Fetches one page of the current user's study tasks for the user's organization and publishes the
 * parsed server response through liveData. getTaskList sends currentPageNum and pageSize as paging
 * values, parses the raw string reply into a typed response, and routes any request error to the
 * base view model's network error event.
 */
package com.landalin.cscecstudy.viewmodel;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.retrofit.RxHelper;
import com.google.gson.reflect.TypeToken;
import com.landalin.cscecstudy.bean.CsStudyTaskItemBean;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CSUserNewUtils;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyOspGsonUtils;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.pf.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class CsStudyTaskModel extends BaseViewModel {

    /**
     * Sent as PAGING_START. getTaskList never changes it, so the caller must advance it before
     * asking for the next page.
     */
    public int currentPageNum = 0;
    public int pageSize = 10;

    private Handler handler = new Handler();

    public MutableLiveData<CStudyOspBaseResponse<List<CsStudyTaskItemBean>>> liveData = new MutableLiveData<>();

    public void getTaskList() {
        // F_ZZJG is read from the current CS user's MDM code, so a current user must be available
        // when this runs.
        OSPRequestParamsBean params = new OSPRequestParamsBean.Builder()
                .addParam("F_RYID", CStudyUtils.getUserId())
                .addParam("F_ZZJG", CSUserNewUtils.getInstance().getCurrentCSUser().getCS_MDMGSBM())
                .addParam("PAGING_START", currentPageNum + "")
                .addParam("PAGING_SHOWNUM", pageSize + "")
                .create();
        Disposable disposable=CStudyRetrofitManager.getInstance().mCStudyAPIService.getStudyTaskList(params)
                .compose(RxHelper.io_main())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String str) throws Exception {
                        // The reply arrives as a raw string and is parsed here with a TypeToken so
                        // the generic list type survives. The response is posted whatever its
                        // success flag, so observers must check it themselves.
                        CStudyOspBaseResponse<List<CsStudyTaskItemBean>> ospBaseResponse = CStudyOspGsonUtils.jsonToBean(str, new TypeToken<CStudyOspBaseResponse<List<CsStudyTaskItemBean>>>() {
                        }.getType());
                        liveData.postValue(ospBaseResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        getUIChangeLiveData().getNetworkErrorEvent().postValue(throwable);
                    }
                });
        addDisposable(disposable);
    }
}
