/*
 * Records a completed Google purchase in the local order table, reports the insert and sends an
 * AppsFlyer purchase event when SKU details exist. It then checks the order through the model and
 * broadcasts the outcome on RxBus. The stored order is deleted only when the check passed, so an
 * order that was not confirmed stays in the table.
 */
package com.galviza.wallet.viewmodel

import billing2.GoogleOrder
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.galviza.framework.base.FwApp
import app.util5.RxBus
import lantaren.request.OptionsRequest

class ConsumePurchaseAction(
    private val model: PayViewModel,
    private val purchase: Purchase,
    private val details: SkuDetails?,
    private val skuCode: String?,
    private val purchaseKey: String?
) {
    suspend fun run() {
        val dao = model.orderDao
        // The insert runs before the check, so the order is stored whether or not the check later
        // succeeds.
        dao.insert(
            GoogleOrder(
                0,
                purchase.accountIdentifiers?.obfuscatedAccountId,
                purchase.skus.first(),
                purchase.purchaseToken,
                purchase.packageName,
                purchase.orderId,
                0
            )
        )
        model.reportEvent("insertDb",purchase.skus.first(),purchase.accountIdentifiers?.obfuscatedAccountId)
        // The revenue event needs price data, so it is skipped when the SKU details are null.
        if(details!=null){
            val eventValues = HashMap<String, Any>()
            // The amount is in micro-units of the currency, so 0.99 is sent as 990000.
            eventValues["af_revenue"] = details.priceAmountMicros
            eventValues["af_currency"] = details.priceCurrencyCode?:""
            eventValues[AFInAppEventParameterName.QUANTITY] = purchase.quantity
            eventValues[AFInAppEventParameterName.CONTENT_ID] = purchase.skus
            eventValues[AFInAppEventParameterName.ORDER_ID] = purchase.orderId
            eventValues["af_receipt_id"] = purchase.purchaseToken
            AppsFlyerLib.getInstance().logEvent(FwApp.appContext,AFInAppEventType.PURCHASE,eventValues)
        }
        var callBackResult = false
        if(model.checkOrder(skuCode, "3", purchaseKey, purchase.orderId)){
            callBackResult = true
        }
        // Listeners are notified on both outcomes and receive the purchaseKey.
        RxBus.SingletonHolder.INSTANCE.bus.onNext(OptionsRequest(callBackResult, null, purchaseKey, null, null, null))
        if(callBackResult){
            PayViewModel.deleteOrderById(model, purchaseKey)
        }
    }
}
