/*
 * A suspending ViewModel extension that requests friend requests, appends them to friendsList,
 * posts the result and clears the stored request count once the server reports success.
 */
package app.friends

import com.galviza.audiolive.common.data.BlockedUserInfo
import app.userstats.UserStatsHolder
import com.galviza.message.api.IMessageApi
import com.galviza.message.viewmodel.FriendsReqViewModel
import network.RetrofitHolder

/**
 * Loads the friend request list, appends it to the current list and resets the
 * request count when the server reports success.
 */
suspend fun FriendsReqViewModel.fetchFriendsList() {
    // Any exception becomes a null response, and then the current list is posted again unchanged.
    val response = try {
        val apiService =
            RetrofitHolder.createService(IMessageApi::class.java)
        apiService.getFriendsReqList()
    } catch (e: Exception) {
        null
    }
    var list: MutableList<BlockedUserInfo>? = friendsList.value?.toMutableList()
    response?.body?.let { data ->
        this.hasMore.value = data.size >= pageSize
        if (list == null) {
            list = mutableListOf()
        }
        if (data.isNotEmpty()) {
            list!!.addAll(data)
        }
    }
    friendsList.postValue(list)
    // The count is reset only on isSuccess, whether or not the body held any items.
    if (response?.isSuccess == true) {
        UserStatsHolder.getInstance().setFriendRequestCount(0)
    }
}
