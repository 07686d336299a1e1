/*
 * The block that the friend-request screen launches in its lifecycle scope once it is created: it
 * starts the first load of the requests. It never suspends, so it returns Unit at once.
 */
package oo;

import com.galviza.message.fragment.FriendReqListFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BillingPurchaseCollector implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FriendReqListFragment fragment;

    public BillingPurchaseCollector(FriendReqListFragment fragment, Continuation<? super Unit> completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        fragment.getViewModel().refreshFriendsList();
        return Unit.INSTANCE;
    }
}
