/*
 * Fetches the detail of one course and publishes it through courseDetailResponseMutableLiveData.
 * requestCourseDetail shows the loading view before the request starts, and the subscriber hides
 * it when a result or error arrives. A non-success response and a thrown error both become the
 * same localized request-failure message on the network error event, so the screen cannot tell
 * them apart by message.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ef.common.http.retrofit.RxHelper;
import com.ef.model.LoadingViewState;
import com.ef.utils.ResStringUtil;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.CourseDetailResponse;
import com.landalin.cscecstudynews.viewmodel.CStudyBaseViewModel;
import com.pf.utilcode.util.LogUtils;

import java.util.List;

public class StudyCourseDetailViewModel extends CStudyBaseViewModel {
    public MutableLiveData<List<MultiItemEntity>> courseListLiveData = new MutableLiveData<>();
    public MutableLiveData<CourseDetailResponse> courseDetailResponseMutableLiveData = new MutableLiveData<>();

    /**
     * 请求课程详情
     * @param courseID  课程Id
     */
    public void requestCourseDetail(String courseID) {
        // LiveData.setValue must be called on the main thread, so this method has to be invoked
        // from the main thread.
        getUIChangeLiveData().getShowLoadViewEvent().setValue(LoadingViewState.show());
        // Sends the course id in F_XQID, the fixed module tag PC_KCGL in F_MKFL and the current
        // user in F_OPUSER.
        OSPRequestParamsBean requestParams = new OSPRequestParamsBean.Builder()
                .addParam("F_XQID", courseID)
                .addParam("F_MKFL", "PC_KCGL")
                .addParam("F_OPUSER", CStudyUtils.getUserId())
                .create();
        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.
                courseDetial(requestParams).compose(RxHelper.io_main())
                .subscribe(response -> {
                    // Loading is dismissed on every path. A response that is not a success posts
                    // no data and raises a network error event.
                    getUIChangeLiveData().getShowLoadViewEvent().setValue(LoadingViewState.dismiss());
                    if(response.isSuccess()){
                        CourseDetailResponse courseDetailResponse = response.getData();
                        courseDetailResponseMutableLiveData.postValue(courseDetailResponse);

                    } else {
                        // The server's own message is discarded, and the generic localized failure
                        // text is reported instead.
                        String exceptionMsg = ResStringUtil.getString(com.landalin.mobilestudy.R.string.common_text_http_request_fail_abnormal);
                        getUIChangeLiveData().getNetworkErrorEvent().postValue(new Exception(exceptionMsg));
                    }

                }, throwable -> {
                    // The throwable's message is only logged, and the UI never sees it.
                    LogUtils.e(throwable.getMessage());
                    getUIChangeLiveData().getShowLoadViewEvent().setValue(LoadingViewState.dismiss());
                    String exceptionMsg = ResStringUtil.getString(com.landalin.mobilestudy.R.string.common_text_http_request_fail_abnormal);
                    getUIChangeLiveData().getNetworkErrorEvent().postValue(new Exception(exceptionMsg));
                }));

    }




}
