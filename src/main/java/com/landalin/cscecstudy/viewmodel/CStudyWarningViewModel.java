/*
 * Keeps the warning channel list in step between the server and a copy cached in shared
 * preferences. requestChannelList merges the server list into the cached order, saves the result
 * and posts it, falling back to the cache when the request fails. updateChannelList lets the view
 * replace the whole list and persists and posts it the same way. channelList holds the most recent
 * list from any of these paths, so callers can read it between posts.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.retrofit.RxHelper;
import com.ef.utils.GsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudynews.model.AQ_XXQA_JZCM_FL;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class CStudyWarningViewModel extends BaseViewModel {

    /**
     * Observers receive only non-empty lists from requestChannelList; updateChannelList posts
     * whatever it is given.
     */
    public final MutableLiveData<List<AQ_XXQA_JZCM_FL>> channelListLiveData = new MutableLiveData<>();
    /**
     * Each path replaces this reference instead of editing the list in place.
     */
    public ArrayList<AQ_XXQA_JZCM_FL> channelList = new ArrayList<>();

    public void requestChannelList(){
        Map<String,Object> map = new HashMap<>();
        // The query sends the single fixed filter F_MX = "1".
        map.put("F_MX","1");
        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.queryJzcm(map).compose(RxHelper.io_main())
                .subscribe(new Consumer<CStudyOspBaseResponse<ArrayList<AQ_XXQA_JZCM_FL>>>() {
                    @Override
                    public void accept(CStudyOspBaseResponse<ArrayList<AQ_XXQA_JZCM_FL>> response) throws Exception {
                        // The cache is read before the success check, because it serves both as
                        // the base for merging and as the fallback.
                        ArrayList<AQ_XXQA_JZCM_FL> localData = getChannelLocal();
                        if (response.isSuccess()) {
                            ArrayList<AQ_XXQA_JZCM_FL> resData = response.getData();
                            // When a cache exists, its order is kept. Server items not yet cached
                            // are appended, then cached items the server no longer returns are
                            // dropped, with matching done by the items' equals. Example: cache
                            // [A,B,C] and server [C,A,D] give [A,B,C,D], then [A,C,D].
                            if (localData.size() > 0) {
                                for (int i = 0; i < resData.size(); i++) {
                                    if (!localData.contains(resData.get(i))) {
                                        localData.add(resData.get(i));
                                    }
                                }
                                // Walking backwards means removing index i does not shift the
                                // entries still to be checked.
                                for (int i = localData.size() - 1; i >= 0; i--) {
                                    if (!resData.contains(localData.get(i))) {
                                        localData.remove(i);
                                    }
                                }
                                channelList = localData;
                            } else {
                                // With an empty cache the server list is taken as it is, in server
                                // order.
                                channelList = resData;
                            }
                            // The result is written back so that the next request merges against
                            // it.
                            setChannelLocal(channelList);
                        } else if (localData != null && localData.size() > 0) {
                            channelList = localData;
                        }
                        // Nothing is posted for an empty list, so observers keep their previous
                        // value.
                        if (channelList != null && channelList.size() > 0) {
                            channelListLiveData.postValue(channelList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // 网络异常获取缓存数据
                        ArrayList<AQ_XXQA_JZCM_FL> localData = getChannelLocal();
                        // The error is only surfaced when there is no cached list to show instead.
                        if (localData != null && localData.size() > 0) {
                            channelList = localData;
                            channelListLiveData.postValue(localData);
                        } else {
                            getUIChangeLiveData().getNetworkErrorEvent().postValue(e);
                        }
                    }
                }));
    }

    /**
     * Replaces, persists and posts the list in one step, with no emptiness check, so an empty list
     * is saved and posted too.
     */
    public void updateChannelList(ArrayList<AQ_XXQA_JZCM_FL> dataList){
        channelList = dataList;
        setChannelLocal(channelList);
        channelListLiveData.postValue(channelList);
    }

    /**
     * Reads the JSON stored under jzcm_channel in the aqxx preferences. A parse failure is logged,
     * and a null parse result is replaced, so callers always get a non-null list that may be
     * empty.
     */
    private ArrayList<AQ_XXQA_JZCM_FL> getChannelLocal() {
        ArrayList<AQ_XXQA_JZCM_FL> list = new ArrayList<>();
        String channel = SPUtils.getInstance("aqxx").getString("jzcm_channel");
        LogUtils.e(channel);
        try {
            list = new Gson().fromJson(channel, new TypeToken<ArrayList<AQ_XXQA_JZCM_FL>>() {
            }.getType());
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return list == null ? new ArrayList<AQ_XXQA_JZCM_FL>() : list;
    }

    private void setChannelLocal(ArrayList<AQ_XXQA_JZCM_FL> data) {
        // Overwrites the stored JSON with the full serialized list.
        SPUtils.getInstance("aqxx").put("jzcm_channel", GsonUtil.gsonString(data));
    }

}
