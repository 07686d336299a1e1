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

    /**
     * The signed-in user's role in the room ("host", "admin" or "user") and its unmasked form, the
     * room's system id as text and its owner, set from each room info update.
     */
    public final MutableLiveData<String> role = new MutableLiveData<>();
    public final MutableLiveData<String> roleReal = new MutableLiveData<>();
    public final MutableLiveData<String> roomSystemId = new MutableLiveData<>();
    public final MutableLiveData<String> homeownerId = new MutableLiveData<>();

    /**
     * Whether the room is in a PK, from each PK info update.
     */
    public final MutableLiveData<Boolean> isPkRoom = new MutableLiveData<>(false);

    public final MutableLiveData<List> dataList = new MutableLiveData<>();

    /**
     * Whether the room's lucky-pan entry is kept hidden; while FALSE, the pan's events draw it.
     */
    public final MutableLiveData<Boolean> isHidden = new MutableLiveData<>(false);

    /**
     * The server's message of the last room request, for the room screen to show.
     */
    public final MutableLiveData<String> respMsg = new MutableLiveData<>();
}
