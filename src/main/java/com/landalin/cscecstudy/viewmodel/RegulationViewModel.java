/*
 * Loads law, regulation and standard entries page by page, from three list requests and a keyword
 * search, and merges each page into the shared dataList. Each load posts that same list through
 * regulationLiveData. All of them read currentPageNum, which callers set before each call. A page
 * equal to the start page clears dataList first, and later pages append to it.
 * getLawStandardFilterList publishes filter categories separately through filterLiveData. search
 * reports empty or failed results through throwableLiveData, while transport errors from every
 * request go to the base network error event.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.retrofit.RxHelper;
import com.ef.model.LoadingViewState;
import com.google.gson.reflect.TypeToken;
import com.landalin.cscecstudy.bean.CStudyFilterItemBean;
import com.landalin.cscecstudy.bean.CStudyFilterWrapBean;
import com.landalin.cscecstudy.bean.CStudyRulsBean;
import com.landalin.cscecstudy.bean.CStudySearchListResultBean;
import com.landalin.cscecstudy.bean.CStudySearchParamBean;
import com.landalin.cscecstudy.bean.CStudySearchResultFileListItemBean;
import com.landalin.cscecstudy.http.CStudyAPIService;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyOspDictBaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyOspGsonUtils;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 新法律法规/标准规范ViewModel
 */
public class RegulationViewModel extends BaseViewModel {
    /**
     * Static and not final, so it defaults to 0. Each new instance copies its current value into
     * currentPageNum at construction. The typed requestListData overload and search compare
     * against it to decide when to clear.
     */
    public static int PAGE_START_NUMBER;

    public MutableLiveData<List<CStudyRulsBean>> regulationLiveData = new MutableLiveData<>();
    public MutableLiveData<List<CStudyFilterItemBean>> filterLiveData = new MutableLiveData<>();
    /**
     * Accumulates every loaded page. The same instance is posted each time, so observers see one
     * list object that changes across pages.
     */
    public List<CStudyRulsBean> dataList = new ArrayList<>();
    /**
     * Carries outcomes of search only: an empty first result page or a server-side failure
     * message, kept apart from transport errors.
     */
    public MutableLiveData<Throwable> throwableLiveData = new MutableLiveData<>();
    public int isDy;
    /**
     * Sent as F_OPUSER, only when non-empty, by requestListData and the filter request.
     * requesDytListData always sends it as F_WHRDW.
     */
    public String userId;
    /**
     * Page to request next. Only the typed requestListData overload resets it, on refresh, and
     * none of these methods advance it.
     */
    public int currentPageNum = PAGE_START_NUMBER;
    /**
     * The start page of requestListData() and requesDytListData(), set by their list for itself.
     */
    public int pageStartNum;
    public int pageSize = 10;
    public String M_MKFL = "M_FGBZ"; //模块分类代码 法规标准
    public String keyWords = "";
    /**
     * Set back to false each time the typed requestListData overload runs.
     */
    public boolean isFilter;


    /**
     * Requests the module's list with an empty title filter and currentPageNum as YM. On success,
     * a page equal to pageStartNum clears dataList before appending. For example, with
     * pageStartNum 1, page 1 replaces the list and page 2 extends it.
     */
    public void requestListData() {
        OSPRequestParamsBean.Builder builder = new OSPRequestParamsBean.Builder()
                .addParam("M_MKFL", M_MKFL)
                .addParam("F_BT", "")
                .addParam("YM", "" + currentPageNum);
        if (!StringUtils.isEmpty(userId)) {
            builder.addParam("F_OPUSER", userId);
        }
        OSPRequestParamsBean params = builder.create();
        Disposable disposable = CStudyRetrofitManager.getInstance().getRetrofit().create(CStudyAPIService.class).regulationsStandards(params)
                .compose(RxHelper.io_main())
                .subscribe(new Consumer<CStudyOspBaseResponse<CStudyOspDictBaseResponse<List<CStudyRulsBean>>>>() {
                    @Override
                    public void accept(CStudyOspBaseResponse<CStudyOspDictBaseResponse<List<CStudyRulsBean>>> listCStudyOspBaseResponse) throws Exception {
                        if (listCStudyOspBaseResponse.isSuccess()) {
                            if (currentPageNum == pageStartNum) {
                                dataList.clear();
                            }
                            // A success with a null DATA list adds nothing, but the existing items
                            // are still reposted.
                            if (listCStudyOspBaseResponse.getData().getDATA() != null) {
                                dataList.addAll(listCStudyOspBaseResponse.getData().getDATA());
                            }
                        }
                        // Posted even when isSuccess is false, in which case observers receive the
                        // previous content unchanged.
                        regulationLiveData.postValue(dataList);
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

    /**
     * Second list request. It sends the signed-in user id as F_RYBH, userId as F_WHRDW, a fixed
     * M_FLFG module and an INIT marker. Paging uses PAGING_START and a fixed page size of 10
     * rather than pageSize. Its response is merged exactly as in requestListData, clearing when
     * the page equals pageStartNum.
     */
    public void requesDytListData() {
        OSPRequestParamsBean builder = new OSPRequestParamsBean.Builder()
                .addParam("M_MKFL", M_MKFL)
                .addParam("ZD_BJ", "INIT")
                .addParam("F_RYBH", CStudyUtils.getUserId())
                .addParam("F_OPUSER", "")
                .addParam("FGMK", "M_FLFG")
                .addParam("F_WHRDW", userId)
                .addParam("PAGING_START", String.valueOf(currentPageNum))
                .addParam("PAGING_SHOWNUM", "10")
                .create();
        Disposable disposable = CStudyRetrofitManager.getInstance().getRetrofit().create(CStudyAPIService.class).regulationsStandardsDy(builder)
                .compose(RxHelper.io_main())
                .subscribe(new Consumer<CStudyOspBaseResponse<CStudyOspDictBaseResponse<List<CStudyRulsBean>>>>() {
                    @Override
                    public void accept(CStudyOspBaseResponse<CStudyOspDictBaseResponse<List<CStudyRulsBean>>> callRes) throws Exception {

                        if (callRes.isSuccess()) {
                            if (currentPageNum == pageStartNum) {
                                dataList.clear();
                            }
                            if (callRes.getData().getDATA() != null) {
                                dataList.addAll(callRes.getData().getDATA());
                            }
                        }
                        regulationLiveData.postValue(dataList);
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


    /**
     * Typed list request. type must be non-null because it is upper-cased: type "flfg" sends FGMK
     * "M_FLFG" and f_f1 "flfg". With isRefresh the page returns to PAGE_START_NUMBER, which is
     * also the page that clears dataList here. The other two list methods compare against
     * pageStartNum instead.
     */
    public void requestListData(String type, String kind, boolean isRefresh) {
        isFilter = false;
        if (isRefresh) {
            currentPageNum = PAGE_START_NUMBER;
        }
        OSPRequestParamsBean.Builder builder = new OSPRequestParamsBean.Builder()
                .addParam("M_MKFL", M_MKFL)
                .addParam("FGMK", "M_" + type.toUpperCase())
                .addParam("f_f1", type)
                .addParam("F_KIND", kind)
                .addParam("F_BT", "")
                .addParam("YM", "" + currentPageNum);
        if (!StringUtils.isEmpty(userId)) {
            builder.addParam("F_OPUSER", userId);
        }
        OSPRequestParamsBean params = builder.create();


        Disposable disposable = CStudyRetrofitManager.getInstance().getRetrofit().create(CStudyAPIService.class).regulationsStandards(params)
                .compose(RxHelper.io_main())
                .subscribe(new Consumer<CStudyOspBaseResponse<CStudyOspDictBaseResponse<List<CStudyRulsBean>>>>() {
                    @Override
                    public void accept(CStudyOspBaseResponse<CStudyOspDictBaseResponse<List<CStudyRulsBean>>> listCStudyOspBaseResponse) {
                        if (listCStudyOspBaseResponse.isSuccess()) {
                            if (currentPageNum == PAGE_START_NUMBER) {
                                dataList.clear();
                            }
                            if (listCStudyOspBaseResponse.getData().getDATA() != null) {

                                dataList.addAll(listCStudyOspBaseResponse.getData().getDATA());
                            }
                        }
                        regulationLiveData.postValue(dataList);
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

    /**
     * Loads filter categories for flKind. A success with data posts its list. A success without
     * data posts nothing, so the previous value stays. A non-success posts an empty list so the
     * filter view can empty itself.
     */
    public void getLawStandardFilterList(String flKind) {
        OSPRequestParamsBean.Builder builder = new OSPRequestParamsBean.Builder()
                .addParam("M_MKFL", M_MKFL)
                .addParam("FLKIND", flKind);
        if (!StringUtils.isEmpty(userId)) {
            builder.addParam("F_OPUSER", userId);
        }
        OSPRequestParamsBean params = builder.create();
        Disposable disposable = CStudyRetrofitManager.getInstance().getRetrofit().create(CStudyAPIService.class).getLawStandardFilterList(params)
                .compose(RxHelper.io_main())
                .subscribe(new Consumer<CStudyOspBaseResponse<CStudyFilterWrapBean>>() {
                    @Override
                    public void accept(CStudyOspBaseResponse<CStudyFilterWrapBean> listCStudyOspBaseResponse) throws Exception {
                        if (listCStudyOspBaseResponse.isSuccess()) {
                            if (listCStudyOspBaseResponse.getData() != null && listCStudyOspBaseResponse.getData().getData() != null) {
                                filterLiveData.postValue(listCStudyOspBaseResponse.getData().getData());

                            }
                        } else {
                            filterLiveData.postValue(new ArrayList<CStudyFilterItemBean>());
                        }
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

    /**
     * Full-text search by keyword with the given category code, dictionary class and tag name,
     * paged by currentPageNum. File hits are converted into CStudyRulsBean rows so they share
     * dataList and regulationLiveData with the list requests. The loading view is dismissed on
     * both the result path and the error path.
     */
    public void search(String keywords,String flbh, String zdfl, String bqmc) {


        CStudySearchParamBean param = new CStudySearchParamBean.Builder()
                .setWords(keywords)
                .setPage(currentPageNum + "")
                .setF_fl(flbh)
                .setF_bh(zdfl)
                .setF_mc(bqmc)
                .create();
        Disposable disposable = CStudyRetrofitManager.getInstance().mCStudyAPIService.getSearchResult(param)
                .compose(RxHelper.io_main())
                .subscribe(str -> {
                    getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.dismiss());
                    CStudyOspBaseResponse<CStudySearchListResultBean> ospBaseResponse = CStudyOspGsonUtils.jsonToBean(str, new TypeToken<CStudyOspBaseResponse<CStudySearchListResultBean>>() {
                    }.getType());
                    if (ospBaseResponse.isSuccess()) {
                        if (currentPageNum == PAGE_START_NUMBER) {
                            dataList.clear();
                        }

                        // Only the file section of the result is read. Its total, not the size of
                        // the result list, decides between mapping rows and the empty-result
                        // branch.
                        if (ospBaseResponse.getData().getFile().getTotal() > 0) {
                            List<CStudySearchResultFileListItemBean> list = ospBaseResponse.getData().getFile().getResult();
                            if (list != null) {
                                for (CStudySearchResultFileListItemBean item : list) {
                                    CStudyRulsBean bean = new CStudyRulsBean();
                                    // The title falls back to the document file name when F_bt is
                                    // empty, and the upload time fills both the creation date and
                                    // the publication date.
                                    bean.setF_BT(StringUtils.isEmpty(item.getF_bt()) ? item.getDoc_filename() : item.getF_bt());
                                    bean.setF_CRDATE(item.getDoc_upload_time());
                                    bean.setF_FBSJ(item.getDoc_upload_time());
                                    bean.setF_GUID(item.getFile_guid());
                                    bean.setF_OPNAME(item.getF_opname());
                                    bean.setF_FBDWJC(item.getF_fbdwjc());
                                    bean.setF_BQMC(item.getDoc_content_type());
                                    bean.setDoc_highlight(item.getDoc_highlight());
                                    // The module code comes from the first category entry of the
                                    // hit, converted by CStudyUtils.getByF_flType.
                                    bean.setFGMK(CStudyUtils.getByF_flType(item.getF_fl().get(0)));
                                    bean.setF_SSSJ(item.getF_sssj());
                                    dataList.add(bean);
                                }
                            }
                            regulationLiveData.postValue(dataList);
                        } else {
                            // With no hits, a page above 1 just reposts what is already loaded.
                            // Page 1 or lower instead posts a not-found message on
                            // throwableLiveData.
                            if (currentPageNum>1){
                                regulationLiveData.postValue(dataList);
                            }else{
                                throwableLiveData.postValue(new Throwable("未查询到搜索的数据"));
                            }

                        }

                    } else {
                        // Failures reported by the server go to throwableLiveData with the
                        // server's message, not to the network error event.
                        throwableLiveData.postValue(new Throwable(ospBaseResponse.getMessage()));
                    }


                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                    getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.dismiss());
                    getUIChangeLiveData().getNetworkErrorEvent().postValue(throwable);
                });
        addDisposable(disposable);


    }



}
