/*
 * Carries one tip's text, type and image URLs for a Gift, all nullable.
 */
package com.galviza.gift.data

import com.galviza.audiolive.common.data.IKeep

data class Tip(
    val bigUrl: String? = null,
    val descUrl: String? = null,
    val tipDesc: String? = null,
    val tipType: Long? = null,
    val tipUrl: String? = null,
) : IKeep
