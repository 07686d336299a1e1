package com.galviza.func.lantaren.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class MsgRVHelperViewModel extends ViewModel {
    public final MutableLiveData<Boolean> atBottom = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> showScrollButton = new MutableLiveData<>(true);

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
