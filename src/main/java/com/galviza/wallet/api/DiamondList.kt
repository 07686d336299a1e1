/*
 * Holds an optional exchange product and a list of diamond exchange options.
 */
package com.galviza.wallet.api

import com.galviza.audiolive.common.data.IKeep

data class DiamondList(
    val exchangeProduct: DiamondExchange? = null,
    val list: List<DiamondExchange> = emptyList()
) : IKeep {

    data class DiamondExchange(
        val purchaseId: String? = null,
        val url: String? = null,
        val amount: Int? = null,
        val discount: Double? = null,
        val extraAmount: String? = null,
        val price: Double? = null
    ) : IKeep {
        /**
         * Declared outside the constructor, so it is left out of equals, hashCode, copy and
         * toString.
         */
        var isExchangeProduct: Boolean = false
    }
}
