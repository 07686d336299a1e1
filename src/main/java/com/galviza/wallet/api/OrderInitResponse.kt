/*
 * Holds an order id, pay token and pay URL, each nullable and null by default.
 */
package com.galviza.wallet.api

import com.galviza.audiolive.common.data.IKeep

data class OrderInitResponse(
    val orderId: String? = null,
    val payToken: String? = null,
    val payUrl: String? = null
): IKeep {}
