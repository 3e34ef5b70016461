/*
 * Retrofit declarations for listing and logging out a user's device sessions, both posting form
 * fields. The list comes back as raw text and logout as an IMBaseResult.
 */
package com.ef.imsdklib.message.http.api

import com.ef.imsdklib.message.http.IMBaseResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DeviceApiService {

    @FormUrlEncoded
    @POST("user/getSessionContextList")
    suspend fun getIMDeviceList(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String
    ): String

    @FormUrlEncoded
    @POST("user/deviceLogout")
    suspend fun setIMDeviceLogout(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("clientId") clientId: String,
        @Field("deviceId") deviceId: String
    ): IMBaseResult
}
