/*
 * Returns the ViewModelStore of the owner its producer yields when invoked; UserFriendFragment
 * passes a FragmentProvider for itself. The producer's result must be a ViewModelStoreOwner, or
 * the cast throws ClassCastException.
 */
package com.melnorix.user.ui.searchFriend;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserFriendStoreProducer extends Lambda implements Function0 {
    public UserFriendStoreProducer(Function0 function0) {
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
