/*
 * Gathers three figures for the personal screen into one shared CsMineBean: total study points,
 * today's points and a performance score. The same instance is posted to mLiveData after each
 * request finishes. getMineData always starts the two point requests and starts the score request
 * only when the current user's F_SSXM is exactly 10 characters long. The requests run at the same
 * time and may finish in any order, so observers can receive the bean several times with more
 * fields set each time. Failed requests set a fallback value instead of leaving the field unset.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.retrofit.RxHelper;
import com.google.gson.reflect.TypeToken;
import com.landalin.cscecstudy.bean.CsMineBean;
import com.landalin.cscecstudy.constants.StudyUrlConstants;
import com.landalin.cscecstudy.http.CStudyAPIService;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CSUserUtils;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyOspGsonUtils;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.AQ_XXQA_XXJF;
import com.landalin.cscecstudynews.model.DailyJifenBean;
import com.landalin.cscecstudynews.model.PerformanceScoreBean;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.TimeUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;

import io.reactivex.functions.Consumer;

/**
 * 个人资料 积分 绩效
 */
public class CsMineViewModel extends BaseViewModel {

    /**
     * This full URL is passed to getperformanceScore, so the score request goes to the
     * BASE_URL_KHPJ address rather than the service's usual base URL.
     */
    public static final String QUERY_SCORE_URL = StudyUrlConstants.BASE_URL_KHPJ + "rest/assess/performanceScore";

    public MutableLiveData<CsMineBean> mLiveData = new MutableLiveData<>();

    /**
     * All three callbacks change and repost this one instance, and fields not yet filled keep
     * their earlier values.
     */
    private CsMineBean csMineBean = new CsMineBean();

    public void getMineData(){
        requestStyduJIfen();
        getCurrentDayJf();
        // Example: an F_SSXM of 10 characters starts requestScore. A null value or any other
        // length leaves the score unset.
        if (CSUserUtils.getInstance().getCurrentCSUser().getF_SSXM() != null &&
                CSUserUtils.getInstance().getCurrentCSUser().getF_SSXM().length() ==10) {
            requestScore();
        }
    }

    /* 请求学习积分*/
    private void requestStyduJIfen(){
        OSPRequestParamsBean param = new OSPRequestParamsBean.Builder().addParam("F_RYBH", CStudyUtils.getUserId())
                .create();

        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.getJifenAccount(param)
                .compose(RxHelper.io_main()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                Type listType = new TypeToken<CStudyOspBaseResponse<AQ_XXQA_XXJF>>(){

                }.getType();
                CStudyOspBaseResponse<AQ_XXQA_XXJF> response = CStudyOspGsonUtils.jsonToBean(s,listType);
                // The total is set only on a successful response with data. Otherwise nothing is
                // set or posted, and an empty F_FZ is shown as "0".
                if (response.isSuccess() && response.getData() != null){
                    AQ_XXQA_XXJF jfBean = response.getData();
                    csMineBean.setAmountJIfen(StringUtils.isEmpty(jfBean.getF_FZ()) ? "0" : jfBean.getF_FZ());
                    mLiveData.postValue(csMineBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                LogUtils.e(e);
                // A failed request shows the total as "0".
                csMineBean.setAmountJIfen("0");
                mLiveData.postValue(csMineBean);
            }
        }));

    }

    public void getCurrentDayJf(){
        // Today's date is formatted as yyyy-MM-dd in the device's default time zone and sent as
        // F_DATE.
        String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        OSPRequestParamsBean mParams = new OSPRequestParamsBean.Builder()
                .addParam("F_RYBH", CStudyUtils.getUserId())
                .addParam("F_DATE", date)
                .create();

        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.getDayJIfenDetail(mParams)
                .compose(RxHelper.io_main()).subscribe(new Consumer<String>() {

                    @Override
                    public void accept(String s) throws Exception {
                        Type listType = new TypeToken<CStudyOspBaseResponse<DailyJifenBean>>(){

                        }.getType();

                        CStudyOspBaseResponse<DailyJifenBean> response = CStudyOspGsonUtils.jsonToBean(s,listType);
                        if (response.isSuccess()) {
                            DailyJifenBean dailyJifenBean = response.getData();

                            // getTodayCount is turned into text by concatenating it with an empty
                            // string.
                            csMineBean.setTodailyJifen("" + dailyJifenBean.getTodayCount());
                            mLiveData.postValue(csMineBean);
                        } else {
                            // A non-success response and a transport failure both show today's
                            // points as "0".
                            csMineBean.setTodailyJifen("0");
                            mLiveData.postValue(csMineBean);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        csMineBean.setTodailyJifen("0");
                        mLiveData.postValue(csMineBean);
                        LogUtils.e(e);
                    }
                }));
    }

    /* 请求绩效分数*/
    private void requestScore(){
        OSPRequestParamsBean param = new OSPRequestParamsBean.Builder().addParam("zgbh", CStudyUtils.getUserId())
                .create();

        addDisposable(CStudyRetrofitManager.getInstance().getRetrofit().create(CStudyAPIService.class).getperformanceScore(QUERY_SCORE_URL,param)
                .compose(RxHelper.io_main()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                Type listType = new TypeToken<CStudyOspBaseResponse<PerformanceScoreBean>>(){

                }.getType();
                CStudyOspBaseResponse<PerformanceScoreBean> response = CStudyOspGsonUtils.jsonToBean(s,listType);
                if (response.isSuccess()){
                    // On success, F_HZDF is converted with String.valueOf, and missing data gives
                    // an empty string. A non-success response or a failure shows "-".
                    csMineBean.setScore(response.getData() != null ? String.valueOf(response.getData().getF_HZDF()): "");
                    mLiveData.postValue(csMineBean);
                } else {
                    csMineBean.setScore("-");
                    mLiveData.postValue(csMineBean);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                csMineBean.setScore("-");
                mLiveData.postValue(csMineBean);
                LogUtils.e(e);
            }
        }));
    }


}
