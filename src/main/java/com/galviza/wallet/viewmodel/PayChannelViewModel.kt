/*
 * Loads the list of pay channels and exposes it together with a load-state callback class for the
 * page. The constructor starts the load. Later calls fetch again only while no non-empty list is
 * held, so a loaded list is kept for the life of the view model.
 */
package com.galviza.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kingja.loadsir.callback.Callback
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.wallet.api.IPayApi
import billing2.PayChannel
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback
import network.RetrofitHolder
import kotlinx.coroutines.launch

class PayChannelViewModel : ViewModel() {
    @JvmField val payChannels = MutableLiveData<List<PayChannel>>()
    @JvmField val loadState = MutableLiveData<Class<out Callback>>()

    init {
        loadPayChannels()
    }

    fun loadPayChannels() {
        // Reads the current value, so channels that have been posted but not yet applied do not
        // count.
        if (payChannels.value.isNullOrEmpty()) {
            viewModelScope.launch {
                loadState.postValue(LoadingCallback::class.java)
                val rep: ResponseEntity<List<PayChannel>>? = try {
                    val api = RetrofitHolder.createService(IPayApi::class.java)
                    api.payChannelList()
                } catch (e: Exception) {
                    "${this.hashCode()} GiftDialogViewModel#loadData $e"
                    null
                }
                when {
                    rep == null -> loadState.postValue(ErrorCallback::class.java)
                    rep.isSuccess() -> {
                        val list = rep?.body
                        if (list.isNullOrEmpty()) {
                            loadState.postValue(EmptyCallback::class.java)
                            return@launch
                        }
                        payChannels.postValue(rep?.body)
                    }
                    else -> loadState.postValue(ErrorCallback::class.java)
                }
            }
        }
    }
}
