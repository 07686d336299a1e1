/*
 * Loads one user's equipment and runs actions on it against the backpack API, exposing progress,
 * errors, data, the current selection and a last-refresh timestamp as LiveData. equipmentAction
 * reports the action, sends it, and on success calls loadData. loadData replaces
 * userEquipmentAction, stamps the update time and clears selectedEquipment. Every call launches
 * its own coroutine in viewModelScope, so calls are not serialized and are cancelled when the
 * ViewModel is cleared.
 */
package com.galviza.func.backpack.list.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.galviza.audiolive.common.service.ChatService
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.service.EquipmentPreviewService
import com.galviza.audiolive.common.service.NewbieTaskService
import com.galviza.audiolive.common.service.RoomPopService
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.func.backpack.api.IBackpackApi
import com.galviza.func.backpack.data.Equipment
import com.galviza.func.backpack.data.EquipmentAction
import com.galviza.func.backpack.data.UserEquipmentActionVO
import app.callback3.ReportHelper
import app.util5.ToastUtils
import kotlinx.coroutines.launch
import network.RetrofitHolder
import router.Router
import java.util.Timer

/**
 * tagType may be null and is passed unchanged to getUserEquipment.
 */
class BackpackListViewModel(private val tagType: Int?) : ViewModel() {

    val isLoading = MutableLiveData<Boolean>(false)
    val hasError = MutableLiveData<Boolean>(false)
    @JvmField val userEquipmentAction = MutableLiveData<UserEquipmentActionVO?>(null)
    /**
     * Stamped at construction, so observers see a real time instead of the initial 0 before the
     * first load finishes.
     */
    @JvmField var baseTime: Long
    @JvmField val updateTimeLiveData = MutableLiveData(0L)

    val selectedEquipment = MutableLiveData<Equipment?>(null)
    /**
     * Kept apart from isLoading so an action's progress shows independently of the list reload it
     * triggers.
     */
    val isActionLoading = MutableLiveData<Boolean>(false)

    init {
        baseTime = System.currentTimeMillis()
        updateTimeLiveData.postValue(baseTime)
    }

    fun equipmentAction(equipment: Equipment?, actionType: Int) {
        // Sent before the coroutine starts, so the report goes out even if the request later fails
        // or throws.
        ReportHelper.newReport("equipmentAction")
            .itemId(equipment?.equipmentId)
            .actionParam(actionType.toString())
            .extra(equipment?.equipmentPositionType?.toString())
            .send()
        viewModelScope.launch {
            isActionLoading.postValue(true)
            try {
                val service = RetrofitHolder.createService(IBackpackApi::class.java)
                val param = EquipmentAction(
                    equipmentId = equipment?.equipmentId,
                    actionType = actionType
                )
                val result = service.equipmentAction(param)
                if (result.isSuccess) {
                    // loadData starts a separate coroutine and is not awaited, so isActionLoading
                    // can turn false before the refreshed list arrives.
                    loadData()
                    // Resolve the router path registered for the service class
                    val clazz = UserRouterService::class.java
                    // clazz is fixed just above, so this always yields "/user/UserRouterService".
                    val path = when (clazz) {
                        UserRouterService::class.java -> "/user/UserRouterService"
                        EnterRoomService::class.java -> "/LantaRen/EnterRoomService"
                        ChatService::class.java -> "/tuichat/ChatService"
                        RoomPopService::class.java -> "/LantaRen/RoomPopService"
                        EquipmentPreviewService::class.java -> "/mall_func/EquipmentPreviewService"
                        NewbieTaskService::class.java -> "/LantaRen/NewbieTaskServiceImpl"
                        else -> ""
                    }
                    // If navigation returns null, the safe call skips clearUserAccount. If it
                    // returns another type, the cast throws, and the catch below logs the error.
                    val userRouterService = Router.getInstance().build(path).navigation() as UserRouterService?
                    userRouterService?.clearUserAccount()
                } else {
                    // A rejected action only shows the server message; hasError and the list are
                    // left as they were.
                    ToastUtils.showToastIfNotEmpty(result.message)
                }
            } catch (e: Exception) {
                // Exceptions here are only logged; no toast is shown and hasError is not set.
                Log.e("BackpackListViewModel", e.toString())
                e.printStackTrace()
            } finally {
                isActionLoading.postValue(false)
            }
        }
    }

    fun loadData() {
        viewModelScope.launch {
            try {
                isLoading.postValue(true)
                hasError.postValue(false)
                val service = RetrofitHolder.createService(IBackpackApi::class.java)
                val result = service.getUserEquipment(tagType)
                if (result.isSuccess) {
                    baseTime = System.currentTimeMillis()
                    updateTimeLiveData.postValue(baseTime)
                    userEquipmentAction.postValue(result.body)
                    // The selection is dropped because it pointed into the list that was just
                    // replaced.
                    selectedEquipment.postValue(null)
                } else {
                    hasError.postValue(true)
                }
            } catch (e: Exception) {
                hasError.postValue(true)
                Log.e("BackpackListViewModel", e.toString())
                e.printStackTrace()
            } finally {
                isLoading.postValue(false)
            }
        }
    }

    var timer: Timer? = null


    /**
     * Holds the tagType and passes it to every instance it creates, whatever modelClass is asked
     * for.
     */
    class Factory(private val tagType: Int?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BackpackListViewModel(tagType) as T
        }
    }
}
