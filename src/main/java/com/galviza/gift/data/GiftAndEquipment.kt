/*
 * Holds a gift or equipment record read by Gson, each field bound to its JSON key through
 * SerializedName; every field is nullable, so absent keys stay null.
 */
package com.galviza.gift.data

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class GiftAndEquipment(
    @SerializedName("activityStatus")
    val activityStatus: Long? = null,
    @SerializedName("effectUrl")
    val effectUrl: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("currency")
    val currency: Int? = null,
    @SerializedName("type")
    val type: Int? = null,//非活动礼物标识 1 表示非活动礼物
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("systemTime")
    val systemTime: Long? = null,
    @SerializedName("userGiftValue")
    val userGiftValue: Long? = null,
    @SerializedName("unActivityEndTime")
    val unActivityEndTime: String? = null,
    @SerializedName("unActivityTime")
    val unActivityTime: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("transmission")
    val transmission: String? = null,
) : IKeep
