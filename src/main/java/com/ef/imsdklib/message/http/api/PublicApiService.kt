/*
 * Retrofit declarations for joining, leaving, listing and searching public accounts. Each call
 * posts the acting user's userId and passWord as form fields, and queries return raw text while
 * changes return an IMBaseResult.
 */
package com.ef.imsdklib.message.http.api

import com.ef.imsdklib.message.http.IMBaseResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PublicApiService {
    @FormUrlEncoded
    @POST("public/userApplyAddPublic")
    suspend fun userApplyAddPublic(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("publicId") publicId: String
    ): IMBaseResult

    @FormUrlEncoded
    @POST("public/userQuitPublic")
    suspend fun userQuitPublic(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("publicId") publicId: String
    ): IMBaseResult


    @FormUrlEncoded
    @POST("public/getPublicListByUserId")
    suspend fun getPublicListByUserId(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String
    ): String


    /**
     * Search results come back as the raw body, and the search term goes in the keyWord form
     * field.
     */
    @FormUrlEncoded
    @POST("public/search")
    suspend fun searchApplicaitonNumber(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("keyWord") keyWord: String
    ): String

}
