/*
 * Drives the subscription tier screen. It loads the tier list from IPayApi and publishes it along
 * with a load-state callback class for the page. It also connects the billing manager so SKU
 * details can be loaded for each tier's productId. Purchase results inherited from PayViewModel
 * arrive in onPurchaseUpdated or onBillingEvent: failures are reported to the server, and
 * successes are verified with checkOrder, after which the list is reloaded and initUserService
 * runs again. Every step is logged through reportSubscribeEvent, which tags events with a
 * sessionId that is renewed on each "subscribe_click". The constructor starts the first load, so
 * the page gets data without calling anything.
 */
package com.galviza.wallet.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fentedex.news.activity.RouterHelper
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.common.GoogleApiAvailability
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.ChatService
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.service.EquipmentPreviewService
import com.galviza.audiolive.common.service.NewbieTaskService
import com.galviza.audiolive.common.service.RoomPopService
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.framework.base.FwApp
import com.galviza.wallet.api.AristocracyDetail
import com.galviza.wallet.api.AristocracyListItem
import com.galviza.wallet.api.IPayApi
import com.galviza.wallet.api.OrderFailed
import app.aristocrat.ClockIn
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback
import app.util5.RxBus
import app.util5.ToastUtils
import network.RetrofitHolder
import lantaren.request.CountRequest
import lantaren.request.OptionsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

class AristocracyViewModel(application: Application) : PayViewModel(application) {

    /**
     * Set only by reportSubscribeEvent on a "subscribe_click" event, then sent as extra3 on every
     * later report, so all events after one click share the same id. It stays null until the first
     * click.
     */
    var sessionId: String? = null

    @JvmField val aristocracyList = MutableLiveData<List<AristocracyListItem>>()
    /**
     * Holds the callback class the page should show: LoadingCallback while fetching, then
     * ErrorCallback, EmptyCallback or SuccessCallback.
     */
    @JvmField val loadState = MutableLiveData<Class<out Callback>>()
    @JvmField val clockedIn = MutableLiveData<Boolean>()
    /**
     * True while an open-aristocracy request is on its way; the screen blocks input meanwhile.
     */
    @JvmField val resultLiveData = MutableLiveData<Boolean>()
    /**
     * Declared without an initializer and assigned at the end of init, after initAristocracyList
     * has already launched its coroutine.
     */
    @JvmField val skuDetailsMap: MutableLiveData<Map<String, SkuDetails>>

    init {
        initAristocracyList()
        initUserService()
        // Reports the Play services availability code together with its description.
        // Any exception from the check is ignored, so construction continues.
        try {
            val availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application)
            reportSubscribeEvent("gms_available", availability.toString(), GoogleApiAvailability.getInstance().getErrorString(availability))
        } catch (e: Exception) {
        }
        skuDetailsMap = MutableLiveData<Map<String, SkuDetails>>()
    }

    override fun onPurchaseUpdated(
        resultCode: Int,
        errorMsg: String?,
        purchase: Purchase?,
        orderId: String,
        skuDetail: SkuDetails?
    ) {
        // Two reports are sent for each result, both carrying the first sku of the purchase, the
        // result code and orderId. The second report carries the purchase state as text, which
        // becomes "null" when purchase is null.
        reportSubscribeEvent("google_pay_result", purchase?.skus?.getOrNull(0), resultCode.toString(), orderId, purchase?.orderId, errorMsg)
        reportSubscribeEvent("google_pay_result_state", purchase?.skus?.getOrNull(0), resultCode.toString(), orderId, purchase?.orderId, purchase?.purchaseState.toString())
        // A non-zero code or a missing purchase counts as a failure. The server is told through
        // orderOrderFail on the IO dispatcher, errors from that call are dropped, and no order
        // check runs.
        if (purchase == null || resultCode != 0) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    api.orderOrderFail(OrderFailed(resultCode.toString(), orderId))
                } catch (e: Exception) {
                }
            }
            return
        }
        viewModelScope.launch {
            val values = hashMapOf<String, Any>()
            AppsFlyerLib.getInstance().logEvent(
                FwApp.appContext,
                "af_subscribe",
                values
            )

            // Only when checkOrder returns true are the tiers reloaded and the user service
            // called, so a failed check leaves the displayed list unchanged.
            val check = checkOrder(purchase.purchaseToken, "3", orderId, purchase.orderId)
            if (check) {
                initAristocracyList()
                initUserService()
            }
        }
    }


    /**
     * Only a "web" result is reported, with its code and url. Every billing event, including a
     * null one, reloads the list and calls initUserService.
     */
    override fun onBillingEvent(res: OptionsRequest?) {

        if (res != null && res.key == "web") {
            reportSubscribeEvent("web_pay_result", null, res.code.toString(), res.url)
        }
        initAristocracyList()
        initUserService()

    }

    /**
     * Sends PayViewModel's generic reports through reportSubscribeEvent so they carry the
     * subscribe_pay refer and the session id.
     */
    override fun reportEvent(
        eventName: String,
        itemId: String?,
        actionParam: String?,
        extra: String?,
        extra1: String?,
        extra2: String?
    ) {
        reportSubscribeEvent(eventName, itemId, actionParam, extra, extra1, extra2)
    }

    /**
     * Returns true only for a successful response. A null item, a thrown exception or a null
     * response give false silently, while a failed response shows its message as a toast if it has
     * one. On success a CountRequest with the welfare amount is posted on RxBus: "50" becomes 50,
     * and a missing or non-numeric amount becomes null.
     */
    suspend fun clockIn(item: AristocracyListItem?, detail: AristocracyDetail): Boolean {
        if (item == null) {
            return false
        }
        val rsp: ResponseEntity<*>? = try {
            val api = RetrofitHolder.createService(IPayApi::class.java)
            api.clockIn(ClockIn(item.identityLevel, "1"))
        } catch (e: Exception) {
            null
        }
        if (rsp != null) {
            return when {
                rsp.isSuccess() -> {
                    RxBus.SingletonHolder.INSTANCE.bus.onNext(CountRequest(detail.welfare?.amount?.toIntOrNull()))
                    true
                }
                else -> {
                    rsp.message?.let { ToastUtils.showToastText(it) }
                    false
                }
            }
        } else {
            return false
        }
    }

    /**
     * Maps the fetch outcome to a state: no response or an unsuccessful one gives ErrorCallback,
     * and a success with a null or empty body gives EmptyCallback. A non-empty success starts the
     * billing connection, then posts SuccessCallback and the list.
     */
    fun initAristocracyList() {
        loadState.postValue(LoadingCallback::class.java)
        viewModelScope.launch {
            loadState.postValue(LoadingCallback::class.java)
            val rep: ResponseEntity<List<AristocracyListItem>>? = try {
                val api = RetrofitHolder.createService(IPayApi::class.java)
                api.aristocratList()
            } catch (e: Exception) {
                this.hashCode()
                e.message
                null
            }

            when {
                rep == null -> loadState.postValue(ErrorCallback::class.java)
                rep.isSuccess() -> {
                    val list = rep.body
                    if (list.isNullOrEmpty()) {
                        loadState.postValue(EmptyCallback::class.java)
                        return@launch
                    }
                    // The callback reports how many tiers have a productId, and SkuListLoader
                    // starts only if resultCode is true. For example, three tiers with two
                    // productIds report "2" and load two ids.
                    billingManager.afterSetup { resultCode, netCode, errorMsg ->
                        val productIds = rep.body.mapNotNull { it.productId }
                        reportSubscribeEvent("getSku", productIds.size.toString(), resultCode.toString(), netCode.toString(), errorMsg)
                        if (resultCode) {
                            viewModelScope.launch {
                                SkuListLoader(this@AristocracyViewModel, productIds, netCode).load()
                            }
                        }
                    }

                    // Each prepended row goes to index 0, so when both exist the welfare row ends
                    // up first and the customer row second. The customer's enable flag is copied
                    // from own. map returns the same, now mutated, items.
                    val items = list.map {
                        it.customer?.also { customer ->
                            it.details?.add(0, AristocracyDetail(customer.desc, customer.name, customer.url).also { sub -> sub.customer = customer.also { customer -> customer.enable = it.own } })
                        }
                        it.welfare?.also { customer ->
                            it.details?.add(0, AristocracyDetail(customer.desc, customer.name, customer.url).also { sub -> sub.welfare = customer })
                        }
                        it
                    }
                    loadState.postValue(SuccessCallback::class.java)
                    aristocracyList.postValue(items)
                }
                else -> loadState.postValue(ErrorCallback::class.java)
            }
        }
    }

    /**
     * Looks up the user router service by its route path and calls it.
     */
    fun initUserService() {
        // Because clazz is fixed, the when always picks "/user/UserRouterService". The navigation
        // result is cast to UserRouterService, and clearUserAccount runs only when that result is
        // non-null.
        val clazz: Class<*> = UserRouterService::class.java
        val path = when (clazz) {
            UserRouterService::class.java -> "/user/UserRouterService"
            EnterRoomService::class.java -> "/LantaRen/EnterRoomService"
            ChatService::class.java -> "/tuichat/ChatService"
            RoomPopService::class.java -> "/LantaRen/RoomPopService"
            EquipmentPreviewService::class.java -> "/mall_func/EquipmentPreviewService"
            NewbieTaskService::class.java -> "/LantaRen/NewbieTaskServiceImpl"
            else -> ""
        }
        val userRouterService = RouterHelper.navigate(path) as UserRouterService?
        userRouterService?.clearUserAccount()
    }

    /**
     * Ignores modelClass and always returns an AristocracyViewModel built with the stored
     * application.
     */
    class Factory(val application: Application) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AristocracyViewModel(application) as T
        }
    }

    fun reportSubscribeEvent(
        eventName: String,
        itemId: String?,
        actionParam: String? = null,
        extra: String? = null,
        extra1: String? = null,
        extra2: String? = null) {

        // A fresh UUID is assigned before sending, so the click event itself already carries the
        // new id.
        if (eventName == "subscribe_click") {
            sessionId = UUID.randomUUID().toString()
        }

        // Every event uses refer "subscribe_pay", a null label, and the session id as extra3.
        ReportBuilder().eventName(eventName).refer("subscribe_pay")
            .itemId(itemId)
            .actionParam(actionParam)
            .extra(extra)
            .extra1(extra1)
            .extra2(extra2)
            .extra3(sessionId)
            .label(null)
            .send()
    }
}
