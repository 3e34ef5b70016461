/*
 * Holds one record of string and integer values as a Kotlin data class, so equals, hashCode, copy
 * and toString are generated from all its constructor fields.
 */
package com.cydevio.security.sdk.bean

/**
 * Only activation_mode and start_up_img_url accept null. Changing any var field after construction
 * changes what equals and hashCode return.
 */
data class ProptiesInfo(
    val force_update: Int,
    val description: String,
    var latest: String,
    val apk_url: String,
    val app_name: String,
    val spid: String,
    val spname: String,
    val cims_server_url: String,
    val icon_url: String,
    var activation_mode: String?,
    val logo_url: String,
    val sp_description: String,
    val user_agreement_url: String,
    val start_up_img_url: String?,
    var hasProtal: String,
    var hasQrCode: String,
    var spcode: String,
    var hasVoice: String,
    var hasFace: String,
    var hasMtd: String,
    var hasSessionControl: String,
    var app_type: Int,
    var version_url: String,
    var mtdExternalUrl: String,
)
