package com.galviza.func.lantaren.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

public final class MsgRVHelperViewModel extends ViewModel {
    public final MutableLiveData<Boolean> atBottom = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> showScrollButton = new MutableLiveData<>(true);

    /**
     * Keeps atBottom in step with the message list: true while the list cannot scroll further
     * down, false once the user scrolls up.
     */
    public void initRV(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                atBottom.setValue(!view.canScrollVertically(1));
            }
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
