/*
 * Fetches the expired equipment list from the backpack API and reports the outcome through three
 * LiveData fields that a screen observes. Each loadData call runs one request in viewModelScope:
 * isLoading brackets it, hasError marks a failed or thrown call, and expiredEquipments takes the
 * body of a successful reply. The nested Factory lets ViewModelProvider build it without
 * arguments.
 */
package com.galviza.func.backpack.list.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.galviza.func.backpack.api.IBackpackApi
import com.galviza.func.backpack.data.Equipment
import kotlinx.coroutines.launch
import network.RetrofitHolder

class BackpackExpiredViewModel : ViewModel() {


    @JvmField val isLoading = MutableLiveData<Boolean>(false)
    @JvmField val hasError = MutableLiveData<Boolean>(false)
    /**
     * Starts as null and changes only on a successful reply, so a failed call leaves the previous
     * list in place.
     */
    @JvmField val expiredEquipments = MutableLiveData<List<Equipment>?>(null)

    fun loadData() {
        viewModelScope.launch {
            try {
                isLoading.postValue(true)
                // Cleared before each request so an earlier failure does not linger while a retry
                // runs.
                hasError.postValue(false)
                val service = RetrofitHolder.createService(IBackpackApi::class.java)
                val result = service.getExpiredEquipment()
                if (result.isSuccess) {
                    expiredEquipments.postValue(result.body)
                } else {
                    hasError.postValue(true)
                }
            } catch (e: Exception) {
                hasError.postValue(true)
                Log.e("BackpackListViewModel", e.toString())
                e.printStackTrace()
            } finally {
                // Runs on success, failure and exception alike, so the loading flag cannot stay
                // stuck at true.
                isLoading.postValue(false)
            }
        }
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds a new instance whatever modelClass is asked for.
            return BackpackExpiredViewModel() as T
        }
    }
}
