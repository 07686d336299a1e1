/*
 * Holds a failed order's ids and third-party payment status and state, all nullable.
 */
package com.galviza.wallet.api

import com.galviza.audiolive.common.data.IKeep

data class OrderFailed(
    val thirdPayStatus: String? = null,
    val orderId: String? = null,
    val thirdPayOrderId: String? = null,
    val thirdPayOrderState: Int? = null
): IKeep {}
