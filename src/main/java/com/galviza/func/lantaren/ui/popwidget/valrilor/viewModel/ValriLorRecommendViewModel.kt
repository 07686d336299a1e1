/*
 * Requests the systemRecommendList for a room through ValriLorApi in viewModelScope and posts the
 * body to recommendList, with null for any failed request.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galviza.func.lantaren.api.ValriLorApi
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorRecommend
import kotlinx.coroutines.launch
import network.RetrofitHolder

class ValriLorRecommendViewModel : ViewModel() {

    val recommendList = MutableLiveData<List<ValriLorRecommend>?>()

    fun loadRecommendList(roomId: String) {
        viewModelScope.launch {
            val data = try {
                val receiver =
                    RetrofitHolder.createService(ValriLorApi::class.java)
                receiver.systemRecommendList(roomId)
            } catch (e: Exception) {
                null
            }?.body

            recommendList.postValue(data)
        }
    }
}
