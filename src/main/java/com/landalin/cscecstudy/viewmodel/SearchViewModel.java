/*
 * Supplies the search screen with hot keywords and a local history of up to eight recent keywords.
 * Hot keywords are shown first from a copy cached in the study_search_history store, then replaced
 * by the server's list, which is cached again. Each added keyword is uploaded to the server. If it
 * is new, it is also put at the front of localSearchList, saved as JSON and reloaded, so
 * historySearchListLiveData follows the stored copy.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.retrofit.RxHelper;
import com.ef.utils.GsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyOspGsonUtils;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.AQ_XXQA_SSJL;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.SPUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 搜索ViewModel
 */
public class SearchViewModel extends BaseViewModel {
    /**
     * Dictionary id sent as DCT_ID when a search record is saved.
     */
    public static final String SEARCH_JL_DCT_ID = "AQ_XXQA_SSJL";

    public MutableLiveData<List<AQ_XXQA_SSJL>> hotSearchListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<AQ_XXQA_SSJL>> historySearchListLiveData = new MutableLiveData<>();

    /**
     * In-memory copy of the stored history, newest first. loadHistorySearchList replaces it with
     * the parsed stored list.
     */
    private List<String> localSearchList = new ArrayList<>();
    private SPUtils spUtils = SPUtils.getInstance("study_search_history");

    /**
     * 获取热词
     */
    public void requestHotSearchList() {
        // The cached copy is posted before the network request so the hot list can show at once. A
        // parse failure is only printed, and the request still runs.
        String json=spUtils.getString("hotList","[]");

        try {
            List<AQ_XXQA_SSJL> list= new Gson().fromJson(json, new TypeToken<List<AQ_XXQA_SSJL>>(){}.getType());
            if(list!=null){
                hotSearchListLiveData.postValue(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Asks the server for six hot keywords. A successful reply is posted and stored under
        // hotList. A failed one is sent to the network error event as an Exception with the
        // server's message.
        OSPRequestParamsBean params = new OSPRequestParamsBean.Builder()
                .addParam("count", 6)
                .create();
        Disposable disposable = CStudyRetrofitManager.getInstance().mCStudyAPIService.hotSearch(params)
                .compose(RxHelper.io_main())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String str) throws Exception {

                        CStudyOspBaseResponse<List<AQ_XXQA_SSJL>> ospBaseResponse = CStudyOspGsonUtils.jsonToBean(str, new TypeToken<CStudyOspBaseResponse<List<AQ_XXQA_SSJL>>>() {
                        }.getType());
                        if (ospBaseResponse.isSuccess()) {
                            hotSearchListLiveData.postValue(ospBaseResponse.getData());
                            spUtils.put("hotList", GsonUtil.gsonString(ospBaseResponse.getData()));
                        } else {
                            getUIChangeLiveData().getNetworkErrorEvent().postValue(new Exception(ospBaseResponse.getMessage()));
                        }
                    }
                }, throwable -> getUIChangeLiveData().getNetworkErrorEvent().postValue(throwable));
        addDisposable(disposable);

        List<String> localHotList = new ArrayList<>();
        localHotList.add("法律法规");
        localHotList.add("标准规范");
        localHotList.add("制度文件");
        localHotList.add("课件库");
    }

    /**
     * 加载本地历史搜索记录
     */
    public void loadHistorySearchList() {
        String json=spUtils.getString("searchList","[]");
        try {
            // The stored JSON is an array of plain strings. Each one is wrapped in an AQ_XXQA_SSJL
            // keyword so the history uses the same item type as the hot list. Any parse failure
            // posts an empty list.
            List<String> strings=(List<String>)JSON.parse(json);
            if(strings==null){
                historySearchListLiveData.postValue(new ArrayList<AQ_XXQA_SSJL>());
            }else{
                localSearchList=strings;
                List<AQ_XXQA_SSJL> list=new ArrayList<>();
                for(int i=0;i<strings.size();i++){
                    AQ_XXQA_SSJL ssjl=new AQ_XXQA_SSJL();
                    ssjl.setF_SSGJC(strings.get(i));
                    list.add(ssjl);
                }
                historySearchListLiveData.postValue(list);
            }
        } catch (Exception e){
            e.printStackTrace();
            historySearchListLiveData.postValue(new ArrayList<AQ_XXQA_SSJL>());
        }
    }

    private void uploadSearchKeyword(String keyword){
        // A random UUID with its dashes removed gives a 32-character GUID for the new record.
        String uuid=UUID.randomUUID().toString().replace("-","");
        Map<String, Object> map = new HashMap<>();
        map.put("DCT_ID", SEARCH_JL_DCT_ID);
        List<AQ_XXQA_SSJL> list=new ArrayList<>();
        AQ_XXQA_SSJL ssjl=new AQ_XXQA_SSJL();
        ssjl.setF_GUID(uuid);
        ssjl.setF_SSGJC(keyword);
        ssjl.setF_RYID(CStudyUtils.getUserId());
        list.add(ssjl);
        // The record is sent as a one-row InsertPool. The result is only logged, so an upload
        // failure never affects the local history.
        map.put("InsertPool", list);

        Disposable disposable=CStudyRetrofitManager.getInstance().mCStudyAPIService.savedict(map)
                .compose(RxHelper.io_main())
                .subscribe(response -> {
                    if(response.isSuccess()){
                        LogUtils.i("上传搜索记录成功");
                    }

                },throwable ->
                    LogUtils.i("上传搜索记录失败")
                );
        addDisposable(disposable);
    }

    /**
     * 新增搜索关键字
     * @param keyword
     */
    public void addSearchKeyWord(String keyword){
        //上传keyword
        uploadSearchKeyword(keyword);

        //保存到本地
        if(localSearchList.contains(keyword)){
            // A keyword already in the history stays where it is and is not moved to the front,
            // even though it was still uploaded above.
            return;
        }

        // The newest keyword goes first. With eight stored, adding a ninth keeps indices 0 to 7
        // and drops the oldest.
        localSearchList.add(0,keyword);
        if(localSearchList.size()>8){
            localSearchList=localSearchList.subList(0,8);
        }


        // Saved as a JSON string array, then reloaded so that the posted history and
        // localSearchList both come from the stored copy.
        spUtils.put("searchList", JSON.toJSONString(localSearchList));
        loadHistorySearchList();
    }

    /**
     * 删除
     */
    public void deleteLocalSearchHistory(){
        ArrayList<AQ_XXQA_SSJL> historySearchList = new ArrayList<>();
        // The stored copy, the in-memory list and the posted list are all cleared.
        localSearchList = new ArrayList<>();
        spUtils.put("searchList","[]");

        historySearchListLiveData.postValue(historySearchList);
    }

}
