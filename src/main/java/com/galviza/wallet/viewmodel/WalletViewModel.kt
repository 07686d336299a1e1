/*
 * Backs the wallet screens by loading the account balance, coin products and several diamond
 * exchange lists from the pay API, running the exchanges and reporting billing results. Every
 * network call runs in viewModelScope, turns any exception into a null result and publishes
 * through LiveData with postValue. Load states reach observers as Callback classes, starting with
 * loading and ending in error, empty or success, and the matching list LiveData is filled only on
 * success. Successful exchanges and billing events lead back to getAccountInfo, which broadcasts
 * the fresh account on RxBus and stores it through the user router service. All analytics go
 * through sendEvent, which stamps every report with the shared pageId and clickSessionId.
 */
package com.galviza.wallet.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import billing.QuerySkuDetailsTask
import com.fentedex.news.activity.RouterHelper
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.common.GoogleApiAvailability
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.data.UserAccount
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.ChatService
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.service.EquipmentPreviewService
import com.galviza.audiolive.common.service.NewbieTaskService
import com.galviza.audiolive.common.service.RoomPopService
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.wallet.api.CoinListResponse
import com.galviza.wallet.api.DiamondList
import com.galviza.wallet.api.DiamondsExchangeRequest
import com.galviza.wallet.api.ExchangeRequest
import com.galviza.wallet.api.IPayApi
import com.galviza.wallet.api.RedDiamondExchangeGameCoinsRequest
import com.galviza.wallet.api.RedDiamondExchangeRequest
import app.util5.RxBus
import app.util5.ToastUtils
import app.services.LayoutUtils
import app.callback3.ReportHelper
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback
import app.wallet.coin.GameCoinsListJob
import event.DurationEvent
import event.UserEvent
import login3.TouristLogin
import network.RetrofitHolder
import lantaren.request.OptionsRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Billing callbacks arrive through the overridden PayViewModel hooks below, and the readyState and
 * billingManager used here come from that parent.
 */
class WalletViewModel(application: Application) : PayViewModel(application) {
    @JvmField val accountInfoLiveData = MutableLiveData<UserAccount>()
    @JvmField val loadingLiveData = MutableLiveData<Boolean>()
    @JvmField val coinsListLiveData = MutableLiveData<List<CoinListResponse>>()
    /**
     * Holds the Callback class for the coin list's load state: LoadingCallback first, then
     * ErrorCallback, EmptyCallback or SuccessCallback.
     */
    @JvmField val coinsStateLiveData = MutableLiveData<Class<out Callback>>()
    @JvmField val diamondsListLiveData = MutableLiveData<List<DiamondList.DiamondExchange>>()
    @JvmField val diamondsStateLiveData = MutableLiveData<Class<out Callback>>()

    @JvmField val redDiamondsListLiveData = MutableLiveData<List<DiamondList.DiamondExchange>>()
    /**
     * Shared by both red-diamond loaders, so whichever of initRedDiaToGameCoinsList or
     * initRedDiamondsList finishes last sets the state shown.
     */
    @JvmField val redDiamondsStateLiveData = MutableLiveData<Class<out Callback>>()
    @JvmField val redDiamondsProductLiveData = MutableLiveData<DiamondList.DiamondExchange>()

    @JvmField val redDiaToGameListLiveData = MutableLiveData<List<DiamondList.DiamondExchange>>()
    @JvmField val redDiaToGameProductLiveData = MutableLiveData<DiamondList.DiamondExchange>()

    @JvmField val redDiamondsAltListLiveData = MutableLiveData<List<DiamondList.DiamondExchange>>()
    @JvmField val altStateLiveData = MutableLiveData<Class<out Callback>>()
    @JvmField val altLoadingLiveData = MutableLiveData<Boolean>()

    @JvmField var selectedExchangeLiveData: MutableLiveData<DiamondList.DiamondExchange> = MutableLiveData<DiamondList.DiamondExchange>()
    @JvmField var exchangeProduct: DiamondList.DiamondExchange? = null
    /**
     * Sent as the report label on every sendEvent; it starts as a random UUID and is replaced by
     * the code passed with a "coin_click_first" event.
     */
    var pageId: String? = null
    /**
     * Stays null until the first "coin_click" or "coin_click_first" event, and is sent as extra3
     * on every report.
     */
    var clickSessionId: String? = null
    /**
     * Sent as the source field in coin-to-game-coin and red-diamond exchange requests.
     */
    @JvmField var exchangeSource: String? = null

    /**
     * The account fetch is only launched here and finishes later, so pageId is already set by the
     * time its result arrives.
     */
    init {
        getAccountInfo()
        pageId = UUID.randomUUID().toString()
        // Reports the Play services availability code and its status text, and any exception from
        // the check is dropped so construction still completes.
        try {
            val code =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application)
            sendEvent("gms_available", code.toString(), LayoutUtils.getStatusString(code))
        } catch (e: Exception) {
        }
    }

    override fun onPurchaseUpdated(
        billingResponseCode: Int,
        sku: String?,
        purchase: Purchase?,
        orderId: String,
        skuDetails: SkuDetails?
    ) {
        // Both events carry the same first purchase entry, response code and order id; the first
        // ends with the sku and the second with the purchase state as text, which is "null" when
        // purchase is null.
        sendEvent(
            "google_pay_result",
            purchase?.let { it.skus.getOrNull(0) },
            billingResponseCode.toString(),
            orderId,
            purchase?.orderId,
            sku
        )
        sendEvent(
            "google_pay_result_state",
            purchase?.let { it.skus.getOrNull(0) },
            billingResponseCode.toString(),
            orderId,
            purchase?.orderId,
            purchase?.purchaseState.toString()
        )
        // Consumption is attempted for every result, including failures, under the "pay_result"
        // label.
        consumePurchase(
            billingResponseCode,
            purchase,
            orderId,
            skuDetails,
            "pay_result"
        )
        // 0 is the billing OK response code
        if (billingResponseCode == 0) {
            // readyState stays true for 5000 ms after a successful purchase and is then reset. A
            // web result or billing event can clear it sooner.
            readyState.postValue(true)
            viewModelScope.launch {
                delay(5000)
                readyState.postValue(false)
            }
        }
    }

    /**
     * Only results keyed "web" are reported. Every billing event, including a null result, clears
     * readyState and reloads the account.
     */
    override fun onBillingEvent(result: OptionsRequest?) {
        if (result?.key == "web") {
            sendEvent("web_pay_result", itemId = null, code = result.code.toString(), extra = result.url)
        }
        readyState.postValue(false)
        getAccountInfo()
    }

    /**
     * Forwards the parent's reports into sendEvent, where refer becomes code. The last two
     * arguments swap places: extra2 stays extra2 and extra1 becomes remark.
     */
    override fun reportEvent(
        eventName: String,
        itemId: String?,
        refer: String?,
        extra: String?,
        extra2: String?,
        extra1: String?
    ) {
        sendEvent(eventName, itemId, refer, extra, extra2, extra1)
    }

    /**
     * A thrown request and a response without body true both count as failure. The failure shows
     * the server message, which is null when the request threw.
     */
    fun diamondsExchange(product: DiamondList.DiamondExchange?, num: Long?, msg: String?) {
        viewModelScope.launch {
            val result = try {
                RetrofitHolder.createService(IPayApi::class.java)
                    .diamExchangeCoins(DiamondsExchangeRequest(num, product?.purchaseId))
            } catch (e: Exception) {
                null
            }
            val success = result?.isSuccess() == true && result.body == true
            // A null num is reported as "1"; for example, num 5 gives label "5".
            ReportHelper.newReport("wallet_diamond_exchange_result").refer(if (success) "success" else "fail")
                .itemId(product?.purchaseId).label((num ?: 1).toString()).actionParam(msg).send()
            if (success) {
                // Refreshes without isExchange, so no DurationEvent is sent for a diamond-to-coin
                // exchange.
                getAccountInfo()
            } else {
                ToastUtils.showToastText(result?.message)
            }
        }
    }

    fun gameCoinsExchange(product: DiamondList.DiamondExchange?, num: Long?, from: String) {
        viewModelScope.launch {
            val result = try {
                RetrofitHolder.createService(IPayApi::class.java)
                    .coinsExchangeGameCoins(ExchangeRequest(num, product?.purchaseId, exchangeSource))
            } catch (e: Exception) {
                null
            }
            val success = result?.isSuccess() == true && result.body == true
            ReportHelper.newReport("wallet_token_exchange_result").refer(if (success) "success" else "fail")
                .itemId(product?.purchaseId).label((num ?: 1).toString()).actionParam(from).send()
            if (success) {
                // isExchange makes the refresh also post the new game-coin balance on RxBus.
                getAccountInfo(isExchange = true)
            } else {
                ToastUtils.showToastText(result?.message)
            }
        }
    }

    /**
     * Loading is posted as true before the coroutine starts and as false once the request ends,
     * whether it succeeded or not. A failed fetch then returns without touching any account state.
     */
    fun getAccountInfo(isExchange: Boolean = false) {
        loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = try {
                RetrofitHolder.createService(IPayApi::class.java)
                    .getAccountInfo()
            } catch (e: Exception) {
                null
            }
            loadingLiveData.postValue(false)
            if (result?.isSuccess() != true) {
                return@launch
            }
            val body = result.body
            if (isExchange) {
                // The DurationEvent with the game-coin balance goes out before the general
                // UserEvent.
                RxBus.SingletonHolder.INSTANCE.bus.onNext(DurationEvent(body.gameCoinsBalance))
            }
            RxBus.SingletonHolder.INSTANCE.bus.onNext(UserEvent(body))
            accountInfoLiveData.postValue(body)
            // Resolve the router path of the user service
            val clazz: Class<*> = UserRouterService::class.java
            // clazz is always UserRouterService's class, so the first branch gives the path,
            // "/user/UserRouterService".
            val path = when (clazz) {
                UserRouterService::class.java -> "/user/UserRouterService"
                EnterRoomService::class.java -> "/LantaRen/EnterRoomService"
                ChatService::class.java -> "/tuichat/ChatService"
                RoomPopService::class.java -> "/LantaRen/RoomPopService"
                EquipmentPreviewService::class.java -> "/mall_func/EquipmentPreviewService"
                NewbieTaskService::class.java -> "/LantaRen/NewbieTaskServiceImpl"
                else -> ""
            }
            // navigation's result is cast to a nullable UserRouterService, so when it returns null
            // the account is not saved.
            val service = RouterHelper.navigate(path) as UserRouterService?
            service?.saveUserAccount(body)
        }
    }

    /**
     * Every result event reports the elapsed time in milliseconds as its item id. For example, a
     * start at 1000 and a response at 1350 gives "350".
     */
    fun initCoinsList() {
        coinsStateLiveData.postValue(LoadingCallback::class.java)
        val requestStartTime = System.currentTimeMillis()
        sendEvent("request_coinList", "")
        viewModelScope.launch {
            val result = try {
                RetrofitHolder.createService(IPayApi::class.java)
                    .coinList()
            } catch (e: Exception) {
                sendEvent(
                    "request_coinList_result",
                    (System.currentTimeMillis() - requestStartTime).toString(),
                    "error",
                    e.message
                )
                null
            }
            // The exception case has already reported its own "error" event in the catch block, so
            // only the state changes here.
            if (result == null) {
                coinsStateLiveData.postValue(ErrorCallback::class.java)
                return@launch
            }
            if (!result.isSuccess()) {
                sendEvent(
                    "request_coinList_result",
                    (System.currentTimeMillis() - requestStartTime).toString(),
                    "isSuccess==false"
                )
                coinsStateLiveData.postValue(ErrorCallback::class.java)
                return@launch
            }
            val body = result.body
            val skus = body.map { it.productId }
            // An empty product-id list ends here as EmptyCallback, before any sku details are
            // requested.
            if (skus.isEmpty()) {
                sendEvent(
                    "request_coinList_result",
                    (System.currentTimeMillis() - requestStartTime).toString(),
                    "skus.isEmpty"
                )
                coinsStateLiveData.postValue(EmptyCallback::class.java)
                return@launch
            }
            sendEvent(
                "request_coinList_result",
                (System.currentTimeMillis() - requestStartTime).toString(),
                "success",
                skus.size.toString()
            )
            // Hands the product ids to billingManager as a QuerySkuDetailsTask bound to this view
            // model. The list itself is posted right after, without waiting for that task.
            billingManager.executeServiceRequest(QuerySkuDetailsTask(this@WalletViewModel, skus))
            if (body.isEmpty()) {
                coinsStateLiveData.postValue(EmptyCallback::class.java)
            } else {
                coinsStateLiveData.postValue(SuccessCallback::class.java)
                coinsListLiveData.postValue(body)
            }
        }
    }

    fun initDiamondsList() {
        diamondsStateLiveData.postValue(LoadingCallback::class.java)
        viewModelScope.launch {
            val result = try {
                RetrofitHolder.createService(IPayApi::class.java)
                    .diamondList()
            } catch (e: Exception) {
                null
            }
            if (result == null) {
                diamondsStateLiveData.postValue(ErrorCallback::class.java)
                return@launch
            }
            if (!result.isSuccess()) {
                diamondsStateLiveData.postValue(ErrorCallback::class.java)
                return@launch
            }
            val body = result.body
            // Unlike the red-diamond loaders, this stores the exchange product in the field, so it
            // stays readable after loading.
            exchangeProduct = body.exchangeProduct
            val data = body.list.toMutableList()
            // The exchange product is flagged and put first. For example, three listed products
            // plus an exchange product give four entries, and the exchange product is at index 0.
            exchangeProduct?.let {
                it.isExchangeProduct = true
                data.add(0, it)
            }
            if (data.isEmpty()) {
                diamondsStateLiveData.postValue(EmptyCallback::class.java)
            } else {
                diamondsStateLiveData.postValue(SuccessCallback::class.java)
                diamondsListLiveData.postValue(data)
            }
        }
    }

    /**
     * Loads the game-point (coins to game coins) list through GameCoinsListJob, which posts the
     * state, the list and the exchange-all product.
     */
    fun initGameCoinsList() {
        altStateLiveData.postValue(LoadingCallback::class.java)
        viewModelScope.launch {
            GameCoinsListJob(this@WalletViewModel).run()
        }
    }

    fun initRedDiaToGameCoinsList() {
        redDiamondsStateLiveData.postValue(LoadingCallback::class.java)
        viewModelScope.launch {
            val result = try {
                RetrofitHolder.createService(IPayApi::class.java)
                    .redDiamondToGameList()
            } catch (e: Exception) {
                null
            }
            if (result == null) {
                redDiamondsStateLiveData.postValue(ErrorCallback::class.java)
                return@launch
            }
            if (!result.isSuccess()) {
                redDiamondsStateLiveData.postValue(ErrorCallback::class.java)
                return@launch
            }
            val body = result.body
            val exchangeProduct = body.exchangeProduct
            val data = body.list.toMutableList()
            exchangeProduct?.let {
                it.isExchangeProduct = true
                data.add(0, it)
            }
            // Empty is shown only when the list is empty and there is no exchange product.
            if (data.isEmpty() && exchangeProduct == null) {
                redDiamondsStateLiveData.postValue(EmptyCallback::class.java)
            } else {
                redDiamondsStateLiveData.postValue(SuccessCallback::class.java)
                redDiaToGameListLiveData.postValue(data)
                // The exchange product is posted on its own LiveData as well as being the first
                // list entry.
                exchangeProduct?.let { redDiaToGameProductLiveData.postValue(it) }
            }
        }
    }

    fun initRedDiamondsList() {
        redDiamondsStateLiveData.postValue(LoadingCallback::class.java)
        viewModelScope.launch {
            val result = try {
                RetrofitHolder.createService(IPayApi::class.java)
                    .redDiamondList()
            } catch (e: Exception) {
                null
            }
            if (result == null) {
                redDiamondsStateLiveData.postValue(ErrorCallback::class.java)
                return@launch
            }
            if (!result.isSuccess()) {
                redDiamondsStateLiveData.postValue(ErrorCallback::class.java)
                return@launch
            }
            val body = result.body
            // This local value shadows the exchangeProduct field, so the field is left unchanged
            // here.
            val exchangeProduct = body.exchangeProduct
            val data = body.list.toMutableList()
            // The exchange product goes into the list only when not isMoreApp, or when
            // useAccountCenter is set. Otherwise it still reaches observers through
            // redDiamondsProductLiveData.
            if (!TouristLogin.isMoreApp() || TouristLogin.useAccountCenter) {
                exchangeProduct?.let {
                    it.isExchangeProduct = true
                    data.add(0, it)
                }
            }
            // When the product is left out of the list, success can post an empty list while the
            // product is posted on its own.
            if (data.isEmpty() && exchangeProduct == null) {
                redDiamondsStateLiveData.postValue(EmptyCallback::class.java)
            } else {
                redDiamondsStateLiveData.postValue(SuccessCallback::class.java)
                redDiamondsListLiveData.postValue(data)
                exchangeProduct?.let { redDiamondsProductLiveData.postValue(it) }
            }
        }
    }

    /**
     * The request uses gameCoinsExchangeRed and is reported under the same event name as
     * redExchangeGameCoins. The two cases can only be told apart by the caller's msg.
     */
    fun redDiamondExchange(product: DiamondList.DiamondExchange?, num: Long?, msg: String?) {
        viewModelScope.launch {
            val response = try {
                RetrofitHolder.createService(IPayApi::class.java)
                    .gameCoinsExchangeRed(
                        RedDiamondExchangeRequest(
                            num,
                            product?.purchaseId,
                            exchangeSource
                        )
                    )
            } catch (e: Exception) {
                null
            }
            val success = response?.isSuccess() == true && response.body == true
            //上报
            ReportHelper.newReport("wallet_red_diamond_exchange_result")
                .refer(if (success) "success" else "fail")
                .itemId(product?.purchaseId)
                .label((num ?: 1).toString())
                .actionParam(msg).send()
            if (success) {
                // Passes true for isExchange, so the game-coin balance is broadcast as a
                // DurationEvent.
                getAccountInfo(true)
            } else {
                ToastUtils.showToastText(response?.message)
            }
        }
    }

    /**
     * 红钻兑换游戏币
     */
    fun redExchangeGameCoins(product: DiamondList.DiamondExchange?, num: Long?, msg: String?) {
        viewModelScope.launch {
            val result = try {
                RetrofitHolder.createService(IPayApi::class.java).redExchangeGameCoins(
                    RedDiamondExchangeGameCoinsRequest(
                        num,
                        product?.purchaseId,
                        exchangeSource
                    )
                )
            } catch (e: Exception) {
                null
            }
            // Success needs both a successful response and a body equal to true; anything else
            // shows the server message.
            val isSuccess = result?.isSuccess() == true && result.body == true
            ReportHelper.newReport("wallet_red_diamond_exchange_result")
                .refer(if (isSuccess) "success" else "fail")
                .itemId(product?.purchaseId)
                .label((num ?: 1).toString())
                .actionParam(msg).send()
            if (isSuccess) {
                getAccountInfo(true)
            } else {
                ToastUtils.showToastText(result?.message)
            }
        }
    }

    /**
     * Field mapping: code goes to actionParam, extra to extra, extra2 to extra1 and remark to
     * extra2. clickSessionId and pageId are added as extra3 and label.
     */
    fun sendEvent(
        eventName: String,
        itemId: String?,
        code: String? = null,
        extra: String? = null,
        extra2: String? = null,
        remark: String? = null
    ) {
        // A fresh session id is made before the report is built, so the click event that starts a
        // session already carries the new id.
        if (eventName == "coin_click" || eventName == "coin_click_first") {
            clickSessionId = UUID.randomUUID().toString()
        }
        // pageId takes the code value as given, so a null code leaves every later report without a
        // label.
        if (eventName == "coin_click_first") {
            pageId = code
        }
        ReportBuilder()
            .eventName(eventName)
            .refer("wallet_pay")
            .itemId(itemId)
            .actionParam(code)
            .extra(extra)
            .extra1(extra2)
            .extra2(remark)
            .extra3(clickSessionId)
            .label(pageId)
            .send()
    }

    /**
     * Always builds a WalletViewModel from the stored application, whatever modelClass is
     * requested.
     */
    class Factory(val application: Application) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WalletViewModel(application) as T
        }
    }

    companion object {
        @JvmField
        val EMPTY_INSTANCE: WalletViewModel? = null

        @JvmField
        val skuDetailsCache = HashMap<String, SkuDetails>()
    }
}
