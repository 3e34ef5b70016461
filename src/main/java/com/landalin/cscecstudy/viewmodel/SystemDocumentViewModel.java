/*
 * Loads system documents for a list screen from several backends and publishes the results to the
 * UI through LiveData fields. Organization requests fill the department picker, and classifyList
 * keeps the selected path from the root company down. requestListData, requestDyListData and
 * search all share dataList and currentPageNum: page 1 clears the list first and later pages
 * append to it, so callers set currentPageNum before each call. requestFileNum and the two list
 * requests all feed the same count field. Every subscription is registered through addDisposable,
 * and every result is posted with postValue from the callback.
 */
package com.landalin.cscecstudy.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.retrofit.RxHelper;
import com.ef.model.LoadingViewState;
import com.google.gson.reflect.TypeToken;
import com.landalin.cscecstudy.bean.CStudyRulsBean;
import com.landalin.cscecstudy.bean.CStudySearchListResultBean;
import com.landalin.cscecstudy.bean.CStudySearchParamBean;
import com.landalin.cscecstudy.bean.CStudySearchResultFileListItemBean;
import com.landalin.cscecstudy.http.CStudyAPIService;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CSOrganizationRequestBean;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyOspGsonUtils;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.OrganizationDictBean;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SystemDocumentViewModel extends BaseViewModel {

    /**
     * Each list request posts the dataList instance itself rather than just the new page, so
     * observers always receive the whole accumulated list.
     */
    public MutableLiveData<List<CStudyRulsBean>> dataLiveData=new MutableLiveData<>();
    public List<CStudyRulsBean> dataList=new ArrayList<>();
    public MutableLiveData<CStudySearchListResultBean> searchListLiveData=new MutableLiveData<>();
    /**
     * Ordered selection path, where index 0 is the root company and each later entry is a deeper
     * unit; setClassifyListData rebuilds or trims it and search reads its last entry.
     */
    public List<OrganizationDictBean> classifyList=new ArrayList<>();
    public List<OrganizationDictBean> deptDataList=new ArrayList<>();
    public MutableLiveData<List<OrganizationDictBean>> deptListLiveData=new MutableLiveData<>();
    public ArrayList<OrganizationDictBean> deptUnitDataList=new ArrayList<>();
    public MutableLiveData<Throwable> throwableLiveData=new MutableLiveData<>();
    /**
     * Failures from the department requests are posted here, apart from throwableLiveData, so the
     * picker and the document list can report errors separately.
     */
    public MutableLiveData<Throwable> organizationThrowable =new MutableLiveData<>();
    public MutableLiveData<Integer> fileNumLiveData=new MutableLiveData<>();
    public int fileNum;
    /**
     * One-based page index, sent as the "YM" parameter or as the search page string; the value 1
     * also decides whether dataList is cleared.
     */
    public int currentPageNum=1;
    public int pageSize=10;
    public int isDy;
    public String userId;
    public OrganizationDictBean firstDictBean,currentDictBean;
    public String M_MKFL="M_ZDWJ";
    public String stockCompanyGSNM ="1080299";
    public String GLDWBH ="10002000";
    public String ZD_BJ_INIT = "INIT";
    public String ZD_BJ_QUERY = "QUERY";
    /**
     * Starts as ZD_BJ_INIT and is sent as the ZD_BJ flag in requestDyListData.
     */
    public String ZD_BJ = ZD_BJ_INIT;
    public String keyword = "";

    /**
     * On success, deptDataList is replaced by the response list and that same list is posted. A
     * server-side failure is wrapped into a Throwable carrying the response message, and a
     * transport error is posted and logged as it is.
     */
    public void requestDeptData(String unitSize, String gsbm) {
        addDisposable(new CSOrganizationRequestBean.Builder()
                .getXjDept(unitSize, gsbm)
                .create()
                .buildRetrofit()
                .compose(RxHelper.io_main())
                .subscribe(osp -> {
                    if (osp.isSuccess()) {
                        deptDataList=osp.getData();
                        deptListLiveData.postValue(osp.getData());
                    }else{
                        organizationThrowable.postValue(new Throwable(osp.getMessage()));
                    }
                },throwable -> {
                    organizationThrowable.postValue(throwable);
                    LogUtils.e(throwable);
                }));
    }
    /**
     * Same flow as requestDeptData, but the query also carries fjs. Both methods write
     * deptDataList and deptListLiveData, so the response that arrives last decides the picker
     * contents.
     */
    public void requestSearchDeptData(String unitSize, String gsbm,int fjs) {
        addDisposable(new CSOrganizationRequestBean.Builder()
                .getXjSearchDept(unitSize, gsbm,fjs)
                .create()
                .buildRetrofit()
                .compose(RxHelper.io_main())
                .subscribe(osp -> {
                    if (osp.isSuccess()) {
                        deptDataList=osp.getData();
                        deptListLiveData.postValue(osp.getData());
                    }else{
                        organizationThrowable.postValue(new Throwable(osp.getMessage()));
                    }
                },throwable -> {
                    organizationThrowable.postValue(throwable);
                    LogUtils.e(throwable);
                }));
    }
    /**
     * The rank values double as indices into classifyList, where 0 is the root entry.
     */
    public static final int RANK_TYPE_SHARE=0;
    private static final int RANK_TYPE_DEPT=1;
    private static final int RANK_TYPE_UNIT=2;
    /**
     * For RANK_TYPE_SHARE, the path is reset to a single root entry. Any other type trims the path
     * so that only indices 0..type remain, which lets the user step back to a chosen level.
     */
    public void setClassifyListData(int type){
        if (type==RANK_TYPE_SHARE) {
            classifyList.clear();
            //设置初始顶级：股份公司
            OrganizationDictBean deptBean=new OrganizationDictBean();
            deptBean.setF_JS(2);
            // This is the same code as GLDWBH, the unit requestListData filters on.
            deptBean.setF_GSBM("10002000");
            deptBean.setF_ZJDWMC("股份公司");
            deptBean.setF_MC("股份公司");
            classifyList.add(deptBean);
        }else{
            //只保留到所选层级
            int sum=classifyList.size();
            // sum is read before the loop, so removals do not shorten the loop bound. Each index
            // above type drops one entry from the end. Example: with size 4 and type 1, removals
            // happen at i=2 and i=3, leaving 2 entries. If type is at least size-1, nothing is
            // removed.
            for (int i = 0; i <sum ; i++) {
                if (i>type){
                    classifyList.remove(classifyList.size()-1);
                }
            }
        }
    }

    /**
     * Requests one page of documents whose title matches word (null is sent as ""), limited to the
     * fixed unit GLDWBH.
     */
    public void requestListData(String word) {
        OSPRequestParamsBean ospRequestParamsBean = new OSPRequestParamsBean.Builder()
                .addParam("F_BT",(word==null?"":word))
                .addParam("YM",currentPageNum+"")
                .addParam("F_WHRDW",GLDWBH)
                .create();
        addDisposable(CStudyRetrofitManager.getInstance().getRetrofit()
                .create(CStudyAPIService.class)
                .getSystemFile(ospRequestParamsBean)
                .compose(RxHelper.io_main())
                .subscribe(
                        cStudyOspBaseResponse->{
                            if (cStudyOspBaseResponse.isSuccess()){
                                // This if has no braces, so it controls only the dismiss call: on
                                // success the loading view is hidden here only when keyword is
                                // non-empty.
                                if (!StringUtils.isEmpty(keyword))
                                //获取数据成功，查询到数据，隐藏
                                getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.dismiss());
                                // The total count is posted even for later pages, and it falls
                                // back to 0 when the response has no data.
                                fileNumLiveData.postValue(cStudyOspBaseResponse.getData()==null?0:cStudyOspBaseResponse.getData().getCOUNT());
                                if (currentPageNum==1)dataList.clear();
                                // With no rows, an empty list is posted, and then dataList is
                                // posted after the if. LiveData delivers only the last value
                                // posted before the main thread runs, so observers usually see
                                // dataList.
                                if (cStudyOspBaseResponse.getData()!=null&&cStudyOspBaseResponse.getData().getDATA()!=null){
                                    dataList.addAll(cStudyOspBaseResponse.getData().getDATA());
                                }else
                                    dataLiveData.postValue(new ArrayList<>());
                            }else{
                                // Returns early so a failed response leaves dataList and
                                // dataLiveData untouched.
                                getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.dismiss());
                                throwableLiveData.postValue(new Throwable(cStudyOspBaseResponse.getMessage()));
                                return;
                            }
                            dataLiveData.postValue(dataList);
                        },throwable -> {
                            // Transport errors go to the shared network-error event, not to
                            // throwableLiveData.
                            LogUtils.e(throwable.getMessage());
                            getUIChangeLiveData().getNetworkErrorEvent().postValue(throwable);
                        }));
    }

    /**
     * Fetches the subscribed-document list for module M_MKFL. It sends the current user's id, the
     * userId field as the unit and the ZD_BJ flag, with an empty title. userId must be set before
     * this is called.
     */
    public void requestDyListData() {
        OSPRequestParamsBean ospRequestParamsBean = new OSPRequestParamsBean.Builder()
                .addParam("M_MKFL", M_MKFL)
                .addParam("F_RYBH", CStudyUtils.getUserId())
                .addParam("YM", currentPageNum+"")
                .addParam("F_WHRDW", userId)
                .addParam("ZD_BJ", ZD_BJ)
                .addParam("F_BT","")
                .create();
        addDisposable(CStudyRetrofitManager.getInstance().getRetrofit()
                .create(CStudyAPIService.class)
                .regulationsStandardsDy(ospRequestParamsBean)
                .compose(RxHelper.io_main())
                .subscribe(
                        cStudyOspBaseResponse->{
                            // There is no failure branch, so a non-success response still reposts
                            // the existing dataList.
                            if (cStudyOspBaseResponse.isSuccess()){
                                fileNumLiveData.postValue(cStudyOspBaseResponse.getData()==null?0:cStudyOspBaseResponse.getData().getCOUNT());
                                if (currentPageNum==1)dataList.clear();
                                if (cStudyOspBaseResponse.getData()!=null&&cStudyOspBaseResponse.getData().getDATA()!=null){
                                    dataList.addAll(cStudyOspBaseResponse.getData().getDATA());
                                }else
                                    dataLiveData.postValue(new ArrayList<>());
                            }
                            dataLiveData.postValue(dataList);
                        },throwable -> {
                            LogUtils.e(throwable.getMessage());
                            getUIChangeLiveData().getNetworkErrorEvent().postValue(throwable);
                        }));
    }

    public void search(String keyWord){
        String moduleId="";
        //有下级层级时按最后一级的单位编码筛选
        if (classifyList.size()>1){
            // Both branches read the F_GSBM of the last path entry. Example: for the path [root,
            // unitA], the search is filtered to unitA's code. A path holding only the root leaves
            // moduleId empty.
            if (classifyList.size()==2){
                moduleId=classifyList.get(classifyList.size() - 1).getF_GSBM();
            }else {
                OrganizationDictBean bean = classifyList.get(classifyList.size() - 1);
                moduleId = bean.getF_GSBM();
            }
        }
        CStudySearchParamBean alroVioParamBean=null;
        // When moduleId is empty, the unit filter is left out, so the search runs across all
        // units. The results are always limited to the "zdwj" category, 10 per page.
        if (!TextUtils.isEmpty(moduleId)){
            alroVioParamBean = new CStudySearchParamBean.Builder().setWords(keyWord)
                    .setPage(currentPageNum+"")
                    .setPageSize("10")
                    .setF_whrdw(moduleId)
                    .setF_fl("zdwj")
                    .create();
        }else {
            alroVioParamBean = new CStudySearchParamBean.Builder().setWords(keyWord)
                    .setPage(currentPageNum+"")
                    .setPageSize("10")
                    .setF_fl("zdwj")
                    .create();
        }
        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.getSearchResult(alroVioParamBean)
                .compose(RxHelper.io_main())
                .subscribe(stringResult->{
                            // The response comes back as a raw string, so it is parsed here; the
                            // anonymous TypeToken keeps the generic type for Gson.
                            CStudyOspBaseResponse<CStudySearchListResultBean> listResultBean = CStudyOspGsonUtils.jsonToBean(stringResult,new TypeToken<CStudyOspBaseResponse<CStudySearchListResultBean>>() {}.getType());
                            //隐藏加载状态
                            getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.dismiss());
                            if (listResultBean.isSuccess()) {
                                if (currentPageNum==1)dataList.clear();
                                // A total of 0 posts a "not found" message and leaves dataLiveData
                                // unposted. On page 1, dataList has already been cleared by then.
                                if (listResultBean.getData().getFile().getTotal()>0){
                                    List<CStudySearchResultFileListItemBean> resultList = listResultBean.getData().getFile().getResult();
                                    if(resultList!=null)for(CStudySearchResultFileListItemBean result:resultList){
                                        CStudyRulsBean stockFileListBean=new CStudyRulsBean();
                                        // Each search hit is mapped into the same bean the list
                                        // requests use. The title falls back to the file name when
                                        // empty, and the upload time fills both the created and
                                        // published dates.
                                        stockFileListBean.setF_BT(StringUtils.isEmpty(result.getF_bt())?result.getDoc_filename():result.getF_bt());
                                        stockFileListBean.setDoc_highlight(result.getDoc_highlight());
                                        stockFileListBean.setF_CRDATE(result.getDoc_upload_time());
                                        stockFileListBean.setF_FBSJ(result.getDoc_upload_time());
                                        stockFileListBean.setF_GUID(result.getFile_guid());
                                        stockFileListBean.setF_FBDWJC(result.getF_fbdwjc());
                                        stockFileListBean.setF_OPNAME(result.getF_opname());
                                        stockFileListBean.setF_BQMC(result.getDoc_content_type());
                                        dataList.add(stockFileListBean);
                                    }
                                    dataLiveData.postValue(dataList);
                                }else {
                                    throwableLiveData.postValue(new Throwable("未查询到搜索的数据"));
                                }
                            }else {
                                throwableLiveData.postValue(new Throwable(listResultBean.getMessage()));
                            }
                        },throwable -> {
                            LogUtils.e(throwable.getMessage());
                            // The loading view is dismissed before the network error is posted, as
                            // in the success path.
                            getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.dismiss());
                            getUIChangeLiveData().getNetworkErrorEvent().postValue(throwable);
                        }));
    }
    /**
     * Fetches the document count for the resource key "AQ_XXQA_ZDWJ" and parses the plain JSON
     * reply by hand. Errors are only printed.
     */
    public void requestFileNum() {
        addDisposable(CStudyRetrofitManager.getInstance()
                .getRetrofit()
                .create(CStudyAPIService.class)
                .dbresources("AQ_XXQA_ZDWJ")
                .compose(RxHelper.io_main())
                .subscribe(string-> {
                    JSONObject jsonObject=new JSONObject(string);
                            // optInt returns 0 for a missing key, so a reply without "code" counts
                            // as success and a missing "count" posts 0.
                            if (jsonObject.optInt("code")==0){
                                fileNumLiveData.postValue(jsonObject.optInt("count"));
                            }
                        },throwable -> {
                            throwable.printStackTrace();
                }));
    }

}
