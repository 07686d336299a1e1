/*
 * Fetches a room's authList through ValriLorApi in a coroutine tied to this ViewModel and posts
 * the response body to authList, or null when the request fails.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galviza.func.lantaren.api.ValriLorApi
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorAuModel
import kotlinx.coroutines.launch
import network.RetrofitHolder

class ValriLorAuViewModel : ViewModel() {

    @JvmField val authList = MutableLiveData<ValriLorAuModel?>()

    fun loadAuList(roomId: String) {
        viewModelScope.launch {
            // Any exception from building the service or from the call becomes null, so observers
            // get null rather than a crash.
            val data = try {
                val receiver =
                    RetrofitHolder.createService(ValriLorApi::class.java)
                receiver.authList(roomId)
            } catch (e: Exception) {
                null
            }?.body

            authList.postValue(data)
        }
    }
}
