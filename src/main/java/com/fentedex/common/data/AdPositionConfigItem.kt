/*
 * Holds settings for one ad position, where every field is nullable and defaults to null.
 */
package com.fentedex.common.data

import androidx.annotation.Keep

@Keep
data class AdPositionConfigItem(
    val adPosition:String? = null,
    val adSwitch:Boolean? = null,
    val facebookId:String? = null,
    val googleId:String? = null,
    val proportion:String? = null)
