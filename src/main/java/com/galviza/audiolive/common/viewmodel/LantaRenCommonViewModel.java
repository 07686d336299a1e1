/*
 * Holds voice-room state shared by several views. The seat list, title, notice, id and cover are
 * LiveData, the owner is a BusMutableLiveData, and a microphone flag completes the set.
 */
package com.galviza.audiolive.common.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.framework.livedata.BusMutableLiveData;

import java.util.List;

public final class LantaRenCommonViewModel extends ViewModel {
    public final MutableLiveData<List<LantaRenSeatEntity>> seatList = new MutableLiveData<>();
    public final MutableLiveData<String> roomTitle = new MutableLiveData<>();
    public final MutableLiveData<String> roomNotice = new MutableLiveData<>();
    public final MutableLiveData<String> roomId = new MutableLiveData<>();
    public final MutableLiveData<String> roomCover = new MutableLiveData<>();

    public final BusMutableLiveData<UserInfo> busOwner = new BusMutableLiveData<>();

    /**
     * Unlike the other fields this one starts at false, so new observers get a value at once and
     * getValue never returns null before a post.
     */
    public final MutableLiveData<Boolean> micEnabled = new MutableLiveData<>(false);
}
