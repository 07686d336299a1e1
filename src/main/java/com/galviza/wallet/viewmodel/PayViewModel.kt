/*
 * Connects Google Play Billing to the app's payment backend. Construction creates a BillingManager
 * and installs a setup callback that queries in-app and subscription purchases once the client is
 * ready. It also starts a background sweep of orders stored in a Room database, deleting each
 * order the backend confirms. launchBillingFlow starts a purchase and, only when the launch
 * succeeds, routes later purchase results to onPurchaseUpdated; consumePurchase then either
 * reports the failure to the server or consumes the purchase and runs ConsumePurchaseAction.
 * Subclasses hook in through the open onBillingEvent, onPurchaseUpdated and reportEvent methods.
 */
package com.galviza.wallet.viewmodel

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.framework.livedata.BusMutableLiveData
import com.galviza.wallet.api.IPayApi
import com.galviza.wallet.api.OrderCheck
import com.galviza.wallet.api.OrderFailed
import com.galviza.wallet.db.PayDatabase
import billing3.BillingManager
import billing3.ConsumePurchaseJob
import billing3.QueryPurchasesJob
import billing3.QuerySkuDetailsJob
import app.util5.RxBus
import callback.QueryPurchasesCallback
import lantaren.request.OptionsRequest
import it.g_2
import java.util.ArrayList
import org.json.JSONObject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.galviza.wallet.viewmodel.ConsumePurchaseAction
import network.RetrofitHolder

open class PayViewModel(application: Application) : ViewModel() {
    val application: Application
    val billingManager: BillingManager

    /**
     * Evaluated on first access of api, so the Retrofit service is only built once a backend call
     * is made.
     */
    private val apiLazy = lazy { RetrofitHolder.createService(IPayApi::class.java) }
    val api: IPayApi by apiLazy

    /**
     * Receives non-zero purchase response codes, and only while the remote config flag
     * showGpPayFailDialog is true.
     */
    @JvmField val billingResult = BusMutableLiveData<Int>()
    val readyState = MutableLiveData<Boolean>()
    private val databaseLazy = lazy {
        // Shared database instance, created once under the companion lock
        val database = PayDatabase.instance ?: synchronized(PayDatabase) {
            // The second null check inside the lock stops two threads that both saw no instance
            // from each building a database. fallbackToDestructiveMigration makes Room drop and
            // recreate the tables on a schema change without a migration, losing the stored
            // orders.
            PayDatabase.instance ?: Room.databaseBuilder(
                application.applicationContext,
                PayDatabase::class.java,
                "google-order-db",
            )
                .fallbackToDestructiveMigration()
                .build()
                .also { PayDatabase.instance = it }
        }
        database.orderDao()
    }

    /**
     * Resolved lazily; the first use from init is inside the IO coroutine of checkLocalOrders, so
     * the database is not opened on the constructing thread.
     */
    val orderDao by databaseLazy

    /**
     * Kotlin runs initializers in declaration order, so this block finishes before busSubscription
     * below is subscribed.
     */
    init {
        this.application = application
        billingManager = BillingManager(application)
        setupBillingListener()
        checkLocalOrders()
    }

    /**
     * Lives as long as the view model and is disposed in onCleared; stream errors are only
     * printed.
     */
    private var busSubscription = RxBus
        .SingletonHolder.INSTANCE
        .observeEvents(OptionsRequest::class.java)
        .subscribe({ event: OptionsRequest -> onBillingEvent(event) }, { error -> error.printStackTrace() })

    /**
     * No-op hook called for each payment result (OptionsRequest) from the bus.
     */
    open fun onBillingEvent(event: OptionsRequest?) {}

    /**
     * No-op hook that launchBillingFlow's callback calls for every purchase result, including the
     * -100 it produces when skuDetails is null.
     */
    open fun onPurchaseUpdated(
        responseCode: Int,
        debugMessage: String?,
        purchase: Purchase?,
        orderId: String,
        skuDetails: SkuDetails?,
    ) {
    }

    /**
     * Each stored order is rechecked with the backend and deleted only when checkOrder returns
     * true, so unconfirmed orders stay for the next sweep. An exception from the DAO or reporting
     * stops the rest of this pass and is reported as a checkDB error.
     */
    fun checkLocalOrders() {
        g_2.b().launch(Dispatchers.IO) {
            try {
                val allOrders = orderDao.getAllOrders()
                reportEvent("checkDB", allOrders.size.toString())
                for (order in allOrders) {
                    reportEvent("checkDB_item", order.orderId, order.status.toString())
                    val check = checkOrder(
                        googlePlayOrderId = order.purchaseToken,
                        orderId = "3",
                        packageName = order.orderId,
                        callbackProcess = order.status.toString(),
                    )
                    if (check) {
                        deleteOrderById(this@PayViewModel, order.orderId)
                    }
                }
            } catch (e: Exception) {
                reportEvent("checkDB", "error", e.message)
            }
        }
    }

    /**
     * Queries both product types only when setup reports ready; on failure no query runs, and
     * responseCode and debugMessage are ignored.
     */
    fun setupBillingListener() {
        billingManager.setupCallback = { isReady: Boolean, responseCode: Int, debugMessage: String? ->
            if (isReady) {
                queryPurchases(this@PayViewModel, "inapp")
                queryPurchases(this@PayViewModel, "subs")
            }
        }
    }

    /**
     * Every exception, network failures included, yields false, so callers see an unreachable
     * server the same way as a rejected order.
     */
    suspend fun checkOrder(googlePlayOrderId: String?, orderId: String?, packageName: String?, callbackProcess: String?): Boolean {
        try {
            val response = api.orderCheck(OrderCheck(googlePlayOrderId, orderId, packageName, callbackProcess))
            return response.isSuccess()
        } catch (e: Exception) {
            return false
        }
    }

    suspend fun querySkuDetails(skuList: List<String>, skuType: String?): Deferred<Pair<Int, Map<String, SkuDetails>>> {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(ArrayList(skuList))
            .setType(skuType!!)
            .build()
        // The job runs on Dispatchers.IO in billingManager's scope; callers await the Deferred for
        // a response code paired with a map of SkuDetails.
        return billingManager.scope.async(Dispatchers.IO) { QuerySkuDetailsJob(billingManager, params).run() }
    }

    /**
     * Returns the Play launch response code, or -100 when skuDetails is null, in which case the
     * callback still runs so onPurchaseUpdated and billingResult see the failure.
     */
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails?, orderId: String): Int {
        var responseCode: Int
        // Captures orderId and skuDetails so that a purchase result delivered later is tied back
        // to the order that launched it.
        val callback: (Int, Purchase?, String?) -> Unit = { responseCode, purchases, debugMessage ->
            onPurchaseUpdated(responseCode, debugMessage, purchases, orderId, skuDetails)
            if (responseCode != 0 && FirebaseRemoteConfig.getInstance().getBoolean("showGpPayFailDialog")) {
                billingResult.postValue(responseCode)
            }
        }

        if (skuDetails == null) {
            responseCode = -100
            callback(responseCode, null, "skuDetails == null")
            return responseCode
        }

        // Caches skuDetails in billingManager's map before launching, keyed by its sku.
        billingManager.skuDetailsCache[skuDetails.sku] = skuDetails

        val skuDetailsList = mutableListOf<SkuDetails>().apply {
            add(skuDetails)
        }

        if (skuDetailsList.isEmpty()) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }

        if (skuDetailsList.size > 1) {
            val firstSkuDetails = skuDetailsList[0]
            val skuType = firstSkuDetails.type
            for (details in skuDetailsList) {
                if ("play_pass_subs" != skuType && "play_pass_subs" != details.type && !skuType.equals(details.type)) {
                    throw IllegalArgumentException("SKUs should have the same type.")
                }
            }

            val packageName = JSONObject(firstSkuDetails.originalJson).optString("packageName")
            for (details in skuDetailsList) {
                if ("play_pass_subs" != skuType && "play_pass_subs" != details.type && !packageName.equals(JSONObject(details.originalJson).optString("packageName"))) {
                    throw IllegalArgumentException("All SKUs must have the same package name.")
                }
            }
        }

        // Flow parameters for the single SKU, tagged with the order id
        val billingParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetailsList[0])
            .setObfuscatedAccountId(orderId)
            .build()

        // A client that is not ready is only logged; the launch is still attempted and its
        // response code returned.
        if (!billingManager.getBillingClient().isReady()) {
            Log.e("jordanlee", "launchBillingFlow: BillingClient is not ready")
        }
        responseCode = billingManager.getBillingClient().launchBillingFlow(activity, billingParams).responseCode
        // Installed only after a successful launch; because it is a single property, a later
        // successful launch replaces this callback and its orderId.
        if (responseCode == 0) {
            billingManager.purchaseUpdateCallback = callback
        }
        return responseCode
    }

    /**
     * Takes the failure branch when the purchase is null, the response code is not 0, or its
     * purchase state is not PURCHASED (1): it reports consume_result_fail and sends an OrderFailed request whose exceptions are
     * swallowed. Otherwise it consumes the purchase, and only a zero consume result runs
     * ConsumePurchaseAction.
     */
    fun consumePurchase(
        responseCode: Int,
        purchaseToken: Purchase?,
        debugMessage: String?,
        skuDetails: SkuDetails?,
        extra: String?,
    ) {
        if (purchaseToken == null || purchaseToken.purchaseState != Purchase.PurchaseState.PURCHASED || responseCode != 0) {
            reportEvent(
                "consume_result_fail",
                skuDetails?.sku,
                responseCode.toString(),
                debugMessage,
                purchaseToken?.orderId,
                extra,
            )
            g_2.b().launch(Dispatchers.IO) {
                try {
                    api.orderOrderFail(
                        OrderFailed(
                            responseCode.toString(),
                            debugMessage,
                            purchaseToken?.orderId,
                            purchaseToken?.purchaseState,
                        ),
                    )
                } catch (e: Exception) {
                }
            }
        } else {
            // Reports every consume result, but runs ConsumePurchaseAction only for code 0,
            // passing on the token that the consume job supplies.
            val consumeCallback: (Int, String?, String?) -> Unit = { resultCode, message, token ->
                reportEvent(
                    "consume_result",
                    skuDetails?.sku,
                    resultCode.toString(),
                    debugMessage,
                    purchaseToken.orderId,
                    extra,
                )
                if (resultCode == 0) {
                    g_2.b().launch(Dispatchers.IO) {
                        ConsumePurchaseAction(
                            this@PayViewModel,
                            purchaseToken,
                            skuDetails,
                            token,
                            debugMessage,
                        ).run()
                    }
                }
            }
            // A null token throws here on the caller's thread, before any consume job starts.
            val token = purchaseToken.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build()

            billingManager.scope.launch(Dispatchers.IO) {
                ConsumePurchaseJob(purchaseToken, billingManager, consumeParams, consumeCallback).run()
            }
        }
    }

    /**
     * Maps positional arguments onto ReportBuilder fields: extra to itemId, extra1 to actionParam,
     * and extra2 to extra4 onto extra, extra1 and extra2; every event carries refer pay_viewModel.
     */
    open fun reportEvent(eventName: String, extra: String? = null, extra1: String? = null, extra2: String? = null, extra3: String? = null, extra4: String? = null) {
        ReportBuilder()
            .eventName(eventName)
            .refer("pay_viewModel")
            .itemId(extra)
            .actionParam(extra1)
            .extra(extra2)
            .extra1(extra3)
            .extra2(extra4)
            .send()
    }

    /**
     * Ends the billing connection only if the client is ready, and disposes the bus subscription
     * so onBillingEvent stops firing for this cleared instance.
     */
    public override fun onCleared() {
        super.onCleared()
        if (billingManager.getBillingClient().isReady()) {
            billingManager.getBillingClient().endConnection()
        }
        RxBus.disposeQuietly(busSubscription)
    }

    companion object {
        @JvmStatic
        fun queryPurchases(viewModel: PayViewModel, productType: String) {
            val queryCallback = QueryPurchasesCallback(viewModel, productType)
            if (!viewModel.billingManager.getBillingClient().isReady()) {
                Log.e(viewModel.billingManager.appChannel, "queryPurchases: BillingClient is not ready")
            }
            viewModel.billingManager.scope.launch(Dispatchers.IO) {
                QueryPurchasesJob(viewModel.billingManager, productType, queryCallback).run()
            }
        }

        @JvmStatic
        fun deleteOrderById(viewModel: PayViewModel, orderId: String?) {
            if (orderId != null) {
                viewModel.orderDao.deleteByOrderId(orderId)
                viewModel.reportEvent("deleteByOrderId", orderId)
            }
        }
    }

    /**
     * create ignores modelClass and always returns a new PayViewModel built with the stored
     * application.
     */
    class Factory(application: Application) : ViewModelProvider.Factory {
        val application: Application = application
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PayViewModel(application) as T
    }
}
