/*
 * Holds an order status string, nullable and null by default.
 */
package com.galviza.wallet.api

import com.galviza.audiolive.common.data.IKeep

data class OrderCheckResponse(
    val orderStatus: String? = null
): IKeep {}
