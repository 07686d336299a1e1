/*
 * Performs the same lookup as RoomListViewModelStoreProducer: it invokes the producer, casts the
 * result to ViewModelStoreOwner and returns its store. RoomListFragment feeds it the parent
 * fragment, so SearchViewModel is scoped to that parent.
 */
package com.galviza.func.lantaren.ui.roomlist;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SearchViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public SearchViewModelStoreProducer(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
