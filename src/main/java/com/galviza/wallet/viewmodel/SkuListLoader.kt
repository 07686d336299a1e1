/*
 * Fetches subscription SKU details, publishes them as the model's skuDetailsMap and logs the
 * count, response code and type.
 */
package com.galviza.wallet.viewmodel

import com.android.billingclient.api.BillingClient

class SkuListLoader(
    private val model: AristocracyViewModel,
    private val skus: List<String>,
    private val type: Int
) {
    suspend fun load() {
        val result = model.querySkuDetails(skus, BillingClient.SkuType.SUBS).await()
        // A null map is posted as empty.
        model.skuDetailsMap.postValue(result.second ?: mapOf())
        model.reportSubscribeEvent("getSku_result",result.second!!.size.toString(),result.first.toInt().toString(),type.toString())
    }
}
