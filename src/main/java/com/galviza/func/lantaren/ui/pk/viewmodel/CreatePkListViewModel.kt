/*
 * Loads one of two PK choice lists through Retrofit, either rules (type 1) or durations (type 2),
 * and marks the entry whose id matches the previously selected item. The result is published
 * through itemsLiveData, and loadState reports progress. A failed response shows the server
 * message as a toast and sets the error state; a thrown exception sets only the error state.
 */
package com.galviza.func.lantaren.ui.pk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.PkDuration
import com.galviza.func.lantaren.data.PkRule
import com.galviza.func.lantaren.data.PkSelectItem
import com.galviza.britenex.R
import kotlinx.coroutines.launch
import network.RetrofitHolder
import app.util5.ToastUtils
import java.util.Locale

class CreatePkListViewModel : ViewModel() {

    // 0 idle, 1 loading, 2 success, 3 error
    val loadState = MutableLiveData(0)

    /**
     * items holds the latest list and is replaced as a whole by updateItems; itemsLiveData starts
     * out with the initial empty list.
     */
    var items: MutableList<PkSelectItem> = mutableListOf()
    val itemsLiveData: MutableLiveData<List<PkSelectItem>> = MutableLiveData(items)

    fun loadData(type: Int?, selectedItem: PkSelectItem?) {
        // A null type returns without changing loadState.
        type ?: return
        viewModelScope.launch {
            loadState.postValue(1)
            try {
                when (type) {
                    // pk rule list
                    1 -> {
                        val service = RetrofitHolder.createService(IRoomApi::class.java)
                        val result = service.getPkRuleList()
                        if (result.isSuccess() && result.body != null) {
                            val arrays = mutableListOf<PkRule>()
                            arrays.addAll(result.body)
                            arrays.forEach {
                                // The match compares the id's string form with selectId; when
                                // selectedItem is null, only entries whose id is null match.
                                if (it.id?.toString() == selectedItem?.selectId) {
                                    it.isSelected = true
                                }
                            }

                            updateItems(arrays)
                            loadState.postValue(2)
                        } else {
                            ToastUtils.showToastIfNotEmpty(result.message)
                            loadState.postValue(3)
                        }
                    }

                    // pk duration list, durations in seconds
                    2 -> {
                        val service = RetrofitHolder.createService(IRoomApi::class.java)
                        val result = service.getPkTimeList()
                        if (result.isSuccess() && result.body != null) {
                            val arrays = mutableListOf<PkSelectItem>()
                            result.body.forEach {
                                // Each body value is seconds, and the label shows minutes by
                                // integer division, e.g. 300 gives 5 and 90 gives 1. Locale.US
                                // fixes the number format.
                                val pkTimeItem = PkDuration(
                                    it.toLong(),
                                    String.format(
                                        Locale.US,
                                        FwApp.appContext.getString(R.string.x_mins),
                                        it.toLong().div(60)
                                    )
                                )
                                // Same id-to-selectId matching as the rule list.
                                if (pkTimeItem.id?.toString() == selectedItem?.selectId) {
                                    pkTimeItem.isSelected = true
                                }
                                arrays.add(pkTimeItem)
                            }
                            updateItems(arrays)
                            loadState.postValue(2)
                        } else {
                            ToastUtils.showToastIfNotEmpty(result.message)
                            loadState.postValue(3)
                        }
                    }

                    else -> {
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown by the request or the mapping ends in the error state, with
                // no toast.
                loadState.postValue(3)
            }
        }
    }

    private fun updateItems(arrays: List<PkSelectItem>) {
        // items keeps the original objects, while the posted list is built from copy() of each
        // PkRule and PkDuration; other subtypes are passed through unchanged.
        items = arrays.toMutableList()
        val result: List<PkSelectItem> = items.map {
            when (it) {
                is PkRule -> {
                    it.copy()
                }

                is PkDuration -> {
                    it.copy()
                }

                else -> {
                    it
                }
            }
        }
        // postValue delivers the list on the main thread, so it can be called from the coroutine.
        itemsLiveData.postValue(result)
    }
}
