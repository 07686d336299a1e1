/*
 * Loads a room's customList through ValriLorApi in viewModelScope and posts the result to cusList.
 * A null value means the request failed or had no body, and it is posted as it is.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galviza.func.lantaren.api.ValriLorApi
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorCusModel
import kotlinx.coroutines.launch
import network.RetrofitHolder
import app.util8.CommonUtils

class ValriLorCusViewModel : ViewModel() {

    @JvmField val cusList = MutableLiveData<List<ValriLorCusModel>?>()

    @JvmField val cusIdSet = HashSet<String>()

    fun loadCusList(roomId: String) {
        viewModelScope.launch {
            // Exceptions from creating the service or from the call are turned into null before
            // body is read.
            val data = try {
                val receiver =
                    RetrofitHolder.createService(ValriLorApi::class.java)
                receiver.customList(roomId)
            } catch (e: Exception) {
                null
            }?.body

            // An empty result is shown as three placeholder entries
            if (data != null && data.isEmpty()) {
                // Three default-built ValriLorCusModel entries are posted. A null result never
                // takes this branch, so observers can tell a failure apart from an empty list.
                cusList.postValue(
                    CommonUtils.newArrayListOf(
                        ValriLorCusModel(),
                        ValriLorCusModel(),
                        ValriLorCusModel()
                    )
                )
            } else {
                cusList.postValue(data)
            }
        }
    }
}
