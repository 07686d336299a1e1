/*
 * Holds a loading flag that starts false and is observed by CreateRoomFragment, and declares the
 * callback the fragment implements for a created room and for a failure.
 */
package com.galviza.func.lantaren.ui.create;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galviza.func.lantaren.data.RoomInfo;

public final class CreateRoomViewModel extends ViewModel {

    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(Boolean.FALSE);

    public static interface RoomActionListener {
        public void onRoomCreated(RoomInfo roomInfo);

        public void onFailed();
    }
}
