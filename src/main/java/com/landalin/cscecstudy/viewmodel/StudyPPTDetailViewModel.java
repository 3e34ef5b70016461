/*
 * Loads courseware details through two independent requests. Each request shows the loading view
 * before it starts and hides it when the response or error arrives. requestPPTDetail looks up by
 * number and publishes a single list item, while getCourseDetails looks up by GUID and publishes
 * the full courseware response. The two calls share only the loading and error events inherited
 * from the base view model, so they can run in either order. On both paths a thrown error is
 * logged and reported as the same localized request-failure message.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.common.http.retrofit.RxHelper;
import com.ef.model.LoadingViewState;
import com.ef.utils.ResStringUtil;
import com.landalin.cscecstudy.bean.CStudySearchResultCoursewareListItemBean;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.CoursewareResponse;
import com.landalin.cscecstudynews.model.PPTDetailResponse;
import com.landalin.cscecstudynews.viewmodel.CStudyBaseViewModel;
import com.pf.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class StudyPPTDetailViewModel extends CStudyBaseViewModel {

    /**
     * Holds the first result of the latest non-empty lookup. An empty lookup posts null but does
     * not reset this field.
     */
    private CStudySearchResultCoursewareListItemBean itemBean = new CStudySearchResultCoursewareListItemBean();
    /**
     * Observers receive either one item or null, never the whole result list.
     */
    public MutableLiveData<CStudySearchResultCoursewareListItemBean> PPTDetailResponseMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<CoursewareResponse> coursewareResponseMutableLiveData = new MutableLiveData<>();

    /**
     * 请求课件详情
     * @param bh  课件Id
     */
    public void requestPPTDetail(String bh) {
        // setValue requires the main thread, so this call must be made from it.
        getUIChangeLiveData().getShowLoadViewEvent().setValue(LoadingViewState.show());
        // Builds the body as three nested maps with the shape params → searchparam → F_BH. Unlike
        // the other requests it does not use OSPRequestParamsBean and sends no user id.
        Map<String, Object> JsonParams = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> searchParam = new HashMap<>();
        searchParam.put("F_BH", bh);
        params.put("searchparam", searchParam);
        JsonParams.put("params", params);
        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.
                PPTDetail(JsonParams).compose(RxHelper.io_main())
                .subscribe(response -> {
                    getUIChangeLiveData().getShowLoadViewEvent().setValue(LoadingViewState.dismiss());
                    if (response.isSuccess()) {
                        PPTDetailResponse pptDetailResponse = response.getData();
                        // Only the first result is kept and posted; no result posts null, which
                        // the screen reports as a detail that failed to load.
                        if (!pptDetailResponse.getCourse().getResult().isEmpty()) {
                            itemBean = pptDetailResponse.getCourse().getResult().get(0);
                            PPTDetailResponseMutableLiveData.postValue(itemBean);
                        } else {
                            PPTDetailResponseMutableLiveData.postValue(null);
                        }

                    }

                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                    getUIChangeLiveData().getShowLoadViewEvent().setValue(LoadingViewState.dismiss());
                    String exceptionMsg = ResStringUtil.getString(com.landalin.mobilestudy.R.string.common_text_http_request_fail_abnormal);
                    getUIChangeLiveData().getNetworkErrorEvent().postValue(new Exception(exceptionMsg));
                }));

    }


    /**
     * 请求课件详情
     * @param GUID  课件GUID
     */
    public void getCourseDetails(String GUID) {
        getUIChangeLiveData().getShowLoadViewEvent().setValue(LoadingViewState.show());
        // Sends the GUID with the fixed module tag PC_KJGL and the current user as F_OPUSER.
        OSPRequestParamsBean requestParams = new OSPRequestParamsBean.Builder()
                .addParam("F_GUID", GUID)
                .addParam("F_MKFL", "PC_KJGL")
                .addParam("F_OPUSER", CStudyUtils.getUserId())
                .create();
        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.
                getCourseDetails(requestParams).compose(RxHelper.io_main())
                .subscribe(response -> {
                    getUIChangeLiveData().getShowLoadViewEvent().setValue(LoadingViewState.dismiss());
                    if(response.isSuccess()){
                        CoursewareResponse coursewareResponse = response.getData();
                        coursewareResponseMutableLiveData.postValue(coursewareResponse);

                    }

                }, throwable -> {
                    // Only the message is logged, and the UI gets the generic failure text.
                    LogUtils.e(throwable.getMessage());
                    getUIChangeLiveData().getShowLoadViewEvent().setValue(LoadingViewState.dismiss());
                    String exceptionMsg = ResStringUtil.getString(com.landalin.mobilestudy.R.string.common_text_http_request_fail_abnormal);
                    getUIChangeLiveData().getNetworkErrorEvent().postValue(new Exception(exceptionMsg));
                }));

    }



}
