/*
 * Carries two nullable string arrays, gifts and others, both defaulting to null.
 */
package com.galviza.gift.api

import com.galviza.audiolive.common.data.IKeep

data class ResLoad(
    val gifts: Array<String>? = null,
    val others: Array<String>? = null
) : IKeep
