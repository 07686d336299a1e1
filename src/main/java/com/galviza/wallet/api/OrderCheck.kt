/*
 * Order-check payload holding a receipt, payChennel, order id and third-party order id, all
 * optional.
 */
package com.galviza.wallet.api

import com.galviza.audiolive.common.data.IKeep

data class OrderCheck(
    val receipt: String? = null,
    val payChennel: String? = null,
    val orderId: String? = null,
    val thirdOrderId: String? = null
) : IKeep
