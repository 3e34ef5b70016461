/*
 * Declares the Retrofit HTTP endpoints for the study, points, news, regulations, quiz and
 * favourites features. Each method returns an RxJava Observable that emits the response body once
 * it has been converted. Most paths are relative to the base URL of the Retrofit instance, while
 * methods with an @Url parameter take the target address at call time. Many calls return the raw
 * body as a String for the caller to parse, and the others decode into CStudyOspBaseResponse
 * wrappers. Most POST bodies use OSPRequestParamsBean.
 */
package com.landalin.cscecstudy.http;

import com.landalin.cscecexam.bean.CsKstm;
import com.landalin.cscecstudy.bean.CSBCServerInfoBean;
import com.landalin.cscecstudy.bean.CSBCURLInfoBean;
import com.landalin.cscecstudy.bean.CSBCURLToken;
import com.landalin.cscecstudy.bean.CSBCUserInfoBean;
import com.landalin.cscecstudy.bean.CSNewsExamine2Bean;
import com.landalin.cscecstudy.bean.CStudyFilterWrapBean;
import com.landalin.cscecstudy.bean.CStudyRuleDetailsBean;
import com.landalin.cscecstudy.bean.CStudyRulsBean;
import com.landalin.cscecstudy.bean.CStudySearchParamBean;
import com.landalin.cscecstudy.bean.CsMineCollectionParam;
import com.landalin.cscecstudy.bean.CsRemoveCollectionParam;
import com.landalin.cscecstudy.bean.AlrovioNoticeParamBean;
import com.landalin.cscecstudy.bean.AlrovioNoticeResultBean;
import com.landalin.cscecstudy.http.osputils.CStudyDictOrganizationRequestBean;
import com.landalin.cscecstudy.http.osputils.CStudyDictQueryDict2RequestBean;
import com.landalin.cscecstudy.http.osputils.CStudyDictQueryDictRequestBean;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyOspDict2BaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyOspDictBaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyPPTRequestParamsBean;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudynews.model.AQ_XXQA_JZCM_FL;
import com.landalin.cscecstudynews.model.AQ_XXQA_KCLB;
import com.landalin.cscecstudynews.model.AQ_XXQA_XWZX;
import com.landalin.cscecstudynews.model.AQ_XXQA_XXJD;
import com.landalin.cscecstudynews.model.CourseDetailResponse;
import com.landalin.cscecstudynews.model.CoursewareResponse;
import com.landalin.cscecstudynews.model.JfRankListBean;
import com.landalin.cscecstudynews.model.OrganizationDictBean;
import com.landalin.cscecstudynews.model.PPTDetailResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The Retrofit-generated implementation sends a request when the returned Observable is
 * subscribed, and sends it again on each new subscription. The String return types require a
 * converter on the Retrofit instance that can yield String, next to the one that builds the typed
 * beans.
 */
public interface CStudyAPIService {
    //获取PPT文件的信息
    @POST("rest/filesearch/searchoneppt")
    Observable<CStudyOspBaseResponse<PPTDetailResponse>> PPTDetail(@Body Map<String, Object> params);

    //执行查询
    @POST("rest/filesearch/search")
    Observable<String> getSearchResult(@Body CStudySearchParamBean requestParams);

    //执行查询
    @POST("rest/filesearch/searchppt")
    Observable<String> continuingEduQueryMorePtt(@Body CStudyPPTRequestParamsBean requestParams);

    /**
     * A GET with no parameters; the body comes back unparsed for the caller to read.
     */
    @GET("rest/filesearch/resources")
    Observable<String> resourcesFileCount();

    //    /dict/querydict
    @POST("rest/dict/querydict")
    Observable<String> queryDict(@Body CStudyDictQueryDictRequestBean requestParams);

    //    /dict/querydict2
    @POST("rest/dict/querydict2")
    Observable<String> queryDict2(@Body CStudyDictQueryDict2RequestBean requestParams);

    /**
     * Uses the same endpoint as queryDict2 but a different request bean and a typed result. The
     * organization list sits inside CStudyOspDict2BaseResponse, which is in turn wrapped in
     * CStudyOspBaseResponse.
     */
    @POST("rest/dict/querydict2")
    Observable<CStudyOspBaseResponse<CStudyOspDict2BaseResponse<List<OrganizationDictBean>>>> queryDictOrganization(@Body CStudyDictOrganizationRequestBean requestParams);

    /**
     * 获取系统文件列表
     *
     */
    @POST("rest/mobileServices/loadSysFileList")
    Observable<CStudyOspBaseResponse<CStudyOspDictBaseResponse<List<CStudyRulsBean>>>> getSystemFile(@Body OSPRequestParamsBean requestParams);

    /**
     * Returns the raw body; parsing the banner entries is left to the caller.
     */
    @POST("rest/mobileServices/loadBannerList")
    Observable<String> loadBannerList(@Body OSPRequestParamsBean requestParams);

    /**
     * Fetches the daily question as a raw String. Its answer is sent through
     * sendDailyQuestionResult with the same request bean type.
     */
    @POST("rest/mobileServices/dailyQueQuery")
    Observable<String> getDailyQuestion(@Body OSPRequestParamsBean requestParams);

    /**
     * Submits the daily answer; the reply is returned unparsed.
     */
    @POST("rest/mobileServices/dailyQueAnswer")
    Observable<String> sendDailyQuestionResult(@Body OSPRequestParamsBean requestParams);

    /**
     * Reads the points account as a raw String; the fields to send are set by the caller in the
     * OSP bean.
     */
    @POST("rest/mobileServices/getJifenAccount")
    Observable<String> getJifenAccount(@Body OSPRequestParamsBean requestParams);

    /**
     * Points total over a date range, returned unparsed; the range is passed inside the request
     * bean.
     */
    @POST("rest/mobileServices/queryJIfenAmountBetweenDate")
    Observable<String> queryJIfenAmountBetweenDate(@Body OSPRequestParamsBean requestParams);

    /** One day's points records (F_RYBH, F_DATE); the body is read as DailyJifenBean. */
    @POST("rest/mobileServices/getDayJIfenDetail")
    Observable<String> getDayJIfenDetail(@Body OSPRequestParamsBean requestParams);

    /**
     * The points rules list, returned as a raw String.
     */
    @POST("rest/mobileServices/integralRuleList")
    Observable<String> integralRuleList(@Body OSPRequestParamsBean requestParams);

    @POST("rest/mobileServices/getIntegralForbidStatus")
    Observable<String> queryForbidStatus();

    /**
     * 首页工作任务列表
     */
    @POST("rest/mobileServices/learningTaskQuery")
    Observable<String> getStudyTaskList(@Body OSPRequestParamsBean requestParams);

    /**
     * 热门搜索关键词
     */
    @POST("rest/mobileServices/hotSearch")
    Observable<String> hotSearch(@Body OSPRequestParamsBean requestParams);

    /**
     * 专业学习首页
     */
    @POST("rest/mobileServices/continuingEduDyQuery")
    Observable<CStudyOspBaseResponse<AQ_XXQA_KCLB>> continuingEduDyQuery(@Body OSPRequestParamsBean requestParams);

    /**
     * 专业学习列表
     */
    @POST("rest/mobileServices/continuingEduQuery")
    Observable<CStudyOspBaseResponse<List<AQ_XXQA_KCLB>>> continuingEduQuery(@Body OSPRequestParamsBean requestParams);

    /**
     * 专业学习课程库
     */
    @POST("rest/mobileServices/continuingEduQueryMore")
    Observable<CStudyOspBaseResponse<AQ_XXQA_KCLB>> continuingEduQueryMore(@Body OSPRequestParamsBean requestParams);

    //    hierarchyQuery
    @POST("rest/mobileServices/hierarchyQuery")
    Observable<CStudyOspBaseResponse<List<OrganizationDictBean>>> hierarchyQuery(@Body OSPRequestParamsBean requestParams);

    //    historyList
    @POST("rest/mobileServices/historyList")
    Observable<CStudyOspBaseResponse<List<CSNewsExamine2Bean>>> historyList(@Body OSPRequestParamsBean requestParams);

    //    taskList
    @POST("rest/mobileServices/taskList")
    Observable<CStudyOspBaseResponse<List<CSNewsExamine2Bean>>> taskList(@Body OSPRequestParamsBean requestParams);

    //    ospToken
    @POST
    Observable<Object> getOspToken(@Url String url, @Body Map<String, Object> params);

    //    performanceScore
    @POST
    Observable<String> getperformanceScore(@Url String url, @Body OSPRequestParamsBean params);

    //    AQTTList
    @POST("rest/cultureMobileServices/geXwzxList")
    Observable<CStudyOspBaseResponse<CStudyOspDictBaseResponse<List<AQ_XXQA_XWZX>>>> getAqttList(@Body OSPRequestParamsBean params);

    /**
     * The subscribed-news variant of getXwzxList. Its response shape is identical to that of
     * getXwzxList and getAqttList, so one handler can read all three.
     */
    @POST("rest/mobileServices/getXwzxDyList")
    Observable<CStudyOspBaseResponse<CStudyOspDictBaseResponse<List<AQ_XXQA_XWZX>>>> getDyXwzxList(@Body OSPRequestParamsBean params);

    /**
     * Also sends the header isFrist with the given value; Retrofit leaves the header out when the
     * value is null.
     */
    @POST("rest/mobileServices/geXwzxList")
    Observable<CStudyOspBaseResponse<CStudyOspDictBaseResponse<List<AQ_XXQA_XWZX>>>> getXwzxList(@Body OSPRequestParamsBean params, @Header("isFrist") String isFrist);

    /*----------专业学习获取课件信息----------*/
    @POST("rest/mobileServices/getCourseDetails")
    Observable<CStudyOspBaseResponse<CoursewareResponse>> getCourseDetails(@Body OSPRequestParamsBean params);

    /** A course with its chapters (F_XQID, F_MKFL, F_OPUSER). */
    @POST("rest/mobileServices/courseDetial")
    Observable<CStudyOspBaseResponse<CourseDetailResponse>> courseDetial(@Body OSPRequestParamsBean params);

    /** The units the user (F_ZGBH) belongs to, for the unit ranking. */
    @POST("rest/mobileServices/getUserDeptList")
    Observable<CStudyOspBaseResponse<List<OrganizationDictBean>>> getUserDeptList(@Body OSPRequestParamsBean params);

    /**
     * Sends db_table as a URL query parameter, which Retrofit URL-encodes; a null value drops the
     * parameter.
     */
    @GET("rest/filesearch/dbresources")
    Observable<String> dbresources(@Query("db_table") String db_table);

    /**
     * 订阅列表
     */
    @POST("rest/mobileServices/getDyUserList")
    Observable<String> getSubscriberList(@Body OSPRequestParamsBean requestParams);


    //    收藏取消订阅
    @POST("rest/mobileServices/subscribe")
    Observable<CStudyOspBaseResponse> subscribe(@Body OSPRequestParamsBean requestParams);


    /**
     * Only the outer wrapper is typed, with no type argument, so any payload stays untyped and
     * callers can rely only on the wrapper's own fields.
     */
    @POST("rest/mobileServices/collection")
    Observable<CStudyOspBaseResponse> collection(@Body OSPRequestParamsBean requestParams);


    //   thumbs 点赞取消点赞
    @POST("rest/mobileServices/thumbs")
    Observable<CStudyOspBaseResponse> thumbs(@Body OSPRequestParamsBean requestParams);

    /**
     * 法规标准列表
     */
    @POST("rest/mobileServices/lawsAndRegList")
    Observable<CStudyOspBaseResponse<CStudyOspDictBaseResponse<List<CStudyRulsBean>>>> regulationsStandards(@Body OSPRequestParamsBean requestParams);

    /**
     * The subscribed variant of regulationsStandards, with the same nested response type, so both
     * lists can share one adapter.
     */
    @POST("rest/mobileServices/lawsAndRegDyList")
    Observable<CStudyOspBaseResponse<CStudyOspDictBaseResponse<List<CStudyRulsBean>>>> regulationsStandardsDy(@Body OSPRequestParamsBean requestParams);

    /**
     * 法规标准详情
     */
    @POST("rest/mobileServices/lawsAndRegDetails")
    Observable<CStudyOspBaseResponse<CStudyRuleDetailsBean>> regulationsStandardDetails(@Body OSPRequestParamsBean requestParams);

    //AreaSelect
    @POST("rest/mobileServices/AreaSelect")
    Observable<CStudyOspBaseResponse<CStudyFilterWrapBean>> getAreaData(@Body OSPRequestParamsBean params);

    //lawsAndRegKind
    @POST("rest/mobileServices/lawsAndRegKind")
    Observable<CStudyOspBaseResponse<CStudyFilterWrapBean>> getLawStandardFilterList(@Body OSPRequestParamsBean params);


    /**
     * Posts to RegKindParent and decodes into the same CStudyFilterWrapBean as
     * getLawStandardFilterList and getAreaData.
     */
    @POST("rest/mobileServices/RegKindParent")
    Observable<CStudyOspBaseResponse<CStudyFilterWrapBean>> getLawStandardFilterList2(@Body OSPRequestParamsBean params);


    //进制学习确认
    @POST("rest/mobileServices/browserHistorySubmit")
    Observable<CStudyOspBaseResponse> browserHistorySubmit(@Body OSPRequestParamsBean params);

    /**
     * Returns the test questions as a list of CsKstm from the exam module;
     * continuingLearningTestAnswerSub submits the answers.
     */
    @POST("rest/mobileServices/continuingLearningTestQuery")
    Observable<CStudyOspBaseResponse<List<CsKstm>>> continuingLearningTestQuery(@Body OSPRequestParamsBean params);

    /**
     * The answer submission returns only the untyped wrapper.
     */
    @POST("rest/mobileServices/continuingLearningTestAnswerSub")
    Observable<CStudyOspBaseResponse> continuingLearningTestAnswerSub(@Body OSPRequestParamsBean params);

    /**
     * The points-test version of the question fetch, with the same CsKstm list result; answers go
     * to integralTestAnswerSub.
     */
    @POST("rest/mobileServices/integralTestQuery")
    Observable<CStudyOspBaseResponse<List<CsKstm>>> integralTestQuery(@Body OSPRequestParamsBean params);

    /**
     * Submits points-test answers; only the untyped wrapper comes back.
     */
    @POST("rest/mobileServices/integralTestAnswerSub")
    Observable<CStudyOspBaseResponse> integralTestAnswerSub(@Body OSPRequestParamsBean params);

    /**
     * Posts the request bean to errortoTestService and returns only the untyped wrapper.
     */
    @POST("rest/mobileServices/errortoTestService")
    Observable<CStudyOspBaseResponse> errortoTestService(@Body OSPRequestParamsBean params);

    /**
     * Unlike the list calls, this decodes a single AQ_XXQA_XWZX straight inside the wrapper, with
     * no dictionary layer.
     */
    @POST("rest/mobileServices/geXwzxDetail")
    Observable<CStudyOspBaseResponse<AQ_XXQA_XWZX>> geXwzxDetail(@Body OSPRequestParamsBean params);

    /**
     * Points ranking, decoded into JfRankListBean.
     */
    @POST("rest/mobileServices/getJfRankList")
    Observable<CStudyOspBaseResponse<JfRankListBean>> getJfRankList(@Body OSPRequestParamsBean params);

    /**
     * Reads the subscription and favourite state as a raw String.
     */
    @POST("rest/mobileServices/getDyScState")
    Observable<String> getDyScState(@Body OSPRequestParamsBean params);

    /**
     * Lives under rest/information rather than rest/mobileServices and takes CsMineCollectionParam
     * instead of the OSP bean; the body is returned unparsed.
     */
    @POST("rest/information/collectionlist")
    Observable<String> getCollectionList(@Body CsMineCollectionParam requestParams);

    /**
     * Uses the same request bean and raw String result as getCollectionList, but with the
     * browsing-history path.
     */
    @POST("rest/information/browsingHistorylist")
    Observable<String> getBrowseRecordsList(@Body CsMineCollectionParam requestParams);

    /**
     * The Map body is serialized by the converter as a JSON object; the result is declared as a
     * concrete ArrayList of AQ_XXQA_JZCM_FL.
     */
    @POST("rest/mobileServices/queryxxqajzcm")
    Observable<CStudyOspBaseResponse<ArrayList<AQ_XXQA_JZCM_FL>>> queryJzcm(@Body Map<String, Object> requestParams);

    //savedict 删除法规标准订阅
    @POST("rest/dict/savedict")
    Observable<CStudyOspBaseResponse> savedict(@Body Map<String, Object> params);

    //删除收藏和浏览记录
    @POST("rest/information/deletecollectionlist")
    Observable<CStudyOspBaseResponse> removeCollections(@Body CsRemoveCollectionParam param);


    /**
     * 行业动态请求资讯列表
     */
    @POST
    Observable<CStudyOspBaseResponse<AlrovioNoticeResultBean>> getNoticeList(@Url String url, @Body AlrovioNoticeParamBean requestParams);

    /**
     * 行业动态请求资讯列表查看详情
     */
    @POST
    Observable<CStudyOspBaseResponse<AlrovioNoticeResultBean>> getNoticeDetail(@Url String url, @Body AlrovioNoticeParamBean requestParams);

    /**
     * 巡检学习率
     */
    @POST("rest/mobileServices/rateOfLearning")
    Observable<CStudyOspBaseResponse<List<AQ_XXQA_XXJD>>> rateOfLearning(@Body OSPRequestParamsBean requestParams);

    //统一信息专属获取Token
    @GET
    Observable<CStudyOspBaseResponse<CSBCURLToken>> getBCLogin(@Url String url, @QueryMap Map<String, String> map);

     //统一信息获取URL
    @POST
    Observable<CStudyOspBaseResponse<CSBCURLInfoBean>> getBCLoginUrl(@Url String url);

    //统一信息获取用户信息
    @GET
    Observable<CStudyOspBaseResponse<CSBCUserInfoBean>> getBCUserInfo(@Url String url, @Query("token") String token);

    //获取统一信息员工服务中心服务和用户信息
    @GET
    Observable<CSBCServerInfoBean> getCSBCServerInfo(@Url String url, @Query("token") String token);
}
