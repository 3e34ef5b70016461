/*
 * Retrofit declarations for group management on the IM server, each a suspend call posting
 * URL-encoded form fields. Most calls send the acting user's userId and passWord with every
 * request, plus the group and member fields the operation needs. Lookups return the raw response
 * text for the caller to parse, and changes return an IMBaseResult.
 */
package com.ef.imsdklib.message.http.api

import com.ef.imsdklib.message.http.IMBaseResult
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GroupApiService {
    /**
     * Only the group name is sent besides the credentials, and the reply is returned unparsed.
     */
    @FormUrlEncoded
    @POST("group/createGroup")
    suspend fun createGroup(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("groupName") groupName: String
    ): String

    /**
     * Looks a group up by its id and returns the raw body.
     */
    @FormUrlEncoded
    @POST("group/getGroupByGroupId")
    suspend fun getGroupByGroupId(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("groupId") groupId: String
    ): String

    /**
     * Asks to join a group, and the leave message travels as its own form field.
     */
    @FormUrlEncoded
    @POST("group/applyAddGroup")
    suspend fun applyAddGroup(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("groupId") groupId: String,
        @Field("leaveMessage") leaveMessage: String
    ): IMBaseResult

    /**
     * Adds addUserId to the group, acting as userId.
     */
    @FormUrlEncoded
    @POST("group/addUserToGroup")
    suspend fun addUserToGroup(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("groupId") groupId: String,
        @Field("addUserId") addUserId: String
    ): IMBaseResult

    /**
     * Turns down applyUserId's join request, with a message for the applicant.
     */
    @FormUrlEncoded
    @POST("group/rejectAddUserToGroup")
    suspend fun rejectAddUserToGroup(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("groupId") groupId: String,
        @Field("applyUserId") applyUserId: String,
        @Field("leaveMessage") leaveMessage: String
    ): IMBaseResult

    /**
     * Removes deleteUserId from the group.
     */
    @FormUrlEncoded
    @POST("group/deleteGroupUser")
    suspend fun deleteGroupUser(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("groupId") groupId: String,
        @Field("deleteUserId") deleteUserId: String
    ): IMBaseResult

    /**
     * Ends the whole group, unlike userQuitGroup, which only removes the caller.
     */
    @FormUrlEncoded
    @POST("group/dissolveGroup")
    suspend fun dissolveGroup(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("groupId") groupId: String
    ): IMBaseResult

    /**
     * Searches groups by keyword, and the result is the unparsed body.
     */
    @FormUrlEncoded
    @POST("group/search")
    suspend fun searchGroup(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("keyWord") keyWord: String
    ): String

    /**
     * Gives otherUserId the manager role, and cancelGroupMana below takes it away using the same
     * fields.
     */
    @FormUrlEncoded
    @POST("group/setGroupMana")
    suspend fun setGroupMana(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("groupId") groupId: String,
        @Field("otherUserId") otherUserId: String
    ): IMBaseResult

    @FormUrlEncoded
    @POST("group/cancelGroupMana")
    suspend fun cancelGroupMana(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("groupId") groupId: String,
        @Field("otherUserId") otherUserId: String
    ): IMBaseResult

    /**
     * The noSpeak value, like groupType and disturb below, is a String, so the caller chooses its
     * text form before sending.
     */
    @FormUrlEncoded
    @POST("group/updateGroupNoSpeak")
    suspend fun updateGroupNoSpeak(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("groupId") groupId: String,
        @Field("noSpeak") noSpeak: String
    ): IMBaseResult

    @FormUrlEncoded
    @POST("group/updateGroupType")
    suspend fun updateGroupType(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("groupId") groupId: String,
        @Field("groupType") groupType: String
    ): IMBaseResult

    /**
     * Unlike the other calls, every field comes from a caller-built map, so the names and values
     * sent are exactly what the caller puts in it, each form-encoded as key=value.
     */
    @FormUrlEncoded
    @POST("group/updateGroup")
    suspend fun updateGroup(
        @FieldMap fieldMap: MutableMap<String, String>
    ): IMBaseResult


    /**
     * Replaces the group description.
     */
    @FormUrlEncoded
    @POST("group/updateGroupDesc")
    suspend fun updateGroupDesc(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("groupId") groupId: String,
        @Field("groupDesc") groupDesc: String
    ): IMBaseResult

    /**
     * Sets the group key that getGroupByGroupIdOrKey can look the group up by.
     */
    @FormUrlEncoded
    @POST("group/updateGroupKey")
    suspend fun updateGroupKey(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("groupId") groupId: String,
        @Field("groupKey") groupKey: String
    ): IMBaseResult

    /**
     * The lookup value is sent in the groupKey field, and the raw body is returned.
     */
    @FormUrlEncoded
    @POST("group/getGroupByGroupIdOrKey")
    suspend fun getGroupByGroupIdOrKey(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("groupKey") groupKey: String
    ): String

    /**
     * Sets the caller's disturb value for this one group.
     */
    @FormUrlEncoded
    @POST("group/updateGroupUserDisturb")
    suspend fun updateGroupUserDisturb(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("groupId") groupId: String,
        @Field("disturb") disturb: String
    ): IMBaseResult

    /**
     * Lists the members of a group as raw text.
     */
    @FormUrlEncoded
    @POST("group/getUserListByGroupId")
    suspend fun getUserListByGroupId(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("groupId") groupId: String
    ): String

    /**
     * Sets the acting user's note about otherUserId within this group.
     */
    @FormUrlEncoded
    @POST("group/updateOtherUserNoteInGroup")
    suspend fun updateOtherUserNoteInGroup(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("groupId") groupId: String,
        @Field("otherUserId") otherUserId: String,
        @Field("note") note: String
    ): IMBaseResult

    /**
     * Sets the acting user's own note in the group.
     */
    @FormUrlEncoded
    @POST("group/updateOwnerNoteInGroup")
    suspend fun updateOwnerNoteInGroup(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("groupId") groupId: String,
        @Field("note") note: String
    ): IMBaseResult

    /**
     * Lists the groups of userId as raw text.
     */
    @FormUrlEncoded
    @POST("group/getGroupListByUserId")
    suspend fun getGroupListByUserId(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String
    ): String

    /**
     * Removes the caller from the group, and the group itself remains.
     */
    @FormUrlEncoded
    @POST("group/userQuitGroup")
    suspend fun userQuitGroup(
        @Field("userId") userId: String,
        @Field("passWord") passWord: String,
        @Field("groupId") groupId: String
    ): IMBaseResult

}
