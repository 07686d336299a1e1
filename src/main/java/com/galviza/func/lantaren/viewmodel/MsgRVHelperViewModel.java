package com.galviza.func.lantaren.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import app.observer.ObserverDispatcher2;

public final class MsgRVHelperViewModel extends ViewModel {
    public final MutableLiveData<Boolean> atBottom = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> showScrollButton = new MutableLiveData<>(true);

    /**
     * Keeps atBottom in step with the message list: false once the user drags it, and when it comes
     * to rest, true only where its last message shows; showScrollButton turns false while the list
     * rests away from its end and true again once it is back there.
     */
    public void initRV(RecyclerView recyclerView) {
        atBottom.observeForever(new ObserverDispatcher2(this));
        recyclerView.addOnScrollListener(new MsgRVHelperViewModel$initRV$2(this));
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
