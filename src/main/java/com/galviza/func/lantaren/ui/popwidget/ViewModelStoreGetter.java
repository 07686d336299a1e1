/*
 * Calls ownerProducer on each invoke, casts the result to ViewModelStoreOwner and returns its
 * viewModelStore. Paired with FragmentGetter, this scopes MiniUserCardViewModel to the card
 * fragment; a result that is not a ViewModelStoreOwner throws ClassCastException.
 */
package com.galviza.func.lantaren.ui.popwidget;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreGetter(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
