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
import com.google.android.gms.internal.play_billing.zzu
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
import event.BindPaySuccess
import it.g_2
import java.util.ArrayList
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
    val billingResult = BusMutableLiveData<Int>()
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
        .instance()
        .observeEvents(BindPaySuccess::class.java)
        .subscribe({ event: BindPaySuccess -> onBillingEvent(event) }, { error -> error.printStackTrace() })

    /**
     * No-op hook called for each BindPaySuccess event from the bus.
     */
    open fun onBillingEvent(event: BindPaySuccess?) {}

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
                    reportEvent("checkDB_item", order.orderId, order.status)
                    val check = checkOrder(
                        googlePlayOrderId = order.purchaseToken,
                        orderId = "3",
                        packageName = order.orderId,
                        callbackProcess = order.status,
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
        billingManager.setupFinishedCallback = { isReady: Boolean, responseCode: Int, debugMessage: String? ->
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
        val params = SkuDetailsParams.Builder()
        params.b = ArrayList(skuList)
        params.a = skuType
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

        // Caches skuDetails in billingManager's map before launching, keyed by the value c()
        // returns.
        billingManager.skuDetailsMap[skuDetails.c()] = skuDetails

        val skuDetailsList = mutableListOf<SkuDetails>().apply {
            add(skuDetails)
        }

        if (skuDetailsList.isEmpty()) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }

        if (skuDetailsList.size > 1) {
            val firstSkuDetails = skuDetailsList[0]
            val skuType = firstSkuDetails.d()
            for (details in skuDetailsList) {
                if ("play_pass_subs" != skuType && "play_pass_subs" != details.d() && !skuType.equals(details.d())) {
                    throw IllegalArgumentException("SKUs should have the same type.")
                }
            }

            val packageName = firstSkuDetails.e()
            for (details in skuDetailsList) {
                if ("play_pass_subs" != skuType && "play_pass_subs" != details.d() && !packageName.equals(details.e())) {
                    throw IllegalArgumentException("All SKUs must have the same package name.")
                }
            }
        }

        // Flow parameters for the single SKU, tagged with the order id
        val billingParams = BillingFlowParams()
        billingParams.a = skuDetailsList[0].e().isNotEmpty()
        billingParams.b = orderId
        billingParams.d = null
        billingParams.c = null
        billingParams.e = 0
        billingParams.g = ArrayList(skuDetailsList)
        billingParams.h = false
        billingParams.f = zzu.zzh()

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
     * Takes the failure branch when the purchase is null, the response code is not 0, or c() is
     * not 1: it reports consume_result_fail and sends an OrderFailed request whose exceptions are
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
        if (purchaseToken == null || purchaseToken.c() != 1 || responseCode != 0) {
            reportEvent(
                "consume_result_fail",
                skuDetails?.c(),
                responseCode.toString(),
                debugMessage,
                purchaseToken?.b(),
                extra,
            )
            g_2.b().launch(Dispatchers.IO) {
                try {
                    api.orderOrderFail(
                        OrderFailed(
                            responseCode.toString(),
                            debugMessage,
                            purchaseToken?.b(),
                            purchaseToken?.c(),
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
                    skuDetails?.c(),
                    resultCode.toString(),
                    debugMessage,
                    purchaseToken.b(),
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
            val token = purchaseToken.d() ?: throw IllegalArgumentException("Purchase token must be set")
            val consumeParams = ConsumeParams()
            consumeParams.a = token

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
        RxBus.dispose(busSubscription)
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
