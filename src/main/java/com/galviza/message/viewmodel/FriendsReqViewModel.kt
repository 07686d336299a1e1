/*
 * Fetches the friend-request list in one request, publishes it to friendsList and sets hasMore by
 * whether a full page came back. A failed call or an empty body leaves res or its body null, so
 * observers receive null and hasMore stays true from the reset at the start. Only a successful
 * response clears the stored friend-request count.
 */
package com.galviza.message.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.message.api.IMessageApi
import kotlinx.coroutines.launch
import network.RetrofitHolder
import app.userstats.UserStatsHolder

class FriendsReqViewModel : ViewModel() {
    @JvmField val friendsList = MediatorLiveData<List<BlockedUserInfo>?>()

    @JvmField val hasMore = MutableLiveData<Boolean>(true)

    var pageSize: Int = 10


    fun refreshFriendsList() {
        hasMore.value = true
        viewModelScope.launch {
            var res: ResponseEntity<List<BlockedUserInfo>>? = null
            try {
                val api = RetrofitHolder.createService(IMessageApi::class.java)
                res =
                    api.getFriendsReqList()
            } catch (e: Exception) {
                // a failed request leaves res null
            }
            res?.body?.let {
                // With pageSize 10, a body of 10 items keeps hasMore true and a body of 7 sets it
                // false.
                hasMore.value = it.size >= pageSize
            }
            // postValue runs even when res or its body is null, so a failure clears the list shown
            // to observers.
            friendsList.postValue(res?.body)
            if (res != null && res.isSuccess()) {
                UserStatsHolder.getInstance().setFriendRequestCount(0)
            }
        }
    }

}
