/*
 * Exposes a member count and a speaker count as LiveData for views sharing this ViewModel. Both
 * hold no value until something posts one.
 */
package com.galviza.audiolive.common.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class RoomMemberViewModel extends ViewModel {
    public final MutableLiveData<Integer> memberCountLive;
    public final MutableLiveData<Integer> speakerCountLive;

    public RoomMemberViewModel() {
        // Allocated but never stored.
        new MutableLiveData<>();
        memberCountLive = new MutableLiveData<>();
        speakerCountLive = new MutableLiveData<>();
    }
}
