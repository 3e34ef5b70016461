/*
 * Fetches the user's licensed entries from a generic service endpoint, using an authorization
 * value the caller supplies, and posts them to mListData as CsPersonalLicensedBean objects. The
 * request is nested JSON built with fastjson: a service type and key at the top, and
 * paramObject.ParamRoot naming the method getGlryInfo and the user. The reply is unwrapped through
 * data.responseMap.ZSINFO.rowSetArray, keeping each row's dataMap. Missing levels and parse
 * exceptions yield an empty list, while a code other than 1 and transport failures go to the
 * network error event.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.landalin.cscecstudy.bean.CsPersonalInfoBean;
import com.landalin.cscecstudy.bean.CsPersonalLicensedBean;
import com.landalin.cscecstudy.constants.StudyUrlConstants;
import com.landalin.cscecstudy.utils.CStudyUtils;

import java.util.ArrayList;
import java.util.List;

public class CsPersonalInfoViewModel extends BaseViewModel {

    public MutableLiveData<CsPersonalInfoBean> mLiveData = new MutableLiveData<>();

    public MutableLiveData<List<CsPersonalLicensedBean>> mListData = new MutableLiveData<>();


    /**
     * AUTHORIZATION is passed unchanged to the request manager with the request.
     */
    public void getLicensedList(String AUTHORIZATION){
        JSONObject requestJson = new JSONObject();
        requestJson.put("serviceType", "SVR");
        requestJson.put("serviceKey", "PublicPlugin");
        JSONObject jb_paramObject = new JSONObject();
        JSONObject jb_ParamRoot = new JSONObject();
        jb_ParamRoot.put("MethodName", "getGlryInfo");
        jb_ParamRoot.put("ID", "System");
        // The same user id fills both userid and UserName.
        jb_ParamRoot.put("userid", CStudyUtils.getUserId());
        jb_ParamRoot.put("UserName", CStudyUtils.getUserId());
        jb_paramObject.put("ParamRoot", jb_ParamRoot);
        requestJson.put("paramObject", jb_paramObject);

        // The JSON is posted as a string to BASE_URL_SAFEPLAT plus api/common/service, and the
        // result arrives through the callback. postValue is used because it can be called from any
        // thread.
        TCommonRequestManager.getInstance().requestPostByAsyncWithJSON(AUTHORIZATION,
                StudyUrlConstants.BASE_URL_SAFEPLAT + "api/common/service", requestJson.toString(), new BaseRequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(result);
                            // A code of 1 marks success; any other value goes to the error branch.
                            if (jsonObject.getIntValue("code") == 1) {
                                JSONObject j_data = jsonObject.getJSONObject("data");
                                JSONObject responseMap = j_data.getJSONObject("responseMap");
                                if (responseMap.containsKey("ZSINFO")){
                                    JSONObject j_zsinfo = responseMap.getJSONObject("ZSINFO");
                                    if (j_zsinfo.containsKey("rowSetArray")) {
                                        JSONArray licensedJsonArray = j_zsinfo.getJSONArray("rowSetArray");
                                        // Only each row's dataMap is kept so the whole array can
                                        // be bound to bean fields in one parseArray call. Example:
                                        // [{dataMap:{a}}, {dataMap:{b}}] becomes [{a}, {b}].
                                        JSONArray dataMap = new JSONArray();
                                        for (int i=0;i<licensedJsonArray.size();i++){
                                            dataMap.add(licensedJsonArray.getJSONObject(i).getJSONObject("dataMap"));
                                        }
                                        List<CsPersonalLicensedBean>  licensedBeans = JSON.parseArray(dataMap.toJSONString(),CsPersonalLicensedBean.class);
                                        mListData.postValue(licensedBeans);
                                    } else {
                                        // A missing rowSetArray or ZSINFO posts an empty list, so
                                        // observers are always answered.
                                        mListData.postValue(new ArrayList<>());
                                    }
                                } else {
                                    mListData.postValue(new ArrayList<>());
                                }
                            } else {
                                // The error text is taken from the response's success field.
                                getUIChangeLiveData().getNetworkErrorEvent().postValue(new Exception(jsonObject.getString("success")));
                            }
                        } catch (Exception e) {
                            // Any exception here, such as a missing data or responseMap object
                            // that leaves a null reference, is printed and posts an empty list.
                            e.printStackTrace();
                            mListData.postValue(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // The failure message is wrapped in an Exception for the network error
                        // event.
                        getUIChangeLiveData().getNetworkErrorEvent().postValue(new Exception(errorMsg));
                    }
                });

    }

    public void getPersonalData(){
    }


}
