/*
 * Keeps the current UserProfile in LiveData that observers can watch across configuration changes.
 */
package com.galviza.wallet.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import billing2.UserProfile;

public final class VipViewModel extends ViewModel {

   public final MutableLiveData<UserProfile> vipInfo = new MutableLiveData<>();
}
