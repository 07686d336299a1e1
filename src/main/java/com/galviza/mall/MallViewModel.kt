/*
 * The mall's state, shared by the mall screen, its tab pages and the purchase dialog: the tabs
 * (loaded by GetTabsCoroutine), the load state shown over the tabs, the purchase or send in
 * progress, and balanceUpdates, which is posted when a purchase fails for lack of balance
 * (PurchaseCoroutine, SendCoroutine) so the screen offers a recharge.
 */
package com.galviza.mall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.mall.GetTabsCoroutine
import app.mall.SendCoroutine
import kotlinx.coroutines.launch
import mall2.MallTab

class MallViewModel : ViewModel() {
    @JvmField val tabItems: LiveData<List<MallTab>> = MutableLiveData()
    @JvmField val loadCallbackType = MutableLiveData<Class<*>>()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val balanceUpdates = MutableLiveData<Long>()

    fun getTabs() {
        viewModelScope.launch {
            GetTabsCoroutine(this@MallViewModel).execute()
        }
    }

    /** Sends the good to the friend picked for it (MallActivity.onActivityResult). */
    fun send(receiveUserId: String, productId: String) {
        viewModelScope.launch {
            SendCoroutine(this@MallViewModel, receiveUserId, productId).execute()
        }
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MallViewModel() as T
    }
}
