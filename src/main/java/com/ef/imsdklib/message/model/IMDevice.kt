/*
 * Immutable value grouping one device's identifiers, model, class, type and session time.
 */
package com.ef.imsdklib.message.model

data class IMDevice(
    val deviceId: String,
    val deviceModel: String,
    val deviceClass: String,
    val deviceType: String,
    val clientId: String,
    val sessionTime: Long
)
