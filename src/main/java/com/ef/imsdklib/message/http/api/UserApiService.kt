/*
 * Retrofit declarations for user-level operations: login and logout, friend management, profile
 * updates, device sessions, locale and custom broadcasts. Each posts URL-encoded form fields, and
 * most carry userId and passWord. Queries return raw text for the caller to parse, and changes
 * return an IMBaseResult.
 */
package com.ef.imsdklib.message.http.api

import com.ef.imsdklib.message.http.IMBaseResult
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApiService {
    /**
     * Login fields come entirely from the caller's map, and the reply is returned as raw text.
     */
    @FormUrlEncoded
    @POST("user/login")
    suspend fun userLogin(
        @FieldMap fieldMap: MutableMap<String, String>
    ): String

    /**
     * userId and passWord may be null here, and Retrofit leaves a null form field out of the body
     * rather than sending it.
     */
    @FormUrlEncoded
    @POST("user/logout")
    suspend fun userIMLogout(
        @Field("userId") userId: String?,
        @Field("passWord") passWord: String?,
        @Field("deviceId") deviceId: String,
        @Field("subAppId") subAppId: String
    ): IMBaseResult

    /**
     * The friend fields sent are whatever the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("user/updateFriend")
    suspend fun updateFriend(
        @FieldMap fieldMap: MutableMap<String, String>
    ): IMBaseResult

    /**
     * Returns the friend list as raw text.
     */
    @FormUrlEncoded
    @POST("user/addresslist")
    suspend fun requestFriendsList(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String
    ): String

    @FormUrlEncoded
    @POST("user/search")
    suspend fun searchUser(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("keyWord") keyWord: String
    ): String

    @FormUrlEncoded
    @POST("user/deleteFriend")
    suspend fun deleteFriend(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("friendUserId") friendUserId: String
    ): IMBaseResult

    /**
     * Accepts a friend application by posting to user/addFriend.
     */
    @FormUrlEncoded
    @POST("user/addFriend")
    suspend fun agreeFriendApply(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("friendUserId") friendUserId: String
    ): IMBaseResult

    /**
     * Sends the same fields as applyAddFriend but to the reject path.
     */
    @FormUrlEncoded
    @POST("user/rejectAddFriend")
    suspend fun rejectAddFriend(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("friendUserId") friendUserId: String,
        @Field("leaveMessage") leaveMessage: String
    ): IMBaseResult


    @FormUrlEncoded
    @POST("user/applyAddFriend")
    suspend fun applyAddFriend(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("friendUserId") friendUserId: String,
        @Field("leaveMessage") leaveMessage: String
    ): IMBaseResult


    /**
     * The profile fields sent are taken from the caller's map.
     */
    @FormUrlEncoded
    @POST("user/updateUserByUserId")
    suspend fun updateUserByUserId(
        @FieldMap fieldMap: MutableMap<String, String>
    ): IMBaseResult

    /**
     * Sends only otherUserId, with no credential fields.
     */
    @FormUrlEncoded
    @POST("user/getOtherUserByUserId")
    suspend fun getOtherUserByUserId(
        @Field("otherUserId") otherUserId: String
    ): String

    /**
     * Same path and fields as DeviceApiService.setIMDeviceLogout, but with deviceId and clientId
     * in the other order, so arguments must follow this signature.
     */
    @FormUrlEncoded
    @POST("user/deviceLogout")
    suspend fun deviceLogout(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("deviceId") deviceId: String,
        @Field("clientId") clientId: String
    ): IMBaseResult

    /**
     * Same path as DeviceApiService.getIMDeviceList, returning raw text.
     */
    @FormUrlEncoded
    @POST("user/getSessionContextList")
    suspend fun getOnlineDeviceList(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String
    ): String

    /**
     * Sends the same fields as userIMLogout to user/offline, with credentials that cannot be null.
     */
    @FormUrlEncoded
    @POST("user/offline")
    suspend fun deviceoffline(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("deviceId") deviceId: String,
        @Field("subAppId") subAppId: String
    ): IMBaseResult

    /**
     * Sends the new locale for one device and sub-app.
     */
    @FormUrlEncoded
    @POST("user/changeLocale")
    suspend fun changeLocale(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("deviceId") deviceId: String,
        @Field("locale") locale: String,
        @Field("subAppId") subAppId: String
    ): IMBaseResult

    /**
     * The custom message is a single string field, so structured content must be serialised by the
     * caller first.
     */
    @FormUrlEncoded
    @POST("user/broadcastCustomMessage")
    suspend fun broadcastCustomMessage(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("customMessage") customMessage: String
    ): IMBaseResult
}
