package com.cydevio.security.sdk;

import com.cydevio.security.sdk.bean.ActiveInfo;
import com.cydevio.security.sdk.bean.ApiResponse;
import com.cydevio.security.sdk.bean.GetRefreshToken;
import com.cydevio.security.sdk.bean.HmacBean;
import com.cydevio.security.sdk.bean.ProptiesInfo;
import com.cydevio.security.sdk.bean.RefreshToken;
import com.cydevio.security.sdk.bean.CydevioAuthInfo;
import com.cydevio.security.sdk.bean.CydevioCheckUserInfo;
import com.cydevio.security.sdk.bean.CydevioUser;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

interface HttpService {

    @FormUrlEncoded
    @POST("mapi/01/init/apply4active")//适用于初次申请激活码授权
    Observable<ApiResponse<String>> applyActivce(@Field("uuid") String identify, @Field
            ("deviceinfo") String deviceinfo, @Field("userno") String userno, @Field("type") String type,
                                                 @Field("token")String token,@Field("appId") String appId);

    @FormUrlEncoded
    @POST("mapi/01/init/active")//初次激活使用
    Observable<ApiResponse<ActiveInfo>> active(@Field("deviceinfo") String deviceinfo, @Field("pushid") String
            pushid, @Field("uuid") String identify, @Field("userno") String userNo, @Field("type") String type, @Field("authcode") String
                                                       activeCode, @Field("randoma") String randoma, @Field("token")
                                                       String token,@Field("appId") String appId);

    @FormUrlEncoded
    @POST("mapi/01/verify/checktoken")//上传签名
    Observable<ApiResponse<String>> checkToken(@Field("uuid") String identify, @Field("token") String token, @Field("authtype") String authtype, @Field
            ("confirm") String confirm, @Field("sign") String sign,@Field("userid")String userid);

    @FormUrlEncoded
    @POST("mapi/01/push/fetch")//获取推送信息
    Observable<ApiResponse<CydevioAuthInfo>> pushFetch(@Field("uuid") String identify, @Field("token") String token, @Field
            ("sign") String sign, @Field("deviceinfo") String deviceinfo);

    @FormUrlEncoded
    @POST("mapi/01/push/getlist")//获取推送列表
    Observable<ApiResponse<List<CydevioAuthInfo>>> getPushList(@Field("uuid") String identify, @Field("sign") String sign,@Field("deviceinfo") String deviceinfo);

    @FormUrlEncoded
    @POST("mapi/01/init/getuserinfo")//获取用户信息
    Observable<ApiResponse<CydevioUser>> getuserinfo(@Field("uuid") String identify, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("mapi/01/device/delete")//获删除当前user下面的某个设备
    Observable<ApiResponse<String>> devicesDelete(@Field("uuid") String identify, @Field("del_uuids") String del_uuids, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("mapi/01/token/gen")//刷新 refreshToken
    Observable<ApiResponse<GetRefreshToken>> getRefreshToken(@Field("uuid") String identify, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("mapi/01/token/refresh")//刷新token
    Observable<ApiResponse<RefreshToken>> refreshToken(@Field("uuid") String identify, @Field("sign") String sign,@Field("userId")String userId,@Field("refreshToken")String refreshToken,@Field("appId") String appId);

    @FormUrlEncoded
    @POST("mapi/01/whole/token")//获取使用期限token
    Observable<ApiResponse<RefreshToken>> getUserToken(@Field("uuid") String identify, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("mapi/01/whole/active")//一体化接口初次激活使用
    Observable<ApiResponse<ActiveInfo>> activeOnce(@Field("deviceinfo") String deviceinfo, @Field("pushid") String
            pushid, @Field("uuid") String identify, @Field("userno") String userNo, @Field("type") String type, @Field("authcode") String
            activeCode, @Field("randoma") String randoma, @Field("token")
            String token,@Field("appId") String appId);

    @FormUrlEncoded
    @POST("mapi/01/totp/sync")//获取确认有的总哈希
    Observable<ApiResponse<HmacBean>> totpSync(@Field("uuid") String identify, @Field("randa") String randa, @Field("sign") String
        sign);

    @FormUrlEncoded
    @POST("mapi/01/init/checkUserInfo")//调用该接口校验用户信息是否正确
    Observable<ApiResponse<CydevioCheckUserInfo>> checkUserInfo(@Field("userno") String userno, @Field("authcode") String authcode,
            @Field("type") String type);

    @GET("api/apk/cims.html")//获取配置文件
    Observable<ProptiesInfo> getProptiesInfo(@Query("spcode") String spcode);
}
