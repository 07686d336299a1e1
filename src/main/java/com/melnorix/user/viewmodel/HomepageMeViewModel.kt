/*
 * Loads the current user's account and profile and exposes each as LiveData. Every getter call
 * launches a new request in viewModelScope and returns the same LiveData instance, so repeated
 * calls only post fresh values to existing observers.
 */
package com.melnorix.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnorix.user.net.IUserApi
import com.galviza.audiolive.common.data.UserAccount
import com.galviza.audiolive.common.data.UserInfo
import kotlinx.coroutines.launch
import loader.DownloadDaoImpl
import network.RetrofitHolder
import app.user.UserInfoService

class HomepageMeViewModel : ViewModel() {
    @JvmField val userInfoLiveData = MutableLiveData<UserInfo>()

    /**
     * Placed after the property so the LiveData already exists, and
     * DownloadDaoImpl.userInfoObserver then receives every profile value posted here, independent
     * of any lifecycle.
     */
    init {
        userInfoLiveData.observeForever(DownloadDaoImpl.userInfoObserver)
    }

    @JvmField val userAccountLiveData = MutableLiveData<UserAccount>()

    fun getUserAccountInfo(): LiveData<UserAccount> {
        viewModelScope.launch {
            // Any exception becomes null, so a failed request posts null to observers.
            val entity = try {
                RetrofitHolder.createService(IUserApi::class.java).getUserAccountInfo()
            }catch (ignored: Exception) {
                null
            }
            userAccountLiveData.postValue(entity?.body)
        }
        return userAccountLiveData
    }

    fun getUserInfoData(): LiveData<UserInfo> {
        viewModelScope.launch {
            val entity = try {
                RetrofitHolder.createService(IUserApi::class.java).getUserInfo("")
            } catch (ignored: Exception) {
                null
            }
            // When the request throws or is not successful, the locally held UserInfoService
            // profile is posted instead.
            if (entity?.isSuccess == true) {
                userInfoLiveData.postValue(entity.body)
            } else {
                userInfoLiveData.postValue(UserInfoService.getUserInfo())
            }
        }
        return userInfoLiveData
    }
}
