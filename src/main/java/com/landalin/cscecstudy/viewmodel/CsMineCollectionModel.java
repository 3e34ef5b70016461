/*
 * Loads pages of the user's collected items and removes collections on request. The list request
 * posts its parsed body to collectionData and sends errors to the base class's network error
 * event. removeCollections shows a loading view, then dismisses it in both outcomes. It posts the
 * whole response to removeResult, leaving the observer to judge success, while transport failures
 * are shown as a toast.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.retrofit.RxHelper;
import com.ef.model.LoadingViewState;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landalin.cscecstudy.bean.CsMineCollecctoinBrowserBean;
import com.landalin.cscecstudy.bean.CsMineCollectionParam;
import com.landalin.cscecstudy.bean.CsRemoveCollectionParam;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

public class CsMineCollectionModel extends BaseViewModel{

    /**
     * The page number starts at 1 and is sent as text. Nothing here advances it.
     */
    public int currentPageNum = 1;
    public int pageSize = 10;

    public MutableLiveData<CsMineCollecctoinBrowserBean> collectionData = new MutableLiveData<>();
    /**
     * Receives the response whether the server reports success or not.
     */
    public MutableLiveData<CStudyOspBaseResponse> removeResult = new MutableLiveData<>();

    public void getCollectionList(){
        CsMineCollectionParam param = new CsMineCollectionParam();
        param.setPage(currentPageNum + "");
        param.setSize(pageSize+"");
        param.setZgbh(CStudyUtils.getUserId());

        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.getCollectionList(param)
                .compose(RxHelper.io_main()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The body is parsed directly into the bean with no success check.
                CsMineCollecctoinBrowserBean collectionBean = new Gson().fromJson(s, new TypeToken<CsMineCollecctoinBrowserBean>(){}.getType());
                collectionData.postValue(collectionBean);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                LogUtils.e(e.getMessage());
                getUIChangeLiveData().getNetworkErrorEvent().postValue(e);
            }
        }));
    }

    public void removeCollections(CsRemoveCollectionParam param){
        // The loading view is shown before the request, and both callbacks dismiss it so it never
        // stays on screen.
        getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.show());
        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.removeCollections(param)
                .compose(RxHelper.io_main())
                .subscribe(new Consumer<CStudyOspBaseResponse>() {
                    @Override
                    public void accept(CStudyOspBaseResponse ospBaseResponse) throws Exception {
                        getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.dismiss());
                        // The response is posted only after the dismiss has been queued.
                        removeResult.postValue(ospBaseResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.dismiss());
                        LogUtils.e(throwable.getMessage());
                        // Removal failures show a short toast with the error message instead of
                        // using the network error event.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }
}
