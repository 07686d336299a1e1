/*
 * Resolves a ViewModelStore by invoking its producer and casting the result to
 * ViewModelStoreOwner, which throws ClassCastException for anything else. UserFriendFragment hands
 * it a ParentFragmentProvider, so SearchViewModel is kept in the parent fragment's store.
 */
package com.melnorix.user.ui.searchFriend;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchStoreProducer extends Lambda implements Function0 {
    public SearchStoreProducer(Function0 function0) {
        super(0);
        this.producer = function0;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public final Function0 producer;
}
