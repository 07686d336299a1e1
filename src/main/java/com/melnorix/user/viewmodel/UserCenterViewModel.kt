/*
 * A user's profile page state, filled by UserInfoLoader: the profile, the gifts received and the
 * room the user is in (findMe). On the signed-in user's own page the profile LiveData is the home
 * "me" page's, so both pages show the same object.
 */
package com.melnorix.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.user.loader.UserInfoLoader
import com.galviza.audiolive.common.data.UserInfo
import com.melnorix.user.model.FindMeModel
import com.melnorix.user.model.UserGiftsModel
import kotlinx.coroutines.launch

class UserCenterViewModel : ViewModel() {
    @JvmField var userInfo: LiveData<UserInfo> = MutableLiveData()
    @JvmField val gifts = MutableLiveData<List<UserGiftsModel>?>()
    @JvmField val findMe = MutableLiveData<FindMeModel?>()

    /** Runs UserInfoLoader for userId ("" for the signed-in user) in this view model's scope. */
    fun loadUserInfo(userId: String?) {
        viewModelScope.launch {
            with(UserInfoLoader(this@UserCenterViewModel, userId)) { loadUserInfo() }
        }
    }
}
