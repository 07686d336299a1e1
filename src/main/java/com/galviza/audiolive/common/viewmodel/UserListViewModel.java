/*
 * Shares user state among views. A selected user, a user list and a follow list are LiveData, and
 * a user id goes out on a BusMutableLiveData.
 */
package com.galviza.audiolive.common.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.framework.livedata.BusMutableLiveData;

import java.util.List;

public final class UserListViewModel extends ViewModel {
    public final MutableLiveData<UserInfo> selectedUser = new MutableLiveData<>();
    public final MutableLiveData<List<UserInfo>> userList = new MutableLiveData<>();
    public final MutableLiveData<List<UserInfo>> followList = new MutableLiveData<>();
    /** The room's audience (users not on the mic), offered after the mic users as gift receivers. */
    public final MutableLiveData<List<UserInfo>> audienceList = new MutableLiveData<>();
    public final BusMutableLiveData<Long> busUserId = new BusMutableLiveData<>();
    /**
     * This is a plain field rather than LiveData, so assigning it notifies no observers.
     */
    public List<? extends UserInfo> users;
}
