/*
 * Holds the profile page's state as three LiveData fields: the loaded room, and the join and
 * follow flags, each observed by ItemProfileFragment.
 */
package com.galviza.func.lantaren.ui.popwidget;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galviza.func.lantaren.data.RoomInfo;

public final class ItemProfileViewModel extends ViewModel {

    public final MutableLiveData<RoomInfo> roomInfo = new MutableLiveData();
    public final MutableLiveData<Boolean> joinState = new MutableLiveData();
    public final MutableLiveData<Boolean> followState = new MutableLiveData();
}
