/*
 * Backs a gift picker dialog by loading a room's gift tabs and a list of inactive gifts and
 * equipment, then exposing both to the view through LiveData. Each loader first shows any list
 * held in the process-wide caches, then fetches from the server with Retrofit inside
 * viewModelScope and refreshes that cache. statusCallback tells the view which LoadSir page to
 * show. contentReady becomes true once both lists hold a value. The init block starts both loads,
 * so building the model already triggers network calls.
 */
package com.galviza.gift.dialog

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserAccount
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel
import com.galviza.gift.api.GiftTabList
import com.galviza.gift.api.IGiftApi
import com.galviza.gift.data.Gift
import com.galviza.gift.data.GiftAndEquipment
import app.freegift.FreeGiftManager
import kotlinx.coroutines.launch
import app.util5.AppLanguage
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback
import network.RetrofitHolder

class GiftDialogViewModel(
    val roomId: String?,
    val sceneType: Int,
    val lantaRenCommonViewModel: LantaRenCommonViewModel
) : ViewModel() {

    /**
     * These maps live in the companion, so they outlast any single dialog and are shared by every
     * instance. Their key is AppLanguage.instance.language2 with the scene type appended.
     */
    companion object {
        val tabListCache = HashMap<String, List<GiftTabList>>()
        val giftAndEquipmentCache = HashMap<String, List<GiftAndEquipment>>()
    }

    @JvmField val tabList = MutableLiveData<List<GiftTabList>>()
    @JvmField val giftList = MutableLiveData<List<Gift>>()
    @JvmField val selectedGift = MutableLiveData<Gift>()
    /**
     * Holds the LoadSir callback class for the current load state; the view maps it to a loading,
     * error, empty or success page.
     */
    @JvmField val statusCallback = MutableLiveData<Class<out Callback>?>()

    /**
     * Each entry becomes a Gift with type 0, its numeric id as a string purchaseId, and the source
     * entry kept on the Gift for later use.
     */
    fun List<GiftAndEquipment>.toGiftList(): List<Gift> {
        return this.map { giftAndEquipment ->
            Gift(
                currency = giftAndEquipment.currency,
                purchaseId = giftAndEquipment.id.toString(),
                url = giftAndEquipment.url
            ).apply {
                type = 0
                this.giftAndEquipment = giftAndEquipment
            }
        }
    }

    /**
     * Both sources use the same check, so an update to either list can flip the flag.
     */
    @JvmField val contentReady = MediatorLiveData<Boolean>().apply {
        addSource(tabList, TemplateCallback())
        addSource(giftList, TemplateCallback())
    }

    /**
     * These calls run before the properties declared below this block are initialised, so the
     * loaders must not touch loading or accountInfo.
     */
    init {
        loadData()
        loadGiftAndEquipment(false)
    }

    @JvmField val loading = MutableLiveData<Boolean>()

    /**
     * A thrown exception or an unsuccessful response is dropped without a trace, so accountInfo
     * keeps its previous value.
     */
    fun getAccountInfo() {
        viewModelScope.launch {
            val result = try {
                RetrofitHolder.createService(IGiftApi::class.java).getAccountInfo()
            } catch (e: Exception) {
                "${hashCode()} GiftDialogViewModel#getAccountInfo $e"
                null
            }
            if (result == null || !result.isSuccess) {
                return@launch
            }
            accountInfo.postValue(result.body)
        }
    }

    @JvmField val accountInfo = MutableLiveData<UserAccount>()

    fun loadData() {
        val cacheKey = AppLanguage.instance.language2 + sceneType
        val tabListCache = GiftDialogViewModel.tabListCache[cacheKey]
        // The loading page appears only when nothing is cached; cached tabs are set with value, so
        // this must run on the main thread.
        if (tabListCache.isNullOrEmpty()) {
            statusCallback.postValue(LoadingCallback::class.java)
        } else {
            tabList.value = tabListCache
        }

        viewModelScope.launch {
            val result = try {
                RetrofitHolder.createService(IGiftApi::class.java).giftList(roomId, sceneType)
            } catch (e: Exception) {
                "${hashCode()} GiftDialogViewModel#loadData $e"
                null
            }
            // A failure posts an empty tab list and the error page, replacing any cached tabs
            // already shown.
            if (result == null || !result.isSuccess) {
                tabList.postValue(emptyList())
                statusCallback.postValue(ErrorCallback::class.java)
                return@launch
            }
            // The predicate posts the empty state as a side effect and returns false, which skips
            // the let block.
            result.body.takeIf {
                if (it.isNullOrEmpty()) {
                    statusCallback.postValue(EmptyCallback::class.java)
                    tabList.postValue(emptyList())
                    false
                } else {
                    true
                }
            }?.let { tabs ->
                statusCallback.postValue(SuccessCallback::class.java)

                // The local tabListCache is the snapshot taken at entry. If cached tabs were
                // already shown, the fresh tabs only update the cache for the next dialog.
                if (tabListCache.isNullOrEmpty()) {
                    this@GiftDialogViewModel.tabList.postValue(tabs)
                }
                // After caching, every currency-5 gift across all tabs has its purchaseId and
                // quantity passed to FreeGiftManager for this room.
                GiftDialogViewModel.tabListCache[AppLanguage.instance.language2 + sceneType] = tabs

                //记录 currency 为 5 的礼物数量
                tabs.flatMap { it.list ?: emptyList() }
                    .let { giftSet ->
                        giftSet
                            .filter { it.currency == 5 }
                            .map { gift ->
                                Pair(
                                    gift.purchaseId,
                                    gift.quantity
                                )
                            }
                    }
                    .forEach { version ->
                        FreeGiftManager
                            .recordGiftCount(
                                roomId,
                                version.first,
                                version.second.toInt()
                            )
                    }
            }
        }
    }

    /**
     * When isRefresh is true the cached list is not shown, so the view waits for the server
     * result.
     */
    fun loadGiftAndEquipment(isRefresh: Boolean) {
        val tabListCache = giftAndEquipmentCache[AppLanguage.instance.language2 + sceneType]
        if (!isRefresh && !tabListCache.isNullOrEmpty()) {
            giftList.value = tabListCache.toGiftList()
        }

        viewModelScope.launch {
            val result = try {
                RetrofitHolder.createService(IGiftApi::class.java).getAllInactiveGiftAndEquipmentList()
            } catch (e: Exception) {
                "${hashCode()} GiftDialogViewModel#loadData $e"
                null
            }
            // A failure or an empty body posts an empty list, which clears any cached list shown
            // above.
            if (result == null || !result.isSuccess) {
                giftList.postValue(emptyList())
                return@launch
            }
            result.body.takeIf {
                if (it.isNullOrEmpty()) {
                    giftList.postValue(emptyList())
                    false
                } else {
                    true
                }
            }?.let { data ->
                giftList.postValue(data.toGiftList())

                //更新缓存
                giftAndEquipmentCache[AppLanguage.instance.language2 + sceneType] = data

            }
        }
    }

    //region 上报
    @JvmOverloads
    fun sendReport(
        eventName: String,
        indexId: String? = "",
        innerIndexId: String? = "",
        printInfo: String? = "",
        forwardId: String? = "",
        actionParam: String? = ""
    ) {
        // The label is "room" only for sceneType 2 and "chat" otherwise; refer takes the room
        // title's current value.
        ReportBuilder()
            .eventName(eventName)
            .extra(indexId)
            .extra1(innerIndexId)
            .extra2(printInfo)
            .extra3(forwardId)
            .actionParam(actionParam)
            .refer(lantaRenCommonViewModel.roomTitle.value)
            .itemId(roomId)
            .label(if (sceneType == 2) "room" else "chat")
            .send()
    }

    //endregion

    private inner class TemplateCallback() : Observer<Any?> {

        /**
         * The changed value is ignored and both lists are checked directly. An empty list counts
         * as loaded, so error and empty results still make this true. Once true, it is never
         * recomputed.
         */
        override fun onChanged(data: Any?) {
            if (contentReady.value != true) {
                contentReady.value =
                    tabList.value != null &&
                            giftList.value != null
            }
        }
    }

    class Factory(
        val roomId: String?,
        val sceneType: Int,
        val lantaRenCommonViewModel: LantaRenCommonViewModel
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is ignored; this always builds a GiftDialogViewModel and casts it to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return GiftDialogViewModel(this.roomId, this.sceneType, this.lantaRenCommonViewModel) as T
        }
    }
}
