/*
 * Request carrying a diamond count and purchase id; diamondsNum defaults to 0, not null.
 */
package com.galviza.wallet.api

import com.galviza.audiolive.common.data.IKeep

data class DiamondsExchangeRequest(
    val diamondsNum: Long? = 0,
    val purchaseId: String? = null
) : IKeep
