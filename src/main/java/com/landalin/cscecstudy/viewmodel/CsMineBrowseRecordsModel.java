/*
 * Loads one page of the user's browse history and posts the parsed result to browseRecordsData;
 * errors are logged and sent to the base class's network error event.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.retrofit.RxHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landalin.cscecstudy.bean.CsMineCollecctoinBrowserBean;
import com.landalin.cscecstudy.bean.CsMineCollectionParam;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.pf.utilcode.util.LogUtils;

import io.reactivex.functions.Consumer;

public class CsMineBrowseRecordsModel extends BaseViewModel {

    /**
     * The page number starts at 1 and is sent as text. Nothing here advances it.
     */
    public int currentPageNum = 1;
    public int pageSize = 10;

    public MutableLiveData<CsMineCollecctoinBrowserBean> browseRecordsData = new MutableLiveData<>();



    public void getBrowseRecordList(){

        CsMineCollectionParam param = new CsMineCollectionParam();
        param.setPage(currentPageNum + "");
        param.setSize(pageSize+"");
        // The logged-in user's id is sent as zgbh.
        param.setZgbh(CStudyUtils.getUserId());

        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.getBrowseRecordsList(param)
                .compose(RxHelper.io_main()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The raw body is parsed with plain Gson straight into the bean, with no
                        // success check, so whatever the body contains is posted.
                        CsMineCollecctoinBrowserBean bean = new Gson().fromJson(s, new TypeToken<CsMineCollecctoinBrowserBean>(){}.getType());
                        browseRecordsData.postValue(bean);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e(e.getMessage());
                        getUIChangeLiveData().getNetworkErrorEvent().postValue(e);
                    }
                }));
    }
}
