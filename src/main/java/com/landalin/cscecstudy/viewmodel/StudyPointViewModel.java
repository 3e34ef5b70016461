/*
 * Backs the points screen with four independent requests: the points account, today's points
 * detail, the points rule list and whether answering is disabled. Each request parses the raw
 * result with CStudyOspGsonUtils into a CStudyOspBaseResponse of the expected type and posts to
 * its own LiveData fields, so callers may invoke them in any order. Error handling differs by
 * call. The account and forbid-status requests only log and post nothing. Today's detail falls
 * back to "0" and an empty list. The rule list always reposts ruledataList, which keeps the last
 * good rules when a request fails.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.retrofit.RxHelper;
import com.google.gson.reflect.TypeToken;
import com.landalin.cscecstudy.bean.CSIntegrationRuleTaskBean;
import com.landalin.cscecstudy.bean.CsPointsTitleBean;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyOspGsonUtils;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.AQ_XXQA_XXJF;
import com.landalin.cscecstudynews.model.DailyJifenBean;
import com.landalin.cscecstudynews.model.ForbidBean;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyPointViewModel extends BaseViewModel {

    /**
     * Receives the whole account object, while points receives only its F_JFTX field from the same
     * response.
     */
    public MutableLiveData<AQ_XXQA_XXJF> AQ_XXQA_XXJF_LiveData = new MutableLiveData<>();

    public MutableLiveData<String> currentDayJf = new MutableLiveData<>();

    public MutableLiveData<String> points = new MutableLiveData<>();

    public MutableLiveData<List<CsPointsTitleBean>> pointsList = new MutableLiveData<>();

    public MutableLiveData<List<CSIntegrationRuleTaskBean>> ruleLiveData = new MutableLiveData<>();

    public MutableLiveData<Map<String, Object>> disableAnswerData = new MutableLiveData<>();

    public List<CSIntegrationRuleTaskBean> ruledataList = new ArrayList<>();

    public int currentPageNum = 1;
    public int pageSize = 10;


    /**
     * 积分账户
     */
    public void getAQ_XXQA_XXJF() {
        OSPRequestParamsBean params = new OSPRequestParamsBean.Builder().addParam("F_RYBH", CStudyUtils.getUserId())
                .create();

        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.getJifenAccount(params).
                compose(RxHelper.io_main()).subscribe(result -> {
            // An anonymous TypeToken subclass keeps the full generic type
            // CStudyOspBaseResponse<AQ_XXQA_XXJF> at runtime, which a plain class literal cannot
            // do because of type erasure.
            CStudyOspBaseResponse<AQ_XXQA_XXJF> response
                    = CStudyOspGsonUtils.jsonToBean(result, new TypeToken<CStudyOspBaseResponse<AQ_XXQA_XXJF>>() {
            }.getType());

            // A non-success or empty response posts nothing, so observers keep whatever value they
            // already had.
            if (response.isSuccess() && response.getData() != null) {
                AQ_XXQA_XXJF_LiveData.postValue(response.getData());
                points.postValue(response.getData().getF_JFTX());
            }
        }, throwable -> {
            LogUtils.e(throwable);

        }));

    }

    /**
     * 获取 当前积分
     */
    public void getCurrentDayJf() {

        // Produces a zero-padded year-month-day string from the device clock in the default time
        // zone, matching the format sent as F_DATE.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        String dateStr = TimeUtils.getNowString(sdf);
        OSPRequestParamsBean params = new OSPRequestParamsBean.Builder()
                .addParam("F_RYBH", CStudyUtils.getUserId())
                .addParam("F_DATE", dateStr)
                .create();
        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.getDayJIfenDetail(params)
                .compose(RxHelper.io_main()).subscribe(res -> {
                    CStudyOspBaseResponse<DailyJifenBean> response
                            = CStudyOspGsonUtils.jsonToBean(res, new TypeToken<CStudyOspBaseResponse<DailyJifenBean>>() {
                    }.getType());

                    // Success alone is not enough, because records must also be present. Otherwise
                    // the screen shows zero points and an empty title list, the same as after a
                    // thrown error.
                    if (response.isSuccess() && response.getData().getRecords() != null) {

                        response.getData().getRecords();
                        // Concatenating with an empty string turns the count into text, so a count
                        // of 15 posts "15".
                        currentDayJf.postValue(response.getData().getTodayCount() + "");
                        pointsList.postValue(response.getData().getPointsTitleList());

                    } else {
                        // 空数据 数据异常
                        currentDayJf.postValue("0");
                        pointsList.postValue(new ArrayList<>());
                    }


                }, throwable -> {
                    // 空数据 数据异常
                    currentDayJf.postValue("0");
                    pointsList.postValue(new ArrayList<>());
                    LogUtils.e(throwable);
                }));


    }

    /**
     * 请求积分规则列表
     */
    public void requestJIfenRuleList() {
        OSPRequestParamsBean requestParams = new OSPRequestParamsBean.Builder()
                .addParam("F_OPUSER", CStudyUtils.getUserId())
                .create();
        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.
                integralRuleList(requestParams)
                .compose(RxHelper.io_main())
                .subscribe(result -> {
                    CStudyOspBaseResponse<List<CSIntegrationRuleTaskBean>> consultHotsResponse
                            = CStudyOspGsonUtils.jsonToBean(result, new TypeToken<CStudyOspBaseResponse<List<CSIntegrationRuleTaskBean>>>() {
                    }.getType());
                    if (consultHotsResponse.isSuccess()) {
                        // The list is cleared and refilled in place, so the one instance posted
                        // below always carries the newest rules. A non-success response leaves it
                        // as it was.
                        ruledataList.clear();
                        ruledataList.addAll(consultHotsResponse.getData());
                    }
                    // Posted on both success and non-success, so the rule screen always gets a
                    // callback.
                    ruleLiveData.postValue(ruledataList);

                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                    // On error the previously loaded rules are reposted, or an empty list if none
                    // have loaded yet.
                    ruleLiveData.postValue(ruledataList);
                }));

    }


    /**
     * 查询答题禁用状态
     */
    public void requestDisableAnswer() {

        // This request takes no parameters, unlike the others, which pass the user id.
        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.queryForbidStatus().
                compose(RxHelper.io_main()).subscribe(result -> {
                    CStudyOspBaseResponse<ForbidBean> response
                            = CStudyOspGsonUtils.jsonToBean(result, new TypeToken<CStudyOspBaseResponse<ForbidBean>>() {
                    }.getType());

                    if (response.isSuccess() && response.getData() != null) {
                        ForbidBean forbidBean = response.getData();
                        // The observer reads two keys from this map: disable as a Boolean and text
                        // as the information string.
                        Map<String, Object> data = new HashMap();
                        // disable is true only when the status equals "0". Any other value,
                        // including null, gives false.
                        data.put("disable", "0".equals(forbidBean.getIntegralStatus()));
                        data.put("text", forbidBean.getInformation());
                        disableAnswerData.postValue(data);
                    }

                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                }));

    }


}
