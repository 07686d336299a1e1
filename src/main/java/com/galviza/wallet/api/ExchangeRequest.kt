package com.galviza.wallet.api

import com.galviza.audiolive.common.data.IKeep

/**
 *兑换请求参数
 */
data class ExchangeRequest(
    val coins: Long? = 0,
    val purchaseId: String? = null,
    val thirdKey: String? = null
) : IKeep
