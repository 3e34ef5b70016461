/*
 * Fetches a bill's header and its entry lines from two server endpoints and publishes the parsed
 * responses through LiveData. requestBillDetail builds its own query parameters.
 * requestBillItemList takes parameters from the caller, plus an enumerator id that is added to the
 * URL path. Each request shows a loading view before it is sent and dismisses it in the callbacks.
 * Parse failures post a fixed message to errorStringLiveData. The two requests share no state
 * other than these LiveData fields and can be issued in either order.
 */
package com.jaltatec.taskcomps.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.model.LoadingViewState;
import com.ef.utils.GsonUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.mvvm.bean.BillFenluResponse;
import com.jaltatec.taskcomps.mvvm.bean.TaskBillDetailResponse;
import com.jaltatec.taskcomps.utils.TaskConstant;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;

import java.util.HashMap;

import net.sf.json.JSONObject;

public class BillDetailWithApprovalViewModel extends BaseViewModel {
    private static final String TAG = "BillDetailVM";
    public MutableLiveData<TaskBillDetailResponse> billHeaderLiveData = new MutableLiveData<>();
    public MutableLiveData<BillFenluResponse> billFenluLiveData = new MutableLiveData<>();
    public MutableLiveData<String> errorStringLiveData = new MutableLiveData<>();

    /**
     * 请求单据头数据  LoadFlowTaskByGuid
     *
     * @param opId
     * @param taskGuid
     */
    public void requestBillDetail(String opId, String taskGuid, String sysId) {
        // The parameters are wrapped in two layers. The request object is turned into a string and
        // stored under "Param", and that map is serialized again as the single "RequestParam"
        // query value. The server therefore receives something like
        // {"Param":"{\"OBJ_GUID\":...}"}, where the inner JSON is a string.
        HashMap<String, String> paramBean = new HashMap<>();
        HashMap<String, Object> requestParamBean = new HashMap<>();
        JSONObject requestParamJson = new JSONObject();
        try {
            requestParamJson.put("OBJ_GUID", taskGuid);
            requestParamJson.put("OP_ID", opId);
            // SYS_ID is only sent when it is non-empty, so a null or "" sysId leaves the key out.
            if (!StringUtils.isEmpty(sysId)) {
                requestParamJson.put("SYS_ID", sysId);
            }
            // These flags are sent as the string "1", not as a number or a boolean.
            requestParamJson.put("LoadHistoryFlow", "1");
            requestParamJson.put("isLoadFKMC", "1");

            //是否返回手机上传客户端信息
            requestParamJson.put("isShowClientInMoblie", "1");

            //是否返回同ROOTID的pendingTask的处理人员信息
            requestParamJson.put("isLoadPendingTaskUserInfo", "1");
        } catch (Exception e) {
            // A failed put is only logged. The request still goes out with whatever keys were
            // added before the failure.
            e.printStackTrace();
        }

        requestParamBean.put("Param", requestParamJson.toString());
        paramBean.put("RequestParam", JSON.toJSONString(requestParamBean));
        // The header endpoint is fixed to LoadFlowTaskByGuid under the OSP task base URL.
        String payApiUrl = TaskConstant.getOSPTaskBaseURl() + "/OpenAPIService/LoadFlowTaskByGuid";

        //显示加载动画
        getUIChangeLiveData()
                .getShowLoadViewEvent()
                .postValue(LoadingViewState.show(ResStringUtil.getString(R.string.task_is_loading_bill_info)));
        TCommonRequestManager.getInstance().requestGetByAsyn(TAG, payApiUrl, paramBean, new BaseRequestManager.ReqFullCallBack<String>() {

            @Override
            public void onReqSuccess(String result) {
                //关闭加载动画
                getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.dismiss());

                try {
                    // If GsonUtil throws, for example on malformed JSON, no header is posted and a
                    // fixed parse-error message is shown instead.
                    TaskBillDetailResponse billDetail = GsonUtil.gsonToBean(result, TaskBillDetailResponse.class);
                    billHeaderLiveData.postValue(billDetail);
                } catch (Exception e) {
                    e.printStackTrace();
                    String errorStr = "数据解析异常，服务器错误";
                    errorStringLiveData.postValue(errorStr);
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
            }

            // Failures that come with an error code dismiss the loading view and post the
            // Throwable to the network-error event, not to errorStringLiveData.
            @Override
            public void onReqFailedWithError(int errorCode, Throwable error, String msg) {
                //关闭加载动画并通知网络错误
                getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.dismiss());
                getUIChangeLiveData().getNetworkErrorEvent().postValue(error);
            }
        });
    }

    /**
     * 请求单据明细（分录）数据
     *
     * @param params
     */
    public void requestBillItemList(HashMap<String, String> params, String enumerId) {
        // The endpoint is the SARestfulUrl property, or an empty string if unset, followed by the
        // enumerator path and enumerId; an enumId of "E1" ends the URL in "/BILLFormEnumer/E1".
        String payApiUrl = EnvironmentVariable.getProperty("SARestfulUrl", "") + "/api/OpenAPIService/BILLFormEnumer/" + enumerId;
        //显示加载动画
        getUIChangeLiveData()
                .getShowLoadViewEvent()
                .postValue(LoadingViewState.show(ResStringUtil.getString(R.string.task_is_loading_bill_item)));
        // This call uses the plain callback, so failures arrive only through onReqFailed with a
        // message string.
        TCommonRequestManager.getInstance().requestGetByAsyn(TAG, payApiUrl, params, new BaseRequestManager.ReqCallBack<String>() {

            @Override
            public void onReqSuccess(String result) {
                //关闭加载动画
                getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.dismiss());
                // The raw response is logged at error level before it is parsed.
                LogUtils.e(result);

                try {
                    BillFenluResponse billFenluResponse = GsonUtil.gsonToBean(result, BillFenluResponse.class);
                    billFenluLiveData.postValue(billFenluResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                    String errorStr = "数据解析异常，服务器错误";
                    errorStringLiveData.postValue(errorStr);
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                //关闭加载动画
                getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.dismiss());

                // A failed entry request is reported as a generic HTTP-failure text in
                // errorStringLiveData, not through the network-error event that the header request
                // uses.
                String string = ResStringUtil.getString(R.string.common_text_http_request_fail_abnormal);
                errorStringLiveData.postValue(string);
            }
        });
    }

}
