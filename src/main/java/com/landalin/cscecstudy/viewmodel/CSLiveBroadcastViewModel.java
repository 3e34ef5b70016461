/*
 * Runs a four-step chain of requests against a live video service and publishes the user info and
 * stream server info it returns. getBCLoginUrl fetches a config that holds the video site's login,
 * user-info and server-info endpoints plus the login credentials. Each success handler then calls
 * the next step: login for a URL token, then user info, then server info, passing the config and
 * token along. A response that fails its check ends the chain silently. A request error is logged,
 * posted to the network error event, and also ends the chain.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.retrofit.RxHelper;
import com.landalin.cscecstudy.bean.CSBCServerInfoBean;
import com.landalin.cscecstudy.bean.CSBCURLInfoBean;
import com.landalin.cscecstudy.bean.CSBCURLToken;
import com.landalin.cscecstudy.bean.CSBCUserInfoBean;
import com.landalin.cscecstudy.constants.StudyUrlConstants;
import com.landalin.cscecstudy.http.CStudyAPIService;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.pf.utilcode.util.LogUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CSLiveBroadcastViewModel extends BaseViewModel {

    /**
     * Posted by getBCUserInfo before server info is requested, so observers get user info first.
     * The value can be null, since that step checks only the code.
     */
    public MutableLiveData<CSBCUserInfoBean> mCSBCUserInfoLiveData  = new MutableLiveData<>();
    /**
     * The last value the chain produces; it is posted only for a non-null server info body.
     */
    public MutableLiveData<CSBCServerInfoBean> mCSBCServerInfoLiveData  = new MutableLiveData<>();
//百程登入login url 配置接口地址
    public static final String CSBC_CONFIG_URL = StudyUrlConstants.BASE_URL_SAFEPLAT+"rest/video/apis/getConfig";

     public void getBCLoginUrl(){
         addDisposable(CStudyRetrofitManager.getInstance().getRetrofit().create(CStudyAPIService.class)
                 .getBCLoginUrl(CSBC_CONFIG_URL)
                 .compose(RxHelper.io_main())
                 .subscribe(csBCURLInfoBeanCStudyOspBaseResponse -> {
                     // This first step is checked with isSuccess, while the later steps compare
                     // the code with the string "200" themselves.
                     if(csBCURLInfoBeanCStudyOspBaseResponse.isSuccess() && csBCURLInfoBeanCStudyOspBaseResponse.getData()!=null){
                         getBCLogin(csBCURLInfoBeanCStudyOspBaseResponse.getData());
                     }
                 },throwable -> {
                     LogUtils.e(throwable.getMessage());
                     getUIChangeLiveData().getNetworkErrorEvent().postValue(throwable);
                 }));
    }

    //百程用户登入获取token
    public void getBCLogin( CSBCURLInfoBean csbcurlInfoBean){
        // Username and password are taken from the config response and sent as the login body map.
        Map<String,String> bodyMap = new HashMap<>();
        bodyMap.put("username",csbcurlInfoBean.getVideoSiteUsername());
        bodyMap.put("password",csbcurlInfoBean.getVideoSitePassword());
        addDisposable(CStudyRetrofitManager.getInstance().getRetrofit().create(CStudyAPIService.class)
                .getBCLogin(csbcurlInfoBean.getVideoSiteIntfcLogin(),bodyMap)
                .compose(RxHelper.io_main())
                .subscribe(new Consumer<CStudyOspBaseResponse<CSBCURLToken>>() {
                    @Override
                    public void accept(CStudyOspBaseResponse<CSBCURLToken> Response ) throws Exception {
                        // The chain continues only when the code is exactly "200" and a URL token
                        // is present. Any other response ends it without an error event.
                        if("200".equals(Response.getCode()) && Response.getData()!=null && Response.getData().getURLToken()!=null){
                            getBCUserInfo(csbcurlInfoBean,Response.getData().getURLToken());
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        getUIChangeLiveData().getNetworkErrorEvent().postValue(throwable);
                    }
                }));
    }

    //百程用户登入用户详情
    public void getBCUserInfo( CSBCURLInfoBean csbcurlInfoBean,String sToken){
        // The user-info endpoint from the config gets "/" and CStudyUtils.getUserId() appended as
        // a path segment, and the login token goes in as the second argument.
        addDisposable(CStudyRetrofitManager.getInstance().getRetrofit().create(CStudyAPIService.class)
                .getBCUserInfo(csbcurlInfoBean.getVideoSiteIntfcUserinfo()+"/"+ CStudyUtils.getUserId(),sToken)
                .compose(RxHelper.io_main())
                .subscribe(new Consumer<CStudyOspBaseResponse<CSBCUserInfoBean>>() {
                    @Override
                    public void accept(CStudyOspBaseResponse<CSBCUserInfoBean> Response) throws Exception {
                        // Only the code is checked, so a "200" with no data still posts null and
                        // still goes on to request server info.
                        if("200".equals(Response.getCode())){
                            mCSBCUserInfoLiveData.postValue(Response.getData());
                            getCSBCServerInfo(csbcurlInfoBean,sToken);
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        getUIChangeLiveData().getNetworkErrorEvent().postValue(throwable);
                    }
                }));
    }

    //百程server server拉流地址
    public void getCSBCServerInfo( CSBCURLInfoBean csbcurlInfoBean,String sToken){
        // Unlike the earlier steps, this response is a bare CSBCServerInfoBean, not an OSP
        // wrapper, so there is no code to check, only null.
        addDisposable(CStudyRetrofitManager.getInstance().getRetrofit().create(CStudyAPIService.class)
                .getCSBCServerInfo(csbcurlInfoBean.getVideoSiteIntfcGetserverinfo(),sToken)
                .compose(RxHelper.io_main())
                .subscribe(new Consumer<CSBCServerInfoBean>() {
                    @Override
                    public void accept(CSBCServerInfoBean csbcServerInfoBean) throws Exception {
                        if(csbcServerInfoBean!=null){
                            mCSBCServerInfoLiveData.postValue(csbcServerInfoBean);
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        getUIChangeLiveData().getNetworkErrorEvent().postValue(throwable);
                    }
                }));
    }
}
